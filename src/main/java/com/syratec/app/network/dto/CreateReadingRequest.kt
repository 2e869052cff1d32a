/*
 * Request body for creating a reading: only period is required, and every other field defaults to
 * null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReadingRequest(
    val period: String,
    val targetDate: String? = null,
    val monthSelect: String? = null,
    val monthYear: Int? = null,
    val yearSelect: Int? = null,
    val profileBId: Long? = null,
    val themeKey: String? = null,
    val eventKey: String? = null,
    val muhurtaStart: String? = null,
    val muhurtaEnd: String? = null
)
