/*
 * Keeps a map and the change flags of one dashaChips call so Compose can redraw those chips on
 * their own. invoke hands both back to PredictionScreenKt.dashaChips, along with the composer it
 * gets.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class MapSectionRenderer implements Function2 {
    /**
     * Selects among three switch branches (0, 1 and any other value), and each branch calls
     * dashaChips with the same arguments.
     */
    public final int classId;
    public final Map values;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        switch (classId) {
            case 0:
                // OR-ing 1 into the stored flags forces this rerun before updateChangedFlags
                // adjusts them.
                PredictionScreenKt.dashaChips(this.values, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PredictionScreenKt.dashaChips(this.values, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PredictionScreenKt.dashaChips(this.values, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public MapSectionRenderer(Map map, int changed, int classId) {
        this.classId = classId;
        this.values = map;
        this.changed = changed;
    }
}
