/*
 * Builds one three-argument composable lambda when the class initializes and hands out that same
 * instance through its getter, so repeated reads never create a new lambda.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExploreLambdaStore {
   public static final ExploreLambdaStore INSTANCE = new ExploreLambdaStore();
   private static kotlin.jvm.functions.Function3 divisionsHelpLambda = ComposableLambdaKt.composableLambdaInstance(1033420682, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(12));

   public static kotlin.jvm.functions.Function3 getDivisionsHelpLambda() {
      return divisionsHelpLambda;
   }
}
