/*
 * Restarts one of three picker-sheet composables that take a title, a no-argument callback and a
 * one-argument callback: the birth-chart date sheet for kind 0, the new-profile time sheet for
 * kind 1, and the new-profile date sheet for any other kind. The stored arguments go back
 * unchanged with refreshed change bits.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.profile.ProfileNewScreenKt;

public final class ExploreCardLambda implements kotlin.jvm.functions.Function2 {
  public final int kind;
  public final String title;
  public final kotlin.jvm.functions.Function0 onClick;
  /**
   * One-argument callback forwarded as the third argument of each sheet; the value it receives is
   * decided by the sheet, not here.
   */
  public final kotlin.jvm.functions.Function1 onLongClick;
  public final int changedFlags;
  public ExploreCardLambda(
      String title,
      kotlin.jvm.functions.Function0 onClick,
      kotlin.jvm.functions.Function1 onLongClick,
      int changedFlags,
      int k) {
    kind = k;
    this.title = title;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // ORing in 1 forces the restarted sheet to recompose rather than reuse its last output.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BirthChartScreenKt.BirthDatePickerSheet(title, onClick, onLongClick, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileNewScreenKt.TimePickerSheet(title, onClick, onLongClick, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileNewScreenKt.DatePickerSheet(title, onClick, onLongClick, $composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
