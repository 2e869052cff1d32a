package com.syratec.app.ui.navigation;

import androidx.navigation.i_2;
import androidx.navigation.j0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument navigation callback selected by kind; kinds 0 to 2 and the default perform the
 * same call.
 */
public final class NavigationStartAction implements Function0 {
   // Selects which navigation callback this instance performs.
   public final int kind;
   public final j0 $navController;

   public NavigationStartAction(j0 navController, int kind) {
      this.kind = kind;
      this.$navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.$navController.C();
            break;
         case 1:
            this.$navController.C();
            break;
         case 2:
            this.$navController.C();
            break;
         case 3:
            // These literals equal the NavRoutes explore constants, so renaming a route must also
            // update them.
            i_2.B(this.$navController, "explore/ruling-planets", null, 6);
            break;
         case 4:
            i_2.B(this.$navController, "explore/horary", null, 6);
            break;
         case 5:
            i_2.B(this.$navController, "explore/birth-chart", null, 6);
            break;
         case 6: {
            NavOptionsLambda options = new NavOptionsLambda(4);
            this.$navController.A(NavRoutes.REGISTER, options);
            break;
         }
         case 7: {
            NavOptionsLambda options = new NavOptionsLambda(2);
            this.$navController.A(NavRoutes.LOGIN, options);
            break;
         }
         default:
            this.$navController.C();
      }

      return Unit.INSTANCE;
   }
}
