/*
 * Calls onComplete with the predictionId, converted with toLong, once the generating state holds
 * one.
 */
package com.syratec.app.ui.reading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
private fun CompletionEffect(
    uiState    : State<GeneratingUiState>,
    onComplete : (Long) -> Unit,
) {
    // Reruns only when predictionId changes; null is ignored.
    LaunchedEffect(uiState.value.predictionId) {
        uiState.value.predictionId?.let { id -> onComplete(id.toLong()) }
    }
}
