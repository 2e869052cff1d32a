/*
 * Holds birth date, time, coordinates and timezone for Moshi to serialize as JSON.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BirthChartRequest(
    val birthDate: String,
    val birthTime: String,
    val latitude: Double,
    val longitude: Double,
    val timezone: Double,
)
