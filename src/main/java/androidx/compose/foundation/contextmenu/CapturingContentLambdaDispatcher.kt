/*
 * Runs one of several composable lambda bodies, chosen by an integer kind, so one class can serve
 * as several content lambdas that each capture two values. A caller builds it with a kind and two
 * captured values, and composition later invokes it with a Composer and a changed-flags Int. Kinds
 * 3, 4 and 5 cast the captures to their expected types and emit, in turn, the pricing restore
 * section, a top bar for a prediction, or a message card with retry. Each of those kinds runs the
 * same steps: ask the composer whether to execute, wrap the body in trace events when tracing is
 * active, and otherwise skip to the group end.
 */
@file:OptIn(InternalComposeApi::class)

package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.form.FormComponents
import com.syratec.app.network.dto.PredictionResponse
import com.syratec.app.ui.navigation.composeWith
import com.syratec.app.ui.pricing.PricingUiState
import com.syratec.app.ui.reading.TopBar
import com.syratec.app.ui.screens.MessageCard
import app.theme.AppColors as Colors

// Runs one of several lambda bodies, chosen by [kind]; [first] and [second] are its captured values.
class CapturingContentLambdaDispatcher(val kind: Int, val first: Any?, val second: Any?) :
  (Any?, Any?, Any?) -> Any? {
    /**
     * Takes second before first and passes them to the primary constructor in swapped order, with
     * kind fixed at 2.
     */
    constructor(second: Function0<*>, first: Function1<*, *>) : this(2, first, second)

    /**
     * p1 is never read; p2 must be the Composer and p3 the changed Int. A kind outside 3 to 5
     * returns Unit without touching the composer, and the casts throw ClassCastException if the
     * captured values do not match the kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
      when (kind) {
        3 -> {
          val uiState = first as PricingUiState
          val onRestore = second as () -> Unit
          val composer = p2 as Composer
          val changed = p3 as Int
          // When shouldExecute returns false, the body is not run and skipToGroupEnd skips past
          // this group.
          if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
              // This traceEventStart is paired with the traceEventEnd after the body, and both are
              // guarded by the same isTraceInProgress check.
              ComposerKt.traceEventStart(
                -525855941,
                changed,
                -1,
                "com.syratec.app.ui.pricing.PricingContent.<anonymous>.<anonymous>.<anonymous> (PricingScreen.kt:269)",
              )
            }
            // Children stack vertically with start alignment, full width.
            composeWith(composer) {
              Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(4.dp))
                // While uiState.isRestoring is true the button is disabled and reads Restoring…;
                // otherwise tapping it calls onRestore.
                FormComponents.OutlinedButton(if (uiState.isRestoring) "Restoring…" else "Restore purchases", onRestore, Modifier, !uiState.isRestoring)
                Text("Already paid on another device? Restore brings your plan and credits back.", Modifier.fillMaxWidth().padding(top = 8.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall.copy(color = Colors.mutedText()))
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
            // Only the TopBar is emitted here, built directly from the captured response and back
            // callback.
            composeWith(composer) { TopBar(predictionResponse, onBack) }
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
            composeWith(composer) { MessageCard(message, onRetry) }
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        // Kinds 0 to 2 and 6 up (the context-menu column, the text field's press gesture, span
        // styling and coroutine-mutex steps) are the libraries' own lambdas, left to them.
        else -> Unit
      }
  }
