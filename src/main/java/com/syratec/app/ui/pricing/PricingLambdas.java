package com.syratec.app.ui.pricing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas for the pricing screen, each built once at class load with a fixed group key.
 */
public final class PricingLambdas {
   public static final PricingLambdas INSTANCE;
   /**
    * Each key must stay unique and stable, because the runtime uses it to match the group between
    * compositions.
    */
   private static kotlin.jvm.functions.Function3 pricingLambdaB = ComposableLambdaKt.composableLambdaInstance(-2115400564, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(13));
   private static Function2 pricingLambdaF = ComposableLambdaKt.composableLambdaInstance(260257350, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(5));
   private static Function2 pricingLambdaC = ComposableLambdaKt.composableLambdaInstance(-4390140, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(6));
   private static Function2 pricingLambdaH = ComposableLambdaKt.composableLambdaInstance(777751508, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(7));
   private static kotlin.jvm.functions.Function3 pricingLambdaG = ComposableLambdaKt.composableLambdaInstance(74526083, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(14));
   private static Function2 pricingLambdaA = ComposableLambdaKt.composableLambdaInstance(-154920100, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(8));
   private static kotlin.jvm.functions.Function3 pricingLambdaE = ComposableLambdaKt.composableLambdaInstance(1321017513, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(15));
   private static kotlin.jvm.functions.Function3 pricingLambdaD = ComposableLambdaKt.composableLambdaInstance(-52327836, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(16));

   static {
      PricingLambdas lambdas = new PricingLambdas();
      INSTANCE = lambdas;
   }

   /**
    * The getters return the same shared instance on every call.
    */
   public static Function2 getPricingLambdaA() {
      return pricingLambdaA;
   }

   public static kotlin.jvm.functions.Function3 getPricingLambdaB() {
      return pricingLambdaB;
   }

   public static Function2 getPricingLambdaC() {
      return pricingLambdaC;
   }

   public static kotlin.jvm.functions.Function3 getPricingLambdaD() {
      return pricingLambdaD;
   }

   public static kotlin.jvm.functions.Function3 getPricingLambdaE() {
      return pricingLambdaE;
   }

   public static Function2 getPricingLambdaF() {
      return pricingLambdaF;
   }

   public static kotlin.jvm.functions.Function3 getPricingLambdaG() {
      return pricingLambdaG;
   }

   public static Function2 getPricingLambdaH() {
      return pricingLambdaH;
   }
}
