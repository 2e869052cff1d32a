/*
 * Continuation for the static PlayBillingManager.fetchProductDetails; resuming stores the
 * delivered value and calls that static method again with this object.
 */
package com.syratec.app.data.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchProductDetailsContinuation extends ContinuationImpl {
    /**
     * I$0 holds an int, and L$0 to L$3 hold object values, across suspensions.
     */
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;

    /**
     * There is no owner field, because the resumed method is static.
     */
    public FetchProductDetailsContinuation(Continuation<? super FetchProductDetailsContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Each of the three regular arguments is null; only the continuation is passed on.
        return PlayBillingManager.fetchProductDetails(null, null, null, this);
    }
}
