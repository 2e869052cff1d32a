/*
 * Collects boolean emissions into the view model's pricing state. It replaces the seventh copy
 * argument, the value ProcessingFlagCollector carries over from getOwnsLifetime, and copies every
 * other field from the current state, hasActiveSubscription included.
 */
package com.syratec.app.ui.pricing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuccessFlagCollector implements FlowCollector {
   final PricingViewModel viewModel;

   public SuccessFlagCollector(PricingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Unboxing a null emission throws before any state change.
      boolean flag = (Boolean) value;
      // Both collectors swap the same _state flow, so an emission from one that lands between the
      // other's read and swap only causes a retry, not a lost update.
      MutableStateFlow state = this.viewModel._state;
      MutableStateFlow stateFlow;

      // Retry until the state swap succeeds against the value it was built from.
      Object current;
      do {
         stateFlow = state;
         current = stateFlow.getValue();
      } while(!stateFlow.compareAndSet(current, ((PricingUiState)current).copy(((PricingUiState)current).isLoading(), ((PricingUiState)current).getBillingReady(), ((PricingUiState)current).getProducts(), ((PricingUiState)current).getPurchaseInProgressSku(), ((PricingUiState)current).isRestoring(), ((PricingUiState)current).getHasActiveSubscription(), flag, ((PricingUiState)current).getToast(), ((PricingUiState)current).getJustPurchased(), ((PricingUiState)current).getErrorMessage())));

      return Unit.INSTANCE;
   }
}
