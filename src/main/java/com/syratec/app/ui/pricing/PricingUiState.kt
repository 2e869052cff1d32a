package com.syratec.app.ui.pricing

import com.android.billingclient.api.ProductDetails

/**
 * Defaults describe a screen still loading, with billing not ready and nothing owned or in flight.
 */
data class PricingUiState(
    val isLoading: Boolean = true,
    val billingReady: Boolean = false,
    /** Play product details keyed by product id; an empty map means none resolved yet. */
    val products: Map<String, ProductDetails> = emptyMap(),
    /** productId of the purchase currently in flight, or null. */
    val purchaseInProgressSku: String? = null,
    val isRestoring: Boolean = false,
    val hasActiveSubscription: Boolean = false,
    val ownsLifetime: Boolean = false,
    /** Non-null -> show an info message. */
    val toast: String? = null,
    /** Summary of the purchase just completed, or null. */
    val justPurchased: PurchaseSummary? = null,
    val errorMessage: String? = null,
)
