/*
 * Draws one profile row per lazy list item. invoke receives the item scope, the index, the
 * composer and a changed int, and fills in change bits for the scope and the index. It then either
 * skips or draws. Drawing looks up the profile, remembers a select action and an edit action for
 * it, and passes both to ProfileRow.
 */
package com.syratec.app.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syratec.app.network.dto.ProfileDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class ProfileItemContent implements Function4 {
    final List items;
    final Function1 onProfileSelected;
    final Function1 onEditProfile;

    public ProfileItemContent(List items, Function1 onProfileSelected, Function1 onEditProfile) {
        this.items = items;
        this.onProfileSelected = onProfileSelected;
        this.onEditProfile = onEditProfile;
    }

    @Override
    public Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        LazyItemScope lazyItemScope2 = (LazyItemScope) lazyItemScope;
        int i = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int changedInt = ((Number) changed).intValue();
        int i2 = changedInt;
        // Mask 6 covers the scope argument. When the caller left it unset, the composer is asked
        // and 4 (changed) or 2 (same) is recorded.
        if ((changedInt & 6) == 0) {
            i2 = changedInt | (composer2.changed(lazyItemScope2) ? 4 : 2);
        }
        // Mask 48 does the same for the index, recording 32 if it changed and 16 if not.
        if ((changedInt & 48) == 0) {
            i2 |= composer2.changed(i) ? 32 : 16;
        }
        // The body is skipped only when i2 & 147 equals 146. For example, changed 0 with scope and
        // index unchanged gives 18, and 18 & 147 is 18, so the row is still drawn. The low bit is
        // passed as the force flag.
        boolean shouldExecute = composer2.shouldExecute((i2 & 147) != 146, i2 & 1);
        if (shouldExecute) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018,i2,-1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            ProfileDto profile = (ProfileDto) items.get(i);
            composer2.startReplaceGroup(1274220982);
            boolean z = composer2.changed(onProfileSelected) | composer2.changed(profile);
            // Remembered slots are matched by position within this group, so the select action
            // must be read before the edit action. Each action is rebuilt only when its callback
            // or the profile changes.
            Object rememberedValue = composer2.rememberedValue();
            Object obj = rememberedValue;
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                obj = new ProfileSelectAction(onProfileSelected, profile);
                composer2.updateRememberedValue(obj);
            }
            Function0 actionFunction02 = (Function0) obj;

            boolean z2 = composer2.changed(onEditProfile) | composer2.changed(profile);
            Object rememberedValue2 = composer2.rememberedValue();
            Object obj2 = rememberedValue2;
            if (z2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                obj2 = new ProfileEditAction(onEditProfile, profile);
                composer2.updateRememberedValue(obj2);
            }
            Function0 actionFunction0 = (Function0) obj2;
            DashboardScreenKt.ProfileRow(profile, actionFunction02, actionFunction0, composer2, 0);
            composer2.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
