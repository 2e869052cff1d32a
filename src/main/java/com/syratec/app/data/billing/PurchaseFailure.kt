/*
 * A BillingEvent carrying a failure message and an optional product id.
 */
package com.syratec.app.data.billing

data class PurchaseFailure(
    val productId: String?,
    val message: String,
) : BillingEvent
