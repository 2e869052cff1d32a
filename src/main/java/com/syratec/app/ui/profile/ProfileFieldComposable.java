/*
 * A composable lambda that renders one of three clickable field widgets, chosen by kind, from a
 * captured title, click handler and enabled flag. When Compose invokes it with a composer, it
 * forwards those captured values and an adjusted change mask to the chosen composable.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.reading.ReadingFormScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldComposable implements Function2 {
   // Selects which composable this shared lambda renders.
   public final int kind;
   public final String title;
   public final Function0 onClick;
   public final boolean enabled;
   public final int changedFlags;

   public ProfileFieldComposable(String title, Function0 onClick, boolean enabled, int changedFlags, int kind) {
      this.kind = kind;
      this.title = title;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   /**
    * The second argument is only cast to Integer, which throws if it has another type. The mask
    * passed on comes from the captured changedFlags instead. ORing in 1 sets the low bit of the
    * change mask, and updateChangedFlags normalizes the mask for the restarted call.
    */
   @Override
   public final Object invoke(Object object, Object object1) {
      Composer $composer = (Composer) object;

      switch (kind) {
         case 0:
            ((Integer) object1).getClass();
            // The trailing 2 sets bit 1 of the defaults mask, so the callee uses its own default
            // for the second parameter in place of the null.
            ProfileNewScreenKt.ReadOnlyClickField(title, null, onClick, enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 2);
            return Unit.INSTANCE;
         case 1:
            ((Integer) object1).intValue();
            ProfileNewScreenKt.CounterButton(title, onClick, enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
         default:
            ((Integer) object1).intValue();
            ReadingFormScreenKt.ChipChoice(title, enabled, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
      }
   }

   /**
    * This constructor always selects kind 2, the ChipChoice branch. It takes enabled before
    * onClick, unlike the five-argument form.
    */
   public ProfileFieldComposable(String title, boolean enabled, Function0 onClick, int changedFlags) {
      this.kind = 2;
      this.title = title;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }
}
