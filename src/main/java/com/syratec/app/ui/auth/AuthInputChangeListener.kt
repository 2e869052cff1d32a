package com.syratec.app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Shared input handler for the auth form fields: stores the new value and clears a shown error.
class AuthInputChangeListener(
    private val viewModel: AuthViewModel,
    private val textState: MutableState<Any?>,
    private val uiState: State<AuthUiState>,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * Every caseIndex, including out-of-range ones, stores the value unchanged.
     */
    override operator fun invoke(value: Any?) {
        textState.value = when (caseIndex) {
            0 -> value
            1 -> value
            2 -> value
            3 -> value
            4 -> value
            5 -> value
            6 -> value
            else -> value
        }
        // Clears messages only while an error is present, avoiding a view-model call on every
        // keystroke.
        if (uiState.value.errorMessage != null) viewModel.clearMessages()
    }
}
