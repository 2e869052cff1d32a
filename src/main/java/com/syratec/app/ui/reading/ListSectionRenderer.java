/*
 * Stores the inputs of one ProfilePickerSection call (the profile list, the selected id and the
 * selection callback) so Compose can rerun that section alone through invoke with a fresh
 * composer.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListSectionRenderer implements Function2 {
    public final int classId;
    public final List profiles;
    /**
     * This is a boxed Long, so it may be null; it is handed to ProfilePickerSection unchanged.
     */
    public final Long selectedId;
    public final Function1 onSelect;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // Any classId value ends in the same ProfilePickerSection call, with changed | 1 setting
        // the lowest bit to force the rerun before updateChangedFlags adjusts the flags.
        switch (classId) {
            case 0:
                ReadingFormScreenKt.ProfilePickerSection(this.profiles, this.selectedId, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ReadingFormScreenKt.ProfilePickerSection(this.profiles, this.selectedId, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ListSectionRenderer(List list, Long selectedId, Function1 onSelect, int changed, int classId) {
        this.classId = classId;
        this.profiles = list;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.changed = changed;
    }
}
