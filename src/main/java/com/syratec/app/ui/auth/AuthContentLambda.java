/*
 * Composable content callback that draws one of two screens with the same captured prompt and two
 * callbacks. Kind 0 draws BiometricLockScreen, and any other kind draws
 * PredictionScreenKt.errorPanel. Each call receives the Composer and a changed Integer from the
 * runtime and ignores that Integer. It passes on the changedFlags captured at construction, with
 * bit 0 set, through updateChangedFlags.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.reading.PredictionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthContentLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changedFlags;

    /**
     * kind chooses the target screen when invoke runs, and the prompt is stored as text and passed
     * unchanged to either target.
     */
    public AuthContentLambda(String prompt, Function0 onConfirm, Function0 onCancel, int changed, int kind) {
        this.kind=kind;
        this.text=prompt;
        this.onConfirm=onConfirm;
        this.onCancel=onCancel;
        this.changedFlags=changed;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        switch(this.kind){
            case 0:{
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                // Only the captured flags are forwarded, with their lowest bit forced on. For
                // example, a captured 6 becomes 7 before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BiometricLockScreenKt.BiometricLockScreen(this.text, this.onConfirm, this.onCancel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default:{
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags |1);
                // The arguments are the same as in the kind 0 branch, so both screens receive the
                // prompt first and then onConfirm and onCancel in that order.
                PredictionScreenKt.errorPanel(this.text, this.onConfirm, this.onCancel, composer,updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }


}
