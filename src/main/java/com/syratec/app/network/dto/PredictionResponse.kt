/*
 * Moshi-generated adapter parses a prediction, an optional untyped dashaInfo map and a required
 * plan string.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionResponse(
    val prediction: PredictionDto,
    val dashaInfo: Map<String, Any?>? = null,
    val plan: String,
)
