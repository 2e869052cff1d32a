/*
 * Saves the two booleans and the change bits of one LeaveIsSafeNote call so Compose can rerun that
 * note alone. invoke passes handedOffToBackground and isWaiting back, along with the composer it
 * gets.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer implements Function2 {
    public final int classId;
    public final boolean handedOffToBackground;
    public final boolean isWaiting;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // Either branch calls LeaveIsSafeNote the same way, with changed | 1 forcing the redraw.
        switch (classId) {
            case 0:
                GeneratingScreenKt.LeaveIsSafeNote(this.handedOffToBackground, this.isWaiting, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GeneratingScreenKt.LeaveIsSafeNote(this.handedOffToBackground, this.isWaiting, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the field order: changed and classId come first, then the
     * two booleans.
     */
    public ToggleRenderer(int changed, int classId, boolean handedOffToBackground, boolean isWaiting) {
        this.classId = classId;
        this.handedOffToBackground = handedOffToBackground;
        this.isWaiting = isWaiting;
        this.changed = changed;
    }
}
