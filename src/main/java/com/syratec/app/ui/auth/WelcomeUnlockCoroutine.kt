/*
 * Runs the welcome biometric prompt for userName and turns its result into either the onUnlocked
 * callback or a status message. It takes the same steps as biometricWelcomeCoroutine.
 */
package com.syratec.app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.syratec.app.data.auth.AuthState
import com.syratec.app.data.auth.BiometricAuth

/**
 * Must be called from a coroutine; here status is the only channel for failure feedback.
 */
suspend fun welcomeUnlockCoroutine(
    act: FragmentActivity,
    userName: String,
    onUnlocked: () -> Unit,
    status: MutableState<String>,
) {
    val result = BiometricAuth.authenticate(
        activity = act,
        subtitle = "Welcome back, $userName",
    )
    when (result) {
        is AuthState.AuthStateIdle -> {
            // Success — unlock.
            onUnlocked()
        }
        is AuthState.AuthStateFailed -> {
            // Not recognized; ask the user to retry.
            status.value = "Try again."
        }
        is AuthState.AuthStateError -> {
            // Show the error's message.
            status.value = result.message
        }
    }
}
