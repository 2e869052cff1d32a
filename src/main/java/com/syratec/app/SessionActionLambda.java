/*
 * No-argument callback bound to a SessionViewModel that runs one of its two actions by id and
 * returns Unit.
 */
package com.syratec.app;

import com.syratec.app.ui.SessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Session actions: biometric unlock or logout. */
public final class SessionActionLambda implements Function0 {
  public final int id;
  public final SessionViewModel viewModel;

  public SessionActionLambda(SessionViewModel viewModel, int id) {
    this.id = id;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      case 0:
        viewModel.markBiometricUnlocked();
        return Unit.INSTANCE;
      // Every id other than 0 logs out.
      default:
        viewModel.logout();
        return Unit.INSTANCE;
    }
  }
}
