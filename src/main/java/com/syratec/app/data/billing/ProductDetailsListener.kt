/*
 * Hands the result of a product details query to a suspended coroutine: on OK it resumes with the
 * list the billing client returned, and on any other code it logs a warning and resumes with an
 * empty list, so the caller cannot tell a failed query from one that found no products.
 */
package com.syratec.app.data.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ProductDetailsListener(
    private val cont: CancellableContinuation<List<ProductDetails>>,
    private val manager: PlayBillingManager,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        details: QueryProductDetailsResult,
    ) {
        if (result.responseCode == BillingResponseCode.OK) {
            cont.resume(details.productDetailsList)
        } else {
            Log.w("KpBilling", "queryProductDetails failed: ${PlayBillingManager.describeBillingResult(result)}")
            cont.resume(emptyList())
        }
    }
}
