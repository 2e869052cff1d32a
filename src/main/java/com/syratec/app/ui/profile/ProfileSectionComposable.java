/*
 * A composable lambda that renders a label and a value through one of four composables, chosen by
 * kind. Each branch casts the first argument to a Composer, only casts the second to Integer, and
 * sends the captured changedFlags with bit 1 set through updateChangedFlags. Only the called
 * composable differs between branches.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.reading.PredictionScreenKt;
import com.syratec.app.ui.reading.ReadingFormScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionComposable implements Function2 {
   // Selects which composable this shared lambda renders.
   public final int kind;
   public final String label;
   public final String value;
   public final int changedFlags;

   public ProfileSectionComposable(String label, String value, int changedFlags, int kind) {
      this.kind = kind;
      this.label = label;
      this.value = value;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object object, Object object1) {
      switch (this.kind) {
         // Kind 0 shows the pair as a locked field on the edit screen.
         case 0: {
            Composer $composer = (Composer) object;
            ((Integer) object1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ProfileEditScreenKt.lockedField(this.label, this.value, $composer, $changed);
            return Unit.INSTANCE;
         }
         // Kind 1 shows the pair as the birth-time change notice.
         case 1: {
            Composer $composer = (Composer) object;
            ((Integer) object1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ProfileEditScreenKt.birthTimeChangedNotice(this.label, this.value, $composer, $changed);
            return Unit.INSTANCE;
         }
         // Kinds 2 and 3 both render dashaChip with the same arguments, so they produce the same
         // output.
         case 2: {
            Composer $composer = (Composer) object;
            ((Integer) object1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            PredictionScreenKt.dashaChip(this.label, this.value, $composer, $changed);
            return Unit.INSTANCE;
         }
         case 3: {
            Composer $composer = (Composer) object;
            ((Integer) object1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            PredictionScreenKt.dashaChip(this.label, this.value, $composer, $changed);
            return Unit.INSTANCE;
         }
         // Every kind above 3, and any negative kind, renders an InfoCard.
         default: {
            Composer $composer = (Composer) object;
            ((Integer) object1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ReadingFormScreenKt.InfoCard(this.label, this.value, $composer, $changed);
            return Unit.INSTANCE;
         }
      }
   }
}
