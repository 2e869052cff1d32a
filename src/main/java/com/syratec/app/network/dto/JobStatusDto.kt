/*
 * Carries a job's status text with optional progress, phase, error, kind and linked ids; only
 * status must be supplied.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobStatusDto(
    val status: String,
    val progress: Int = 0,
    val phase: String? = null,
    val predictionId: Long? = null,
    val error: String? = null,
    val kind: String? = null,
    val profileId: Long? = null,
)
