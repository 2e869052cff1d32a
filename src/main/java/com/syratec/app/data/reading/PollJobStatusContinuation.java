/*
 * Carries the suspended state of ReadingRepository.pollJobStatus, bound to the repository instance
 * that began the call and to the caller's continuation.
 */
package com.syratec.app.data.reading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PollJobStatusContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ReadingRepository this$0;

    public PollJobStatusContinuation(ReadingRepository readingRepository, Continuation<? super PollJobStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = readingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // This object goes in as the continuation, so pollJobStatus works with this same instance,
        // and its return value passes straight to the runtime.
        return this.this$0.pollJobStatus(null, this);
    }
}
