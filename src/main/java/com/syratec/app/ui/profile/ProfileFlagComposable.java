/*
 * A composable lambda that renders the limit-reached card, passing the captured boolean and an
 * adjusted change mask.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileFlagComposable implements Function2 {
   public final boolean flag;
   public final int changedFlags;

   public ProfileFlagComposable(boolean flag, int changedFlags) {
      this.flag = flag;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object object, Object object1) {
      Composer $composer = (Composer) object;
      ((Integer) object1).intValue();
      // The Integer argument is only cast. Setting bit 1 before updateChangedFlags follows the
      // same restart pattern as the other composable lambdas in this package.
      int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      ProfileNewScreenKt.LimitReachedCard(flag, $composer, $changed);
      return Unit.INSTANCE;
   }
}
