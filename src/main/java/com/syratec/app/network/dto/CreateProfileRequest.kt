/*
 * Holds a profile's name, birthDate, birthTime, latitude, longitude and timezone, which must be
 * given, plus city, gender, lifeStatus, maritalStatus and childrenCount, which have defaults; the
 * JsonClass annotation has Moshi supply its adapter.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class CreateProfileRequest(
  public val name: String,
  public val birthDate: String,
  public val birthTime: String,
  public val latitude: Double,
  public val longitude: Double,
  public val timezone: Double,
  public val city: String = "",
  public val gender: String? = null,
  public val lifeStatus: String? = null,
  public val maritalStatus: String? = null,
  public val childrenCount: Int? = null,
)
