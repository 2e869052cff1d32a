/*
 * Another kind-keyed navigation callback on a captured controller. Kinds 0 to 2 and every kind
 * outside 0 to 7 pop the back stack, kinds 3 to 5 open the three explore sub-screens, and kinds 6
 * and 7 reach REGISTER and LOGIN with their own options. It returns Unit whatever the controller
 * call reports.
 */
package com.syratec.app.ui.navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationStartAction implements Function0<Unit> {
   // Selects which navigation callback this instance performs.
   public final int kind;
   public final NavHostController navController;

   public NavigationStartAction(NavHostController navController, int kind) {
      this.kind = kind;
      this.navController = navController;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0:
            this.navController.popBackStack();
            break;
         case 1:
            this.navController.popBackStack();
            break;
         case 2:
            this.navController.popBackStack();
            break;
         case 3:
            this.navController.navigate(NavRoutes.EXPLORE_RULING_PLANETS);
            break;
         case 4:
            this.navController.navigate(NavRoutes.EXPLORE_HORARY);
            break;
         case 5:
            this.navController.navigate(NavRoutes.EXPLORE_BIRTH_CHART);
            break;
         case 6: {
            // The options indices 4 and 2 used here differ from those NavigationRouteAction passes
            // for REGISTER and LOGIN.
            NavOptionsLambda options = new NavOptionsLambda(4);
            this.navController.navigate(NavRoutes.REGISTER, options);
            break;
         }
         case 7: {
            NavOptionsLambda options = new NavOptionsLambda(2);
            this.navController.navigate(NavRoutes.LOGIN, options);
            break;
         }
         default:
            this.navController.popBackStack();
      }

      return Unit.INSTANCE;
   }
}
