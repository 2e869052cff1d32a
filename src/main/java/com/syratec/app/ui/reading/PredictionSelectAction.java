/*
 * A no-argument click action bound to one prediction list item; invoking it passes that item's id
 * to onPredictionSelected.
 */
package com.syratec.app.ui.reading;

import com.syratec.app.network.dto.PredictionListItemDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionSelectAction implements Function0 {
    final Function1 onPredictionSelected;
    final PredictionListItemDto item;

    public PredictionSelectAction(Function1 onPredictionSelected, PredictionListItemDto predictionListItemDto) {
        this.onPredictionSelected = onPredictionSelected;
        this.item = predictionListItemDto;
    }

    @Override
    public final Object invoke() {
        // Only the id goes to the callback, not the whole item; the callback's result is discarded
        // and Unit is returned.
        this.onPredictionSelected.invoke(this.item.getId());
        return Unit.INSTANCE;
    }
}
