package com.syratec.app.data.billing

/**
 * Emitted when a purchase has been granted.
 */
data class PurchaseSuccess(
    val productId: String,
    val plan: String?,
    val creditsAdded: Int,
    val profileSlotAdded: Int,
    /** True when this event came from restoring an existing purchase
     *  instead of a fresh purchase. */
    val fromRestore: Boolean = false,
) : BillingEvent
