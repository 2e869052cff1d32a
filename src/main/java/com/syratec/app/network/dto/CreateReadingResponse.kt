/*
 * Reply to a reading request: optional job id, prediction id and cached flag.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReadingResponse(
    val jobId: String? = null,
    val predictionId: Long? = null,
    val cached: Boolean = false
)
