/*
 * Holds one quota bucket's used, cap and remaining counts, with optional period bounds and a reset
 * countdown.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuotaBucketDto(
    val used: Int = 0,
    val cap: Int = 0,
    val remaining: Int = 0,
    val periodStart: String? = null,
    val periodEnd: String? = null,
    val daysUntilReset: Int? = null
)
