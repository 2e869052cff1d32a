/*
 * Continuation for AuthRepository.login that keeps its state across suspensions and, when resumed,
 * stores the result and re-enters login with itself.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    /**
     * Four object slots, L$0 to L$3, hold values saved across a suspension.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final AuthRepository repository;

    public LoginContinuation(AuthRepository authRepository, Continuation<? super LoginContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null; the call relies on this continuation alone.
        return this.repository.login(null, null, this);
    }
}
