package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.l2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.j0

import com.syratec.app.ui.auth.ForgotPasswordScreen
import com.syratec.app.ui.auth.LoginScreen
import com.syratec.app.ui.auth.registerScreen
import com.syratec.app.ui.explore.BirthChartScreen
import com.syratec.app.ui.explore.ExploreHubScreen
import com.syratec.app.ui.explore.HoraryScreen
import com.syratec.app.ui.explore.RulingPlanetsScreen
import com.syratec.app.ui.pricing.PricingScreen
import com.syratec.app.ui.profile.ProfileNewScreen
import com.syratec.app.ui.profile.profileEditScreen
import com.syratec.app.ui.reading.GeneratingScreen
import com.syratec.app.ui.reading.HistoryScreen
import com.syratec.app.ui.reading.ReadingFormScreen
import com.syratec.app.ui.reading.predictionScreen
import com.syratec.app.ui.screens.DashboardScreen
import com.syratec.app.ui.screens.WelcomeScreen
import settings.SettingsScreen

import kotlin.jvm.internal.o0_2

/**
 * One instance per route body; screenIndex picks which screen this instance composes, and any
 * value outside 0..15 falls through to the explore hub. The same index must be passed for a route
 * on every recomposition, or the remembered callbacks will belong to a different screen.
 */
class NavGraphDestination(private val navController: j0, private val screenIndex: Int) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The Int argument is the Compose change mask, passed through only to the trace event; the
     * mask given to each screen is always 0.
     */
    override fun invoke(composable: AnimatedContentScope, navbackstackentry: NavBackStackEntry, composer: Composer, i: Int) {
        when (screenIndex) {
            0 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1470881054, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:340)")
                }
                // Each route action is built with a fixed code, here 0, which decides where the
                // controller is sent; the codes are shared across branches, so changing one
                // affects only this call site.
                predictionScreen(rememberFor(composer) { NavigationRouteAction(navController, 0) }, null, composer, 0)
            }
            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(2002357699, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:140)")
                }
                RulingPlanetsScreen(rememberFor(composer) { NavigationRouteAction(navController, 26) }, rememberFor(composer) { NavigationRouteAction(navController, 27) }, null, composer, 0)
            }
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1590675004, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:149)")
                }
                HoraryScreen(rememberFor(composer) { NavigationRouteAction(navController, 13) }, rememberFor(composer) { NavigationRouteAction(navController, 14) }, null, composer, 0)
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-888740411, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:158)")
                }
                BirthChartScreen(rememberFor(composer) { NavigationRouteAction(navController, 28) }, rememberFor(composer) { NavigationRouteAction(navController, 29) }, null, composer, 0)
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-186805818, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:167)")
                }
                LoginScreen(rememberFor(composer) { NavigationRouteAction(navController, 1) }, rememberFor(composer) { NavigationRouteAction(navController, 2) }, rememberFor(composer) { NavigationRouteAction(navController, 3) }, rememberFor(composer) { NavigationRouteAction(navController, 4) }, null, composer, 0)
            }
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(515128775, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:188)")
                }
                registerScreen(rememberFor(composer) { NavigationRouteAction(navController, 16) }, rememberFor(composer) { NavigationRouteAction(navController, 17) }, rememberFor(composer) { NavigationRouteAction(navController, 18) }, null, composer, 0)
            }
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1217063368, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:206)")
                }
                ForgotPasswordScreen(rememberFor(composer) { NavigationRouteAction(navController, 15) }, null, composer, 0)
            }
            7 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1918997961, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:212)")
                }
                // Seven callbacks are remembered here, mixing route actions and graph lambdas; the
                // two trailing nulls leave those parameters at their defaults, so their order must
                // match the DashboardScreen signature.
                DashboardScreen(rememberFor(composer) { NavigationRouteAction(navController, 21) }, rememberFor(composer) { NavigationRouteAction(navController, 22) }, rememberFor(composer) { AppNavGraphLambda(navController, 2) }, rememberFor(composer) { AppNavGraphLambda(navController, 3) }, rememberFor(composer) { NavigationRouteAction(navController, 23) }, rememberFor(composer) { NavigationRouteAction(navController, 24) }, rememberFor(composer) { NavigationRouteAction(navController, 25) }, null, null, composer, 0)
            }
            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1674034742, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:239)")
                }
                HistoryScreen(rememberFor(composer) { NavigationStartAction(navController, 1) }, rememberFor(composer) { AppNavGraphLambda(navController, 4) }, null, composer, 0)
            }
            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(430174219, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:97)")
                }
                // WelcomeScreen takes no trailing null argument, unlike most screens here, so
                // composer follows the three callbacks directly.
                WelcomeScreen(rememberFor(composer) { NavigationRouteAction(navController, 8) }, rememberFor(composer) { NavigationRouteAction(navController, 9) }, rememberFor(composer) { NavigationRouteAction(navController, 10) }, composer, 0)
            }
            10 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1554240792, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:248)")
                }
                PricingScreen(rememberFor(composer) { NavigationRouteAction(navController, 11) }, rememberFor(composer) { NavigationRouteAction(navController, 12) }, null, composer, 0)
            }
            11 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-2038791911, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:260)")
                }
                ProfileNewScreen(rememberFor(composer) { NavigationRouteAction(navController, 19) }, rememberFor(composer) { NavigationRouteAction(navController, 20) }, null, composer, 0)
            }
            12 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1336857318, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:277)")
                }
                profileEditScreen(rememberFor(composer) { NavigationRouteAction(navController, 5) }, rememberFor(composer) { NavigationRouteAction(navController, 6) }, null, composer, 0)
            }
            13 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-634922725, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:290)")
                }
                // Three callbacks are remembered in a fixed order, start action, graph lambda,
                // then l2_2 with 15, and that order sets the slot each one reuses.
                ReadingFormScreen(rememberFor(composer) { NavigationStartAction(navController, 2) }, rememberFor(composer) { AppNavGraphLambda(navController, 5) }, rememberFor(composer) { l2_2(navController, 15) }, null, composer, 0)
            }
            14 -> {
                if (isTraceInProgress()) {
                    traceEventStart(67011868, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:307)")
                }
                // SettingsScreen gets a single start action and, like WelcomeScreen, no null
                // argument.
                SettingsScreen(rememberFor(composer) { NavigationStartAction(navController, 0) }, composer, 0)
            }
            15 -> {
                if (isTraceInProgress()) {
                    traceEventStart(768946461, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:320)")
                }
                // Called before GeneratingScreen so its remember slots come first in this group;
                // moving it after the screen would change slot positions for the callbacks below.
                o0_2.c(composer, 0)
                GeneratingScreen(rememberFor(composer) { AppNavGraphLambda(navController, 1) }, rememberFor(composer) { NavigationRouteAction(navController, 7) }, null, composer, 0)
            }
            else -> {
                if (isTraceInProgress()) {
                    traceEventStart(1300423106, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:125)")
                }
                // Six start actions, numbered 3 through 8, one per explore entry; this branch is
                // also the fallback for any unknown index.
                ExploreHubScreen(rememberFor(composer) { NavigationStartAction(navController, 3) }, rememberFor(composer) { NavigationStartAction(navController, 4) }, rememberFor(composer) { NavigationStartAction(navController, 5) }, rememberFor(composer) { NavigationStartAction(navController, 6) }, rememberFor(composer) { NavigationStartAction(navController, 7) }, rememberFor(composer) { NavigationStartAction(navController, 8) }, composer, 0)
            }
        }
        // Closes the trace section opened by whichever branch ran; every branch opens one under
        // the same isTraceInProgress check, so starts and ends stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // Keeps a callback in the composition, recreating it only when the controller instance changes.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T> rememberFor(composer: Composer, create: () -> T): T {
        // Checked before reading the slot so that a new controller instance forces fresh
        // callbacks; otherwise a callback would keep navigating through a controller that is no
        // longer in the composition.
        val invalid = composer.changedInstance(navController)
        // Each call consumes the next remember slot, so the number and order of rememberFor calls
        // inside one branch must stay fixed across recompositions; adding or reordering callbacks
        // in a branch shifts which remembered value each argument receives.
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot never written in this composition, so the first composition
        // always creates the callback.
        if (invalid || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        // The unchecked cast relies on the slot order above: a slot written by a different call
        // site could hold another callback type, which would only fail where the value is used.
        return value as T
    }
}
