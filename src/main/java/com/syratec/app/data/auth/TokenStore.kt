/*
 * Keeps the signed-in session, a biometric preference, a per-install device id and a pending push
 * token in one encrypted preferences file. Token, user id, email, name, plan and biometric flag
 * are also mirrored into StateFlows that are seeded from the file at construction. Each writer
 * queues an edit with apply() and then sets the matching flow, so observers see the new value at
 * once while the disk write finishes in the background. The refresh token and expiry have no flow
 * and are read only through getters. clearSession wipes everything except the device id.
 */
package com.syratec.app.data.auth

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Secure storage for the mobile authentication session.
 *
 * Uses EncryptedSharedPreferences backed by the Android Keystore.
 */
class TokenStore(context: Context) {

    // EncryptedSharedPreferences under the default master key alias: AES256-SIV for keys,
    // AES256-GCM for values.
    private val prefs: SharedPreferences =
        run {
            // The same alias must go to both the key spec and MasterKey.Builder, because the
            // builder rejects a spec whose alias differs from the one it is given.
            val keystoreAlias = MasterKey.DEFAULT_MASTER_KEY_ALIAS
            // A 256-bit AES key for encrypt and decrypt in GCM mode with no padding, kept in the
            // Android Keystore.
            val ksSpec =
                KeyGenParameterSpec
                    .Builder(
                        keystoreAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            val masterKey =
                MasterKey
                    .Builder(context, keystoreAlias)
                    .setKeyGenParameterSpec(ksSpec)
                    .build()

            // Any exception from creating or opening the encrypted file propagates out of the
            // constructor.
            EncryptedSharedPreferences.create(
                context,
                FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }

    /**
     * Seeded once from disk here; after that, the flow changes only through this class's setters.
     */
    private val _tokenFlow = MutableStateFlow(prefs.getString(KEY_TOKEN, null))
    val tokenFlow: StateFlow<String?> = _tokenFlow.asStateFlow()

    /**
     * A missing id reads as the default 0, and any value of 0 or less is exposed as null at
     * startup.
     */
    private val _userIdFlow = MutableStateFlow(prefs.getLong(KEY_USER_ID, 0L).let { if (it > 0) it else null })
    val userIdFlow: StateFlow<Long?> = _userIdFlow.asStateFlow()

    private val _userEmailFlow = MutableStateFlow(prefs.getString(KEY_USER_EMAIL, null))
    val userEmailFlow: StateFlow<String?> = _userEmailFlow.asStateFlow()

    private val _userNameFlow = MutableStateFlow(prefs.getString(KEY_USER_NAME, null))
    val userNameFlow: StateFlow<String?> = _userNameFlow.asStateFlow()

    private val _userPlanFlow = MutableStateFlow(prefs.getString(KEY_USER_PLAN, null))
    val userPlanFlow: StateFlow<String?> = _userPlanFlow.asStateFlow()

    // Device/app preference; off by default and reset by [clearSession].
    private val _biometricEnabledFlow = MutableStateFlow(prefs.getBoolean(KEY_BIOMETRIC_ENABLED, false))
    val biometricEnabledFlow: StateFlow<Boolean> = _biometricEnabledFlow.asStateFlow()

    /** A FCM token captured before any auth token exists. */
    fun getPendingFcmToken(): String? = prefs.getString(KEY_PENDING_FCM_TOKEN, null)
    /**
     * Passing null removes the stored push token instead of storing an empty value.
     */
    fun setPendingFcmToken(token: String?) {
        if (token == null) prefs.edit().remove(KEY_PENDING_FCM_TOKEN).apply()
        else prefs.edit().putString(KEY_PENDING_FCM_TOKEN, token).apply()
    }

    /**
     * Stable per-install device identifier, lazily generated and persisted to the same encrypted
     * store as the rest of the session. Kept across [clearSession] logouts.
     */
    @Synchronized
    fun getOrCreateDeviceId(): String {
        // A stored id that is blank counts as absent and is regenerated.
        prefs.getString(KEY_DEVICE_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val generated = java.util.UUID.randomUUID().toString()
        // apply() updates the in-memory map at once, so a following call, serialized by
        // @Synchronized, returns this same id.
        prefs.edit().putString(KEY_DEVICE_ID, generated).apply()
        return generated
    }

    /**
     * Returns the token as stored, without checking the saved expiry time.
     */
    fun getAccessToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * A blank stored refresh token is reported as null.
     */
    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)?.takeIf { it.isNotBlank() }

    fun saveSession(
        token: String,
        userId: Long,
        email: String,
        name: String,
        plan: String,
        refreshToken: String? = null,
        expiresIn: Int? = null,
    ) {
        // The block below is Kotlin's scope function running on the editor; the trailing apply()
        // is the editor's asynchronous commit.
        prefs.edit()
            .putString(KEY_TOKEN, token)
            .putLong(KEY_USER_ID, userId)
            .putString(KEY_USER_EMAIL, email)
            .putString(KEY_USER_NAME, name)
            .putString(KEY_USER_PLAN, plan)
            .apply {
                // The expiry is rewritten on every save, so a value left over from an earlier
                // session never survives.
                val expiresAt =
                    if (expiresIn != null && expiresIn > 0) {
                        // expiresIn is widened to Long before multiplying, so 3600 gives now +
                        // 3,600,000 ms with no Int overflow.
                        System.currentTimeMillis() + (expiresIn * 1000L)
                    } else {
                        // 0 is stored when no usable lifetime was given.
                        0L
                    }
                putLong(KEY_ACCESS_EXPIRES_AT, expiresAt)
                // A null refresh token leaves any previously stored one in place.
                if (refreshToken != null) putString(KEY_REFRESH_TOKEN, refreshToken)
            }
            .apply()
        // The flows are set after the edit is queued; the getters already return the new values at
        // this point.
        _tokenFlow.value = token
        _userIdFlow.value = userId
        _userEmailFlow.value = email
        _userNameFlow.value = name
        _userPlanFlow.value = plan
    }

    /**
     * Only the token and its flow change; the expiry and refresh token keep their stored values.
     */
    fun updateAccessToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
        _tokenFlow.value = token
    }

    /** Update tokens after a successful refresh — keeps the refresh token if omitted. */
    fun updateTokens(
        accessToken: String,
        refreshToken: String?,
        expiresIn: Int?,
    ) {
        // Same expiry and refresh-token rules as saveSession, but the profile fields are
        // untouched.
        prefs.edit()
            .putString(KEY_TOKEN, accessToken)
            .apply {
                val expiresAt =
                    if (expiresIn != null && expiresIn > 0) {
                        System.currentTimeMillis() + (expiresIn * 1000L)
                    } else {
                        0L
                    }
                putLong(KEY_ACCESS_EXPIRES_AT, expiresAt)
                if (refreshToken != null) putString(KEY_REFRESH_TOKEN, refreshToken)
            }
            .apply()
        _tokenFlow.value = accessToken
    }

    /** Refresh the stored profile fields. */
    fun updateUser(userId: Long, email: String, name: String, plan: String) {
        // Profile fields only; tokens and expiry are left as they are.
        prefs.edit()
            .putLong(KEY_USER_ID, userId)
            .putString(KEY_USER_EMAIL, email)
            .putString(KEY_USER_NAME, name)
            .putString(KEY_USER_PLAN, plan)
            .apply()
        _userIdFlow.value = userId
        _userEmailFlow.value = email
        _userNameFlow.value = name
        _userPlanFlow.value = plan
    }

    /**
     * The device id is read or generated first, so after logout a device id is always stored.
     */
    fun clearSession() {
        // Preserve the device id across an explicit logout.
        val preservedDeviceId = getOrCreateDeviceId()
        // The editor applies clear() before any puts, whatever the call order, so the device id
        // survives and everything else is removed, including the pending push token and the
        // biometric flag.
        prefs.edit().clear().putString(KEY_DEVICE_ID, preservedDeviceId).apply()
        _tokenFlow.value = null
        _userIdFlow.value = null
        _userEmailFlow.value = null
        _userNameFlow.value = null
        _userPlanFlow.value = null
        // Device preference also resets on logout.
        _biometricEnabledFlow.value = false
    }

    /** Persist the device preference for biometric App Lock. */
    fun setBiometricEnabled(enabled: Boolean) {
        // The stored flag and the flow are written together, so this getter and the flow agree.
        prefs.edit().putBoolean(KEY_BIOMETRIC_ENABLED, enabled).apply()
        _biometricEnabledFlow.value = enabled
    }

    fun isBiometricEnabled(): Boolean = prefs.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    /**
     * These strings name the entries in the encrypted file; renaming one leaves existing values
     * under the old name, where nothing reads them.
     */
    companion object {
        // Changing the file name opens a new, empty store, so every stored session and device id
        // is lost.
        private const val FILE_NAME = "kp_auth_secure"
        private const val KEY_TOKEN = "jwt"
        private const val KEY_REFRESH_TOKEN = "refresh_jwt"
        private const val KEY_ACCESS_EXPIRES_AT = "access_expires_at"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_PLAN = "user_plan"
        private const val KEY_BIOMETRIC_ENABLED = "biometric_enabled"
        // Stored in the same encrypted file as the JWT/refresh tokens.
        private const val KEY_DEVICE_ID = "device_id"
        // A push token issued before any auth token exists, persisted encrypted.
        private const val KEY_PENDING_FCM_TOKEN = "pending_fcm_token"
    }
}
