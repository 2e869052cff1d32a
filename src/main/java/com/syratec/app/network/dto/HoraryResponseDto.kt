package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

// ── Response ──────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class HoraryResponseDto(
    val ok: Boolean = false,
    val division: HoraryDivisionDto? = null,
    val rulingPlanets: HoraryRulingPlanetsDto? = null,
    val error: String? = null,
)
