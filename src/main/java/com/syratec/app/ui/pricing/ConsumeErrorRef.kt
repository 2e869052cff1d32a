/*
 * Wraps a PricingViewModel as a callable whose invoke casts the receiver to that type and runs
 * consumeError.
 */
package com.syratec.app.ui.pricing

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConsumeErrorRef(receiver: Any) : FunctionReferenceImpl(0, receiver, PricingViewModel::class.java, "consumeError", "consumeError()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as PricingViewModel).consumeError();
    }
}
