/*
 * Reruns one of five composables, each of which takes a single callback. Kind 0 calls
 * PricingScreenKt.ManageSubscriptionRow, kinds 1 to 3 call DashboardScreenKt functions, and any
 * other kind falls through to SettingsScreen. Every rerun reuses the stored change flags rather
 * than the ones passed in.
 */
package com.syratec.app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.screens.DashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.syratec.app.ui.settings.SettingsScreenKt;

/**
 * Restart callback that reruns one composable by kind with the captured callback and change flags.
 */
public final class PricingComposeAction implements Function2 {
   public final int kind;
   public final int changed;
   public final Function0 callback;

   public PricingComposeAction(int changed, int kind, Function0 callback) {
      this.kind = kind;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Every branch passes the same callback, so kind alone decides which composable runs; a
      // negative kind or one above 3 reaches SettingsScreen.
      switch (this.kind) {
         case 0:
            // Every branch sets the low bit before calling updateChangedFlags, so a stored value
            // of 6 becomes 7 and each rerun passes the same adjusted flags.
            changedArg = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PricingScreenKt.ManageSubscriptionRow(this.callback, composer, (Integer)changedArg);
            break;
         case 1:
            changedArg = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DashboardScreenKt.ManageSubscriptionRow(this.callback, composer, (Integer)changedArg);
            break;
         case 2:
            changedArg = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DashboardScreenKt.AddProfileButton(this.callback, composer, (Integer)changedArg);
            break;
         case 3:
            changedArg = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DashboardScreenKt.EmptyProfiles(this.callback, composer, (Integer)changedArg);
            break;
         default:
            changedArg = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SettingsScreenKt.SettingsScreen(this.callback, composer, (Integer)changedArg);
      }

      return Unit.INSTANCE;
   }
}
