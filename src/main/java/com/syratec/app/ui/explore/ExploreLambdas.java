/*
 * Holds seven composable lambdas that the static initializer creates once and the getters expose,
 * so every caller shares one instance per slot instead of getting a new lambda on each
 * composition. Five are two-argument lambdas and two take three arguments; the date OK lambda
 * serves as button content in DatePickerSheetLambda.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExploreLambdas {
  public static final ExploreLambdas INSTANCE = new ExploreLambdas();

  private static kotlin.jvm.functions.Function2 clearIconLambda;

  private static kotlin.jvm.functions.Function2 searchSpinnerLambda;

  private static kotlin.jvm.functions.Function2 typeMoreHintLambda;

  private static kotlin.jvm.functions.Function2 cityPlaceholderLambda;

  private static kotlin.jvm.functions.Function2 searchIconLambda;

  private static kotlin.jvm.functions.Function3 dateOkLambda;

  private static kotlin.jvm.functions.Function3 dateCancelLambda;
  static {
    // Each slot wraps a dispatcher whose integer picks the body, together with a fixed group key
    // and false for the tracking flag of composableLambdaInstance.
    clearIconLambda = ComposableLambdaKt.composableLambdaInstance(928785462, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(28));
    searchSpinnerLambda = ComposableLambdaKt.composableLambdaInstance(91670721, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(29));
    typeMoreHintLambda = ComposableLambdaKt.composableLambdaInstance(196640184, false, new ComposableLambdaDispatcher(0));
    cityPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(365891769, false, new ComposableLambdaDispatcher(1));
    searchIconLambda = ComposableLambdaKt.composableLambdaInstance(535143354, false, new ComposableLambdaDispatcher(2));
    // The date OK and cancel slots use a three-argument dispatcher class, which is why their
    // fields and getters are Function3 rather than Function2.
    dateOkLambda = ComposableLambdaKt.composableLambdaInstance(450299507, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(9));
    dateCancelLambda = ComposableLambdaKt.composableLambdaInstance(876854005, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(10));
  }

  /**
   * Getters return the stored instance as is; the fields are assigned only in the static
   * initializer.
   */
  public static kotlin.jvm.functions.Function2 getTypeMoreHintLambda() {
    return typeMoreHintLambda;
  }

  public static kotlin.jvm.functions.Function2 getCityPlaceholderLambda() {
    return cityPlaceholderLambda;
  }

  public static kotlin.jvm.functions.Function3 getDateOkLambda() {
    return dateOkLambda;
  }

  public static kotlin.jvm.functions.Function2 getSearchIconLambda() {
    return searchIconLambda;
  }

  public static kotlin.jvm.functions.Function3 getDateCancelLambda() {
    return dateCancelLambda;
  }

  public static kotlin.jvm.functions.Function2 getSearchSpinnerLambda() {
    return searchSpinnerLambda;
  }

  public static kotlin.jvm.functions.Function2 getClearIconLambda() {
    return clearIconLambda;
  }
}
