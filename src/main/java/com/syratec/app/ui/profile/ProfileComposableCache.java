/*
 * Builds one composable lambda during class initialization and returns that same instance from the
 * static getter on every call.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ProfileComposableCache {
   public static final ProfileComposableCache INSTANCE = new ProfileComposableCache();
   /**
    * The integer is the lambda's fixed group key, and tracked is false.
    */
   private static Function2 composableLambda = ComposableLambdaKt.composableLambdaInstance(933812126, false,
         new ComposableLambdaDispatcher(9));

   public static Function2 getComposableLambda() {
      return composableLambda;
   }
}
