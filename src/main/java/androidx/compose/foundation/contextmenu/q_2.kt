package androidx.compose.foundation.contextmenu

import android.text.Spannable
import androidx.compose.animation.core.w0_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.foundation.layout.b1_2
import androidx.compose.foundation.layout.p2_2
import androidx.compose.foundation.text.l2_2
import androidx.compose.foundation.text.q2_2
import androidx.compose.foundation.text.selection.f1
import androidx.compose.material3.q8_2
import androidx.compose.material3.t5_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.syratec.app.network.dto.PredictionResponse
import com.syratec.app.ui.pricing.PricingUiState
import com.syratec.app.ui.reading.PredictionSections
import com.syratec.app.ui.screens.DashboardSections
import components.Buttons
import kotlin.coroutines.j_2
import kotlinx.coroutines.e0
import nodes.NodeUpdaters
import app.theme.AppColors as Colors

// Runs one of several lambda bodies, chosen by [kind]; [first] and [second] are its captured values.
class q_2(val kind: Int, val first: Any?, val second: Any?) :
  (Any?, Any?, Any?) -> Any? {
    /**
     * Always builds kind 2. Note the parameter order: second comes before first.
     */
    constructor(second: Function0<*>, first: Function1<*, *>) : this(2, first, second)

    /**
     * Each kind casts first and second to the types its branch expects. Any kind above 8 falls
     * through to else.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
      when (kind) {
        0 -> {
          val builder = first as (m_2) -> Unit
          val content = second as g
          val composer = p2 as Composer
          val changed = p3 as Int
          // When the 0x11 bits equal 16, the parameters are reported unchanged, so the composer
          // may skip to the group end.
          if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                -250345048,
                changed,
                -1,
                "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)",
              )
            }
            // The scope is created only on the first pass, while the slot still holds the empty
            // sentinel, and is reused afterwards.
            val scope = composer.rememberedValue().let { if (it === Composer.Companion.getEmpty()) { val value = m_2(c_2.b()); composer.updateRememberedValue(value); value } else it } as m_2
            // c runs before the builder on every pass. Then b emits content with the built scope.
            scope.c()
            builder(scope)
            scope.b(content, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        1 -> {
          val pressGestureFilter = first as l2_2
          val interactionSource = second as l_2
          val composer = p2 as Composer
          val changed = p3 as Int
          // This group must close with endReplaceGroup on every path, which happens after
          // pointerInput below.
          composer.startReplaceGroup(-102778667)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -102778667,
              changed,
              -1,
              "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)",
            )
          }
          // The coroutine scope is remembered once and is tied to this composition.
          val coroutineScope = composer.rememberedValue().let { if (it === Composer.Companion.getEmpty()) { val value = j_2.INSTANCE; val value2 = EffectsKt.createCompositionCoroutineScope(value, composer); composer.updateRememberedValue(value2); value2 } else it } as e0
          // The state is remembered once and starts null.
          val longPressJob = composer.rememberedValue().let { if (it === Composer.Companion.getEmpty()) { val value = mutableStateOf<Any?>(null); composer.updateRememberedValue(value); value } else it } as MutableState<*>
          // The handler reads the latest filter through this state, so a new filter does not
          // rebuild the pointer handler.
          val handler = SnapshotStateKt.rememberUpdatedState(pressGestureFilter, composer, 0)
          val interactionChanged = composer.changed(interactionSource)
          var rememberedValue = composer.rememberedValue()
          // The dispose callback is rebuilt only when interactionSource changes or on first
          // composition.
          if (interactionChanged || rememberedValue === Composer.Companion.getEmpty()) {
            rememberedValue = w0_2(27, longPressJob, interactionSource).also { composer.updateRememberedValue(it) }
          }
          EffectsKt.DisposableEffect(interactionSource, rememberedValue as DisposableEffectScope.() -> DisposableEffectResult, composer, 0)
          // Non-short-circuit or keeps every changed call running. Each call reads a slot, and
          // skipping one would misalign later reads.
          val inputsChanged = composer.changedInstance(coroutineScope) or composer.changed(interactionSource) or composer.changed(handler)
          var pointerHandler = composer.rememberedValue()
          if (inputsChanged || pointerHandler === Composer.Companion.getEmpty()) {
            pointerHandler = q2_2(coroutineScope, longPressJob, interactionSource, handler).also { composer.updateRememberedValue(it) }
          }
          // The pointer input restarts when interactionSource changes. The branch yields this
          // Modifier.
          SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, interactionSource, pointerHandler as PointerInputEventHandler).also {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
          }
        }
        // Passes second before first to f1.a, with the composer arguments unchanged.
        2 -> {
          val onClick = first as (Any?) -> Unit
          val interactionSource = second as () -> Unit
          f1.a(interactionSource, onClick, p2 as Composer, p3 as Int)
        }
        3 -> {
          val uiState = first as PricingUiState
          val onRestore = second as () -> Unit
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                -525855941,
                changed,
                -1,
                "com.syratec.app.ui.pricing.PricingContent.<anonymous>.<anonymous>.<anonymous> (PricingScreen.kt:269)",
              )
            }
            // Children stack vertically with start alignment. The node fills the full width.
            val measurePolicy = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.c_2.f(), Alignment.Companion.getStart(), composer, 0)
            val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, p2_2.d(Modifier.Companion, 1.0f))
            val constructor = ComposeUiNode.Companion.getConstructor()
            // Emitting a node needs an applier, so its absence fails here.
            if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            NodeUpdaters.applyMeasurePolicy(ComposeUiNode.Companion, constructorImpl, measurePolicy, constructorImpl, currentCompositionLocalMap)
            Updater.set_impl_2(constructorImpl, materializedModifier, NodeUpdaters.applyCompositeKeyHash(ComposeUiNode.Companion, constructorImpl, hashCode, constructorImpl))
            // A 4dp spacer above the button.
            b1_2.e(p2_2.e(Modifier.Companion, Dp.constructor_impl(4f)), composer, 6)
            // The button is disabled and relabelled while isRestoring is true.
            Buttons.SecondaryButton(if (uiState.isRestoring) "Restoring…" else "Restore purchases", onRestore, null, !uiState.isRestoring, composer, 0, 4)
            // Centred muted caption with 8dp top padding, full width.
            q8_2.b("Already paid on another device? Restore brings your plan and credits back.", b1_2.p(p2_2.d(Modifier.Companion, 1.0f), 0.0f, Dp.constructor_impl(8f), 0.0f, 0.0f, 13), 0L, 0L, null, 0L, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, TextStyle.`copy_p1EtxEg$default`(androidx.compose.runtime.composer.gapbuffer.a_2.l(t5_2.INSTANCE, composer, t5_2.`$stable`), Colors.mutedText(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 54, 0, 130044)
            // Closes the node opened by startReusableNode.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        4 -> {
          val predictionResponse = first as PredictionResponse
          val onBack = second as () -> Unit
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                -203868466,
                changed,
                -1,
                "com.syratec.app.ui.reading.PredictionContent.<anonymous>.<anonymous>.<anonymous> (PredictionScreen.kt:127)",
              )
            }
            PredictionSections.PredictionSummary(predictionResponse, onBack, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        5 -> {
          val message = first as String
          val onRetry = second as () -> Unit
          val composer = p2 as Composer
          val changed = p3 as Int
          if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                -1486200212,
                changed,
                -1,
                "com.syratec.app.ui.screens.DashboardContent.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:258)",
              )
            }
            DashboardSections.MessageCard(message, onRetry, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        6 -> {
          // Forwards all three invocation arguments: p1 as the style, and p2 and p3 as ints.
          SpannableExtensions_androidKt.a(first as Spannable, second as (Any?, Any?, Any?, Any?) -> Any?, p1 as SpanStyle, p2 as Int, p3 as Int)
        }
        7 -> {
          // p1 and p2 are ignored; only p3 is used.
          kotlin.jvm.internal.v_2.e(first as (Any?) -> Unit, second, p3 as kotlin.coroutines.i_2)
          Unit
        }
        8 -> {
          // The invocation arguments are ignored; h receives second.
          val mutex = first as kotlinx.coroutines.sync.c_2
          mutex.h(second)
          Unit
        }
        else -> {
          val mutex = first as kotlinx.coroutines.sync.c_2
          val mutexOwner = second as kotlinx.coroutines.sync.c_2.a_2
          // The owner is stored on mutex before h is called with that same owner.
          kotlinx.coroutines.sync.c_2.e().set(mutex, mutexOwner.owner)
          mutex.h(mutexOwner.owner)
          Unit
        }
      }
  }
