/*
 * A BillingEvent naming the product whose purchase is still pending.
 */
package com.syratec.app.data.billing

data class PurchasePending(val productId: String) : BillingEvent
