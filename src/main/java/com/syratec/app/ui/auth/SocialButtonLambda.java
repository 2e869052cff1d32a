/*
 * Composable content callback that repeats LoginScreenKt.SocialAgeConfirmDialog with the captured
 * provider and two callbacks. The runtime's changed Integer is unboxed but unused. Instead, the
 * captured changedFlags, with bit 0 set, go through updateChangedFlags. Every kind value reaches
 * the same call.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SocialButtonLambda implements Function2 {
    public final int kind;
    public final SocialProvider provider;
    public final Function0 onClick;
    public final Function0 onSuccess;
    public final int changedFlags;

    /**
     * onClick and onSuccess are passed to the dialog in that order, and kind only steers the
     * switch.
     */
    public SocialButtonLambda(SocialProvider provider, Function0 onClick, Function0 onSuccess, int changedFlags, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.onClick = onClick;
        this.onSuccess = onSuccess;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p, Object changed) {
        Composer $composer = (Composer) p;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
            {
                // For example, changedFlags 4 reaches updateChangedFlags as 5, and 5 stays 5
                // because bit 0 is already set.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LoginScreenKt.SocialAgeConfirmDialog(provider, onClick, onSuccess, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LoginScreenKt.SocialAgeConfirmDialog(provider, onClick, onSuccess, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
