/*
 * Holds one profile for Moshi; id, name, birth data, coordinates and timezone have no default, the
 * other fields fall back to empty text, zero or null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDto(
  val id: Long,
  val name: String,
  val birthDate: String,
  val birthTime: String,
  val city: String = "",
  val latitude: Double,
  val longitude: Double,
  val timezone: Double,
  val gender: String = "",
  val lifeStatus: String = "",
  val maritalStatus: String = "",
  val childrenCount: Int = 0,
  val createdAt: String? = null,
)
