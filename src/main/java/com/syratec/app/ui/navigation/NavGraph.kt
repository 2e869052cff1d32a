package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

/** A route's content as the compose plugin builds one, typed as [NavGraphBuilder]'s composable() takes it. */
@Suppress("UNCHECKED_CAST")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: NavGraphDestination) =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
