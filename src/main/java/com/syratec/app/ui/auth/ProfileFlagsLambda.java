/*
 * Restarts one of three checkbox composables when the Compose runtime recomposes its scope: kind 0
 * the age gate on the auth screen, kind 1 the profile edit screen's checkbox, and any other kind
 * the new-profile screen's. Each branch forwards the captured selection, callback and enabled flag
 * unchanged and returns Unit.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.profile.ProfileEditScreenKt;
import com.syratec.app.ui.profile.ProfileNewScreenKt;

public final class ProfileFlagsLambda implements kotlin.jvm.functions.Function2 {
    // selects which checkbox composable is restarted
    public final int kind;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean enabled;
    /**
     * Change bits the checkbox was first called with; each restart ORs in 1 and normalises them
     * through updateChangedFlags.
     */
    public final int changedFlags;
    public ProfileFlagsLambda(boolean selected, kotlin.jvm.functions.Function1 callback, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // ORing in 1 sets the force bit, so the restarted checkbox recomposes instead of
                // skipping even when its arguments equal the last call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreenKt.ageGateCheckbox(this.selected, this.callback, this.enabled, $composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileEditScreenKt.confirmNewTimeCheckbox(this.selected, this.callback, this.enabled, $composer2, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileNewScreenKt.ConfirmAccurateCheckbox(this.selected, this.callback, this.enabled, $composer3, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
