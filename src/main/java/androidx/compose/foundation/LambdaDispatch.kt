/*
 * Renders several screen sections as Compose content: a current dasha card, an ascendant KP point,
 * a horary division, horary ruling planets and a dashboard profile-count header. The integer kind
 * picks the body, and the single captured object supplies its data. Every body follows the same
 * path: cast captured to the DTO its kind expects, take the Composer and changed flags from the
 * second and third arguments, and ask the composer whether to run. It then either emits rows
 * through the private wrappers inside a trace start/end pair, or skips the group. The wrappers
 * forward to the app composables through composeWith, so they must receive the composer passed
 * into invoke, and kinds without a branch just return Unit.
 */
@file:OptIn(InternalComposeApi::class)

package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.syratec.app.network.dto.CurrentDashaDto
import com.syratec.app.network.dto.DashaPeriodDto
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.HoraryDivisionDto
import com.syratec.app.network.dto.HoraryRulingPlanetsDto
import com.syratec.app.network.dto.KpPointDto
import app.theme.AppColors
import com.syratec.app.ui.explore.RulingPlanetStrip
import com.syratec.app.ui.navigation.compiledText
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.ui.navigation.typography

// Runs one of several three-argument lambda bodies, chosen by kind, over the captured value.
class LambdaDispatch(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stores the indication under kind 0, which has no branch in invoke, so an instance built this
     * way emits nothing and returns Unit; the interaction source is not kept.
     */
    constructor(interactionSource: InteractionSource, indication: Indication) : this(indication, 0)


    // The app composables these bodies call in compiled form, each handed to the composable.
    private fun ExploreSectionTitle(composer: Composer, changed: Int, text: String) = composeWith(composer) { com.syratec.app.ui.explore.ExploreSectionTitle(text) }

    /**
     * The changed and defaults flags these wrappers take are not forwarded; the wrapped composable
     * gets only its data arguments and runs inside the given composer.
     */
    private fun DashaRow(label: String, period: DashaPeriodDto?, composer: Composer, changed: Int) = composeWith(composer) { com.syratec.app.ui.explore.DashaRow(label, period) }

    /**
     * isAccent is the only styling input that reaches KpValueRow; kinds 7, 8 and 9 set it true
     * just for the sub lord or ascendant star lord row.
     */
    private fun KpValueRow(label: String, value: String, isAccent: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { com.syratec.app.ui.explore.KpValueRow(label, value, isAccent) }

    private fun RulingPlanetsRow(planets: List<String>, ascStarLord: String, composer: Composer, changed: Int) = composeWith(composer) { RulingPlanetStrip(planets, ascStarLord) }

    /**
     * This shares the layout Spacer's name, so the fully qualified call inside is what reaches the
     * library composable; an unqualified Spacer call in this class lands here.
     */
    private fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

    private fun SectionHeader(composer: Composer, changed: Int, text: String) = composeWith(composer) { com.syratec.app.ui.screens.SectionHeader(text) }

    /**
     * Passes the arguments to compiledText in the same order, but null goes in textAlign's place;
     * the calls here pass zeros, nulls and false for the explicit values and put all styling in
     * style.
     */
    private fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiledText(text, modifier, color, fontSize, fontWeight, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /**
     * The MaterialTheme receiver is not used; typography is read through the composer, so this
     * must run inside an active composition such as the kind 7 branch.
     */
    private fun MaterialTheme.getTypography(composer: Composer, changed: Int) = typography(composer)

    /** The theme's caption style and a string join, as the compiled bodies call them. */
    private object OutlinedCalls {
        fun typographyStyle(theme: MaterialTheme, composer: Composer, changed: Int): TextStyle = typography(composer).bodySmall

        // Builds the kind 9 footer; for asOfIST "10:30" it yields "As of 10:30".
        fun concat(first: String, second: String) = first + second
    }

    /**
     * arg1 is never read, arg2 must be the Composer, arg3 must be the Int changed flags, and
     * captured must be the DTO its kind expects, or the casts throw ClassCastException. Each
     * branch yields Unit whatever it emits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        6 -> {
            val dto = captured as CurrentDashaDto
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // The first argument is true unless the bits masked by 0x11 equal exactly 16: changed
            // = 16 gives false and lets the composer skip, while 0 or 17 gives true. The low bit
            // goes in as the second argument.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // The trace start only runs while a trace is recording, and the matching
                // traceEventEnd at the branch's end has the same guard, so the two must stay
                // paired when rows are added or moved.
                if (isTraceInProgress()) {
                    traceEventStart(956221907, changed, -1,
                        "com.syratec.app.ui.explore.CurrentDashaCard.<anonymous> (BirthChartScreen.kt:330)")
                }
                ExploreSectionTitle(composer, 6, "Vimshottari dasha running today")
                // The four rows run from the broadest period to the finest, and each passes its
                // period to DashaRow as is, null included.
                DashaRow("Mahadasha", dto.maha, composer, 6)
                DashaRow("Antardasha", dto.antar, composer, 6)
                DashaRow("Pratyantar", dto.pratyantar, composer, 6)
                DashaRow("Sookshma", dto.sookshma, composer, 6)
                // A fixed note follows the period rows, in the caption style recoloured with the
                // muted app colour.
                Text(
                    "Dasha lords are the clock. In KP a promised event only lands when the running " +
                        "period belongs to a planet that signifies the right houses.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    OutlinedCalls.typographyStyle(MaterialTheme, composer, 0).copy(color = AppColors.mutedColor()),
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When execution is skipped, this keeps the group's earlier output instead of
                // emitting the rows again.
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val dto = captured as KpPointDto
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1996312347, changed, -1,
                        "com.syratec.app.ui.explore.BirthChartScreen.<anonymous>.<anonymous> (BirthChartScreen.kt:182)")
                }
                ExploreSectionTitle(composer, 6, "Ascendant")
                // The ascendant's formatted position is shown in the large title style tinted with
                // the accent colour, ahead of its lord rows.
                Text(
                    dto.formatted,
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    MaterialTheme.getTypography(composer, 0).titleLarge.copy(color = AppColors.accentColor()),
                    composer, 0, 0, 131070,
                )
                KpValueRow("Sign lord", dto.signLord, false, composer, 6, 4)
                KpValueRow("Nakshatra", dto.nakshatra, false, composer, 6, 4)
                KpValueRow("Star lord", dto.starLord, false, composer, 6, 4)
                // Only the sub lord row is accented, and it passes 390 and 0 where the other rows
                // pass 6 and 4; keep that pair with the row if rows are reordered.
                KpValueRow("Sub lord", dto.subLord, true, composer, 390, 0)
                KpValueRow("Sub-sub lord", dto.subSubLord, false, composer, 6, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val dto = captured as HoraryDivisionDto
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1816834465, changed, -1,
                        "com.syratec.app.ui.explore.HoraryScreen.<anonymous>.<anonymous> (HoraryScreen.kt:78)")
                }
                // The title is rebuilt from dto.number on each run, e.g. 7 gives "Number 7", and
                // it passes 0 as changed where the fixed titles pass 6.
                ExploreSectionTitle(composer, 0, "Number ${dto.number}")
                KpValueRow("Sign", dto.sign, false, composer, 6, 4)
                KpValueRow("Sign lord", dto.signLord, false, composer, 6, 4)
                KpValueRow("Nakshatra", dto.nakshatra, false, composer, 6, 4)
                KpValueRow("Star lord", dto.starLord, false, composer, 6, 4)
                KpValueRow("Sub lord", dto.subLord, true, composer, 390, 0)
                // Joins the two labels with an en dash, e.g. fromLabel "10°" and toLabel "13°20'"
                // give "10° – 13°20'".
                KpValueRow("Degree span", "${dto.fromLabel} – ${dto.toLabel}", false, composer, 6, 4)
                Text(
                    "The degree span is measured within the sign. In KP the sub lord of the cusp is " +
                        "what grants or denies — the sign and star lord only describe the terrain.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    OutlinedCalls.typographyStyle(MaterialTheme, composer, 0).copy(color = AppColors.mutedColor()),
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val dto = captured as HoraryRulingPlanetsDto
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1944031100, changed, -1,
                        "com.syratec.app.ui.explore.HoraryScreen.<anonymous>.<anonymous> (HoraryScreen.kt:96)")
                }
                ExploreSectionTitle(composer, 6, "Ruling planets for this cast")
                // The strip gets the planet list with the ascendant star lord, which also appears
                // as the accented row below.
                RulingPlanetsRow(dto.rps, dto.ascStarLord, composer, 0)
                // A 2 dp gap separates the strip from the lord rows.
                Spacer(Modifier.height(2.dp), composer, 6)
                KpValueRow("Day lord (from midnight)", dto.dayLord, false, composer, 6, 4)
                KpValueRow("Ascendant sign lord", dto.ascSignLord, false, composer, 6, 4)
                KpValueRow("Ascendant star lord", dto.ascStarLord, true, composer, 390, 0)
                KpValueRow("Moon sign lord", dto.moonSignLord, false, composer, 6, 4)
                KpValueRow("Moon star lord", dto.moonStarLord, false, composer, 6, 4)
                // An empty or whitespace-only asOfIST takes the else branch, and no footer is
                // shown.
                if (!dto.asOfIST.isBlank()) {
                    // Each branch opens a replace group under its own key, so toggling asOfIST
                    // between blank and non-blank replaces the group instead of reusing mismatched
                    // content.
                    composer.startReplaceGroup(1292248832)
                    Text(
                        OutlinedCalls.concat("As of ", dto.asOfIST),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        OutlinedCalls.typographyStyle(MaterialTheme, composer, 0).copy(color = AppColors.mutedColor()),
                        composer, 0, 0, 131070,
                    )
                } else {
                    composer.startReplaceGroup(1287783654)
                }
                // This single end closes whichever group the branch above opened, so each path
                // stays balanced; any new branch must also open a group before reaching it.
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val response = captured as DashboardResponse
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1957056273, changed, -1,
                        "com.syratec.app.ui.screens.DashboardContent.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:274)")
                }
                // Shows usage as a count against the limit, e.g. 3 profiles with
                // effectiveMaxProfiles 5 gives "3 of 5 used". It is rebuilt each time the branch
                // runs.
                SectionHeader(
                    composer,
                    6,
                    "${response.profiles.size} of ${response.effectiveMaxProfiles} used",
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 0 to 5 and 11 up (Indication, the text field's size, input node and magnifier, and
        // coroutine-channel internals) are the libraries' own lambdas, left to them.
        else -> Unit
    }
}
