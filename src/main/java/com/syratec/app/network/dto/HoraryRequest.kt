package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

// ── Request ───────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class HoraryRequest(val number: Int)
