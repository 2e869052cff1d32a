/*
 * Holds the suspended state of AuthRepository.fetchMe; on resume it records the incoming result
 * and calls fetchMe again, passing itself so the call can pick up where it stopped.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMeContinuation extends ContinuationImpl {
    int label;
    Object result;
    final AuthRepository repository;

    /**
     * completion is the caller's continuation, which is resumed once fetchMe finishes.
     */
    public FetchMeContinuation(AuthRepository authRepository, Continuation<? super FetchMeContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while the low bits keep the resume state.
        this.label |= Integer.MIN_VALUE;
        AuthRepository authRepository = this.repository;
        int i = AuthRepository.$stable;
        return authRepository.fetchMe(this);
    }
}
