/*
 * Supplies the lazy-list item body for plan cards, which Compose calls with scope, index, composer
 * and change bits. It works like the add-on item: it merges change bits, skips unchanged items,
 * and otherwise composes a PlanCardView inside a replace group with a remembered click action. A
 * card may also have no SKU and may show as owned.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.syratec.app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.data.billing.PlanCard

/**
 * Item content of the plan card list: renders the card at each index together with its
 * Play product details, in-progress state and owned state.
 */
class PlanItemContent(
    val items: List<PlanCard>,
    val ui: PricingUiState,
    val onBuyPlan: (PlanCard) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // Bits 0x2/0x4 record whether the scope is unchanged or changed, and bits 0x10/0x20 do the
        // same for the index.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The item is skipped only when the masked dirty bits are exactly 0x92 and bit 0x1 does
        // not force it. For example, 0x12 still composes.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val card = items[index]
            composer.startReplaceGroup(1885124809)
            // A card with a null SKU gets no product details and can never show as loading.
            val details = if (card.sku != null) ui.products[card.sku] else null
            val loading = card.sku != null && ui.purchaseInProgressSku == card.sku
            // Owned depends only on the shared subscription flag, so every subscription card shows
            // as owned once one is active.
            val owned = card.isSubscription && ui.hasActiveSubscription
            // Remembered click action, recreated only when the callback or the card changes.
            val invalid = composer.changed(onBuyPlan) or composer.changedInstance(card)
            var onBuy = composer.rememberedValue()
            if (invalid || onBuy === Composer.Empty) {
                onBuy = BuyPlanClickAction(onBuyPlan, card)
                composer.updateRememberedValue(onBuy)
            }
            @Suppress("UNCHECKED_CAST")
            composeWith(composer) { PlanCardView(card, details, loading, owned, onBuy as () -> Unit) }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reuses the item's previous composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
