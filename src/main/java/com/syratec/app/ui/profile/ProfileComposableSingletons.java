package com.syratec.app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileComposableSingletons {
   public static final ProfileComposableSingletons INSTANCE = new ProfileComposableSingletons();
   /**
    * Each lambda is created once at class load with a fixed key and no tracking, so callers reuse
    * stable instances across recompositions.
    */
   private static Function2 actionMenuItemLambda = ComposableLambdaKt.composableLambdaInstance(-1236578518, false,
         new ComposableLambdaDispatcher(10));
   private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(91312172, false,
         new ComposableLambdaDispatcher(11));
   private static Function2 bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1374058175, false,
         new ComposableLambdaDispatcher(12));
   private static Function2 contextMenuLambda = ComposableLambdaKt.composableLambdaInstance(-628645782, false,
         new ComposableLambdaDispatcher(13));
   private static Function2 subtitleLambda = ComposableLambdaKt.composableLambdaInstance(542562889, false,
         new ComposableLambdaDispatcher(14));
   private static Function2 labelLambda = ComposableLambdaKt.composableLambdaInstance(1713771560, false,
         new ComposableLambdaDispatcher(15));
   /**
    * The last four are three-argument lambdas, so they take one extra parameter before the
    * composer and change flags.
    */
   private static Function3 dismissLambda = ComposableLambdaKt.composableLambdaInstance(-695692732, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(17));
   private static Function3 headerLambda = ComposableLambdaKt.composableLambdaInstance(1463391362, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(18));
   private static Function3 emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-799244009, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(19));
   private static Function3 contextMenuItemLambda = ComposableLambdaKt.composableLambdaInstance(-435777511, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(20));

   /**
    * Getters return the shared instances; replacing a field would change identity and force
    * dependent composables to recompose.
    */
   public static Function2 getActionMenuItemLambda() {
      return actionMenuItemLambda;
   }

   public static Function2 getBodyLambda() {
      return bodyLambda;
   }

   public static Function3 getContextMenuItemLambda() {
      return contextMenuItemLambda;
   }

   public static Function2 getContextMenuLambda() {
      return contextMenuLambda;
   }

   public static Function3 getDismissLambda() {
      return dismissLambda;
   }

   public static Function3 getEmptyStateLambda() {
      return emptyStateLambda;
   }

   public static Function3 getHeaderLambda() {
      return headerLambda;
   }

   public static Function2 getLabelLambda() {
      return labelLambda;
   }

   public static Function2 getSubtitleLambda() {
      return subtitleLambda;
   }

   public static Function2 getTitleLambda() {
      return titleLambda;
   }
}
