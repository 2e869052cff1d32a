/*
 * Supplies the bodies of many small composable lambdas through one Function3 class, picking the
 * body from the kind fixed at construction. A caller invokes it with a first argument that no body
 * reads, the current Composer, and an Int of change flags. Each body casts the last two, asks the
 * composer whether to run, and then either emits its UI or skips to the end of its group. While
 * tracing is active, a body that runs wraps its output in a matched trace start and end pair. Most
 * bodies emit one text label through compiledText, while others compose headers, a column, perk
 * rows or spacers through composeWith.
 */
@file:OptIn(InternalComposeApi::class)

package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syratec.app.ui.explore.AccountPerk
import com.syratec.app.ui.explore.ExploreSectionTitle
import com.syratec.app.ui.navigation.compiledText
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.ui.navigation.typography
import com.syratec.app.ui.pricing.LegalFooter
import com.syratec.app.ui.pricing.PricingHeader
import com.syratec.app.ui.reading.PredictionHeader
import app.theme.AppColors

/**
 * Bodies of several composable lambdas, selected by [kind].
 */
class ContentLambdaDispatcher(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body for kind 24, which composes PredictionHeader and nothing else. It keeps the same cast,
     * check, trace, emit or skip sequence as each inline case in invoke, so any change to that
     * sequence has to be copied here as well.
     */
    private fun predictionHeader(p1: Any?, c: Any?, changed: Any?): Any? {
        // The cast throws ClassCastException if the second argument is not a Composer. invoke
        // hands its arguments through untouched, so the caller must put the composer in this
        // position.
        val composer = c as Composer
        // The flags must arrive as a boxed Int. A null or any other type fails this cast before
        // anything is composed or traced.
        val intValue = changed as Int
        // Tests bits 0 and 4 of the flags against exactly 16 and passes bit 0 separately. Worked
        // cases: changed = 16 gives 16 and 17 = 16, so false goes in with flag 0 and the body can
        // be skipped. changed = 0 gives 0, which is not 16, so true goes in. changed = 17 gives
        // 17, so true goes in with flag 1.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            // Tracing is tested once before the start event and once before the end event, so the
            // two calls stay paired. Each body passes its own key and label, so its trace events
            // can be told apart from the others.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1708034229, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$PredictionScreenKt.lambda\$1708034229.<anonymous> (PredictionScreen.kt:130)")
            }
            // The header is handed to composeWith together with this same composer, so it joins
            // the group this body is running in.
            composeWith(composer) { PredictionHeader() }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When shouldExecute returns false, the composer keeps what this group emitted last
            // time. The header stays on screen without its body running again.
            composer.skipToGroupEnd()
        }
        // Returning Unit satisfies the Function3 return type. No body in this class gives its
        // caller a value.
        return Unit
    }

    /**
     * Body for kind 25, an OK label in the accent colour. Kinds 9, 14, 17 and 19 inline the same
     * text and colour but pass 390 where this one passes 6, so editing this helper leaves their
     * labels unchanged.
     */
    private fun okLabel(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389938844, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1389938844.<anonymous> (ReadingFormScreen.kt:278)")
            }
            // Compared with kind 23, the second position takes a Modifier and the seventh a
            // TextAlign. Here both are null and only the text and colour are set.
            compiledText("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for kind 26, a Cancel label in the secondary text colour, the same colour inline kind 8
     * uses. Kinds 10, 18 and 20 use the muted colour for their Cancel labels instead.
     */
    private fun cancelLabel(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(234280994, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$234280994.<anonymous> (ReadingFormScreen.kt:282)")
            }
            compiledText("Cancel", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for kind 27, a single accent-coloured label. Its argument list wraps onto a second line
     * but is still one compiledText call.
     */
    private fun originalWordingLabel(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1567223069, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1567223069.<anonymous> (ReadingFormScreen.kt:377)")
            }
            compiledText("Use my original wording", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for kind 28, a Back label in the secondary text colour, with the same trailing values
     * as the other helper labels.
     */
    private fun backLabel(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1831870559, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1831870559.<anonymous> (ReadingFormScreen.kt:382)")
            }
            compiledText("Back", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The value of kind selects which body runs. Cases 24 to 28 go to the private methods, and any
     * value outside 0 to 28 falls to the else branch, so an unexpected kind still renders the 8 dp
     * spacer rather than failing.
     */
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = when (kind) {
        // Kinds 0 to 2 (ContextMenuUi's divider and the runtime's test operations) are the libraries'
        // own lambdas, left to them.
        3 -> {
            // Kind 3 repeats the cast, check, trace, emit or skip sequence inline instead of
            // calling a private helper. Every inline case down to the else branch does the same,
            // so each copy has to be edited on its own.
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1852426438, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$BiometricLockScreenKt.lambda\$1852426438.<anonymous> (BiometricLockScreen.kt:130)")
                }
                // This label passes 0L for its colour where other labels pass an AppColors value,
                // so it takes whatever colour compiledText applies by default. The trailing mask differs
                // to match.
                compiledText("Retry biometric", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                    0, 262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 4 passes the same zero colour and the same trailing value as kind 3, so the two
        // biometric labels are styled alike.
        4 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-300806015, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$BiometricLockScreenKt.lambda\$-300806015.<anonymous> (BiometricLockScreen.kt:135)")
                }
                compiledText("Use password instead", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 5 shows an accent Enable label. This body and kinds 7 to 10, 14 and 17 to 20 pass
        // 390 in the position where kinds 3, 4, 6, 21, 22 and 25 to 28 pass 6.
        5 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(555767418, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$555767418.<anonymous> (LoginScreen.kt:143)")
                }
                compiledText("Enable", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 6 shows a Not now label and, like kinds 3 and 4, passes 0L so that no app colour is
        // applied.
        6 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1639461448, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$-1639461448.<anonymous> (LoginScreen.kt:149)")
                }
                compiledText("Not now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 7 shows an accent label for the age confirmation. Its text is fixed here, and
        // nothing in this body checks an age.
        7 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(639835374, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$639835374.<anonymous> (LoginScreen.kt:457)")
                }
                compiledText("I'm 16 or older", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 8 shows a Cancel label in the secondary text colour with 390, unlike kinds 10, 18
        // and 20, which use the muted colour.
        8 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1050445740, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$1050445740.<anonymous> (LoginScreen.kt:460)")
                }
                compiledText("Cancel", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 9 and 10 form an OK and Cancel pair in the accent and muted colours, matching the
        // pair in kinds 17 and 18 and the pair in kinds 19 and 20.
        9 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(450299507, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$450299507.<anonymous> (BirthChartScreen.kt:522)")
                }
                compiledText("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(876854005, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$876854005.<anonymous> (BirthChartScreen.kt:525)")
                }
                compiledText("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 11 emits several children in order: a title, an intro sentence, four perk rows, a 2
        // dp spacer and a closing line. They go straight into whatever layout invokes this lambda,
        // and that layout decides how they stack.
        11 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-690672540, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$ExploreHubScreenKt.lambda\$-690672540.<anonymous> (ExploreHubScreen.kt:72)")
                }
                // The style comes from the theme typography, and copy replaces only its colour.
                // The colour argument stays 0L, and the trailing value is 131070, as in every
                // other body that passes a style.
                compiledText("What an account adds", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).titleSmall.copy(color = AppColors.primaryText()), composer, 6, 0, 131070)
                // The intro passes 0 where the title passes 6 in the same argument position. Kind
                // 12's long paragraph does the same.
                compiledText("The tools above give you the chart data. An account is what turns that data into a judged reading:",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).bodyMedium.copy(color = AppColors.secondaryText()), composer, 0, 0, 131070)
                // Each perk is its own composeWith call, so a row is added or removed with one
                // line. The order of these calls is the order the rows appear.
                composeWith(composer) { AccountPerk("AI readings across the 160+ event catalogue, judged on cuspal sub lords and significators") }
                composeWith(composer) { AccountPerk("Dasha timing down to Pratyantar, so an answer comes with dated windows") }
                composeWith(composer) { AccountPerk("Every report emailed to you as a PDF") }
                composeWith(composer) { AccountPerk("Saved birth profiles and full reading history") }
                // This 2 dp spacer sits between the last perk and the closing line, so removing it
                // joins the two.
                composeWith(composer) { Spacer(Modifier.height(2.dp)) }
                // The closing line uses bodySmall, one size below the intro's bodyMedium, with the
                // same secondary colour.
                compiledText("Two free AI readings to start — day reports, no card required.", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).bodySmall.copy(color = AppColors.secondaryText()), composer, 6, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 12 composes a section title followed by one explanatory paragraph, with no spacing
        // of its own between them.
        12 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1033420682, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$HoraryScreenKt.lambda\$1033420682.<anonymous> (HoraryScreen.kt:137)")
                }
                composeWith(composer) { ExploreSectionTitle("How the 249 divisions work") }
                // The counts and terms in this paragraph are fixed text. Nothing here computes
                // them or checks them against any data.
                compiledText("The zodiac is cut into 249 unequal sub-divisions — every run where the sign, star lord and sub lord all stay the same is one number. Your number fixes the Ascendant of the prashna chart, which is why the choice has to be made with the question already in mind.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).bodyMedium.copy(color = AppColors.primaryText()),
                    composer, 0, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kind 13 is the only body in this class that sets a font weight, passed in the fifth
        // position as SemiBold. Its two mask values also differ from those of the plain accent
        // labels.
        13 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2115400564, intValue, -1,
                        "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$-2115400564.<anonymous> (PricingScreen.kt:132)")
                }
                compiledText("Continue", null, AppColors.accent(), 0L, FontWeight.SemiBold, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1573254, 0, 262074)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(74526083, intValue, -1,
                        "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$74526083.<anonymous> (PricingScreen.kt:195)")
                }
                compiledText("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1321017513, intValue, -1,
                        "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$1321017513.<anonymous> (PricingScreen.kt:255)")
                }
                // Kind 15 composes PricingHeader alone, the same way kind 24 composes
                // PredictionHeader.
                composeWith(composer) { PricingHeader() }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-52327836, intValue, -1,
                        "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$-52327836.<anonymous> (PricingScreen.kt:286)")
                }
                // Modifier is the empty modifier object. Keeping it in one local lets both the
                // column's width and the spacer's height be built from the same starting point.
                val companion = Modifier
                // fillMaxWidth(1.0f) takes all of the available width, so the column spans the
                // parent and Alignment.Start has room to act.
                val modifier = companion.fillMaxWidth(1.0f)
                // The footer and the 24 dp spacer are the column's children.
                composeWith(composer) {
                    // Start alignment places each child at the leading edge, which is the left
                    // edge in left-to-right layouts.
                    Column(modifier, horizontalAlignment = Alignment.Start) {
                        LegalFooter()
                        // The spacer follows the footer, so the 24 dp gap falls below it at the
                        // end of the column.
                        Spacer(companion.height(24.dp))
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-695692732, intValue, -1,
                        "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-695692732.<anonymous> (ProfileNewScreen.kt:604)")
                }
                compiledText("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1463391362, intValue, -1,
                        "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$1463391362.<anonymous> (ProfileNewScreen.kt:607)")
                }
                compiledText("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-799244009, intValue, -1,
                        "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-799244009.<anonymous> (ProfileNewScreen.kt:628)")
                }
                compiledText("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-435777511, intValue, -1,
                        "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-435777511.<anonymous> (ProfileNewScreen.kt:631)")
                }
                compiledText("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(315743002, intValue, -1,
                        "com.syratec.app.ui.reading.ComposableSingletons\$GeneratingScreenKt.lambda\$315743002.<anonymous> (GeneratingScreen.kt:206)")
                }
                // Kind 21 styles its label with titleMedium in the secondary colour, passed as a
                // style instead of as a colour argument.
                compiledText("Back to dashboard", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).titleMedium.copy(color = AppColors.secondaryText()), composer, 6, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1336540254, intValue, -1,
                        "com.syratec.app.ui.reading.ComposableSingletons\$GeneratingScreenKt.lambda\$1336540254.<anonymous> (GeneratingScreen.kt:318)")
                }
                // Kind 22 uses the same titleMedium style as kind 21 but the highlight colour. It
                // is the only body here that uses that colour.
                compiledText("Notify me when it's ready", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).titleMedium.copy(color = AppColors.highlight()), composer, 6, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1478998013, intValue, -1,
                        "com.syratec.app.ui.reading.ComposableSingletons\$HistoryScreenKt.lambda\$1478998013.<anonymous> (HistoryScreen.kt:115)")
                }
                // Kind 23 composes a 16 dp spacer and then a centred note. The spacer comes first,
                // so the gap sits above the note.
                val companion = Modifier
                composeWith(composer) { Spacer(companion.height(16.dp)) }
                // The style is built before the call so that it can be passed in the thirteenth
                // position alongside the modifier and the alignment.
                val style = typography(composer).bodySmall.copy(color = AppColors.secondaryText())
                // fillMaxWidth gives the text box the whole width, and that is what lets
                // TextAlign.Center move the line to the middle. A box that only wrapped its text
                // would show no centring.
                compiledText("All readings are also emailed as PDFs.", companion.fillMaxWidth(1.0f), 0L, 0L, null, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, style,
                    composer, 54, 0, 130044)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 24 to 28 pass all three arguments on unchanged to their helpers. Each helper
        // returns Unit, so these results match the inline cases.
        24 -> predictionHeader(p1, c, changed)
        25 -> okLabel(p1, c, changed)
        26 -> cancelLabel(p1, c, changed)
        27 -> originalWordingLabel(p1, c, changed)
        28 -> backLabel(p1, c, changed)
        else -> {
            // The fallback body emits a single 8 dp spacer. Because it is the else branch, it also
            // catches every kind above 28 and every negative kind.
            val composer = c as Composer
            // The flags cast and the shouldExecute test here behave exactly as in every other
            // body, so an unknown kind still skips correctly.
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1823469362, intValue, -1,
                        "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$-1823469362.<anonymous> (DashboardScreen.kt:296)")
                }
                // The spacer is the only child, and its 8 dp height is fixed here, whatever kind
                // led to this branch.
                composeWith(composer) { Spacer(Modifier.height(8.dp)) }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
