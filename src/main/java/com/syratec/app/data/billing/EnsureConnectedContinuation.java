/*
 * Keeps PlayBillingManager.ensureConnected's state across suspensions and re-enters
 * ensureConnected with itself after storing the resumed value in result.
 */
package com.syratec.app.data.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureConnectedContinuation extends ContinuationImpl {
    /**
     * I$0 is a slot for an int value kept across a suspension.
     */
    int I$0;
    int label;
    Object result;
    final PlayBillingManager manager;

    public EnsureConnectedContinuation(PlayBillingManager playBillingManager, Continuation<? super EnsureConnectedContinuation> completion) {
        super((Continuation) completion);
        this.manager = playBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters ensureConnected on the same manager that created this continuation.
        return this.manager.ensureConnected(this);
    }
}
