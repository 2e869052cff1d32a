/*
 * Hands the result of a purchases query for one product type to a suspended coroutine: a non-OK
 * response is logged with that type and yields an empty list, otherwise the caller gets the
 * purchases exactly as the billing client passed them.
 */
package com.syratec.app.data.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PurchasesListener(
    private val type: String,
    private val manager: PlayBillingManager,
    private val cont: CancellableContinuation<List<Purchase>>,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: MutableList<Purchase>,
    ) {
        if (result.responseCode != BillingResponseCode.OK) {
            Log.w("KpBilling", "queryPurchases($type) failed: ${PlayBillingManager.describeBillingResult(result)}")
            cont.resume(emptyList())
            // Returning here keeps the continuation from being resumed a second time below, which
            // would throw.
            return
        }
        cont.resume(purchases)
    }
}
