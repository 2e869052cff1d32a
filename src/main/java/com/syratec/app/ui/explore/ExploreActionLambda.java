/*
 * Restarts one of five composables that take a label string and a no-argument action. Kind 0 is a
 * tap field on the birth-chart screen, 1 the explore error state, 2 the pricing error panel, 3 the
 * dashboard error state, and any other kind the dashboard error banner. Each branch re-sends the
 * captured values with the stored change bits plus the force bit, then returns Unit.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.pricing.PricingScreenKt;
import com.syratec.app.ui.screens.DashboardScreenKt;

public final class ExploreActionLambda implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final String label;
  /**
   * Action passed unchanged to the restarted composable; this class never calls it itself.
   */
  public final kotlin.jvm.functions.Function0 onAction;
  public final int changedFlags;
  public ExploreActionLambda(
      String label, kotlin.jvm.functions.Function0 onAction, int changedFlags, int k) {
    kind = k;
    this.label = label;
    this.onAction = onAction;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Setting 1 makes the restarted composable run its body even if label and onAction equal
        // the previous call; stored flags of 0, for example, become 1 before normalising.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BirthChartScreenKt.TapField(label, onAction, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExploreComponentsKt.ExploreErrorState(label, onAction, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PricingScreenKt.ErrorPanel(label, onAction, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DashboardScreenKt.ErrorState(label, onAction, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DashboardScreenKt.ErrorBanner(label, onAction, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
