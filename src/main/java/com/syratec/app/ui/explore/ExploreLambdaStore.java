package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExploreLambdaStore {
   public static final ExploreLambdaStore INSTANCE = new ExploreLambdaStore();
   /**
    * The fixed key identifies this composable group; changing it alters how the runtime matches it
    * across recompositions.
    */
   private static h7.o_2 storedLambda = ComposableLambdaKt.composableLambdaInstance(1033420682, false,
         new androidx.compose.foundation.contextmenu.b_2(12));

   public static h7.o_2 getStoredLambda() {
      return storedLambda;
   }
}
