/*
 * Implements, in one function object, the bodies of many composable lambdas and a few
 * coroutine-context fold steps, and picks the body by the id fixed at construction. For ids 0 to
 * 25, invoke expects a Composer and an Int change mask. Each of those branches goes through group,
 * which either lets the composer skip the body or runs it between optional trace events, and then
 * draws one icon, text, progress indicator or preview screen. The two preview branches give their
 * screens no-op callbacks that remembered keeps across recompositions. Ids 26 to 28, and any id
 * outside 0..28, treat the arguments as an accumulator and a CoroutineContext.Element, which is
 * the shape of a fold step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package com.syratec.app.ui.explore

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syratec.app.ui.navigation.compiledIcon
import com.syratec.app.ui.navigation.compiledProgressIndicator
import com.syratec.app.ui.navigation.compiledSize
import com.syratec.app.ui.navigation.compiledText
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.ui.navigation.typography
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.theme.AppColors

// Bodies of several composable lambdas and coroutine-context fold operations, chosen by [id].
class ComposableLambdaDispatcher(val id: Int) : (Any?, Any?) -> Any? {

    // Runs a composable group body unless the composer can skip it, with trace events around it.
    private inline fun group(composer: Composer, changed: Int, key: Int, info: String, body: (Composer) -> Unit) {
        // The composer is told to execute when the low two bits of changed are not exactly 2, with
        // bit 0 as the second argument. Worked: changed = 6 gives 6 and 3 = 2, so
        // shouldExecute(false, 0) leaves the composer free to skip. Changed = 7 gives 3, so
        // shouldExecute(true, 1) is called.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace start and trace end are each guarded by isTraceInProgress on their own, so the
            // body runs the same way whether or not tracing is on. The key and info string only
            // label the trace event.
            if (isTraceInProgress()) {
                traceEventStart(key, changed, -1, info)
            }
            body(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped, the composer jumps past the group's stored content instead
            // of rebuilding it.
            composer.skipToGroupEnd()
        }
    }

    // The hub and welcome previews call their screens in compiled form.
    @Suppress("FunctionName")
    private fun ExploreHubScreen(a: () -> Unit, b: () -> Unit, c: () -> Unit, d: () -> Unit, e: () -> Unit, f: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { com.syratec.app.ui.explore.ExploreHubScreen(a, b, c, d, e, f) }

    /**
     * Same delegation as ExploreHubScreen: it wraps the welcome screen in composeWith with the
     * given composer and calls it by its full package path.
     */
    @Suppress("FunctionName")
    private fun WelcomeScreen(a: () -> Unit, b: () -> Unit, c: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { com.syratec.app.ui.screens.WelcomeScreen(a, b, c) }

    // Returns the composer's next remembered value, creating and storing it on first composition.
    private inline fun remembered(composer: Composer, create: () -> Any?): Any? {
        // Each call reads the next slot in the composer's remembered sequence. So the number and
        // order of remembered calls inside a group must stay the same on every composition, or a
        // value would be read from the wrong slot.
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot that was never filled, and only then is create run and its
        // result stored. Later compositions get back the same instance, even when the stored value
        // is null.
        if (value == Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 to the types it needs, so a mismatched pair throws
        // ClassCastException. Ids 0 to 25 return Unit from group, ids 26 to 28 return the new
        // accumulator, and any id outside 0..28 adds the element to a context with plus.
        return when (id) {
            // Ids 0 to 2 supply a hint text, a muted placeholder and a search icon. Ids 13 to 15
            // repeat the same three bodies under different group keys and trace labels.
            0 -> group(p1 as Composer, p2 as Int, 196640184,
                "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$196640184.<anonymous> (BirthChartScreen.kt:417)") { composer ->
                compiledText("Type at least 2 letters…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            1 -> group(p1 as Composer, p2 as Int, 365891769,
                "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$365891769.<anonymous> (BirthChartScreen.kt:418)") { composer ->
                compiledText("e.g. Mumbai", null, AppColors.textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
            }
            2 -> group(p1 as Composer, p2 as Int, 535143354,
                "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$535143354.<anonymous> (BirthChartScreen.kt:419)") { composer ->
                compiledIcon(Icons.Filled.Search, null, null, AppColors.textMuted(), composer, 3120, 4)
            }
            // The back-arrow icon in the primary text color recurs in ids 3, 7, 9, 10, 16, 17 and
            // 18. Each keeps its own group key, so the composer tracks them as separate groups.
            3 -> group(p1 as Composer, p2 as Int, -1647798523,
                "com.syratec.app.ui.explore.ComposableSingletons\$ExploreComponentsKt.lambda\$-1647798523.<anonymous> (ExploreComponents.kt:88)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            // The hub preview needs six callbacks, and each is a no-op lambda held by remembered.
            // The same six instances reach the screen on every recomposition, and the six
            // remembered calls must keep this order.
            4 -> group(p1 as Composer, p2 as Int, -1062154743,
                "com.syratec.app.ui.explore.ComposableSingletons\$ExploreHubScreenKt.lambda\$-1062154743.<anonymous> (ExploreHubScreen.kt:138)") { composer ->
                ExploreHubScreen(
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    composer, 224694
                )
            }
            // Ids 5 to 8 cover a success check icon, a confirmation message, a back arrow and an
            // error heading for the pricing screen.
            5 -> group(p1 as Composer, p2 as Int, 260257350,
                "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$260257350.<anonymous> (PricingScreen.kt:122)") { composer ->
                compiledIcon(Icons.Filled.CheckCircle, null, null, AppColors.success(), composer, 3120, 4)
            }
            6 -> group(p1 as Composer, p2 as Int, -4390140,
                "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$-4390140.<anonymous> (PricingScreen.kt:126)") { composer ->
                compiledText("Your account has been updated and your receipt is on its way by email.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            7 -> group(p1 as Composer, p2 as Int, 777751508,
                "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$777751508.<anonymous> (PricingScreen.kt:149)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            8 -> group(p1 as Composer, p2 as Int, -154920100,
                "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$-154920100.<anonymous> (PricingScreen.kt:192)") { composer ->
                compiledText("Couldn't complete that", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            9 -> group(p1 as Composer, p2 as Int, 933812126,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileEditScreenKt.lambda\$933812126.<anonymous> (ProfileEditScreen.kt:112)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            10 -> group(p1 as Composer, p2 as Int, -1236578518,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-1236578518.<anonymous> (ProfileNewScreen.kt:137)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            // Ids 11 and 12 give a muted clear icon and a small accent progress indicator.
            11 -> group(p1 as Composer, p2 as Int, 91312172,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$91312172.<anonymous> (ProfileNewScreen.kt:516)") { composer ->
                compiledIcon(Icons.Filled.Close, "Clear", null, AppColors.textMuted(), composer, 3120, 4)
            }
            12 -> group(p1 as Composer, p2 as Int, -1374058175,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-1374058175.<anonymous> (ProfileNewScreen.kt:520)") { composer ->
                val modifier = compiledSize(Modifier, Dp(18f).value)
                val strokeWidth = Dp(2f).value
                // The indicator is sized with 18 and given a stroke width of 2. Both are unwrapped
                // from Dp to plain floats before the call.
                compiledProgressIndicator(modifier, AppColors.accent(), strokeWidth, 0L, 0, 0.0f, composer, 438, 56)
            }
            13 -> group(p1 as Composer, p2 as Int, -628645782,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$-628645782.<anonymous> (ProfileNewScreen.kt:510)") { composer ->
                compiledText("Type at least 2 letters…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            14 -> group(p1 as Composer, p2 as Int, 542562889,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$542562889.<anonymous> (ProfileNewScreen.kt:511)") { composer ->
                compiledText("e.g. Mumbai", null, AppColors.textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
            }
            15 -> group(p1 as Composer, p2 as Int, 1713771560,
                "com.syratec.app.ui.profile.ComposableSingletons\$ProfileNewScreenKt.lambda\$1713771560.<anonymous> (ProfileNewScreen.kt:512)") { composer ->
                compiledIcon(Icons.Filled.Search, null, null, AppColors.textMuted(), composer, 3120, 4)
            }
            16 -> group(p1 as Composer, p2 as Int, 1373233641,
                "com.syratec.app.ui.reading.ComposableSingletons\$HistoryScreenKt.lambda\$1373233641.<anonymous> (HistoryScreen.kt:83)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            17 -> group(p1 as Composer, p2 as Int, -1924677685,
                "com.syratec.app.ui.reading.ComposableSingletons\$PredictionScreenKt.lambda\$-1924677685.<anonymous> (PredictionScreen.kt:182)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 3120, 4)
            }
            18 -> group(p1 as Composer, p2 as Int, 227525011,
                "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$227525011.<anonymous> (ReadingFormScreen.kt:116)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, AppColors.textPrimary(), composer, 48, 4)
            }
            // Unlike the other text branches, this one passes a style argument, read from the theme
            // through the composer, in place of null.
            19 -> group(p1 as Composer, p2 as Int, -1094381195,
                "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1094381195.<anonymous> (ReadingFormScreen.kt:559)") { composer ->
                compiledText("e.g. Will I get the job at Acme by August?", null, AppColors.textMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography(composer).bodyMedium,
                    composer, 6, 0, 131066)
            }
            // Ids 20 to 22 are labelled icons for history, settings and account, in accent or
            // muted color. Ids 23 and 24 are the title and body of a sign-out prompt.
            20 -> group(p1 as Composer, p2 as Int, 1475611456,
                "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$1475611456.<anonymous> (DashboardScreen.kt:347)") { composer ->
                compiledIcon(Icons.AutoMirrored.Filled.List, "Reading history", null, AppColors.accent(), composer, 48, 4)
            }
            21 -> group(p1 as Composer, p2 as Int, 503105065,
                "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$503105065.<anonymous> (DashboardScreen.kt:358)") { composer ->
                compiledIcon(Icons.Filled.Settings, "Settings", null, AppColors.textMuted(), composer, 48, 4)
            }
            22 -> group(p1 as Composer, p2 as Int, 788240968,
                "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$788240968.<anonymous> (DashboardScreen.kt:367)") { composer ->
                compiledIcon(Icons.Filled.AccountCircle, "Account", null, AppColors.textMuted(), composer, 48, 4)
            }
            23 -> group(p1 as Composer, p2 as Int, -1048229933,
                "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$-1048229933.<anonymous> (DashboardScreen.kt:381)") { composer ->
                compiledText("Sign out?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
            }
            24 -> group(p1 as Composer, p2 as Int, 1312530964,
                "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$1312530964.<anonymous> (DashboardScreen.kt:383)") { composer ->
                compiledText("You'll need to sign in again with your email and password. Your readings and profiles stay safe in your account.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }
            // Same pattern as id 4, with three remembered no-op callbacks for the welcome preview,
            // which must also stay in this order.
            25 -> group(p1 as Composer, p2 as Int, 304596617,
                "com.syratec.app.ui.screens.ComposableSingletons\$WelcomeScreenKt.lambda\$304596617.<anonymous> (WelcomeScreen.kt:203)") { composer ->
                WelcomeScreen(
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    remembered(composer) { {} } as () -> Unit,
                    composer, 438
                )
            }
            // Joins context elements into a comma-separated description.
            26 -> {
                // Fold step that describes a context: the first element becomes the whole string,
                // and later ones are appended after a comma. Worked: an empty acc with element A
                // gives "A"; acc "A" with element B gives "A, B".
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            // Adds an element to a context, keeping the continuation interceptor last.
            27 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the element's key first means an existing element with the same key is
                // replaced, not duplicated. If nothing else was in acc, the element alone is the
                // result.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // When an interceptor remains, it is pulled out and re-added at the outer end
                    // so that it stays last. Worked: acc holding A and interceptor I, plus element
                    // B, gives left = A and the result ((A, B), I).
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        // No interceptor is left when there was none, or when the element itself
                        // is the interceptor whose old copy was just removed. In both cases
                        // appending puts the element last.
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // Only the interceptor was left, so the pair is the element then the
                        // interceptor, with no empty context nested inside.
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            28 -> {
                // Returns the Boolean accumulator unchanged. The cast of p2 only checks that it is
                // a context element and throws otherwise.
                val result = p1 as Boolean
                p2 as CoroutineContext.Element
                result
            }
            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }
}
