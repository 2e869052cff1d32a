/*
 * Supplies the text for six dashboard and welcome-screen buttons and hints as one composable
 * lambda, where kind picks the label. Compose calls invoke with a Composer and a change mask. Each
 * branch either draws a single Text or skips its whole group when nothing changed and the composer
 * allows skipping. Kinds 0 to 2 are the dashboard's refresh hint, sign-out and cancel labels, and
 * the rest belong to the welcome screen. The opt-in admits the internal runtime calls used for
 * tracing and skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.syratec.app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import com.syratec.app.ui.navigation.compiledText
import com.syratec.app.ui.navigation.typography

/**
 * Text contents of the dashboard and welcome screen buttons, chosen by [kind].
 */
class ScreenButtonLambdas(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * p1 is never read. p2 must be the Composer and p3 a boxed Int change mask, or the casts throw
     * ClassCastException before any branch runs.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // kind is fixed for the life of the instance. Any value outside 0 to 4, negatives
        // included, falls into the else branch and shows the free-tools label.
        when (kind) {
            0 -> {
                // parametersChanged is false only when changed masked with 0x11 is exactly 16,
                // meaning bit 4 is set and bit 0 is clear. For example, changed = 16 lets the
                // composer choose to skip, while 17 or 0 force the body to run. Bit 0 is passed on
                // as the second argument, and every branch repeats this same check.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // traceEventStart runs only while a trace is recording, and the matching
                    // traceEventEnd below is guarded the same way so the events stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1689882451,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$-1689882451.<anonymous> (DashboardScreen.kt:298)"
                        )
                    }
                    // Starts from the theme's bodySmall style and replaces only its color with the
                    // hint color, keeping the size and weight.
                    val style = typography(composer).bodySmall.copy(
                        color = Color(AppColors.hintTextColor().value),
                    )
                    // Filling the full width is what makes TextAlign.Center center the hint across
                    // the row rather than inside a text-sized box.
                    compiledText(
                        "Pull down to refresh",
                        Modifier.fillMaxWidth(1.0f),
                        0L,
                        0L,
                        null,
                        0L,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        54,
                        0,
                        130044,
                    )
                    // Closes the trace event opened at the start of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, skipping to the group end keeps the text
                    // drawn in the previous composition unchanged.
                    composer.skipToGroupEnd()
                }
            }
            // The sign-out label passes its color and SemiBold weight directly and no style.
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            103891852,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$103891852.<anonymous> (DashboardScreen.kt:393)"
                        )
                    }
                    compiledText(
                        "Sign out",
                        null,
                        AppColors.signOutTextColor(),
                        0L,
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        262074,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The cancel label sets only its color, and all other text arguments are left at their
            // empty values.
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            530446350,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$530446350.<anonymous> (DashboardScreen.kt:398)"
                        )
                    }
                    compiledText(
                        "Cancel",
                        null,
                        AppColors.cancelTextColor(),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262138,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The account-creation label uses titleMedium with its weight raised to SemiBold.
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -181894173,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$WelcomeScreenKt.lambda\$-181894173.<anonymous> (WelcomeScreen.kt:137)"
                        )
                    }
                    compiledText(
                        "Create Free Account",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography(composer).titleMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                        ),
                        composer,
                        6,
                        0,
                        131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This label uses plain titleMedium, so it differs from kind 3 only in weight.
            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1808656417,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$WelcomeScreenKt.lambda\$1808656417.<anonymous> (WelcomeScreen.kt:150)"
                        )
                    }
                    compiledText(
                        "I already have an account",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography(composer).titleMedium,
                        composer,
                        6,
                        0,
                        131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback branch draws the free-tools label in plain titleMedium, the same
                // style as kind 4.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -118807798,
                            changed,
                            -1,
                            "com.syratec.app.ui.screens.ComposableSingletons\$WelcomeScreenKt.lambda\$-118807798.<anonymous> (WelcomeScreen.kt:167)"
                        )
                    }
                    compiledText(
                        "Explore free tools · no account needed",
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography(composer).titleMedium,
                        composer,
                        6,
                        0,
                        131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, so the lambda always returns Unit whether it drew or skipped.
        return Unit
    }
}
