/*
 * Acts as the lazy-list item lambda for add-ons: Compose calls invoke with the item scope, the
 * index, the composer and a change bitmask. It merges the caller's change bits with its own
 * checks, skips the item when nothing changed, and otherwise composes an AddOnCardView for the
 * add-on at that index inside a replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.syratec.app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.data.billing.AddOnProduct

/**
 * Item content of the add-on list: renders the add-on at each index together with its
 * Play product details and in-progress state.
 */
class AddOnItemContent(
    val items: List<AddOnProduct>,
    val ui: PricingUiState,
    val onBuyAddOn: (String) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller leaves the scope's two bits clear, the composer is asked: 0x4 marks the
        // scope as changed, 0x2 as the same. The index gets 0x20 or 0x10 the same way below.
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 0x4 else 0x2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skips only when the masked bits equal 0x92, that is 0x80 plus both "same" bits. With
        // dirty 0x92 it skips; with 0x12 it still runs, because 0x80 is clear.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws if index is outside items.
            val addOn = items[index]
            composer.startReplaceGroup(1090478274)
            // Null when the product map has no entry for this SKU.
            val details = ui.products[addOn.sku]
            val loading = ui.purchaseInProgressSku == addOn.sku
            // Remembered click action, recreated only when the callback or the add-on changes.
            val invalid = composer.changed(onBuyAddOn) or composer.changed(addOn)
            var onBuy = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds the action.
            if (invalid || onBuy === Composer.Empty) {
                onBuy = BuyAddOnClickAction(onBuyAddOn, addOn)
                composer.updateRememberedValue(onBuy)
            }
            @Suppress("UNCHECKED_CAST")
            composeWith(composer) { AddOnCardView(addOn, details, loading, onBuy as () -> Unit) }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the item's previous output unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
