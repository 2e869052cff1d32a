/*
 * Receives the billing client's answer to a purchase acknowledgement and, for any response code
 * other than OK, logs a warning naming the product, the subscription flag and the summary from
 * PlayBillingManager.describeBillingResult.
 */
package com.syratec.app.data.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * Acknowledge responses are best-effort: failures are only logged.
 */
class AcknowledgeListener(
    private val productId: String,
    private val isSubscription: Boolean,
    manager: PlayBillingManager,
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        // An OK response produces no output at all.
        if (result.responseCode != BillingResponseCode.OK) {
            val summary = PlayBillingManager.describeBillingResult(result)
            Log.w("KpBilling", "acknowledge($productId, sub=$isSubscription) returned $summary")
        }
    }
}
