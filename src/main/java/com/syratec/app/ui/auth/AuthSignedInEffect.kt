/*
 * Handles a finished sign-in: when the observed state says signedIn, it consumes that flag through
 * the view model, then either shows the biometric enrolment prompt or calls onSignedIn, never
 * both.
 */
package com.syratec.app.ui.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syratec.app.data.auth.BiometricAuth
import kotlinx.coroutines.CoroutineScope

class AuthSignedInEffect(
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val onSignedIn: () -> Unit,
    private val state: State<AuthUiState>,
    private val showBiometricEnrolPrompt: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.value.signedIn) return
        // Called before the enrolment check, so the flag is consumed on both branches.
        viewModel.consumeSignedIn()
        // Offer biometric enrolment if the device supports it and the user
        // hasn't already enabled it.
        val canBio = BiometricAuth.canAuthenticate(context)
        val already = viewModel.isBiometricEnabled()
        if (canBio && !already) showBiometricEnrolPrompt.value = true else onSignedIn()
    }
}
