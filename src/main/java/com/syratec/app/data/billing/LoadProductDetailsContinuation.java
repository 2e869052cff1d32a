/*
 * State holder for PlayBillingManager.loadProductDetails; each resume saves the delivered value in
 * result and re-enters loadProductDetails with this continuation.
 */
package com.syratec.app.data.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProductDetailsContinuation extends ContinuationImpl {
    /**
     * L$0 to L$2 are slots for object values kept across a suspension.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final PlayBillingManager manager;

    public LoadProductDetailsContinuation(PlayBillingManager playBillingManager, Continuation<? super LoadProductDetailsContinuation> completion) {
        super((Continuation) completion);
        this.manager = playBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit first, so label still holds the resume point in its low bits.
        return this.manager.loadProductDetails(this);
    }
}
