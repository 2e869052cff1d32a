/*
 * Restarts a DashaRow for a captured title and period when its recompose scope is invalidated;
 * kind 0 and every other kind make the identical call.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.network.dto.DashaPeriodDto;

public final class DashaPeriodLambda implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final String title;
  public final DashaPeriodDto period;
  /**
   * Change bits of the original DashaRow call, re-sent with the force bit added so the row
   * recomposes on restart.
   */
  public final int changedFlags;
  public DashaPeriodLambda(String title, DashaPeriodDto period, int changedFlags, int k) {
    kind = k;
    this.title = title;
    this.period = period;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // updateChangedFlags normalises the bits, and with 1 set the row cannot be skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BirthChartScreenKt.DashaRow(title, period, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BirthChartScreenKt.DashaRow(title, period, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
