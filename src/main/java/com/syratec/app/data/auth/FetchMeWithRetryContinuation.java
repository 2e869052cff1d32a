/*
 * Suspended state of AuthRepository.fetchMeWithRetry; each resume stores the delivered value in
 * result and re-enters fetchMeWithRetry with this object.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMeWithRetryContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 are slots for object values that must survive a suspension.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AuthRepository repository;

    public FetchMeWithRetryContinuation(AuthRepository authRepository, Continuation<? super FetchMeWithRetryContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes; the low bits still record the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchMeWithRetry(this);
    }
}
