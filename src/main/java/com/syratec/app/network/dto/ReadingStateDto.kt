package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Only plan has no default, so it is the one key that must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ReadingStateDto(
    val plan: String,
    val free: QuotaBucketDto?,
    val monthly: QuotaBucketDto?,
    val extras: Int = 0,
    val totalRemaining: Int = 0,
    val canRead: Boolean = false,
    val source: String = "none",
    val lifetimeReadings: Int = 0
) {
    /** True if extra credits or remaining monthly readings are available. */
    val hasPaidCredits: Boolean get() = extras > 0 || (monthly?.remaining ?: 0) > 0
}
