/*
 * State holder for AuthRepository.refreshSession; each resume stores the delivered value in result
 * and calls refreshSession again with this object.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSessionContinuation extends ContinuationImpl {
    /**
     * I$0 and I$1 save int values, and L$0 to L$3 save object values, across a suspension.
     */
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final AuthRepository repository;

    public RefreshSessionContinuation(AuthRepository authRepository, Continuation<? super RefreshSessionContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags label's sign bit, leaving its low bits as the resume state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshSession(this);
    }
}
