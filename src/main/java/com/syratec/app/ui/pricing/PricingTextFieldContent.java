/*
 * Composable content that draws the captured text through NavGraphKt.compiledText in one of three
 * variants chosen by kind. Each variant first asks the composer whether it may skip; if so it
 * jumps to the group end, and otherwise it wraps the text call in optional trace start and end
 * events. Only kind 1 passes a field text color from AppColors, while kind 0 and every other kind
 * pass 0L for that argument.
 */
package com.syratec.app.ui.pricing;

import com.syratec.app.ui.navigation.NavGraphKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class PricingTextFieldContent implements Function2 {
   public final int kind;
   public final String text;

   public PricingTextFieldContent(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int changed;
      finished: {
         skipped: {
            composer = (Composer)composerArg;
            changed = ((Number)changedArg).intValue();
            switch (this.kind) {
               case 0:
                  // When changed & 3 equals 2, as with changed 2 or 6, the first argument is false
                  // and the composer may skip the body; other low bits, such as 1 or 3, make the
                  // body run.
                  if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                     composer.skipToGroupEnd();
                  } else {
                     // Trace events are emitted only while a trace is in progress, so the start
                     // and end checks must stay paired around the text call.
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1530979835, changed, -1, "com.syratec.app.ui.pricing.PricingScreen.<anonymous> (PricingScreen.kt:193)");
                     }

                     NavGraphKt.compiledText(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }
                  break;
               case 1:
                  if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                     composer.skipToGroupEnd();
                  } else {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-882856580, changed, -1, "com.syratec.app.ui.components.KpTextField.<anonymous>.<anonymous> (KpFormComponents.kt:79)");
                     }

                     long color = AppColors.fieldTextColor();
                     changedArg = this.text;
                     // Besides the color, this call passes 384 as the flags argument, where the
                     // other variants pass 0.
                     NavGraphKt.compiledText((String)changedArg, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }
                  break;
               default:
                  if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                     // The default variant uses labeled breaks: a skip leaves through skipped so
                     // that skipToGroupEnd runs below, while drawn text leaves through finished
                     // and bypasses it.
                     break skipped;
                  }

                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1305240872, changed, -1, "com.syratec.app.ui.components.KpTextField.<anonymous> (KpFormComponents.kt:78)");
                  }

                  NavGraphKt.compiledText(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                     break finished;
                  }
                  break finished;
            }

            return Unit.INSTANCE;
         }

         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
