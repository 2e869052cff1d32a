/*
 * Keeps ten composable lambdas as static fields and returns each one unchanged from its getter.
 * Each is built once when the class initializes, so repeated callers share one instance instead of
 * allocating a new lambda on each call. Six are Function2 and take a composer and a change mask.
 * The other four are Function3 and take one extra argument. Each lambda pairs a fixed integer
 * group key with a dispatcher, and the dispatcher's int argument selects which body it runs.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileComposableSingletons {
   public static final ProfileComposableSingletons INSTANCE = new ProfileComposableSingletons();
   /**
    * Every key in this class differs from the others, and tracked is false throughout, so these
    * lambdas are not observed as changing state.
    */
   private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1236578518, false,
         new ComposableLambdaDispatcher(10));
   private static Function2 clearIconLambda = ComposableLambdaKt.composableLambdaInstance(91312172, false,
         new ComposableLambdaDispatcher(11));
   private static Function2 searchSpinnerLambda = ComposableLambdaKt.composableLambdaInstance(-1374058175, false,
         new ComposableLambdaDispatcher(12));
   private static Function2 typeMoreHintLambda = ComposableLambdaKt.composableLambdaInstance(-628645782, false,
         new ComposableLambdaDispatcher(13));
   private static Function2 cityPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(542562889, false,
         new ComposableLambdaDispatcher(14));
   private static Function2 searchIconLambda = ComposableLambdaKt.composableLambdaInstance(1713771560, false,
         new ComposableLambdaDispatcher(15));
   /**
    * The next four lambdas are Function3, and their bodies come from ContentLambdaDispatcher
    * rather than the explore-package dispatcher that serves the six Function2 lambdas above.
    */
   private static Function3 dateOkLambda = ComposableLambdaKt.composableLambdaInstance(-695692732, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(17));
   private static Function3 dateCancelLambda = ComposableLambdaKt.composableLambdaInstance(1463391362, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(18));
   private static Function3 timeOkLambda = ComposableLambdaKt.composableLambdaInstance(-799244009, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(19));
   private static Function3 timeCancelLambda = ComposableLambdaKt.composableLambdaInstance(-435777511, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(20));

   /**
    * Nothing in this class reassigns the fields after static initialization, so each getter
    * returns the same object for the life of the process.
    */
   public static Function2 getBackIconLambda() {
      return backIconLambda;
   }

   public static Function2 getSearchSpinnerLambda() {
      return searchSpinnerLambda;
   }

   public static Function3 getTimeCancelLambda() {
      return timeCancelLambda;
   }

   public static Function2 getTypeMoreHintLambda() {
      return typeMoreHintLambda;
   }

   public static Function3 getDateOkLambda() {
      return dateOkLambda;
   }

   public static Function3 getTimeOkLambda() {
      return timeOkLambda;
   }

   public static Function3 getDateCancelLambda() {
      return dateCancelLambda;
   }

   public static Function2 getSearchIconLambda() {
      return searchIconLambda;
   }

   public static Function2 getCityPlaceholderLambda() {
      return cityPlaceholderLambda;
   }

   public static Function2 getClearIconLambda() {
      return clearIconLambda;
   }
}
