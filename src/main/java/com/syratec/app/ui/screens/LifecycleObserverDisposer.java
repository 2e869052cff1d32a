package com.syratec.app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.s_2;

/**
 * Returned from a DisposableEffect; removes the observer from the owner's lifecycle when the
 * effect leaves composition or its keys change.
 */
public final class LifecycleObserverDisposer implements DisposableEffectResult {
    final LifecycleOwner lifecycleOwner;
    final s_2 observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, s_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        lifecycleOwner.getLifecycle().c(observer);
    }
}
