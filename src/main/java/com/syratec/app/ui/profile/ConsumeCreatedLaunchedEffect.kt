/*
 * Calls consumeCreated on the view model, then onSaved, whenever the form state reports a created
 * profile id.
 */
package com.syratec.app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
private fun ConsumeCreatedEffect(
    viewModel: ProfileFormViewModel,
    onSaved: () -> Unit,
    uiState: State<ProfileFormUiState>,
) {
    // Keyed on the id, so the effect restarts each time it changes.
    LaunchedEffect(uiState.value.createdProfileId) {
        // A change back to null also restarts the effect; this check skips that run.
        if (uiState.value.createdProfileId != null) {
            viewModel.consumeCreated()
            onSaved()
        }
    }
}
