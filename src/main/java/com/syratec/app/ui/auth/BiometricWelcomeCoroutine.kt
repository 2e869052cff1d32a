/*
 * Shows the biometric prompt greeting userName and maps its result: Idle calls onUnlocked, while
 * Failed and Error write a message to status.
 */
package com.syratec.app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.syratec.app.data.auth.AuthState
import com.syratec.app.data.auth.BiometricAuth

suspend fun biometricWelcomeCoroutine(
    activity: FragmentActivity,
    userName: String,
    onUnlocked: () -> Unit,
    status: MutableState<String>,
) {
    val result = BiometricAuth.authenticate(
        activity = activity,
        subtitle = "Welcome back, $userName",
    )
    // An Idle result counts as success; an Error shows its own message.
    when (result) {
        is AuthState.AuthStateIdle -> onUnlocked()
        is AuthState.AuthStateFailed -> status.value = "Try again."
        is AuthState.AuthStateError -> status.value = result.message
    }
}
