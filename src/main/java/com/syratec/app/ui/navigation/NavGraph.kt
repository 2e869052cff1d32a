package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** The app's navigation host: the routes are those [AppNavGraphLambda] kind 0 registers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun KpNavGraph(navController: NavHostController, startDestination: String) {
    val builder = remember(navController) { AppNavGraphLambda(navController, 0) as NavGraphBuilder.() -> Unit }
    NavHost(navController = navController, startDestination = startDestination, builder = builder)
}

/** Runs [content] in [composer]: the home of this package's calls written in compiled form. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A route's content: [block] composed with the route's composer, as the compose plugin's own
 * lambda for the route would run it ([key] and [tracked] are that lambda's group key and flag).
 */
@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: NavGraphDestination): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> block(this, entry, currentComposer, 0) }
