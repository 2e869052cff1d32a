package com.syratec.app.data.push

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.syratec.app.data.auth.TokenStore
import com.syratec.app.network.DeviceApi
import com.syratec.app.network.dto.RegisterDeviceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID

/**
 * Registers the FCM push token with the backend, together with a stable
 * per-install `deviceId` (one UUID, persisted in a plain SharedPreferences
 * file separate from [TokenStore]).
 *
 * When [TokenStore] has no token yet, the push token is parked in
 * [TokenStore] instead of being registered.
 */
class PushTokenRegistrar(
    private val context: Context,
    private val api: DeviceApi,
    private val tokenStore: TokenStore,
) {
    /**
     * SupervisorJob keeps one failed registration from cancelling the scope, so later
     * registerFcmToken calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Opened on first use, so constructing the registrar never touches disk.
     */
    private val devicePrefs by lazy { openDevicePrefs() }

    fun getOrCreateDeviceId(): String {
        // A blank stored value counts as missing and gets replaced with a fresh UUID.
        devicePrefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
        // Re-check under the lock so concurrent first calls can't create two
        // different deviceIds. The outer fast-path check stays lock-free for
        // the common already-created case.
        return synchronized(this) {
            devicePrefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }
                ?: UUID.randomUUID().toString().also { created ->
                    devicePrefs.edit().putString(KEY_DEVICE_ID, created).apply()
                }
        }
    }

    /**
     * Registers [fcmToken] in the background when [TokenStore] already holds a
     * token; otherwise parks [fcmToken] in [TokenStore].
     */
    fun registerFcmToken(fcmToken: String) {
        // Blank tokens are dropped outright: neither registered nor parked.
        if (fcmToken.isBlank()) return
        // A signed-in session (an auth token in TokenStore) is what triggers the network path.
        if (!tokenStore.getAccessToken().isNullOrBlank()) {
            scope.launch {
                try {
                    // deviceId is resolved on the IO thread, so the first-call SharedPreferences
                    // read stays off the caller's thread.
                    api.registerDevice(
                        RegisterDeviceRequest(
                            deviceId = getOrCreateDeviceId(),
                            platform = PLATFORM_ANDROID,
                            pushToken = fcmToken,
                            appVersion = "1.0.2",
                            deviceModel = Build.MODEL,
                            locale = Locale.getDefault().toLanguageTag(),
                        ),
                    ).also { response ->
                        if (response.isSuccessful) {
                            // Clearing the parked token after success means a later call with a
                            // new token parks it instead of registering again.
                            tokenStore.setPendingFcmToken(null)
                        } else {
                            Log.w(TAG, "Device registration returned ${response.code()}")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including I/O and parsing errors, is logged and swallowed;
                    // the parked token stays for a later attempt.
                    Log.w(TAG, "Device registration failed (non-critical): ${e.message}")
                }
            }
            // Return here so the background path never also parks the token.
            return
        }
        // Only reached when signed out: the token is parked until a session exists.
        tokenStore.setPendingFcmToken(fcmToken)
    }

    companion object {
        private const val TAG = "PushTokenRegistrar"
        private const val DEVICE_PREFS_FILE = "kp_device"
        private const val KEY_DEVICE_ID = "device_id"

        const val PLATFORM_ANDROID = "android"

        /**
         * Extension on the registrar so it can read the private context from the companion.
         */
        private fun PushTokenRegistrar.openDevicePrefs(): SharedPreferences =
            // Plain (unencrypted) prefs holding only the device UUID.
            context.getSharedPreferences(DEVICE_PREFS_FILE, Context.MODE_PRIVATE)
    }
}
