package com.syratec.app.ui.navigation;

import androidx.navigation.i_2;
import androidx.navigation.j0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument navigation callback whose behaviour is chosen by kind, so one class serves many
 * click handlers.
 */
public final class NavigationRouteAction implements Function0 {
   // Selects which navigation callback this instance performs.
   public final int kind;
   public final j0 $navController;

   public NavigationRouteAction(j0 navController, int kind) {
      this.kind = kind;
      this.$navController = navController;
   }

   @Override
   public final Object invoke() {
      // Several kinds share the same call; changing the numbering breaks every caller that passes
      // that number.
      switch (this.kind) {
         case 0:
            // Kinds 0, 5, 7, 12 and 19 all take this path.
            i_2.D(this.$navController);
            break;
         case 1: {
            // Each options object configures the navigation, such as back stack handling; its
            // number picks the variant.
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(24);
            this.$navController.A(NavRoutes.DASHBOARD, options);
            break;
         }
         case 2: {
            NavOptionsLambda options = new NavOptionsLambda(3);
            this.$navController.A(NavRoutes.REGISTER, options);
            break;
         }
         case 3:
            i_2.B(this.$navController, NavRoutes.FORGOT, null, 6);
            break;
         case 4:
            // Kinds 4, 6, 11, 13, 15, 18, 20, 26 and 28 all perform this same call.
            this.$navController.C();
            break;
         case 5:
            i_2.D(this.$navController);
            break;
         case 6:
            this.$navController.C();
            break;
         case 7:
            i_2.D(this.$navController);
            break;
         case 8: {
            NavOptionsLambda options = new NavOptionsLambda(0);
            this.$navController.A(NavRoutes.LOGIN, options);
            break;
         }
         case 9: {
            NavOptionsLambda options = new NavOptionsLambda(1);
            this.$navController.A(NavRoutes.REGISTER, options);
            break;
         }
         case 10: {
            NavOptionsLambda options = new NavOptionsLambda(5);
            this.$navController.A(NavRoutes.EXPLORE, options);
            break;
         }
         case 11:
            this.$navController.C();
            break;
         case 12:
            i_2.D(this.$navController);
            break;
         case 13:
            this.$navController.C();
            break;
         case 14: {
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(25);
            this.$navController.A(NavRoutes.REGISTER, options);
            break;
         }
         case 15:
            this.$navController.C();
            break;
         case 16: {
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(20);
            this.$navController.A(NavRoutes.DASHBOARD, options);
            break;
         }
         case 17: {
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(21);
            this.$navController.A(NavRoutes.LOGIN, options);
            break;
         }
         case 18:
            this.$navController.C();
            break;
         case 19:
            i_2.D(this.$navController);
            break;
         case 20:
            this.$navController.C();
            break;
         case 21: {
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(23);
            this.$navController.A(NavRoutes.WELCOME, options);
            break;
         }
         case 22:
            i_2.B(this.$navController, NavRoutes.PROFILE_NEW, null, 6);
            break;
         case 23:
            i_2.B(this.$navController, NavRoutes.HISTORY, null, 6);
            break;
         case 24:
            i_2.B(this.$navController, NavRoutes.SETTINGS, null, 6);
            break;
         case 25:
            i_2.B(this.$navController, NavRoutes.PRICING, null, 6);
            break;
         case 26:
            this.$navController.C();
            break;
         case 27: {
            NavOptionsLambda options = new NavOptionsLambda(6);
            this.$navController.A(NavRoutes.REGISTER, options);
            break;
         }
         case 28:
            this.$navController.C();
            break;
         // Any kind above 28 falls here, so an unknown number still navigates to the register
         // route.
         default: {
            androidx.compose.ui.text.d_2 options = new androidx.compose.ui.text.d_2(28);
            this.$navController.A(NavRoutes.REGISTER, options);
         }
      }

      return Unit.INSTANCE;
   }
}
