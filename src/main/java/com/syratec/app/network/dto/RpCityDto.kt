/*
 * Holds a city's key and its display label; generateAdapter pairs it with RpCityDtoJsonAdapter.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class RpCityDto(
    val key: String,
    val label: String,
)
