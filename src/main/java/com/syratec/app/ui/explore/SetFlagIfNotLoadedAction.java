/*
 * Sets a shared Boolean state to true when the action fires, unless the screen's state is still
 * busy: loading for the birth chart, submitting for the profile form.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.syratec.app.ui.profile.ProfileFormUiState;

public final class SetFlagIfNotLoadedAction implements kotlin.jvm.functions.Function0 {
  // cases 0-1 read a birth chart state, the rest a profile form state
  public final int kind;
  /**
   * Read when the action runs, not at construction, so the check sees the latest state value.
   */
  public final State stateSource;
  /**
   * Only ever set to true here; nothing in this class sets it back to false.
   */
  public final MutableState flag;
  public SetFlagIfNotLoadedAction(State stateSource, MutableState flag, int k) {
    kind = k;
    this.stateSource = stateSource;
    this.flag = flag;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: {
        // While loading is true a call does nothing and leaves the flag as it was; a kind paired
        // with the wrong state type fails with ClassCastException at this cast.
        if (!(((BirthChartUiState) stateSource.getValue()).isLoading())) {
          flag.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        if (!(((BirthChartUiState) stateSource.getValue()).isLoading())) {
          flag.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        if (!(((ProfileFormUiState) stateSource.getValue()).isSubmitting())) {
          flag.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        if (!(((ProfileFormUiState) stateSource.getValue()).isSubmitting())) {
          flag.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        if (!(((ProfileFormUiState) stateSource.getValue()).isSubmitting())) {
          flag.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
