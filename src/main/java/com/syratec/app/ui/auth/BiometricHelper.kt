package com.syratec.app.ui.auth

import androidx.fragment.app.FragmentActivity
import com.syratec.app.data.auth.AuthState
import com.syratec.app.data.auth.BiometricAuth
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The lock screen's side of the biometric prompt: runs [BiometricAuth]'s prompt and reports its
 * outcome through callbacks, and announces each unlock to whoever collects [unlocks].
 */
object BiometricHelper {
    private val _unlocks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val unlocks: SharedFlow<Unit> = _unlocks.asSharedFlow()

    /** [title] is the prompt's own ("Unlock KP Astrology Pro"); a null host can't show a prompt. */
    suspend fun authenticate(
        activity: FragmentActivity?,
        title: String,
        subtitle: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        onFailed: () -> Unit,
    ) {
        if (activity == null) {
            onError("Biometric requires Activity context — tap 'Use password' to continue.")
            return
        }
        when (val result = BiometricAuth.authenticate(activity, subtitle)) {
            is AuthState.AuthStateIdle -> onSuccess()
            is AuthState.AuthStateError -> onError(result.message)
            is AuthState.AuthStateFailed -> onFailed()
        }
    }

    suspend fun emitUnlocked() = _unlocks.emit(Unit)
}
