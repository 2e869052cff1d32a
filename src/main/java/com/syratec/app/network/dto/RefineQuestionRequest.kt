/*
 * Holds the one question string sent out for refinement, serialized by Moshi.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefineQuestionRequest(val question: String)
