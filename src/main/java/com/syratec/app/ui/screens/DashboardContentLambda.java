package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.network.dto.DashboardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda for DashboardContent: it keeps every argument so Compose can re-run that call
 * alone when its scope is invalidated.
 */
public final class DashboardContentLambda implements Function2 {
    public final DashboardResponse dashboard;
    public final boolean isLoading;
    public final String title;
    public final boolean isEnabled;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final Function1 onPageChange;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onOpen;
    public final Function0 onReset;
    public final Function0 onDismiss;
    /**
     * Bit flags describing which arguments changed, as passed to the first call; changedFlags2
     * covers the parameters that do not fit in the first int.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Argument order must match DashboardContent exactly; swapping two callbacks of the same type
     * would compile and silently rewire buttons.
     */
    public DashboardContentLambda(DashboardResponse dashboardResponse, boolean z, String str, boolean z2, Function0 actionFunction0, Function0 actionFunction02, Function1 oneArgCallback, Function1 oneArgCallback2, Function0 actionFunction03, Function0 actionFunction04, Function0 actionFunction05, Function0 actionFunction06, Function0 actionFunction07, Function0 actionFunction08, int i, int i2) {
        this.dashboard = dashboardResponse;
        this.isLoading = z;
        this.title = str;
        this.isEnabled = z2;
        this.onConfirm = actionFunction0;
        this.onCancel = actionFunction02;
        this.onSelect = oneArgCallback;
        this.onPageChange = oneArgCallback2;
        this.onShare = actionFunction03;
        this.onDelete = actionFunction04;
        this.onEdit = actionFunction05;
        this.onOpen = actionFunction06;
        this.onReset = actionFunction07;
        this.onDismiss = actionFunction08;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing in 1 forces the composable to run rather than skip, because a restart means its
        // scope was invalidated.
        DashboardScreenKt.DashboardContent(this.dashboard, this.isLoading, this.title, this.isEnabled, this.onConfirm, this.onCancel, this.onSelect, this.onPageChange, this.onShare, this.onDelete, this.onEdit, this.onOpen, this.onReset, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
