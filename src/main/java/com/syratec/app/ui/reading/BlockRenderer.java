/*
 * Holds the arguments of one PeriodRow call so Compose can run that row again by itself. invoke
 * feeds the stored period, selection, enabled state and click handler back into
 * ReadingFormScreenKt.PeriodRow, along with the composer it is given.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockRenderer implements Function2 {
    public final ReadingPeriod period;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // OR-ing 1 into the stored flags sets the lowest bit, which marks this rerun as forced, so
        // PeriodRow redraws even if its arguments compare equal; updateChangedFlags then adjusts
        // the flags for reuse.
        ReadingFormScreenKt.PeriodRow(this.period, this.selected, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public BlockRenderer(ReadingPeriod readingPeriod, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.period = readingPeriod;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }
}
