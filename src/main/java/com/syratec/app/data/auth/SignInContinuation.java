/*
 * Holds GoogleCredentialAuth.signIn's state between suspensions; resuming records the incoming
 * value and re-enters signIn with this object.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    /**
     * L$0 to L$3 are object slots saved across a suspension.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final GoogleCredentialAuth googleAuth;

    public SignInContinuation(GoogleCredentialAuth googleCredentialAuth, Continuation<? super SignInContinuation> completion) {
        super((Continuation) completion);
        this.googleAuth = googleCredentialAuth;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The regular argument is null; signIn receives this continuation as its only real input.
        return this.googleAuth.signIn(null, this);
    }
}
