/*
 * Place name with latitude and longitude, plus an optional country code and type that default to
 * null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodeResultDto(
    val name: String,
    val lat: Double,
    val lng: Double,
    val country_code: String? = null,
    val type: String? = null
)
