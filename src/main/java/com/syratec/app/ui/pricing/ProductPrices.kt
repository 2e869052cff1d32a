package com.syratec.app.ui.pricing

import com.android.billingclient.api.ProductDetails

/** Price of the first subscription offer's last pricing phase, else the one-time price. */
fun ProductDetails.formatPrice(): String? {
    // Returning from inside let exits formatPrice; the last phase is usually the recurring price
    // after any intro phases.
    subscriptionOfferDetails?.firstOrNull()?.let { offer ->
        offer.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice?.let { price ->
            return price
        }
    }
    // Reached when there is no subscription offer or its last phase has no price; may still be
    // null.
    return oneTimePurchaseOfferDetails?.formattedPrice
}
