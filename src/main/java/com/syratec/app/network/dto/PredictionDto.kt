/*
 * Holds one prediction record; decoding requires the first six fields, while provider, model,
 * language and createdAt default to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionDto(
    val id: Long,
    val profileId: Long,
    val profileName: String,
    val period: String,
    val targetDate: String,
    val prediction: String,
    val provider: String? = null,
    val model: String? = null,
    val language: String? = null,
    val createdAt: String? = null,
)
