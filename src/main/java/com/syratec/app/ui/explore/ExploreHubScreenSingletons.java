/*
 * Holds composable lambdas that are built once when the class initializes, so every caller
 * receives the same instance; only the three-argument lambda has a getter.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ExploreHubScreenSingletons {
   public static final ExploreHubScreenSingletons INSTANCE = new ExploreHubScreenSingletons();
   private static kotlin.jvm.functions.Function3 exploreLambda = ComposableLambdaKt.composableLambdaInstance(-690672540, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(11));
   private static Function2 exploreLambda2 = ComposableLambdaKt.composableLambdaInstance(-1062154743, false,
         new ComposableLambdaDispatcher(4));

   /**
    * Returns the shared instance rather than building a new one on each call.
    */
   public static kotlin.jvm.functions.Function3 getExploreLambda() {
      return exploreLambda;
   }
}
