/*
 * Turns BiometricPrompt callbacks into a single resumption of a suspended continuation. An error
 * becomes AuthStateError and a success becomes AuthStateIdle.
 */
package com.syratec.app.data.auth

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import com.syratec.app.data.auth.AuthState.AuthStateError
import com.syratec.app.data.auth.AuthState.AuthStateIdle
import kotlin.coroutines.resume

/**
 * Resumes [cont] with the outcome of a biometric prompt, if it is still active.
 */
internal class BiometricAuthCallback(
    private val cont: CancellableContinuation<AuthState>,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Skips resuming a continuation that was already cancelled or resumed.
        if (cont.isActive) {
            cont.resume(AuthStateError(errorCode, errString.toString()))
        }
    }

    /**
     * Rejected attempts are not handled here, so the prompt stays open and the coroutine stays
     * suspended until a success or an error.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (cont.isActive) {
            cont.resume(AuthStateIdle)
        }
    }
}
