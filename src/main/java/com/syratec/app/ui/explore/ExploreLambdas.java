package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds composable lambdas built once in the static initializer and shared by every caller.
 */
public final class ExploreLambdas {
  public static final ExploreLambdas INSTANCE = new ExploreLambdas();

  private static kotlin.jvm.functions.Function2 lambda928785462;

  private static kotlin.jvm.functions.Function2 lambda91670721;

  private static kotlin.jvm.functions.Function2 lambda196640184;

  private static kotlin.jvm.functions.Function2 lambda365891769;

  private static kotlin.jvm.functions.Function2 lambda535143354;

  private static kotlin.jvm.functions.Function3 lambda450299507;

  private static kotlin.jvm.functions.Function3 lambda876854005;
  static {
    // The key passed to composableLambdaInstance must stay unique and stable, since Compose uses
    // it to find this lambda's group across recompositions.
    lambda928785462 = ComposableLambdaKt.composableLambdaInstance(928785462, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(28));
    lambda91670721 = ComposableLambdaKt.composableLambdaInstance(91670721, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(29));
    lambda196640184 = ComposableLambdaKt.composableLambdaInstance(196640184, false, new ComposableLambdaDispatcher(0));
    lambda365891769 = ComposableLambdaKt.composableLambdaInstance(365891769, false, new ComposableLambdaDispatcher(1));
    lambda535143354 = ComposableLambdaKt.composableLambdaInstance(535143354, false, new ComposableLambdaDispatcher(2));
    // The last two are three-argument lambdas, the others two-argument.
    lambda450299507 = ComposableLambdaKt.composableLambdaInstance(450299507, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(9));
    lambda876854005 = ComposableLambdaKt.composableLambdaInstance(876854005, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(10));
  }

  public static kotlin.jvm.functions.Function2 getLambda196640184() {
    return lambda196640184;
  }

  public static kotlin.jvm.functions.Function2 getLambda365891769() {
    return lambda365891769;
  }

  public static kotlin.jvm.functions.Function3 getLambda450299507() {
    return lambda450299507;
  }

  public static kotlin.jvm.functions.Function2 getLambda535143354() {
    return lambda535143354;
  }

  public static kotlin.jvm.functions.Function3 getLambda876854005() {
    return lambda876854005;
  }

  public static kotlin.jvm.functions.Function2 getLambda91670721() {
    return lambda91670721;
  }

  public static kotlin.jvm.functions.Function2 getLambda928785462() {
    return lambda928785462;
  }
}
