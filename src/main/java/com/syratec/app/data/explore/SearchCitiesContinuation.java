/*
 * State holder for a suspended ExploreRepository.searchCities call, tied to the repository that
 * started it and to the caller's continuation.
 */
package com.syratec.app.data.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SearchCitiesContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ExploreRepository this$0;

    public SearchCitiesContinuation(ExploreRepository exploreRepository, Continuation<? super SearchCitiesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = exploreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the continuation, so searchCities works with this same
        // instance, and its result goes straight back to the runtime.
        return this.this$0.searchCities(null, this);
    }
}
