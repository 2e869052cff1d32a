/*
 * Renders one row of a lazy list of predictions; Compose calls invoke with the item scope, the row
 * index, the composer and the change flags. From those flags it decides whether the row must
 * redraw. It then fetches the item by index, remembers a click action bound to that item and draws
 * PredictionHistoryItem.
 */
package com.syratec.app.ui.reading;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syratec.app.network.dto.PredictionListItemDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class PredictionItemsContent implements Function4 {
    final List items;
    final Function1 onPredictionSelected$inlined;

    public PredictionItemsContent(List list, Function1 onPredictionSelected) {
        this.items = list;
        this.onPredictionSelected$inlined = onPredictionSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags for the scope and index parameters
        int dirty;
        // The bits under mask 6 describe the scope. When both are 0 the caller gave no verdict, so
        // the composer is asked, and 4 (changed) or 2 (unchanged) is merged in; the index uses 32
        // or 16 the same way.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x93 equals 146 and the composer allows skipping.
        // For example, when dirty is 18 the masked value is 18, not 146, so the row is drawn.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            PredictionListItemDto item = (PredictionListItemDto) this.items.get(index);
            composer.startReplaceGroup(-1850411159);
            boolean invalid = composer.changed(this.onPredictionSelected$inlined) | composer.changed(item);
            Object action = composer.rememberedValue();
            // The action is rebuilt when the callback or the item changed, or when nothing is
            // stored yet. Otherwise the cached one is reused, so PredictionHistoryItem gets the
            // same Function0 while its inputs hold.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new PredictionSelectAction(this.onPredictionSelected$inlined, item);
                composer.updateRememberedValue(action);
            }
            PredictionHistoryKt.PredictionHistoryItem(item, (Function0) action, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
