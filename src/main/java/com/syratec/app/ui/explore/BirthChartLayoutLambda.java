/*
 * Renders one birth-chart section inside a column item, the house cusps for kind 0 and the planets
 * for any other kind, both read from the same response object.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;

import com.syratec.app.network.dto.BirthChartResponseDto;

public final class BirthChartLayoutLambda implements kotlin.jvm.functions.Function3 {
  // selects which chart section is rendered
  public final int kind;
  public final BirthChartResponseDto dto;
  public BirthChartLayoutLambda(BirthChartResponseDto dto, int k) {
    kind = k;
    this.dto = dto;
  }

  @Override
  public Object invoke(Object p0, Object p1, Object p2) {
    switch (kind) {
      case 0: {
        androidx.compose.foundation.layout.ColumnScope $this$item = (androidx.compose.foundation.layout.ColumnScope) p0;
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // Returns the section function's own result rather than Unit, and passes $changed through
        // untouched because this is a content call, not a restart.
        return BirthChartScreenKt.HouseCuspsSection(dto, $this$item, $composer, $changed);
      }
      default: {
        androidx.compose.foundation.layout.ColumnScope $this$item = (androidx.compose.foundation.layout.ColumnScope) p0;
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return BirthChartScreenKt.PlanetsSection(dto, $this$item, $composer, $changed);
      }
    }
  }
}
