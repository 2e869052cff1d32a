package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.c0
import androidx.compose.foundation.layout.b1_2
import androidx.compose.foundation.layout.p2_2
import androidx.compose.material3.q8_2
import androidx.compose.material3.t5_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.compose.runtime.composer.gapbuffer.changelist.Operation
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.syratec.app.ui.explore.AccountPerk
import com.syratec.app.ui.explore.ExploreSectionTitle
import com.syratec.app.ui.pricing.LegalFooter
import com.syratec.app.ui.pricing.PricingHeader
import com.syratec.app.ui.reading.PredictionHeader
import nodes.NodeSetters
import app.theme.AppColors

/**
 * Bodies of several composable lambdas, selected by [e].
 */
class b_2(@JvmField val e: Int) : Function3<Any?, Any?, Any?, Any?> {

    private fun a(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        // This skip test matches the one in invoke. A masked value of 16 allows the header to be
        // skipped unless bit 0 forces a run.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1708034229, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$PredictionScreenKt.lambda\$1708034229.<anonymous> (PredictionScreen.kt:130)")
            }
            PredictionHeader(composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun b(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1389938844, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1389938844.<anonymous> (ReadingFormScreen.kt:278)")
            }
            // This case and the four that follow each emit one label. Only the string and the
            // colour differ between them, and the trailing integer arguments must stay consistent
            // with which parameters are passed.
            q8_2.b("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun e(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(234280994, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$234280994.<anonymous> (ReadingFormScreen.kt:282)")
            }
            q8_2.b("Cancel", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun f(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1567223069, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1567223069.<anonymous> (ReadingFormScreen.kt:377)")
            }
            q8_2.b("Use my original wording", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun g(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val intValue = changed as Int
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1831870559, intValue, -1,
                    "com.syratec.app.ui.reading.ComposableSingletons\$ReadingFormScreenKt.lambda\$-1831870559.<anonymous> (ReadingFormScreen.kt:382)")
            }
            q8_2.b("Back", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The value of e selects which body runs. Cases 24 to 28 go to the private methods, and any
     * value outside 0 to 28 falls to the else branch, so an unexpected e still renders the 8 dp
     * spacer rather than failing.
     */
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = when (e) {
        0 -> {
            val g1 = p1 as g
            val composer = c as Composer
            var intValue = changed as Int
            // The two bits under mask 6 describe g1. When they are 0 nothing is known yet, so the
            // composer compares g1 itself: 4 means it changed and 2 means it is the same. Bits
            // already set by the caller are kept.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (composer.changed(g1)) 4 else 2)
            }
            // This mask adds the g1 bits to the usual check. For example, 18 (16 plus 2, g1
            // unchanged) can skip, while 20 (g1 changed) must run. The second argument passes bit
            // 0 so a forced recomposition still executes.
            if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1455401925, intValue, -1,
                        "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)")
                }
                val companion = Modifier
                val modifier = p2_2.e(p2_2.d(b1_2.n(companion, 0.0f, n_2.e(), 1), 1.0f), n_2.d())
                // g1 is used only through d(), which is combined with the modifier built above. A
                // change to g1 is the only input tracked here, so anything else this body reads
                // will not trigger a rerun on its own.
                androidx.compose.foundation.layout.k_2.a(c0.e(g1.d(), modifier), composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Cases 1 and 2 are not UI bodies. They forward the three arguments to the two
        // TestOperation variants, so here the arguments must be an Applier, a SlotWriter or
        // SlotTableEditor, and a RememberManager, or the casts throw.
        1 -> Operation.TestOperation.a(p1 as Applier<*>, c as SlotWriter, changed as RememberManager)
        2 -> androidx.compose.runtime.composer.linkbuffer.changelist.Operation.TestOperation.a(p1 as Applier<*>,
            c as SlotTableEditor, changed as RememberManager)
        3 -> {
            val composer = c as Composer
            val intValue = changed as Int
            // The common skip test is used by every body that has no tracked parameter. Masking
            // with 0x11 leaves 16 only when the body may reuse its last result. For example,
            // changed = 16 skips and changed = 0 runs. Bit 0 is handed over separately so a forced
            // pass cannot be skipped.
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                // Tracing is only bracketed while a trace is in progress. Every traceEventStart
                // must be matched by the traceEventEnd after the body, so an early return between
                // the two would leave the trace unbalanced.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1852426438, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$BiometricLockScreenKt.lambda\$1852426438.<anonymous> (BiometricLockScreen.kt:130)")
                }
                // This label passes 0L for its colour where other labels pass an AppColors value,
                // so it takes whatever colour q8_2 applies by default. The trailing mask differs
                // to match.
                q8_2.b("Retry biometric", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                    0, 262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // When skipped, the group must still be closed through skipToGroupEnd so the slot
                // table keeps its place. Emitting nothing without this call would desynchronise
                // later groups.
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-300806015, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$BiometricLockScreenKt.lambda\$-300806015.<anonymous> (BiometricLockScreen.kt:135)")
                }
                q8_2.b("Use password instead", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(555767418, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$555767418.<anonymous> (LoginScreen.kt:143)")
                }
                q8_2.b("Enable", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1639461448, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$-1639461448.<anonymous> (LoginScreen.kt:149)")
                }
                q8_2.b("Not now", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    262142)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(639835374, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$639835374.<anonymous> (LoginScreen.kt:457)")
                }
                q8_2.b("I'm 16 or older", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1050445740, intValue, -1,
                        "com.syratec.app.ui.auth.ComposableSingletons\$LoginScreenKt.lambda\$1050445740.<anonymous> (LoginScreen.kt:460)")
                }
                q8_2.b("Cancel", null, AppColors.secondaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(450299507, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$BirthChartScreenKt.lambda\$450299507.<anonymous> (BirthChartScreen.kt:522)")
                }
                q8_2.b("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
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
                q8_2.b("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
                    0, 262138)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-690672540, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$ExploreHubScreenKt.lambda\$-690672540.<anonymous> (ExploreHubScreen.kt:72)")
                }
                // The same theme key is reused for all three typography lookups in this body. Each
                // text below then copies a theme style and overrides only its colour.
                val i2 = t5_2.`$stable`
                q8_2.b("What an account adds", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(t5_2.d(composer, i2).A(), AppColors.primaryText(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16777214, null), composer, 6, 0, 131070)
                q8_2.b("The tools above give you the chart data. An account is what turns that data into a judged reading:",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(t5_2.d(composer, i2).c(), AppColors.secondaryText(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16777214, null), composer, 0, 0, 131070)
                AccountPerk(composer, 6,
                    "AI readings across the 160+ event catalogue, judged on cuspal sub lords and significators")
                AccountPerk(composer, 6, "Dasha timing down to Pratyantar, so an answer comes with dated windows")
                AccountPerk(composer, 6, "Every report emailed to you as a PDF")
                AccountPerk(composer, 6, "Saved birth profiles and full reading history")
                // This spacer separates the perk list from the closing line. The perks, spacer and
                // closing text are emitted in this order, and that order is the order they appear
                // on screen.
                a_2.y(2, Modifier, composer, 6)
                q8_2.b("Two free AI readings to start — day reports, no card required.", null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(t5_2.d(composer, i2).e(), AppColors.secondaryText(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16777214, null), composer, 6, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1033420682, intValue, -1,
                        "com.syratec.app.ui.explore.ComposableSingletons\$HoraryScreenKt.lambda\$1033420682.<anonymous> (HoraryScreen.kt:137)")
                }
                // The text below states 249 sub-divisions, so the title and the body must be kept
                // in step if either number is edited.
                ExploreSectionTitle(composer, 6, "How the 249 divisions work")
                q8_2.b("The zodiac is cut into 249 unequal sub-divisions — every run where the sign, star lord and sub lord all stay the same is one number. Your number fixes the Ascendant of the prashna chart, which is why the choice has to be made with the question already in mind.",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(a_2.D(t5_2, composer, t5_2.`$stable`), AppColors.primaryText(),
                        0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                    composer, 0, 0, 131070)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2115400564, intValue, -1,
                        "com.syratec.app.ui.pricing.ComposableSingletons\$PricingScreenKt.lambda\$-2115400564.<anonymous> (PricingScreen.kt:132)")
                }
                // Unlike the other labels, this one also passes a font weight, so its trailing
                // integer arguments differ from the plain labels. They must change together if a
                // parameter is added or removed.
                q8_2.b("Continue", null, AppColors.accent(), 0L, FontWeight.SemiBold, 0L, null, 0L, 0,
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
                q8_2.b("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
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
                PricingHeader(composer, 6)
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
                val companion = Modifier
                val modifier = p2_2.d(companion, 1.0f)
                val policy = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.c_2.f(),
                    Alignment.Start, composer, 0)
                // These values are read before the node is started because they describe the
                // current composition position and locals, which the node setters below store on
                // the new node.
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                val companion1 = ComposeUiNode.Companion
                val constructor = companion1.Constructor
                // A node can only be emitted when an applier exists. invalidApplier is called
                // first so a missing applier fails here instead of inside createNode.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Node emission must follow this order: start, create or reuse, set the policy,
                // locals, key hash and modifier, then the children, then endNode. Moving the
                // children outside the start/end pair would attach them to the parent instead.
                composer.startReusableNode()
                // A new node is constructed only on the first composition. On later passes the
                // existing node is reused and only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val composer1 = Updater.constructor_impl(composer)
                // The measure policy comes from the Start-aligned column policy built above, so
                // the children are stacked vertically at the start edge.
                NodeSetters.setMeasurePolicyAndLocals(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                // The key hash is set before the modifier, and the modifier is applied in the same
                // update step, so the node is fully configured before its children compose.
                Updater.set_impl_2(composer1, modifier1, NodeSetters.setCompositeKeyHash(companion1, composer1, hashCode, composer1))
                // The footer and the 24 dp spacer are the node's children, so they must stay
                // between startReusableNode and endNode.
                LegalFooter(composer, 0)
                // A fixed 24 dp spacer follows the footer inside the same column.
                b1_2.e(p2_2.e(companion, Dp.constructor_impl(24f)), composer, 6)
                composer.endNode()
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
                q8_2.b("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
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
                q8_2.b("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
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
                q8_2.b("OK", null, AppColors.accent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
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
                q8_2.b("Cancel", null, AppColors.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390,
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
                val i2 = t5_2.`$stable`
                q8_2.b("Back to dashboard", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(t5_2.d(composer, i2).s(), AppColors.secondaryText(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16777214, null), composer, 6, 0, 131070)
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
                val i2 = t5_2.`$stable`
                q8_2.b("Notify me when it's ready", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.`copy_p1EtxEg$default`(t5_2.d(composer, i2).s(), AppColors.highlight(), 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16777214, null), composer, 6, 0, 131070)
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
                val companion = Modifier
                // This 16 dp spacer above the note is emitted first, so the gap sits between the
                // preceding content and this line.
                a_2.y(16, companion, composer, 6)
                // The style is built once and passed to the centred text below. It takes its
                // colour from secondaryText and leaves the rest of the theme style untouched.
                val style = TextStyle.`copy_p1EtxEg$default`(a_2.l(t5_2, composer, t5_2.`$stable`),
                    AppColors.secondaryText(), 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)
                // The text fills the full width so that center alignment centres it across the row
                // rather than within its own measured width.
                q8_2.b("All readings are also emailed as PDFs.", p2_2.d(companion, 1.0f), 0L, 0L, null, 0L,
                    TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, style,
                    composer, 54, 0, 130044)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // These five cases use the private methods. They follow the same skip and trace pattern as
        // the inline cases, only split out of the when expression.
        24 -> a(p1, c, changed)
        25 -> b(p1, c, changed)
        26 -> e(p1, c, changed)
        27 -> f(p1, c, changed)
        28 -> g(p1, c, changed)
        else -> {
            // The fallback body emits a single 8 dp spacer. Because it is the else branch, it also
            // catches every e above 28 and every negative e.
            val composer = c as Composer
            val intValue = changed as Int
            if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1823469362, intValue, -1,
                        "com.syratec.app.ui.screens.ComposableSingletons\$DashboardScreenKt.lambda\$-1823469362.<anonymous> (DashboardScreen.kt:296)")
                }
                // The width here is fixed at 8 dp, with no other content.
                b1_2.e(p2_2.e(Modifier, Dp.constructor_impl(8f)), composer, 6)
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
