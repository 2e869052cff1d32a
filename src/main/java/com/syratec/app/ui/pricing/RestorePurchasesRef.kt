/*
 * Binds a PricingViewModel as a no-argument function whose invoke casts the receiver and calls
 * restorePurchases on it.
 */
package com.syratec.app.ui.pricing

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RestorePurchasesRef(receiver: Any) : FunctionReferenceImpl(0, receiver, PricingViewModel::class.java, "restorePurchases", "restorePurchases()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as PricingViewModel).restorePurchases();
    }
}
