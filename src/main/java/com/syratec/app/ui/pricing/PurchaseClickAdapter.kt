package com.syratec.app.ui.pricing

import android.app.Activity
import com.syratec.app.data.billing.PlanCard

/** Purchase click handler: kind 0 buys a plan card, any other kind buys a one-time product by SKU. */
class PurchaseClickAdapter(@JvmField val model: PricingViewModel, @JvmField val activity: Activity, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (kind) {
            // The cast throws if kind 0 receives anything other than a PlanCard, and likewise a
            // String is required for other kinds.
            0 -> model.buyPlan(activity, arg1 as PlanCard)
            else -> model.buyOneTime(activity, arg1 as String)
        }
    }
}
