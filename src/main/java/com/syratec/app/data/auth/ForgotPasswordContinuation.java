/*
 * Carries the suspended state of AuthRepository.forgotPassword between suspensions; resuming saves
 * the delivered value in result and calls forgotPassword again with this continuation.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForgotPasswordContinuation extends ContinuationImpl {
    /**
     * L$0 is a slot for one object value kept across a suspension.
     */
    Object L$0;
    int label;
    Object result;
    final AuthRepository repository;

    public ForgotPasswordContinuation(AuthRepository authRepository, Continuation<? super ForgotPasswordContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        AuthRepository authRepository = this.repository;
        // The regular argument is passed as null; only the continuation is handed back to
        // forgotPassword.
        return authRepository.forgotPassword(null, this);
    }
}
