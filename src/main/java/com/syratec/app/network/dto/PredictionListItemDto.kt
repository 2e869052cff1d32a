package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/** Summary entry of a prediction, with an optional text snippet. */
@JsonClass(generateAdapter = true)
data class PredictionListItemDto(
    val id: Long,
    val profileId: Long,
    val profileName: String,
    val period: String,
    val targetDate: String,
    val createdAt: String? = null,
    val snippet: String? = null,
)
