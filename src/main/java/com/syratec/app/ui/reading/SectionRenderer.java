/*
 * Stores a string value, its change callback and change flags so Compose can rerun one of three
 * form sections by itself. classId, fixed at construction, chooses which section invoke redraws.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
    public final int classId;
    public final String value;
    public final Function1 onValueChange;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // A classId of 0 gives QuestionTextArea, 1 gives DeepDiveThemeGrid and any other value
        // gives MuhurtaEventList; all three receive the same value and callback.
        switch (classId) {
            case 0:
                // OR-ing 1 into changed forces the rerun before updateChangedFlags adjusts the
                // flags.
                ReadingFormScreenKt.QuestionTextArea(this.value, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ReadingFormScreenKt.DeepDiveThemeGrid(this.value, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ReadingFormScreenKt.MuhurtaEventList(this.value, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public SectionRenderer(String value, Function1 onValueChange, int changed, int classId) {
        this.classId = classId;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }
}
