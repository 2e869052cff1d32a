/*
 * Turns one integer kind into a zero-argument navigation callback, so many buttons can share one
 * class; invoke switches on kind and makes a single call on the captured controller. The calls
 * fall into four groups: navigateUp, popBackStack, a plain navigate to a fixed route, or a
 * navigate whose options come from a NavOptionsLambda with its own index. Whatever each controller
 * call reports is discarded, and the callback always returns Unit.
 */
package com.syratec.app.ui.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationRouteAction implements Function0<Unit> {
   // Selects which navigation callback this instance performs.
   public final int kind;
   /**
    * The controller whose back stack every kind acts on; it is captured at construction and never
    * replaced.
    */
   public final NavHostController navController;

   public NavigationRouteAction(NavHostController navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Unit invoke() {
      // Kinds 0, 5, 7, 12 and 19 call navigateUp, and kinds 4, 6, 11, 13, 15, 18, 20, 26 and 28
      // call popBackStack. Several kinds therefore behave the same, and changing one case affects
      // only callers built with that number.
      switch (this.kind) {
         case 0:
            this.navController.navigateUp();
            break;
         case 1: {
            // The options index does not follow from kind: kind 1 uses 24 and kind 16 uses 20, and
            // both go to DASHBOARD with different options.
            NavOptionsLambda options = new NavOptionsLambda(24);
            this.navController.navigate(NavRoutes.DASHBOARD, options);
            break;
         }
         case 2: {
            NavOptionsLambda options = new NavOptionsLambda(3);
            this.navController.navigate(NavRoutes.REGISTER, options);
            break;
         }
         case 3:
            // Kinds 3 and 22 to 25 navigate without options, so the target is pushed onto the
            // current stack unchanged.
            this.navController.navigate(NavRoutes.FORGOT);
            break;
         case 4:
            this.navController.popBackStack();
            break;
         case 5:
            this.navController.navigateUp();
            break;
         case 6:
            this.navController.popBackStack();
            break;
         case 7:
            this.navController.navigateUp();
            break;
         case 8: {
            NavOptionsLambda options = new NavOptionsLambda(0);
            // LOGIN is reached from kinds 8 and 17, which use different options indices, 0 and 21.
            this.navController.navigate(NavRoutes.LOGIN, options);
            break;
         }
         case 9: {
            NavOptionsLambda options = new NavOptionsLambda(1);
            this.navController.navigate(NavRoutes.REGISTER, options);
            break;
         }
         case 10: {
            NavOptionsLambda options = new NavOptionsLambda(5);
            // Kind 10 is the only one that opens the explore hub.
            this.navController.navigate(NavRoutes.EXPLORE, options);
            break;
         }
         case 11:
            this.navController.popBackStack();
            break;
         case 12:
            this.navController.navigateUp();
            break;
         case 13:
            this.navController.popBackStack();
            break;
         case 14: {
            NavOptionsLambda options = new NavOptionsLambda(25);
            this.navController.navigate(NavRoutes.REGISTER, options);
            break;
         }
         case 15:
            this.navController.popBackStack();
            break;
         case 16: {
            NavOptionsLambda options = new NavOptionsLambda(20);
            this.navController.navigate(NavRoutes.DASHBOARD, options);
            break;
         }
         case 17: {
            NavOptionsLambda options = new NavOptionsLambda(21);
            this.navController.navigate(NavRoutes.LOGIN, options);
            break;
         }
         case 18:
            this.navController.popBackStack();
            break;
         case 19:
            this.navController.navigateUp();
            break;
         case 20:
            this.navController.popBackStack();
            break;
         case 21: {
            NavOptionsLambda options = new NavOptionsLambda(23);
            this.navController.navigate(NavRoutes.WELCOME, options);
            break;
         }
         case 22:
            this.navController.navigate(NavRoutes.PROFILE_NEW);
            break;
         case 23:
            this.navController.navigate(NavRoutes.HISTORY);
            break;
         case 24:
            this.navController.navigate(NavRoutes.SETTINGS);
            break;
         case 25:
            this.navController.navigate(NavRoutes.PRICING);
            break;
         case 26:
            this.navController.popBackStack();
            break;
         case 27: {
            NavOptionsLambda options = new NavOptionsLambda(6);
            this.navController.navigate(NavRoutes.REGISTER, options);
            break;
         }
         case 28:
            this.navController.popBackStack();
            break;
         default: {
            // Every kind outside 0 to 28, including negative ones, lands here and goes to
            // REGISTER; REGISTER is also reached from kinds 2, 9, 14 and 27, each with its own
            // options index.
            NavOptionsLambda options = new NavOptionsLambda(28);
            this.navController.navigate(NavRoutes.REGISTER, options);
         }
      }

      return Unit.INSTANCE;
   }
}
