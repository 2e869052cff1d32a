package com.syratec.app.ui.pricing

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State

/** Shows the pending toast message, if any, and clears it after showing. */
suspend fun ToastEffect(uiState: State<PricingUiState>, context: Context, model: PricingViewModel) {
    val message = uiState.value.toast
    if (message != null) {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, message, 1).show()
        // Cleared right after showing so the same message is not toasted twice.
        model.consumeToast()
    }
}
