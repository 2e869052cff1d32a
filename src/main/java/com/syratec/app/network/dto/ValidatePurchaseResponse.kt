package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Backend response to a purchase validation request.
 */
@JsonClass(generateAdapter = true)
data class ValidatePurchaseResponse(
    val ok: Boolean = false,
    val plan: String? = null,
    val cycle: String? = null,
    val creditsAdded: Int = 0,
    val profileSlotAdded: Int = 0,
    val orderId: String? = null,
    val autoRenewing: Boolean = false,
    val acknowledged: Boolean = false,
    val consumed: Boolean = false,
)
