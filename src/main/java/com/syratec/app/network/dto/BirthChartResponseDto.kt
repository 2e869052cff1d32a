/*
 * Birth chart parsed by Moshi, with planets and houses keyed by string and an optional error
 * string.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Fields missing from the JSON default to null or empty maps.
 */
@JsonClass(generateAdapter = true)
data class BirthChartResponseDto(
    val ascendant: KpPointDto? = null,
    val planets: Map<String, KpPointDto> = emptyMap(),
    val houses: Map<String, KpPointDto> = emptyMap(),
    val ayanamsa: Double? = null,
    val currentDasha: CurrentDashaDto? = null,
    val error: String? = null,
)
