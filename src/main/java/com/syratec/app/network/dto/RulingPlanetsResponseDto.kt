/*
 * Response body with a success flag, city, ruling planets and error text, each defaulting when
 * absent.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulingPlanetsResponseDto(
  val ok: Boolean = false,
  val city: RpCityDto? = null,
  val rp: RulingPlanetsDto? = null,
  val error: String? = null
)
