/*
 * Callback that, for every kind, first calls consumePurchaseSummary on the view model and only
 * then invokes onDone, so onDone always runs after that call returns.
 */
package com.syratec.app.ui.pricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseSummaryAction implements Function0 {
   public final int kind;
   public final PricingViewModel viewModel;
   public final Function0 onDone;

   public PurchaseSummaryAction(PricingViewModel viewModel, Function0 onDone, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.consumePurchaseSummary();
            this.onDone.invoke();
            break;
         default:
            this.viewModel.consumePurchaseSummary();
            this.onDone.invoke();
      }

      return Unit.INSTANCE;
   }
}
