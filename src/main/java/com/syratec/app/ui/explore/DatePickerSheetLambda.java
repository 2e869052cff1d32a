/*
 * Builds the confirm button for two date picker sheets, the birth-chart sheet for kind 0 and the
 * new-profile sheet for any other kind. Each call checks whether the group can be skipped and
 * remembers a DateSelectedCallback built from the picker state and the dismiss callback. It hands
 * that callback with a content lambda to NavGraphKt.compiledTextButton. The callback is rebuilt
 * only when either captured object differs from the last composition.
 */
package com.syratec.app.ui.explore;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syratec.app.ui.profile.ProfileComposableSingletons;

public final class DatePickerSheetLambda implements kotlin.jvm.functions.Function2 {
  // selects which date picker sheet this button belongs to
  public final int kind;
  /**
   * Read by DateSelectedCallback when the button fires; the composer also compares it to decide
   * whether that callback must be rebuilt.
   */
  public final DatePickerState pickerState;
  public final kotlin.jvm.functions.Function1 onDismiss;
  public DatePickerSheetLambda(DatePickerState pickerState, kotlin.jvm.functions.Function1 onDismiss, int k) {
    kind = k;
    this.pickerState = pickerState;
    this.onDismiss = onDismiss;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    switch (kind) {
      case 0: {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1554931274, $changed, -1, "com.syratec.app.ui.explore.BirthDatePickerSheet.<anonymous> (BirthChartScreen.kt:520)");
          }
          boolean stateChanged = $composer.changed(pickerState);
          // A non-short-circuit | makes changed() run for both values; each call uses a composer
          // slot, so skipping the second would misalign the stored values.
          boolean invalid = stateChanged | $composer.changed(onDismiss);
          Object remembered = $composer.rememberedValue();
          // On first composition rememberedValue is the Empty sentinel, so state A with dismiss B
          // creates one callback, and a later pass with the same A and B reuses it.
          if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DateSelectedCallback(pickerState, onDismiss, 0);
            $composer.updateRememberedValue(remembered);
          }
          com.syratec.app.ui.navigation.NavGraphKt.compiledTextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, ExploreLambdas.getDateOkLambda(), $composer, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-288048863, $changed, -1, "com.syratec.app.ui.profile.DatePickerSheet.<anonymous> (ProfileNewScreen.kt:602)");
          }
          boolean stateChanged = $composer.changed(pickerState);
          boolean invalid = stateChanged | $composer.changed(onDismiss);
          Object remembered = $composer.rememberedValue();
          if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new DateSelectedCallback(pickerState, onDismiss, 1);
            $composer.updateRememberedValue(remembered);
          }
          // The content lambda here comes from the profile singletons instead of ExploreLambdas,
          // and DateSelectedCallback receives 1 rather than 0.
          com.syratec.app.ui.navigation.NavGraphKt.compiledTextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, ProfileComposableSingletons.getTypeMoreHintLambda(), $composer, 805306368, 510);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
