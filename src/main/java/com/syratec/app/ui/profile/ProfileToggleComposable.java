/*
 * A composable lambda that renders the children counter from a captured count, change callback and
 * enabled flag. It passes them on with the captured change mask after setting bit 1 and
 * normalizing it.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileToggleComposable implements Function2 {
   public final int value;
   public final Function1 onChange;
   public final boolean enabled;
   public final int changedFlags;

   /**
    * The constructor takes changedFlags before onChange and enabled. This order differs from the
    * counter call below, so callers must match it.
    */
   public ProfileToggleComposable(int value, int changedFlags, Function1 onChange, boolean enabled) {
      this.value = value;
      this.onChange = onChange;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object object, Object object1) {
      Composer $composer = (Composer) object;
      ((Integer) object1).intValue();
      int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      ProfileNewScreenKt.ChildrenCounter(value, onChange, enabled, $composer, $changed);
      return Unit.INSTANCE;
   }
}
