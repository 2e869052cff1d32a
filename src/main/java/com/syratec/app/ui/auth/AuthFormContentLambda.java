/*
 * Composable content callback that repeats a LoginScreenKt.SocialAuthSection call with the state,
 * three flags, label, click callback and modifier captured at construction. invoke casts its first
 * argument to the Composer and discards the value of the changed Integer. It forwards the captured
 * changedFlags, with bit 0 set, through updateChangedFlags. Both switch branches make the
 * identical call, so the stored kind does not change what is drawn.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthFormContentLambda implements Function2 {
    public final int kind;
    public final AuthUiState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The arguments follow the order of SocialAuthSection's parameters, except that kind comes
     * last and is only read by the switch.
     */
    public AuthFormContentLambda(AuthUiState state, boolean enabled, boolean readOnly, boolean isError,
                                 String label,  Function0 onClick, Modifier modifier, int changedFlags,
                                 int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LoginScreenKt.SocialAuthSection(state, enabled, readOnly, isError, label, onClick, modifier, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p;
                ((Integer) changed).getClass();
                // For example, changedFlags 0 is passed to updateChangedFlags as 1, and 4 as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LoginScreenKt.SocialAuthSection(state, enabled, readOnly, isError, label, onClick, modifier, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
