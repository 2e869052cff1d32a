package com.syratec.app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lock screen's retry ([AuthSubmitAction] kind 0): prompts again with [subtitle]; success
 * announces the unlock and calls [onSuccess], an error or a mismatch goes to [error] as the lock
 * screen shows it. [completion] is the compiled form's continuation slot and is not used.
 */
@Suppress("UNUSED_PARAMETER")
class BiometricLoginTask(
    private val activity: FragmentActivity,
    private val subtitle: String,
    private val onSuccess: () -> Unit,
    private val error: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BiometricHelper.authenticate(
        activity = activity, title = "Unlock KP Astrology Pro", subtitle = subtitle,
        onSuccess = { scope.launch { BiometricHelper.emitUnlocked(); onSuccess() } },
        onError = { error.value = it }, onFailed = { error.value = "Fingerprint didn't match. Try again." },
    )
}
