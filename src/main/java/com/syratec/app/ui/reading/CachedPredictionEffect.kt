/*
 * Once the form state holds a cached prediction id, calls consumeNavigation on the view model and
 * then passes the id, converted with toLong, to onCachedPrediction.
 */
package com.syratec.app.ui.reading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
private fun CachedPredictionEffect(
    uiState         : State<ReadingFormUiState>,
    viewModel       : ReadingFormViewModel,
    onCachedPrediction: (Long) -> Unit,
) {
    // Keyed on the id, so it reruns only when the id changes; a null id does nothing.
    LaunchedEffect(uiState.value.cachedPredictionId) {
        uiState.value.cachedPredictionId?.let { id ->
            viewModel.consumeNavigation()
            onCachedPrediction(id.toLong())
        }
    }
}
