package com.syratec.app.data.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for AuthRepository.executeAuthCall. L$0 keeps one local across suspension.
 */
public final class ExecuteAuthCallContinuation extends ContinuationImpl {
    Object L$0;
    /**
     * Which suspension point to resume at. Apart from the resume bit set below, only
     * executeAuthCall writes it.
     */
    int label;
    Object result;
    final AuthRepository repository;

    public ExecuteAuthCallContinuation(AuthRepository authRepository, Continuation<? super ExecuteAuthCallContinuation> completion) {
        super((Continuation) completion);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored before re-entering, because executeAuthCall reads the awaited value or failure
        // from here.
        this.result = $result;
        // The sign bit marks a resume. The null call argument is not used, and the saved state is
        // used instead.
        this.label |= Integer.MIN_VALUE;
        AuthRepository authRepository = this.repository;
        int i = AuthRepository.$stable;
        return authRepository.executeAuthCall(null, this);
    }
}
