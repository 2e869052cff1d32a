package com.syratec.app.ui

/**
 * The session states beside [LoadingState] and [SignedOutState], the other two that the app's root
 * switches on.
 */
sealed interface SessionState : UiState {
    data object SignedIn : SessionState

    /** A stored session waits for the biometric unlock of [pendingEmail]'s account. */
    data class BiometricLocked(val pendingEmail: String) : SessionState
}
