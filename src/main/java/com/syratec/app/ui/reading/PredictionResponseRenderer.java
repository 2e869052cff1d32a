/*
 * Stores a prediction response, an action callback and change flags so Compose can rerun either
 * the screen's top bar or its content on its own. classId, fixed at construction, decides which
 * one.
 */
package com.syratec.app.ui.reading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.network.dto.PredictionResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PredictionResponseRenderer implements Function2 {
    public final int classId;
    public final PredictionResponse response;
    /**
     * This callback is passed unchanged to whichever function classId selects.
     */
    public final Function0 onAction;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object obj) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) obj).intValue();
        // classId 0 reruns topBar and any other value reruns predictionContent. Both receive the
        // same response and callback, with changed | 1 forcing the redraw.
        switch (classId) {
            case 0:
                PredictionScreenKt.topBar(this.response, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PredictionScreenKt.predictionContent(this.response, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public PredictionResponseRenderer(PredictionResponse predictionResponse, Function0 onAction, int changed, int classId) {
        this.classId = classId;
        this.response = predictionResponse;
        this.onAction = onAction;
        this.changed = changed;
    }
}
