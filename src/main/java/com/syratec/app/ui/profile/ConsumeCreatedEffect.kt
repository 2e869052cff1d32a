package com.syratec.app.ui.profile

import androidx.compose.runtime.State

// Once a profile has been created, marks it as handled and notifies the caller.
fun consumeCreatedEffect(
    viewModel: ProfileFormViewModel,
    onSaved: () -> Unit,
    uiState: State<ProfileFormUiState>
) {
    // The consume call must come first, so a recomposition seeing the same id cannot fire onSaved
    // twice.
    if (uiState.value.createdProfileId != null) {
        viewModel.consumeCreated()
        onSaved.invoke()
    }
}
