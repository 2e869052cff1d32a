/*
 * Suspended state of AuthRepository.register; resuming records the incoming value and re-enters
 * register, passing this continuation.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterContinuation extends ContinuationImpl {
    /**
     * Z$0 saves a boolean and L$0 to L$4 save object values between suspensions.
     */
    boolean Z$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final AuthRepository repository;

    public RegisterContinuation(AuthRepository authRepository, Continuation<? super RegisterContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Every regular argument is null or false; only the continuation carries information back
        // into register.
        return this.repository.register(null, null, null, false, this);
    }
}
