/*
 * Carries ruling-planet data as a list plus strings. Every property has a default, an em dash for
 * most and an empty string for dayName and istDisplay, so any of them may be omitted at
 * construction.
 */
package com.syratec.app.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RulingPlanetsDto(
    val rps: List<String> = emptyList(),
    val ascSign: String = "—",
    val ascSignLord: String = "—",
    val ascStarLord: String = "—",
    val moonSign: String = "—",
    val moonSignLord: String = "—",
    val moonStarLord: String = "—",
    val moonNakshatra: String = "—",
    val dayName: String = "",
    val dayLord: String = "—",
    val istDisplay: String = "",
)
