/*
 * Restarts RulingPlanetStrip with a captured item list and label when its scope is invalidated;
 * kind 0 and every other kind make the same call.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class ExploreListLambda implements kotlin.jvm.functions.Function2 {
  public final int kind;
  /**
   * Raw list passed straight to RulingPlanetStrip; this class neither reads nor copies it.
   */
  public final List items;
  public final String label;
  public final int changedFlags;
  public ExploreListLambda(List items, String label, int changedFlags, int k) {
    kind = k;
    this.items = items;
    this.label = label;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Force bit 1 makes the strip recompose even when the same list instance is passed again.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExploreComponentsKt.RulingPlanetStrip(items, label, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExploreComponentsKt.RulingPlanetStrip(items, label, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
