/*
 * Keeps the progress of ProfileRepository.updateProfile while it is suspended; the runtime resumes
 * it through invokeSuspend, which calls updateProfile again with this object.
 */
package com.syratec.app.data.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateProfileContinuation extends ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final ProfileRepository this$0;

    public UpdateProfileContinuation(ProfileRepository profileRepository, Continuation<? super UpdateProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever updateProfile returns goes back to the runtime: the suspended marker pauses
        // again, and any other value completes the caller's continuation.
        return this.this$0.updateProfile(0L, null, this);
    }
}
