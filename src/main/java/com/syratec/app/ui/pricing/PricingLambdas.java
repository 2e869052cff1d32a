/*
 * Creates eight composable lambdas once, while the class initializes, and exposes each through a
 * static getter, so every read returns the same instance and callers keep a stable reference
 * across recompositions. Each lambda wraps a dispatcher chosen by a small index. The
 * three-argument lambdas take an extra leading argument before the composer and the flags, and the
 * two-argument ones take only those two.
 */
package com.syratec.app.ui.pricing;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PricingLambdas {
   public static final PricingLambdas INSTANCE;
   /**
    * Static field initializers run in source order before the static block sets INSTANCE, so all
    * the lambdas exist before INSTANCE does.
    */
   private static kotlin.jvm.functions.Function3 continueLabelLambda = ComposableLambdaKt.composableLambdaInstance(-2115400564, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(13));
   /**
    * The dispatcher indices here, 13 to 16 for the three-argument lambdas and 5 to 8 for the
    * two-argument ones, do not repeat those used in the explore holders.
    */
   private static Function2 successIconLambda = ComposableLambdaKt.composableLambdaInstance(260257350, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(5));
   private static Function2 successTextLambda = ComposableLambdaKt.composableLambdaInstance(-4390140, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(6));
   private static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(777751508, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(7));
   private static kotlin.jvm.functions.Function3 okLabelLambda = ComposableLambdaKt.composableLambdaInstance(74526083, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(14));
   private static Function2 errorTitleLambda = ComposableLambdaKt.composableLambdaInstance(-154920100, false,
         new com.syratec.app.ui.explore.ComposableLambdaDispatcher(8));
   private static kotlin.jvm.functions.Function3 headerLambda = ComposableLambdaKt.composableLambdaInstance(1321017513, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(15));
   private static kotlin.jvm.functions.Function3 legalFooterLambda = ComposableLambdaKt.composableLambdaInstance(-52327836, false,
         new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(16));

   static {
      INSTANCE = new PricingLambdas();
   }

   /**
    * The getters only read the static fields, and nothing in the class reassigns them after
    * initialization.
    */
   public static Function2 getErrorTitleLambda() {
      return errorTitleLambda;
   }

   public static kotlin.jvm.functions.Function3 getContinueLabelLambda() {
      return continueLabelLambda;
   }

   public static Function2 getSuccessTextLambda() {
      return successTextLambda;
   }

   public static kotlin.jvm.functions.Function3 getLegalFooterLambda() {
      return legalFooterLambda;
   }

   public static kotlin.jvm.functions.Function3 getHeaderLambda() {
      return headerLambda;
   }

   public static Function2 getSuccessIconLambda() {
      return successIconLambda;
   }

   public static kotlin.jvm.functions.Function3 getOkLabelLambda() {
      return okLabelLambda;
   }

   public static Function2 getBackIconLambda() {
      return backIconLambda;
   }
}
