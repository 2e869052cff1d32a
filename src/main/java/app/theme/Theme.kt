/*
 * Supplies the app's color scheme and the composable theme wrapper that screens render inside.
 * Outside edit-mode previews, KPAstrologyTheme first queues window bar styling for the hosting
 * activity. It then hands the content to MaterialTheme with DarkColors and the typography from
 * getKpTypography.
 */
package app.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Maps the Material 3 roles, including container, on-color and inverse roles, to the AppColors
 * palette; errorContainer is the only role given as an inline color literal.
 */
private val DarkColors = darkColorScheme(
    primary = AppColors.PRIMARY,
    onPrimary = AppColors.BG,
    primaryContainer = AppColors.ON_PRIMARY_DIM,
    onPrimaryContainer = AppColors.BG,
    secondary = AppColors.ACCENT,
    onSecondary = AppColors.BG,
    secondaryContainer = AppColors.BORDER_LIGHT,
    onSecondaryContainer = AppColors.TEXT_PRIMARY,
    tertiary = AppColors.TERTIARY,
    onTertiary = AppColors.BG,
    tertiaryContainer = AppColors.SURFACE_LIGHT,
    onTertiaryContainer = AppColors.TEXT_PRIMARY,
    background = AppColors.BG,
    onBackground = AppColors.TEXT_PRIMARY,
    surface = AppColors.SURFACE,
    onSurface = AppColors.TEXT_PRIMARY,
    surfaceVariant = AppColors.SURFACE_LIGHT,
    onSurfaceVariant = AppColors.TEXT_SECONDARY,
    error = AppColors.ERROR,
    onError = AppColors.TEXT_PRIMARY,
    errorContainer = Color(0x33FF5252),
    onErrorContainer = AppColors.ERROR,
    outline = AppColors.BORDER,
    outlineVariant = AppColors.BORDER_LIGHT,
    inverseSurface = AppColors.TEXT_PRIMARY,
    inverseOnSurface = AppColors.BG,
    inversePrimary = AppColors.ON_PRIMARY_DIM,
    surfaceTint = AppColors.PRIMARY
)

private val LightColors = lightColorScheme(
    primary = AppColors.ON_PRIMARY_DIM,
    secondary = AppColors.ACCENT,
    tertiary = AppColors.TERTIARY_LIGHT
)

// ---------------------------------------------------------------------------
// Jetpack Compose theme; always uses the dark color scheme.
// ---------------------------------------------------------------------------

@Composable
fun KPAstrologyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // Layout previews run without a real Activity window, so the window styling is skipped in edit
    // mode.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so these window settings are
        // reapplied on every recomposition of the theme.
        SideEffect {
            // If the view's context is not itself an Activity, the safe cast yields null and the
            // block returns without touching any window.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val controller = WindowCompat.getInsetsController(window, view)
            // The status bar becomes transparent, while the navigation bar gets the dark
            // background as an opaque ARGB int.
            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.navigationBarColor = DarkColors.background.toArgb()
            // Turning light appearance off makes both bars draw light icons, which stay readable
            // over the dark colors set above.
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }
    }

    // The typography comes through the public accessor because KpTypography is private to
    // Typography.kt.
    MaterialTheme(
        colorScheme = DarkColors,
        typography = getKpTypography(),
        content = content
    )
}
