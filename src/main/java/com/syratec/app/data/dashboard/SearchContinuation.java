package com.syratec.app.data.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for search; L$0 keeps one reference alive across the suspension point so it survives
 * the resume.
 */
public final class SearchContinuation extends ContinuationImpl {
    Object L$0;
    /**
     * Where search resumes. The sign bit set below is only a marker, not part of the position.
     */
    int label;
    Object result;
    final SearchRepository this$0;

    public SearchContinuation(SearchRepository searchRepository, Continuation<? super SearchContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The awaited outcome is stored before search is re-entered to read it.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; search takes its state from this continuation
        // instead.
        return this.this$0.search(null, this);
    }
}
