/*
 * Carries one question string, serialised under the JSON key "question".
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionRequest(
    val question: String
)
