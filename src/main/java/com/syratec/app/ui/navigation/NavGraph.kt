package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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

/** Text called in compiled form: 0L, null and 0 stand for the defaults, a null [style] for the theme's. */
@Suppress("UNUSED_PARAMETER")
@JvmName("compiledText")
internal fun compiledText(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
    Text(text, modifier ?: Modifier, color as? Color ?: (color as? Long)?.takeIf { it != 0L }?.let { Color(it.toULong()) } ?: Color.Unspecified, fontWeight = fontWeight, textAlign = textAlign, style = style ?: LocalTextStyle.current)
}

/** The theme's typography, read in [composer] for calls written in compiled form. */
internal fun typography(composer: Composer): Typography {
    var typography: Typography? = null
    composeWith(composer) { typography = MaterialTheme.typography }
    return typography!!
}

/**
 * A route's content: [block] composed with the route's composer, as the compose plugin's own
 * lambda for the route would run it ([key] and [tracked] are that lambda's group key and flag).
 */
@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: NavGraphDestination): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> block(this, entry, currentComposer, 0) }
