/*
 * Suspended state of AuthRepository.socialLogin; on resume it stores the delivered value in result
 * and calls socialLogin again, passing itself.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocialLoginContinuation extends ContinuationImpl {
    /**
     * Z$0 saves a boolean, and L$0 to L$2 save object values, between suspensions.
     */
    boolean Z$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final AuthRepository repository;

    public SocialLoginContinuation(AuthRepository authRepository, Continuation<? super SocialLoginContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        AuthRepository authRepository = this.repository;
        int i = AuthRepository.$stable;
        // The regular arguments are null and false; only this continuation is meaningful here.
        return authRepository.socialLogin(null, false, null, this);
    }
}
