/*
 * State object for a suspended ProfileRepository.getProfile call; its package-private fields can
 * be read and written by code in this package across suspension points.
 */
package com.syratec.app.data.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetProfileContinuation extends ContinuationImpl {
    long J$0;
    int label;
    Object result;
    final ProfileRepository this$0;

    public GetProfileContinuation(ProfileRepository profileRepository, Continuation<? super GetProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value, or the failure the coroutine resumed with, is saved here before
        // getProfile is re-entered with this instance.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProfile(0L, this);
    }
}
