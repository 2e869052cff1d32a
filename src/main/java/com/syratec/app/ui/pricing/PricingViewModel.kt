package com.syratec.app.ui.pricing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.billing.PlanCard
import com.syratec.app.data.billing.PlayBillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State behind the pricing screen: loading product details, launching purchases,
 * restoring purchases and mirroring the entitlements reported by [PlayBillingManager].
 */
class PricingViewModel(private val billing: PlayBillingManager) : ViewModel() {

    @JvmField internal val _state = MutableStateFlow(PricingUiState())
    val state: StateFlow<PricingUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { connectAndLoad() }
        // Billing events reach the screen state through PricingEventCollector.
        viewModelScope.launch { billing.purchaseEvents.collect(PricingEventCollector(this@PricingViewModel)) }
        // Entitlements: keeps the owned state shown by the screen in sync with Google Play.
        viewModelScope.launch {
            billing.hasActiveSubscription.collect { active ->
                _state.update { it.copy(hasActiveSubscription = active) }
            }
        }
        viewModelScope.launch {
            billing.ownsLifetime.collect { owns -> _state.update { it.copy(ownsLifetime = owns) } }
        }
    }

    private suspend fun connectAndLoad() {
        // Clearing the error first means a retry shows no stale message while the connection
        // attempt runs.
        _state.update { it.copy(isLoading = true, errorMessage = null) }

        val connected = billing.ensureConnected()
        // Without a connection no product details or purchases can be queried, so billingReady
        // stays false and loading stops here.
        if (!connected) {
            _state.update {
                it.copy(
                    isLoading = false,
                    billingReady = false,
                    errorMessage = "Couldn't connect to Google Play Billing. Make sure you're signed in to the Play Store and try again."
                )
            }
            return
        }

        // Fetch live pricing and restore existing purchases on load.
        billing.loadProductDetails()
        // Restore runs after the details load; ownership reaches the screen through the
        // entitlement flows collected in init, not through this function.
        billing.restorePurchases()

        // Read after both calls return; an empty map means Play returned no products, which is
        // reported as an error while billingReady is still true.
        val details = billing.productDetails.value
        _state.update {
            it.copy(
                isLoading = false,
                billingReady = true,
                products = details,
                errorMessage = if (details.isEmpty())
                    "No products are available from Google Play right now. Please try again in a few minutes."
                else null
            )
        }
    }

    /** Start a one-time-product (INAPP) purchase. */
    fun buyOneTime(activity: Activity, sku: String) {
        // Only products already loaded into the state can be bought; before loading finishes every
        // SKU takes the error path.
        val product = _state.value.products[sku]
        if (product == null) {
            _state.update { it.copy(errorMessage = "That product isn't available from Google Play right now. Please try again shortly.") }
            return
        }
        // The in-progress SKU is set before launching so the card shows its spinner; a purchase
        // event clears it again.
        _state.update { it.copy(purchaseInProgressSku = sku, errorMessage = null) }
        billing.launchPurchaseFlow(activity, product)
    }

    /**
     * Start the purchase for a plan card: a subscription with its first offer, or a
     * one-time product. Cards without a SKU are ignored.
     */
    fun buyPlan(activity: Activity, card: PlanCard) {
        // A card with a null SKU does nothing, with no error shown.
        val sku = card.sku ?: return
        if (card.isSubscription) buySubscription(activity, sku, card.name)
        else buyOneTime(activity, sku)
    }

    private fun buySubscription(activity: Activity, sku: String, name: String) {
        val product = _state.value.products[sku] ?: run {
            _state.update { it.copy(errorMessage = "$name isn't available from Google Play right now. Please try again shortly.") }
            return
        }
        // Only the first offer of the subscription is used; a product with no offers, or a null
        // offer list, cannot be bought.
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken == null) {
            _state.update { it.copy(errorMessage = "No active offer for $name. Please try again in a moment.") }
            return
        }
        _state.update { it.copy(purchaseInProgressSku = sku, errorMessage = null) }
        billing.launchSubscriptionFlow(activity, product, offerToken)
    }

    /**
     * Manual "Restore Purchase": re-queries Google Play for existing purchases. The
     * entitlement flows collected in `init` pick up whatever is found; this only
     * tracks the restore-in-progress state.
     */
    fun restorePurchases() {
        // A second tap while a restore is running is ignored, so only one restore runs at a time.
        if (_state.value.isRestoring) return
        _state.update { it.copy(isRestoring = true, errorMessage = null) }
        viewModelScope.launch {
            billing.restorePurchases()
            // isRestoring is cleared once restorePurchases returns, whatever it found.
            _state.update { it.copy(isRestoring = false) }
        }
    }

    /**
     * One-shot values: the screen calls these after showing them so they are not shown again on
     * recomposition.
     */
    fun consumePurchaseSummary() = _state.update { it.copy(justPurchased = null) }
    fun consumeToast() = _state.update { it.copy(toast = null) }
    fun consumeError() = _state.update { it.copy(errorMessage = null) }
}
