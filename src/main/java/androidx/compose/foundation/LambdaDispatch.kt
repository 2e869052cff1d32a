@file:OptIn(InternalComposeApi::class)

package androidx.compose.foundation

import androidx.compose.animation.core.AnimationLambda
import androidx.compose.foundation.contextmenu.LambdaAdapter
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.LayoutLambda
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.TextInputNode
import androidx.compose.foundation.text.selection.MagnifierSizeCallback
import androidx.compose.foundation.text.selection.SelectionCallback
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.OutlinedCalls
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
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.HoraryDivisionDto
import com.syratec.app.network.dto.HoraryRulingPlanetsDto
import com.syratec.app.network.dto.KpPointDto
import com.syratec.app.ui.explore.DashaRow
import com.syratec.app.ui.explore.ExploreContentLambda
import com.syratec.app.ui.explore.ExploreSectionTitle
import com.syratec.app.ui.explore.KpValueRow
import com.syratec.app.ui.explore.RulingPlanetsRow
import com.syratec.app.ui.screens.SectionHeader
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import app.theme.AppColors

// Runs one of several three-argument lambda bodies, chosen by kind, over the captured value.
class LambdaDispatch(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The interaction source is not stored. Only the indication is kept, and the kind is set to 0.
     */
    constructor(interactionSource: InteractionSource, indication: Indication) : this(indication, 0)

    /**
     * Each kind expects a fixed type for captured and the three arguments. A wrong pairing throws
     * ClassCastException at the first checked cast, while casts to generic function types fail
     * only when the value is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        0 -> {
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // On every path each startReplaceGroup is matched by endReplaceGroup, and each
            // traceEventStart is matched by traceEventEnd under the same isTraceInProgress check,
            // so groups and trace sections stay balanced.
            composer.startReplaceGroup(-353972293)
            if (isTraceInProgress()) {
                traceEventStart(-353972293, changed, -1,
                    "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)")
            }
            // The indication's instance is always the no-op one here.
            composer.startReplaceGroup(1257603829)
            if (isTraceInProgress()) {
                traceEventStart(1257603829, 0, -1,
                    "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)")
            }
            val instance = NoIndicationInstance
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            val instanceChanged = composer.changed(instance)
            var rememberedModifier = composer.rememberedValue()
            // The modifier is rebuilt only when the instance changes or the slot is still empty,
            // so recompositions keep the same modifier object.
            if (instanceChanged || rememberedModifier === Composer.Empty) {
                rememberedModifier = IndicationModifier(instance)
                composer.updateRememberedValue(rememberedModifier)
            }
            val indicationModifier = rememberedModifier as IndicationModifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            indicationModifier
        }
        // The pointer position is forwarded, and the callback's result is discarded in favor of
        // Unit.
        1 -> {
            val onPosition = captured as (Offset) -> Any?
            onPosition((arg2 as PointerInputChange).position)
            Unit
        }
        2 -> {
            val style = captured as TextStyle
            val composer = arg2 as Composer
            val changed = arg3 as Int
            composer.startReplaceGroup(-390200690)
            if (isTraceInProgress()) {
                traceEventStart(-390200690, changed, -1,
                    "androidx.compose.foundation.text.legacyTextFieldMinSize.<anonymous> (TextFieldSize.kt:163)")
            }
            val density = composer.consume(LocalDensity)
            val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
            val direction = composer.consume(LocalLayoutDirection)
            // Resolving defaults depends on layout direction as well as the style, so both act as
            // keys for the resolved style.
            val styleChanged = composer.changed(style) or composer.changed(direction.ordinal)
            // Each remembered value takes the next slot in turn, so these remember steps must keep
            // the same order between compositions.
            var rememberedStyle = composer.rememberedValue()
            if (styleChanged || rememberedStyle === Composer.Empty) {
                rememberedStyle = resolveDefaults(style, direction)
                composer.updateRememberedValue(rememberedStyle)
            }
            val resolvedStyle = rememberedStyle as TextStyle
            // Font resolution is redone when the resolver or the resolved style changes. The
            // result is a State that is read through value below.
            val resolverChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
            var rememberedResult = composer.rememberedValue()
            if (resolverChanged || rememberedResult === Composer.Empty) {
                val fontFamily = resolvedStyle.fontFamily
                val fontWeight = resolvedStyle.fontWeight ?: FontWeight.Normal
                val fontStyle = resolvedStyle.fontStyle ?: FontStyle.Normal
                val fontSynthesis = resolvedStyle.fontSynthesis ?: FontSynthesis.All
                rememberedResult = fontFamilyResolver.resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                )
                composer.updateRememberedValue(rememberedResult)
            }
            val fontFamilyResult = rememberedResult as State<Any>
            var rememberedSize = composer.rememberedValue()
            // The size adapter is created only once. Later compositions refresh it through update
            // instead, so the same instance stays remembered.
            if (rememberedSize === Composer.Empty) {
                rememberedSize = TextFieldSize(direction, density, fontFamilyResolver, style, fontFamilyResult.value)
                composer.updateRememberedValue(rememberedSize)
            }
            val adapter = rememberedSize as TextFieldSize
            adapter.update(direction, density, fontFamilyResolver, resolvedStyle, fontFamilyResult.value)
            // The measure policy is keyed on the adapter instance. Because the adapter is reused,
            // the policy is normally built once and then reused.
            val adapterChanged = composer.changedInstance(adapter)
            var measurePolicy = composer.rememberedValue()
            if (adapterChanged || measurePolicy === Composer.Empty) {
                measurePolicy = LambdaDispatch(adapter, 3)
                composer.updateRememberedValue(measurePolicy)
            }
            val minSizeModifier = Modifier.layout(
                measurePolicy as MeasureScope.(Measurable, Constraints) -> MeasureResult,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            minSizeModifier
        }
        3 -> {
            val adapter = captured as TextFieldSize
            val scope = arg1 as MeasureScope
            val measurable = arg2 as Measurable
            val constraints = arg3 as Constraints
            // The minimum size is read during measurement, so values set by update at composition
            // are used on the next measure.
            val minSize = adapter.minSize
            // Clamping keeps each new minimum between the incoming minimum and maximum, so the
            // copied constraints never have a minimum above the maximum. For example, minSize
            // width 120 with constraints 0..100 gives minWidth 100, and width 40 with constraints
            // 60..200 gives minWidth 60.
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
                ),
            )
            // The layout takes the placeable's own size, which already satisfies the adjusted
            // constraints.
            scope.layout(
                width = placeable.width,
                height = placeable.height,
                placementBlock = LayoutLambda(placeable, 7),
            )
        }
        // Arguments are passed positionally as two Ints and a Boolean, so their order must match
        // setSelection.
        4 -> TextInputNode.setSelection(
            captured as TextInputNode,
            arg1 as Int,
            arg2 as Int,
            arg3 as Boolean,
        )
        5 -> {
            val manager = captured as TextFieldSelectionManager
            val modifier = arg1 as Modifier
            val composer = arg2 as Composer
            val changed = arg3 as Int
            composer.startReplaceGroup(1980580247)
            if (isTraceInProgress()) {
                traceEventStart(1980580247, changed, -1,
                    "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
            }
            val density = composer.consume(LocalDensity)
            var rememberedState = composer.rememberedValue()
            // The size state is created once and then shared. The center lambda and the size
            // callback both hold it, so sizes the callback writes are what the center reads.
            if (rememberedState === Composer.Empty) {
                rememberedState = mutableStateOf(IntSize.Zero)
                composer.updateRememberedValue(rememberedState)
            }
            val state = rememberedState as MutableState<*>
            val managerChanged = composer.changedInstance(manager)
            var rememberedCenter = composer.rememberedValue()
            // The center lambda captures the manager, so it is rebuilt when the manager instance
            // changes.
            if (managerChanged || rememberedCenter === Composer.Empty) {
                rememberedCenter = AnimationLambda(11, manager, state)
                composer.updateRememberedValue(rememberedCenter)
            }
            val magnifierCenter = rememberedCenter as () -> Any?
            val densityChanged = composer.changed(density)
            var rememberedSizeCallback = composer.rememberedValue()
            // The size callback captures density, so it is rebuilt when density changes.
            if (densityChanged || rememberedSizeCallback === Composer.Empty) {
                rememberedSizeCallback = MagnifierSizeCallback(density, state, 0)
                composer.updateRememberedValue(rememberedSizeCallback)
            }
            val onSizeChanged = rememberedSizeCallback as (Any?) -> Any?
            val magnifierModifier = modifier.composed(
                factory = LambdaAdapter(magnifierCenter, onSizeChanged),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            magnifierModifier
        }
        6 -> {
            val dto = captured as CurrentDashaDto
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // When the changed flags allow skipping, the whole group is skipped and the rows
            // emitted earlier are kept.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(956221907, changed, -1,
                        "com.syratec.app.ui.explore.CurrentDashaCard.<anonymous> (BirthChartScreen.kt:330)")
                }
                ExploreSectionTitle(composer, 6, "Vimshottari dasha running today")
                // Dasha levels are shown from the outermost period to the innermost.
                DashaRow("Mahadasha", dto.maha, composer, 6)
                DashaRow("Antardasha", dto.antar, composer, 6)
                DashaRow("Pratyantar", dto.pratyantar, composer, 6)
                DashaRow("Sookshma", dto.sookshma, composer, 6)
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
                // Skipping must still advance past this group so the composer's slots stay
                // aligned.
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
                Text(
                    dto.formatted,
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    MaterialTheme.getTypography(composer, 0).titleLarge.copy(color = AppColors.accentColor()),
                    composer, 0, 0, 131070,
                )
                KpValueRow("Sign lord", dto.signLord, false, composer, 6, 4)
                KpValueRow("Nakshatra", dto.nakshatra, false, composer, 6, 4)
                KpValueRow("Star lord", dto.starLord, false, composer, 6, 4)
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
                // The title includes the division number, for example "Number 7".
                ExploreSectionTitle(composer, 0, "Number ${dto.number}")
                KpValueRow("Sign", dto.sign, false, composer, 6, 4)
                KpValueRow("Sign lord", dto.signLord, false, composer, 6, 4)
                KpValueRow("Nakshatra", dto.nakshatra, false, composer, 6, 4)
                KpValueRow("Star lord", dto.starLord, false, composer, 6, 4)
                KpValueRow("Sub lord", dto.subLord, true, composer, 390, 0)
                // Both labels are joined with an en dash, for example "from – to" built from
                // fromLabel and toLabel.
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
                RulingPlanetsRow(dto.rps, dto.ascStarLord, composer, 0)
                Spacer(Modifier.height(2.dp), composer, 6)
                KpValueRow("Day lord (from midnight)", dto.dayLord, false, composer, 6, 4)
                KpValueRow("Ascendant sign lord", dto.ascSignLord, false, composer, 6, 4)
                KpValueRow("Ascendant star lord", dto.ascStarLord, true, composer, 390, 0)
                KpValueRow("Moon sign lord", dto.moonSignLord, false, composer, 6, 4)
                KpValueRow("Moon star lord", dto.moonStarLord, false, composer, 6, 4)
                // A blank or empty timestamp shows no "As of" line.
                if (!dto.asOfIST.isBlank()) {
                    // Each branch opens its own replace group, and both are closed at the shared
                    // endReplaceGroup below. This lets the composer tell which branch ran.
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
                // The header shows profile usage against the limit. For example, 3 profiles with
                // effectiveMaxProfiles 5 reads "3 of 5 used".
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
        11 -> {
            (captured as SelectionCallback).invoke(arg1 as Throwable)
            Unit
        }
        12 -> ExploreContentLambda(
            arg3,
            captured as BufferedChannel<*>,
            arg1 as SelectInstance<*>,
            4,
        )
        // Only the second argument is forwarded. The first and third are ignored.
        13 -> LambdaAdapter(8, captured as MutexImpl, arg2)
        else -> {
            (captured as SemaphoreAndMutexImpl).release()
            // Any kind not matched above lands here. captured must then be a
            // SemaphoreAndMutexImpl, or the cast throws before release is called.
            Unit
        }
    }
}
