/*
 * Reply to a refine request; every field may be absent and defaults to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefineQuestionResponse(
    val ok: Boolean? = null,
    val success: Boolean? = null,
    val questions: List<String>? = null
)
