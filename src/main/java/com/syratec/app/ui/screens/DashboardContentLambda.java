/*
 * Rebuilds the dashboard body when Compose restarts its recompose scope. The constructor captures
 * every argument of one DashboardContent call, and invoke replays that call with the composer it
 * is handed. The call has more parameters than one changed int can describe, so two flag words are
 * kept and each goes through updateChangedFlags. Only the first word gets its low bit set before
 * that step.
 */
package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.network.dto.DashboardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class DashboardContentLambda implements Function2 {
    public final DashboardResponse response;
    public final boolean isRefreshing;
    public final String error;
    public final boolean hasPlaySubscription;
    public final Function0 onRefresh;
    public final Function0 onRetry;
    public final Function1 onStartReading;
    public final Function1 onEditProfile;
    public final Function0 onOpenSettings;
    public final Function0 onOpenHistory;
    public final Function0 onOpenPricing;
    public final Function0 onSignOut;
    public final Function0 onManageSubscription;
    public final Function0 onAddProfile;
    /**
     * Changed-state bits for the leading parameters of DashboardContent; changedFlags2 carries the
     * bits for the remaining ones.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public DashboardContentLambda(DashboardResponse response, boolean isRefreshing, String error, boolean hasPlaySubscription, Function0 onRefresh, Function0 onRetry, Function1 onStartReading, Function1 onEditProfile, Function0 onOpenSettings, Function0 onOpenHistory, Function0 onOpenPricing, Function0 onSignOut, Function0 onManageSubscription, Function0 onAddProfile, int changedFlags, int changedFlags2) {
        this.response = response;
        this.isRefreshing = isRefreshing;
        this.error = error;
        this.hasPlaySubscription = hasPlaySubscription;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onStartReading = onStartReading;
        this.onEditProfile = onEditProfile;
        this.onOpenSettings = onOpenSettings;
        this.onOpenHistory = onOpenHistory;
        this.onOpenPricing = onOpenPricing;
        this.onSignOut = onSignOut;
        this.onManageSubscription = onManageSubscription;
        this.onAddProfile = onAddProfile;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The changed int passed as the second argument is unboxed and then dropped, because the
        // stored flag words are used instead.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Arguments go out in the order they were captured. Adding a parameter to DashboardContent
        // therefore needs a field, a constructor argument and a slot here, all in matching
        // positions.
        DashboardScreenKt.DashboardContent(this.response, this.isRefreshing, this.error, this.hasPlaySubscription, this.onRefresh, this.onRetry, this.onStartReading, this.onEditProfile, this.onOpenSettings, this.onOpenHistory, this.onOpenPricing, this.onSignOut, this.onManageSubscription, this.onAddProfile, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
