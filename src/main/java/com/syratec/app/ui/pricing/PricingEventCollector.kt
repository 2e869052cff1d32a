/*
 * Folds billing events into the pricing screen's UI state. The collector receives each event from
 * a flow and passes it, together with the current state, to reduceBillingEvent, which returns the
 * replacement state. Every handled event clears the in-flight product id. Failures set
 * errorMessage, pending purchases and restores set toast, and a success that is not a restore
 * records a PurchaseSummary.
 */
package com.syratec.app.ui.pricing

import com.syratec.app.data.billing.BillingEvent
import com.syratec.app.data.billing.BillingIdle
import com.syratec.app.data.billing.PurchaseFailure
import com.syratec.app.data.billing.PurchasePending
import com.syratec.app.data.billing.PurchaseSuccess
import com.syratec.app.data.billing.RestoreFinished
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Applies each billing event to the view model's UI state. */
class PricingEventCollector(private val viewModel: PricingViewModel) : FlowCollector<BillingEvent> {
    override suspend fun emit(value: BillingEvent) {
        // Because update retries the lambda when the state changes concurrently, the reducer must
        // stay free of side effects.
        viewModel._state.update { reduceBillingEvent(it, value) }
    }
}

/**
 * Maps a one-shot [BillingEvent] to the new [PricingUiState].
 */
internal fun reduceBillingEvent(state: PricingUiState, event: BillingEvent): PricingUiState = when (event) {
    BillingIdle -> state.copy(purchaseInProgressSku = null)

    is PurchasePending -> state.copy(
        purchaseInProgressSku = null, isRestoring = false,
        toast = "Payment pending — Google will confirm it shortly. Your readings unlock automatically.",
    )

    is PurchaseFailure -> state.copy(
        purchaseInProgressSku = null, isRestoring = false, errorMessage = event.message,
    )

    is PurchaseSuccess -> if (event.fromRestore) {
        state.copy(
            purchaseInProgressSku = null, isRestoring = false,
            toast = "Purchases restored to this device.", errorMessage = null,
        )
    } else {
        val summary = PurchaseSummary(
            productId = event.productId,
            plan = event.plan,
            creditsAdded = event.creditsAdded,
            profileSlotAdded = event.profileSlotAdded,
        )
        state.copy(
            purchaseInProgressSku = null,
            justPurchased = summary, errorMessage = null,
        )
    }

    is RestoreFinished -> state.copy(
        purchaseInProgressSku = null, isRestoring = false,
        toast = when {
            // These checks read the state from before this copy, so isRestoring and the in-flight
            // id still show what was running; for example, restoredCount 0 while restoring gives
            // the nothing-new message.
            event.restoredCount > 0 -> state.toast
            state.isRestoring -> "Nothing new to restore — your account is already up to date."
            state.purchaseInProgressSku != null -> "You already own that — nothing has been charged."
            else -> state.toast
        },
    )
    // BillingEvent is a Java interface, so the compiler cannot know the list above is complete.
    else -> state
}
