package com.syratec.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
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

/** Icon called in compiled form: a 0L [tint] stands for the default. */
@Suppress("UNUSED_PARAMETER")
@JvmName("compiledIcon")
internal fun compiledIcon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { Icon(icon, description, modifier ?: Modifier, colorOf(tint) ?: LocalContentColor.current) }

/** CircularProgressIndicator called in compiled form ([strokeWidth] is the raw Dp value). */
@Suppress("UNUSED_PARAMETER")
internal fun compiledProgressIndicator(
    modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) { CircularProgressIndicator(modifier ?: Modifier, colorOf(color) ?: ProgressIndicatorDefaults.circularColor, Dp(strokeWidth)) }

/** TextButton called in compiled form; [content] is the button's compiled row content. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun compiledTextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) { TextButton(onClick, modifier ?: Modifier, enabled, content = content as @Composable RowScope.() -> Unit) }

/** IconButton called in compiled form; [content] is the button's compiled content. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun compiledIconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) { IconButton(onClick, modifier ?: Modifier, enabled, content = content as @Composable () -> Unit) }

/** Modifier.size called in compiled form (the raw Dp value). */
internal fun compiledSize(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

private fun colorOf(value: Any): Color? = value as? Color ?: (value as? Long)?.takeIf { it != 0L }?.let { Color(it.toULong()) }

/** Text called in compiled form: 0L, null and 0 stand for the defaults, a null [style] for the theme's. */
@Suppress("UNUSED_PARAMETER")
@JvmName("compiledText")
internal fun compiledText(
    text: String, modifier: Modifier?, color: Any, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
    Text(text, modifier ?: Modifier, colorOf(color) ?: Color.Unspecified, fontWeight = fontWeight, textAlign = textAlign, style = style ?: LocalTextStyle.current)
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
