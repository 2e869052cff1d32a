/*
 * Keeps the state of a paused ExploreRepository.fetchRulingPlanets call; resuming goes through
 * invokeSuspend back into fetchRulingPlanets with this object.
 */
package com.syratec.app.data.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchRulingPlanetsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ExploreRepository this$0;

    public FetchRulingPlanetsContinuation(ExploreRepository exploreRepository, Continuation<? super FetchRulingPlanetsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = exploreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the coroutine resumed with, or its failure, is stored on this object before it
        // is handed back to fetchRulingPlanets.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRulingPlanets(null, this);
    }
}
