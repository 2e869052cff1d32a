/*
 * Checks whether strong biometrics or the device credential can be used, and shows a
 * BiometricPrompt that suspends the caller. BiometricAuthCallback then resumes the caller with an
 * AuthState. The prompt's callbacks run on the main executor.
 */
package com.syratec.app.data.auth

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Biometric prompt bridged to [AuthState]. Uses BIOMETRIC_STRONG with
 * device-credential fallback.
 */
object BiometricAuth {

    /**
     * Java callers see this as isAvailable. Any status other than BIOMETRIC_SUCCESS, such as
     * nothing enrolled or no hardware, gives false.
     */
    @JvmStatic @JvmName("isAvailable")
    fun canAuthenticate(context: Context): Boolean {
        val mgr = BiometricManager.from(context)
        return mgr.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    suspend fun authenticate(
        activity: FragmentActivity,
        subtitle: String,
    ): AuthState = suspendCancellableCoroutine { cont ->

        val executor = ContextCompat.getMainExecutor(activity)

        val callback = BiometricAuthCallback(cont)

        val prompt = BiometricPrompt(activity, executor, callback)

        val promptBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock KP Astrology Pro")
            .setDescription(subtitle)

        // Strong biometrics with device-credential fallback.
        val authenticators =
            BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        promptBuilder.setAllowedAuthenticators(authenticators)

        // DEVICE_CREDENTIAL is allowed, so no negative button text is set, since build() rejects
        // that combination.
        val promptInfo = promptBuilder.build()
        prompt.authenticate(promptInfo)

        // Cancelling does not dismiss the prompt. A result that arrives later is dropped by the
        // callback's isActive check.
        cont.invokeOnCancellation { /* no-op: caller drops the coroutine */ }
    }

}
