/*
 * Continuation for GoogleCredentialAuth.requestCredential; it keeps saved values across
 * suspensions and, on resume, stores the delivered value in result and calls requestCredential
 * again with itself.
 */
package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestCredentialContinuation extends ContinuationImpl {
    /**
     * Z$0 keeps a boolean, and L$0 to L$5 keep object values, across a suspension.
     */
    boolean Z$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    /**
     * Owning GoogleCredentialAuth instance whose requestCredential is re-entered on each resume.
     */
    final GoogleCredentialAuth googleAuth;

    public RequestCredentialContinuation(GoogleCredentialAuth googleCredentialAuth, Continuation<? super RequestCredentialContinuation> completion) {
        super((Continuation) completion);
        this.googleAuth = googleCredentialAuth;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        GoogleCredentialAuth googleCredentialAuth = this.googleAuth;
        GoogleCredentialAuth.Companion unused = GoogleCredentialAuth.Companion;
        // The four regular arguments are null or false; the continuation is the only meaningful
        // argument.
        return googleCredentialAuth.requestCredential(null, null, null, false, this);
    }
}
