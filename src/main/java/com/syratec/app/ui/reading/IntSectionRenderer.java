/*
 * Captures the progress and elapsed-seconds values of one FunFactBox call so Compose can rerun
 * just that box. invoke passes them back unchanged, along with the composer it receives.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntSectionRenderer implements Function2 {
    public final int progress;
    public final int elapsedSeconds;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // OR-ing 1 into changed forces the rerun, and updateChangedFlags then adapts the saved
        // flags for reuse.
        GeneratingScreenKt.FunFactBox(this.progress, this.elapsedSeconds, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public IntSectionRenderer(int progress, int elapsedSeconds, int changed) {
        this.progress = progress;
        this.elapsedSeconds = elapsedSeconds;
        this.changed = changed;
    }
}
