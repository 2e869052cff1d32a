package com.syratec.app.ui.pricing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.e1_2;
import kotlinx.coroutines.flow.g0;

/**
 * Copies each emitted success flag into the pricing UI state.
 */
public final class SuccessFlagCollector implements FlowCollector {
   final PricingViewModel viewModel;

   public SuccessFlagCollector(PricingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      boolean flag = (Boolean) value;
      g0 state = this.viewModel._state;
      e1_2 stateFlow;

      // Retry until the state swap succeeds against the value it was built from.
      Object current;
      // Compare-and-set loop, so an update made at the same moment by another writer is not lost.
      do {
         stateFlow = (e1_2)state;
         current = stateFlow.getValue();
      } while(!stateFlow.n(current, PricingUiState.copy((PricingUiState)current, false, false, null, null, false, false, flag, null, null, null, 959)));

      return Unit.INSTANCE;
   }
}
