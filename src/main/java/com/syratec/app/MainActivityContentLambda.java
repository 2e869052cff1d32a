/*
 * Composable content callback for MainActivity that forwards the composer and change flags to one
 * of three static MainActivity lambdas chosen by id.
 */
package com.syratec.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MainActivityContentLambda implements Function2 {
  public final int id;
  public final MainActivity activity;

  public MainActivityContentLambda(MainActivity mainActivity, int id) {
    this.id = id;
    this.activity = mainActivity;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // The change flags arrive boxed and are unboxed before forwarding.
    int changed = ((Integer) changedArg).intValue();
    switch (this.id) {
      case 0:
        return MainActivity.Content$lambda$1(this.activity, composer, changed);
      case 1:
        return MainActivity.ContentLoading$lambda$2(this.activity, composer, changed);
      // Any id other than 0 or 1 selects the overlay content.
      default:
        return MainActivity.ContentOverlay$lambda$4(this.activity, composer, changed);
    }
  }
}
