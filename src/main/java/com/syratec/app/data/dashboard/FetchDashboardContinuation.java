package com.syratec.app.data.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of fetchDashboard; resuming always re-enters fetchDashboard with this
 * object, which then reads label and result to pick up where it stopped.
 */
public final class FetchDashboardContinuation extends ContinuationImpl {
    int label;
    Object result;
    final DashboardRepository this$0;

    public FetchDashboardContinuation(DashboardRepository dashboardRepository, Continuation<? super FetchDashboardContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dashboardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDashboard(this);
    }
}
