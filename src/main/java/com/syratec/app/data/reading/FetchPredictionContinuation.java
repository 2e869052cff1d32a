/*
 * Suspension state for ReadingRepository.fetchPrediction, kept between pauses so that the call can
 * continue later on this object.
 */
package com.syratec.app.data.reading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchPredictionContinuation extends ContinuationImpl {
    long J$0;
    int label;
    Object result;
    final ReadingRepository this$0;

    public FetchPredictionContinuation(ReadingRepository readingRepository, Continuation<? super FetchPredictionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = readingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value, or the failure the coroutine resumed with, is recorded here before
        // fetchPrediction is re-entered.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPrediction(0L, this);
    }
}
