package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.network.dto.DashboardResponse;

import core.KotlinUnitValue;
import functions.ActionFunction0;
import functions.ComposableFunction2;
import functions.OneArgCallback;

/**
 * Restart lambda for DashboardContent: it keeps every argument so Compose can re-run that call
 * alone when its scope is invalidated.
 */
public final class DashboardContentLambda implements ComposableFunction2 {
    public final DashboardResponse dashboard;
    public final boolean isLoading;
    public final String title;
    public final boolean isEnabled;
    public final ActionFunction0 onConfirm;
    public final ActionFunction0 onCancel;
    public final OneArgCallback onSelect;
    public final OneArgCallback onPageChange;
    public final ActionFunction0 onShare;
    public final ActionFunction0 onDelete;
    public final ActionFunction0 onEdit;
    public final ActionFunction0 onOpen;
    public final ActionFunction0 onReset;
    public final ActionFunction0 onDismiss;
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
    public DashboardContentLambda(DashboardResponse dashboardResponse, boolean z, String str, boolean z2, ActionFunction0 actionFunction0, ActionFunction0 actionFunction02, OneArgCallback oneArgCallback, OneArgCallback oneArgCallback2, ActionFunction0 actionFunction03, ActionFunction0 actionFunction04, ActionFunction0 actionFunction05, ActionFunction0 actionFunction06, ActionFunction0 actionFunction07, ActionFunction0 actionFunction08, int i, int i2) {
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
        return KotlinUnitValue.INSTANCE;
    }
}
