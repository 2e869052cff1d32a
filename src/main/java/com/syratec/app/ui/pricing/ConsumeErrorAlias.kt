/*
 * Binds a PricingViewModel into a no-argument function; invoking it casts the receiver back and
 * calls consumeError.
 */
package com.syratec.app.ui.pricing

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConsumeErrorAlias(receiver: Any) : FunctionReferenceImpl(0, receiver, PricingViewModel::class.java, "consumeError", "consumeError()V", 0), () -> Any? {
    override fun invoke() {
        (this.receiver as PricingViewModel).consumeError();
    }
}
