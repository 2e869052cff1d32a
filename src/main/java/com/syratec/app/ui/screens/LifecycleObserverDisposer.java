/*
 * Detaches a lifecycle observer when its disposable effect leaves composition: dispose removes the
 * captured observer from the captured owner's lifecycle.
 */
package com.syratec.app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    final LifecycleOwner lifecycleOwner;
    final LifecycleObserver observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, LifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // The lifecycle is looked up when dispose runs, not when this object is built.
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
