/*
 * Starts a biometric unlock only when it can run. A missing host activity or a device that can't
 * authenticate writes a message to status and ends the call. Otherwise the prompt runs in a
 * coroutine on the given scope.
 */
package com.syratec.app.ui.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.syratec.app.data.auth.BiometricAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun biometricUnlockCoroutine(
    activity: FragmentActivity?,
    context: Context,
    scope: CoroutineScope,
    status: MutableState<String>,
    userName: String,
    onUnlocked: () -> Unit,
) {
    if (activity == null) {
        // Biometric prompt needs a FragmentActivity host.
        status.value = "Biometric requires Activity context — tap 'Use password' to continue."
        return
    }
    if (!BiometricAuth.canAuthenticate(context)) {
        // Biometric isn't available here; show a status instead.
        status.value = "Biometric isn't set up on this device. Use your password."
        return
    }
    // The call returns before the prompt finishes; the outcome arrives later through onUnlocked or
    // status.
    scope.launch {
        biometricWelcomeCoroutine(activity, userName, onUnlocked, status)
    }
}
