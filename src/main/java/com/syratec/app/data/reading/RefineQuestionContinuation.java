/*
 * Paused state of ReadingRepository.refineQuestion; resuming runs invokeSuspend, which records the
 * resumed value and re-enters refineQuestion with this same object.
 */
package com.syratec.app.data.reading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefineQuestionContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final ReadingRepository this$0;

    public RefineQuestionContinuation(ReadingRepository readingRepository, Continuation<? super RefineQuestionContinuation> continuation) {
        // The caller's continuation becomes the completion for refineQuestion's final value, and
        // this object takes its coroutine context from it.
        super((Continuation) continuation);
        this.this$0 = readingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refineQuestion(0L, null, this);
    }
}
