/*
 * Holds the paused state of ProfileRepository.createProfile; when the coroutine resumes, the
 * Kotlin runtime calls invokeSuspend, which re-enters createProfile with this same object.
 */
package com.syratec.app.data.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CreateProfileContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ProfileRepository this$0;

    public CreateProfileContinuation(ProfileRepository profileRepository, Continuation<? super CreateProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The runtime pauses again if createProfile returns the suspended marker, and otherwise
        // passes the value on to the caller's continuation.
        return this.this$0.createProfile(null, this);
    }
}
