/*
 * Holds seven plan-limit values, each with a declared default, so decoding falls back to that
 * default for any field missing from the JSON.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanLimitsDto(
    val profiles: Int = 0,
    val readings: Int = 0,
    val readingLabel: String = "",
    val extraProfilePrice: Int = 0,
    val extraReadingsPrice: Int = 0,
    val extraReadingsCount: Int = 0,
    val oneTime: Boolean = false,
)
