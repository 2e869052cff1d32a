/*
 * Holds a paused ReadingRepository.fetchPredictions call; on resumption the runtime calls
 * invokeSuspend, which calls fetchPredictions again with this object.
 */
package com.syratec.app.data.reading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchPredictionsContinuation extends ContinuationImpl {
    int I$0;
    int label;
    Object result;
    final ReadingRepository this$0;

    public FetchPredictionsContinuation(ReadingRepository readingRepository, Continuation<? super FetchPredictionsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = readingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchPredictions returns goes back to the runtime: the suspended marker pauses
        // again, and any other value finishes the call.
        return this.this$0.fetchPredictions(0, this);
    }
}
