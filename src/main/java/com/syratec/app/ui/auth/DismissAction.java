package com.syratec.app.ui.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that hides a dialog by setting its visibility state to false and then runs the
 * confirm callback; both kind branches do exactly this.
 */
public final class DismissAction implements Function0 {
    public DismissAction(Function0 onConfirm, MutableState visibleState, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public Object  invoke() {
        switch (this.kind) {
            case 0:{
                // Because the dialog is hidden first, visibility is already false when onConfirm
                // runs, so a callback that reads or sets the state sees the closed dialog.
                visibleState.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }

            default: {
                visibleState.setValue(Boolean.FALSE);
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
        }
    }
    public final int kind;
    public final Function0 onConfirm;
    public final MutableState visibleState;
}
