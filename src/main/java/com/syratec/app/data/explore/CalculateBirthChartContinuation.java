/*
 * Suspension state for ExploreRepository.calculateBirthChart, held between pauses and bound to the
 * repository instance that started the call.
 */
package com.syratec.app.data.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CalculateBirthChartContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ExploreRepository this$0;

    public CalculateBirthChartContinuation(ExploreRepository exploreRepository, Continuation<? super CalculateBirthChartContinuation> continuation) {
        super((Continuation) continuation);
        // The outer repository is kept so that invokeSuspend re-enters calculateBirthChart on the
        // same instance that began the call, rather than on a new one.
        this.this$0 = exploreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.calculateBirthChart(null, this);
    }
}
