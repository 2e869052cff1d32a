/*
 * Carries the suspended state of ExploreRepository.fetchHoraryChart, so the call can stop at a
 * suspension point and later continue on this object.
 */
package com.syratec.app.data.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchHoraryChartContinuation extends ContinuationImpl {
    int I$0;
    int label;
    Object result;
    final ExploreRepository this$0;

    public FetchHoraryChartContinuation(ExploreRepository exploreRepository, Continuation<? super FetchHoraryChartContinuation> continuation) {
        // The caller's continuation becomes the completion that receives fetchHoraryChart's final
        // value, and this object takes its coroutine context from it.
        super((Continuation) continuation);
        this.this$0 = exploreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchHoraryChart(0, this);
    }
}
