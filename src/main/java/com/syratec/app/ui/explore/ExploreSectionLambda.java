/*
 * Restarts ExploreUpsell with three captured strings, two click callbacks and the original change
 * and default bits; unlike its neighbours it has no kind switch.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ExploreSectionLambda implements kotlin.jvm.functions.Function2 {
  public final String title;
  public final String subtitle;
  public final String text;
  public final kotlin.jvm.functions.Function0 onPrimaryClick;
  public final kotlin.jvm.functions.Function0 onSecondaryClick;
  public final int changedFlags;
  /**
   * Default-argument bits from the first call, passed through untouched so ExploreUpsell again
   * fills the same parameters with their defaults.
   */
  public final int defaultFlags;
  public ExploreSectionLambda(
      String title,
      String subtitle,
      String text,
      kotlin.jvm.functions.Function0 onPrimaryClick,
      kotlin.jvm.functions.Function0 onSecondaryClick,
      int changedFlags,
      int defaultFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.text = text;
    this.onPrimaryClick = onPrimaryClick;
    this.onSecondaryClick = onSecondaryClick;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer $composer = (Composer) p0;
    ((Integer) p1).intValue();
    // Only the change bits get the force bit; altering defaultFlags would make caller-supplied
    // parameters and defaulted ones trade places.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    ExploreComponentsKt.ExploreUpsell(this.title, this.subtitle, this.text, this.onPrimaryClick, this.onSecondaryClick, $composer, updateChangedFlags, this.defaultFlags);
    return kotlin.Unit.INSTANCE;
  }
}
