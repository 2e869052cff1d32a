/*
 * Calls onSignedIn each time the observed state's signedIn flag changes to true, after first
 * asking the view model to consume that flag.
 */
package com.syratec.app.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
private fun SignedInEffect(viewModel: AuthViewModel, onSignedIn: () -> Unit, state: State<AuthUiState>) {
    LaunchedEffect(state.value.signedIn) {
        if (state.value.signedIn) {
            viewModel.consumeSignedIn()
            onSignedIn()
        }
    }
}
