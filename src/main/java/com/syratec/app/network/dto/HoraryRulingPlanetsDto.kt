/*
 * Carries ruling-planet data for a horary response; every property has a default, and each of the
 * five lord names defaults to a dash.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoraryRulingPlanetsDto(
    val dayLord: String = "—",
    val ascSignLord: String = "—",
    val ascStarLord: String = "—",
    val moonSignLord: String = "—",
    val moonStarLord: String = "—",
    val rps: List<String> = emptyList(),
    val asOfIST: String = "",
)
