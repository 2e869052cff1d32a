/*
 * Replays a CreditsChip call for a restarted recompose scope, using the captured int value and its
 * changed flags and ignoring the changed int given to invoke.
 */
package com.syratec.app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContentLambda implements Function2 {
    public final int value;
    public final int changedFlags;

    public IntContentLambda(int value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting the low bit before updateChangedFlags forces the chip to run again even when
        // value is unchanged.
        DashboardScreenKt.CreditsChip(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
