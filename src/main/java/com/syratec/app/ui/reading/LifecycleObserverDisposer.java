package com.syratec.app.ui.reading;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

/**
 * Cleanup for a disposable effect that removes the observer from the owner's lifecycle when the
 * effect leaves composition.
 */
public final class LifecycleObserverDisposer implements DisposableEffectResult {
    final u_2 $lifecycleOwner;
    final s_2 $observer;

    public LifecycleObserverDisposer(u_2 lifecycleOwner, s_2 observer) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final void dispose() {
        this.$lifecycleOwner.getLifecycle().c(this.$observer);
    }
}
