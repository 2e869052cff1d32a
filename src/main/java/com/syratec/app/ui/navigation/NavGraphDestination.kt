/*
 * Maps a fixed screen index to one app screen and renders it inside a navigation destination,
 * handing that screen the callbacks it needs. Each instance is bound to one NavHostController and
 * one index. When invoked with a Composer, it picks a branch and opens a trace section if tracing
 * is on, then renders the screen and closes the section. Every callback is built from the same
 * controller plus a fixed number and is cached in the composition through rememberFor.
 * Recomposition therefore reuses a callback until a different controller instance arrives.
 */
package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.syratec.app.ui.auth.ForgotPasswordScreen
import com.syratec.app.ui.auth.LoginScreen
import com.syratec.app.ui.auth.RegisterScreen
import com.syratec.app.ui.explore.BirthChartScreen
import com.syratec.app.ui.explore.ExploreHubScreen
import com.syratec.app.ui.explore.HoraryScreen
import com.syratec.app.ui.explore.RulingPlanetsScreen
import com.syratec.app.ui.pricing.PricingScreen
import com.syratec.app.ui.profile.ProfileNewScreen
import com.syratec.app.ui.profile.ProfileEditScreen
import com.syratec.app.ui.reading.GeneratingScreen
import com.syratec.app.ui.reading.HistoryScreen
import com.syratec.app.ui.reading.ReadingFormScreen
import com.syratec.app.ui.reading.ReadingPeriod
import com.syratec.app.ui.reading.PredictionScreen
import com.syratec.app.ui.screens.DashboardScreen
import com.syratec.app.ui.screens.WelcomeScreen
import com.syratec.app.ui.settings.SettingsScreen

/**
 * Implements the four-argument function type directly, so an instance can be handed wherever that
 * content function is expected. The index chosen at construction never changes for the life of the
 * instance.
 */
class NavGraphDestination(private val navController: NavHostController, private val screenIndex: Int) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(composable: AnimatedContentScope, navbackstackentry: NavBackStackEntry, composer: Composer, i: Int) {
        // Indices 0 to 15 each pick one screen. Any other value, such as 16 or -1, falls through
        // to the else branch and shows the explore hub.
        when (screenIndex) {
            0 -> {
                // The trace section is opened only while a trace is being recorded, and i is
                // forwarded as the flags argument. Every branch repeats this pattern, and the
                // single matching end sits at the bottom of invoke.
                if (isTraceInProgress()) {
                    traceEventStart(1470881054, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:340)")
                }
                // The number passed with the controller selects which action the helper object
                // performs, so one helper type with different numbers yields distinct callbacks.
                composeWith(composer) { PredictionScreen(rememberFor(composer) { NavigationRouteAction(navController, 0) }) }
            }
            1 -> {
                if (isTraceInProgress()) {
                    traceEventStart(2002357699, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:140)")
                }
                composeWith(composer) { RulingPlanetsScreen(rememberFor(composer) { NavigationRouteAction(navController, 26) }, rememberFor(composer) { NavigationRouteAction(navController, 27) }) }
            }
            2 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1590675004, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:149)")
                }
                composeWith(composer) { HoraryScreen(rememberFor(composer) { NavigationRouteAction(navController, 13) }, rememberFor(composer) { NavigationRouteAction(navController, 14) }) }
            }
            3 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-888740411, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:158)")
                }
                composeWith(composer) { BirthChartScreen(rememberFor(composer) { NavigationRouteAction(navController, 28) }, rememberFor(composer) { NavigationRouteAction(navController, 29) }) }
            }
            4 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-186805818, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:167)")
                }
                // Four callbacks mean four rememberFor calls. They must run unconditionally and in
                // the same order on every pass, because each one reads the slot its counterpart
                // filled on the previous pass.
                composeWith(composer) { LoginScreen(rememberFor(composer) { NavigationRouteAction(navController, 1) }, rememberFor(composer) { NavigationRouteAction(navController, 2) }, rememberFor(composer) { NavigationRouteAction(navController, 3) }, rememberFor(composer) { NavigationRouteAction(navController, 4) }) }
            }
            5 -> {
                if (isTraceInProgress()) {
                    traceEventStart(515128775, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:188)")
                }
                composeWith(composer) { RegisterScreen(rememberFor(composer) { NavigationRouteAction(navController, 16) }, rememberFor(composer) { NavigationRouteAction(navController, 17) }, rememberFor(composer) { NavigationRouteAction(navController, 18) }) }
            }
            6 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1217063368, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:206)")
                }
                composeWith(composer) { ForgotPasswordScreen(rememberFor(composer) { NavigationRouteAction(navController, 15) }) }
            }
            7 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1918997961, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:212)")
                }
                // Mixes two helper types: NavigationRouteAction with 21 to 25 and
                // AppNavGraphLambda with 2 and 3. Seven rememberFor calls run here, each keyed
                // only on navController.
                composeWith(composer) { DashboardScreen(rememberFor(composer) { NavigationRouteAction(navController, 21) }, rememberFor(composer) { NavigationRouteAction(navController, 22) }, rememberFor(composer) { AppNavGraphLambda(navController, 2) }, rememberFor(composer) { AppNavGraphLambda(navController, 3) }, rememberFor(composer) { NavigationRouteAction(navController, 23) }, rememberFor(composer) { NavigationRouteAction(navController, 24) }, rememberFor(composer) { NavigationRouteAction(navController, 25) }) }
            }
            8 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1674034742, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:239)")
                }
                // History takes a NavigationStartAction and an AppNavGraphLambda rather than route
                // actions. They are cached the same way as the other callbacks.
                composeWith(composer) { HistoryScreen(rememberFor(composer) { NavigationStartAction(navController, 1) }, rememberFor(composer) { AppNavGraphLambda(navController, 4) }) }
            }
            9 -> {
                if (isTraceInProgress()) {
                    traceEventStart(430174219, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:97)")
                }
                composeWith(composer) { WelcomeScreen(rememberFor(composer) { NavigationRouteAction(navController, 8) }, rememberFor(composer) { NavigationRouteAction(navController, 9) }, rememberFor(composer) { NavigationRouteAction(navController, 10) }) }
            }
            10 -> {
                if (isTraceInProgress()) {
                    traceEventStart(1554240792, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:248)")
                }
                composeWith(composer) { PricingScreen(rememberFor(composer) { NavigationRouteAction(navController, 11) }, rememberFor(composer) { NavigationRouteAction(navController, 12) }) }
            }
            11 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-2038791911, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:260)")
                }
                // hiltViewModel() is called directly, not through rememberFor. It resolves the
                // view model from the current ViewModelStoreOwner, which inside a navigation
                // destination is that destination's back stack entry, so the instance outlives
                // recomposition without this class caching it.
                composeWith(composer) { ProfileNewScreen(rememberFor(composer) { NavigationRouteAction(navController, 19) }, rememberFor(composer) { NavigationRouteAction(navController, 20) }, hiltViewModel()) }
            }
            12 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-1336857318, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:277)")
                }
                composeWith(composer) { ProfileEditScreen(rememberFor(composer) { NavigationRouteAction(navController, 5) }, rememberFor(composer) { NavigationRouteAction(navController, 6) }, hiltViewModel()) }
            }
            13 -> {
                if (isTraceInProgress()) {
                    traceEventStart(-634922725, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:290)")
                }
                // The third callback comes from generatingRoute rather than a helper object. It
                // receives a job id and a period, and the period is dropped: job id 42 leads to
                // reading/42/generating.
                composeWith(composer) { ReadingFormScreen(rememberFor(composer) { NavigationStartAction(navController, 2) }, rememberFor(composer) { AppNavGraphLambda(navController, 5) }, rememberFor(composer) { generatingRoute() }) }
            }
            14 -> {
                if (isTraceInProgress()) {
                    traceEventStart(67011868, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:307)")
                }
                composeWith(composer) { SettingsScreen(rememberFor(composer) { NavigationStartAction(navController, 0) }) }
            }
            15 -> {
                if (isTraceInProgress()) {
                    traceEventStart(768946461, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:320)")
                }
                // The generating screen gets an AppNavGraphLambda with 1 and a route action with
                // 7, both cached per controller like the rest.
                composeWith(composer) { GeneratingScreen(rememberFor(composer) { AppNavGraphLambda(navController, 1) }, rememberFor(composer) { NavigationRouteAction(navController, 7) }) }
            }
            else -> {
                // Reached for every index outside 0 to 15, so an index with no screen of its own
                // still renders something instead of failing.
                if (isTraceInProgress()) {
                    traceEventStart(1300423106, i, -1, "com.syratec.app.ui.navigation.KpNavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:125)")
                }
                // The six explore hub callbacks use NavigationStartAction numbers 3 through 8, in
                // argument order.
                composeWith(composer) { ExploreHubScreen(rememberFor(composer) { NavigationStartAction(navController, 3) }, rememberFor(composer) { NavigationStartAction(navController, 4) }, rememberFor(composer) { NavigationStartAction(navController, 5) }, rememberFor(composer) { NavigationStartAction(navController, 6) }, rememberFor(composer) { NavigationStartAction(navController, 7) }, rememberFor(composer) { NavigationStartAction(navController, 8) }) }
            }
        }
        // Runs once after whichever branch ran, closing the section that branch opened under the
        // same tracing check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // The generating route for a started job: its only argument is the job id.
    private fun generatingRoute(): (String, ReadingPeriod) -> Unit = { jobId, _ -> navController.navigate("reading/$jobId/generating") }

    // Keeps a callback in the composition, recreating it only when the controller instance changes.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T> rememberFor(composer: Composer, create: () -> T): T {
        // changedInstance compares navController by identity with the instance stored at this
        // position on the previous pass, then stores the current one. A new controller therefore
        // forces a fresh callback.
        val invalid = composer.changedInstance(navController)
        // On the first pass nothing has been stored here yet, so this returns Composer.Empty.
        var value = composer.rememberedValue()
        // Example: on the first composition invalid is false and value is Empty, so create runs
        // and its result is stored. On a later pass with the same controller invalid is false and
        // value is the stored callback, so create is skipped. If a new controller arrives, invalid
        // is true and the callback is rebuilt.
        if (invalid || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        // The cast is unchecked and holds only because each call site reads back what that same
        // call site stored. This is why the sequence of rememberFor calls in a branch must not
        // vary between passes.
        return value as T
    }
}
