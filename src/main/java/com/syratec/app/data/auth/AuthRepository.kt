/*
 * Wraps an auth API and a shared TokenStore to sign in, register, refresh tokens, sign out, load
 * the current user, request a password reset and sign in through a social provider; most methods
 * return an AuthResult instead of throwing. Calls go through executeAuthCall, which turns
 * exceptions into null, and toAuthResult, which turns null, a tokenless success, a token-bearing
 * success (saving the session) or an error status into a result. Login and register try the mobile
 * endpoint first. refreshSession serializes refreshes under a mutex, and fetchMeWithRetry uses it
 * after a 401 before clearing the session.
 */
package com.syratec.app.data.auth

import android.os.Build
import android.util.Log
import com.syratec.app.network.AuthApi
import com.syratec.app.network.SkipAuth
import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.ErrorResponse
import com.syratec.app.network.dto.ForgotPasswordRequest
import com.syratec.app.network.dto.LoginRequest
import com.syratec.app.network.dto.RegisterRequest
import com.syratec.app.network.dto.SocialAuthRequest
import com.squareup.moshi.Moshi
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

class AuthRepository(
    internal val api: AuthApi,
    private val tokenStore: TokenStore,
    moshi: Moshi,
) {

    /**
     * Decodes error bodies for extractErrorMessage, the only place it is used.
     */
    private val errorAdapter = moshi.adapter(ErrorResponse::class.java)
    /**
     * Held for the whole of refreshSession, so at most one refresh request is in flight at a time.
     */
    private val refreshMutex = Mutex()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later launches.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    companion object {
        private const val PLATFORM = "android"
        private const val AGE_CONFIRM_VALUE = "1"
        // Status codes meaning the called endpoint does not exist on the server
        private val ENDPOINT_ABSENT_CODES = setOf(404, 405, 501)
        // Only these statuses make the refresh-token path drop the stored session; a 500, for
        // example, returns null but keeps the tokens for a later attempt.
        private val REFRESH_REJECTED_CODES = setOf(400, 401, 403, 404)
        // Passed to every AuthApi call made in this class except fetchMe.
        internal val SKIP_AUTH = SkipAuth()
    }

    /**
     * Only thrown exceptions become null (after logging); an HTTP error status is not an exception
     * and comes back as the Response.
     */
    suspend fun <T> executeAuthCall(call: suspend () -> Response<T>): Response<T>? {
        return try {
            call()
        } catch (e: Exception) {
            Log.e("KPAuth", "auth call failed", e)
            null
        }
    }

    /**
     * Null maps to "network" with status 0. A 2xx without a body or with a blank token maps to
     * "unknown" and saves nothing. A 2xx with a token saves the full session before returning
     * success. Any other status uses the server's error text or "unknown".
     */
    private fun toAuthResult(response: Response<AuthResponse>?): AuthResult {
        if (response == null) {
            return AuthError(code = "network", httpStatus = 0)
        }
        return if (response.isSuccessful) {
            val body = response.body()
            val token = body?.sessionToken
            if (body == null || token.isNullOrBlank()) {
                AuthError(code = "unknown", httpStatus = response.code())
            } else {
                tokenStore.saveSession(
                    token = token,
                    userId = body.user.id,
                    email = body.user.email,
                    name = body.user.name,
                    plan = body.user.plan,
                    refreshToken = body.refreshToken,
                    expiresIn = body.expiresIn
                )
                AuthSuccess(user = body.user)
            }
        } else {
            AuthError(
                code = extractErrorMessage(response) ?: "unknown",
                httpStatus = response.code()
            )
        }
    }

    suspend fun login(email: String, password: String): AuthResult {
        val normalizedEmail = email.trim().lowercase(Locale.US)
        val deviceId = tokenStore.getOrCreateDeviceId()
        val request = LoginRequest(normalizedEmail, password, deviceId, PLATFORM, "1.0.2", Build.MODEL, Locale.getDefault().toLanguageTag())
        val mobileResponse = executeAuthCall { api.mobileLogin(request, SKIP_AUTH) }
        // Fall back to the other endpoint only when the first one is missing
        if (mobileResponse == null || mobileResponse.code() !in ENDPOINT_ABSENT_CODES) {
            return toAuthResult(mobileResponse)
        }
        // Reached only for 404, 405 or 501; a 401 or a thrown exception on the mobile call returns
        // at once.
        val webResponse = executeAuthCall { api.login(request, SKIP_AUTH) }
        // If the second call throws, the first 404/405/501 response is used, giving an AuthError
        // with that status.
        return toAuthResult(webResponse ?: mobileResponse)
    }

    suspend fun register(name: String, email: String, password: String, ageConfirmed: Boolean): AuthResult {
        // Rejected before any network call or device id lookup; status 0 marks a locally produced
        // error.
        if (!ageConfirmed) {
            return AuthError(code = "age_not_confirmed", httpStatus = 0)
        }
        val normalizedEmail = email.trim().lowercase(Locale.US)
        val request = RegisterRequest(
            normalizedEmail,
            name.trim(),
            password,
            AGE_CONFIRM_VALUE,
            tokenStore.getOrCreateDeviceId(),
            PLATFORM,
            "1.0.2",
            Build.MODEL,
            Locale.getDefault().toLanguageTag()
        )
        val mobileResponse = executeAuthCall { api.mobileRegister(request, SKIP_AUTH) }
        // Fall back to the other endpoint only when the first one is missing
        if (mobileResponse == null || mobileResponse.code() !in ENDPOINT_ABSENT_CODES) {
            return toAuthResult(mobileResponse)
        }
        val webResponse = executeAuthCall { api.register(request, SKIP_AUTH) }
        return toAuthResult(webResponse ?: mobileResponse)
    }

    suspend fun refreshSession(): String? {
        val staleToken = tokenStore.getAccessToken()
        // staleToken is read before waiting. If another refresh stored token B meanwhile, the
        // comparison below returns B instead of sending a second refresh.
        refreshMutex.withLock {
            // Another caller already refreshed the session while we waited for the lock
            val currentToken = tokenStore.getAccessToken()
            if (!currentToken.isNullOrBlank() && currentToken != staleToken) {
                return currentToken
            }

            val refreshToken = tokenStore.getRefreshToken()
            if (refreshToken != null) {
                // A thrown exception returns null without clearing the session.
                val response = executeAuthCall { api.refresh(refreshToken, SKIP_AUTH) } ?: return null
                if (!response.isSuccessful) {
                    if (response.code() in REFRESH_REJECTED_CODES) {
                        tokenStore.clearSession()
                    }
                    return null
                }
                val body = response.body()
                val token = body?.sessionToken
                // A success with no usable token returns null and leaves the stored tokens
                // unchanged.
                if (body == null || token.isNullOrBlank()) return null
                tokenStore.updateTokens(
                    accessToken = token,
                    refreshToken = body.refreshToken,
                    expiresIn = body.expiresIn
                )
                return token
            }

            // Without a refresh token, try refreshing with the session token itself
            val legacyToken = currentToken
            if (!legacyToken.isNullOrBlank()) {
                val response = executeAuthCall { api.refresh(legacyToken, SKIP_AUTH) } ?: return null
                if (!response.isSuccessful) {
                    if (response.code() == 401) tokenStore.clearSession()
                    return null
                }
                val token = response.body()?.sessionToken
                return if (!token.isNullOrBlank()) {
                    // Only the access token is replaced on this path.
                    tokenStore.updateAccessToken(token)
                    token
                } else {
                    null
                }
            }

            // Neither a refresh token nor an access token is stored, so there is nothing to
            // refresh with.
            return null
        }
    }

    /**
     * Signs out: the token and device id are captured first so the logout request can still carry
     * them after the local session is cleared synchronously. The server call runs in the
     * background and its failures are ignored, so local sign-out happens even offline.
     */
    fun refreshSessionInBackground() {
        val sessionToken = tokenStore.getAccessToken()
        val deviceId = tokenStore.getOrCreateDeviceId()
        tokenStore.clearSession()
        if (!sessionToken.isNullOrBlank()) {
            backgroundScope.launch {
                try {
                    api.mobileLogout(
                        "Bearer $sessionToken",
                        com.syratec.app.network.dto.LogoutRequest(deviceId = deviceId),
                        SKIP_AUTH
                    )
                } catch (_: Exception) {}
            }
        }
    }

    suspend fun fetchMe(): AuthResult {
        return try {
            // Sent without SKIP_AUTH. Exceptions are caught below rather than through
            // executeAuthCall, so they are not logged.
            val response = api.fetchMe()
            if (response.isSuccessful) {
                val user = response.body()?.user ?: return AuthError(code = "unknown", httpStatus = response.code())
                tokenStore.updateUser(
                    userId = user.id,
                    email = user.email,
                    name = user.name,
                    plan = user.plan
                )
                AuthSuccess(user = user)
            } else {
                // Server text wins; a 401 without parseable text becomes "token_expired". The
                // status stays 401 either way, which is what fetchMeWithRetry checks.
                val reason = extractErrorMessage(response)
                    ?: if (response.code() == 401) "token_expired" else "unknown"
                AuthError(code = reason, httpStatus = response.code())
            }
        } catch (_: Exception) {
            AuthError(code = "network", httpStatus = 0)
        }
    }

    suspend fun fetchMeWithRetry(): AuthResult {
        // Returns without a network call and without clearing anything.
        if (tokenStore.getAccessToken().isNullOrBlank()) {
            return AuthError(code = "missing_token", httpStatus = 401)
        }

        val firstAttempt = fetchMe()
        // After a first 401 with a successful refresh, the second fetch's result is returned and a
        // second 401 clears the session. If the refresh yields nothing, control falls through and
        // the check below clears it.
        if (firstAttempt is AuthError && firstAttempt.httpStatus == 401) {
            if (!refreshSession().isNullOrBlank()) {
                val secondAttempt = fetchMe()
                if (secondAttempt is AuthError && secondAttempt.httpStatus == 401) {
                    tokenStore.clearSession()
                }
                return secondAttempt
            }
        }

        // Non-401 errors such as "network" (status 0) leave the session intact.
        if (firstAttempt is AuthError && firstAttempt.httpStatus == 401) {
            tokenStore.clearSession()
        }
        return firstAttempt
    }

    suspend fun forgotPassword(email: String): AuthResult {
        return try {
            // The email is normalized the same way as in login.
            val response = api.forgotPassword(ForgotPasswordRequest(email.trim().lowercase(Locale.US)), SKIP_AUTH)
            if (response.isSuccessful) {
                // Success carries no user or token, so a signed-out state is returned instead of
                // AuthSuccess.
                SignedOutState.INSTANCE
            } else {
                AuthError(
                    code = extractErrorMessage(response) ?: "unknown",
                    httpStatus = response.code()
                )
            }
        } catch (_: Exception) {
            AuthError(code = "network", httpStatus = 0)
        }
    }

    suspend fun socialLogin(
        providerToken: String,
        ageConfirmed: Boolean,
        providerCall: suspend (SocialAuthRequest) -> Response<AuthResponse>
    ): AuthResult {
        if (providerToken.isBlank()) {
            return AuthError(code = "provider_token_missing", httpStatus = 0)
        }
        val request = SocialAuthRequest(
            idToken = providerToken,
            deviceId = tokenStore.getOrCreateDeviceId(),
            platform = PLATFORM,
            ageConfirm = AGE_CONFIRM_VALUE.takeIf { ageConfirmed }
        )
        val response = executeAuthCall { providerCall(request) }
            ?: return AuthError(code = "network", httpStatus = 0)
        // Checked before toAuthResult, so these statuses skip error-body parsing; there is no
        // fallback endpoint here.
        if (response.code() in ENDPOINT_ABSENT_CODES) {
            return AuthError(code = "provider_unavailable", httpStatus = response.code())
        }
        // A successful response has already saved the session inside toAuthResult. Server codes
        // are renamed to this method's local codes, for example "missing_token" becomes
        // "provider_token_missing", keeping the server status.
        return when (val result = toAuthResult(response)) {
            is AuthError -> when (result.code) {
                "missing_token" -> AuthError(code = "provider_token_missing", httpStatus = result.httpStatus)
                "provider_not_configured" -> AuthError(code = "provider_unavailable", httpStatus = result.httpStatus)
                else -> result
            }
            else -> result
        }
    }

    /**
     * Reads the error body as text once per response. Any read or parse failure, or a missing
     * error field, yields null so callers fall back to their own code.
     */
    private fun extractErrorMessage(response: Response<*>): String? {
        return try {
            response.errorBody()?.string()?.let(errorAdapter::fromJson)?.error
        } catch (_: Exception) {
            null
        }
    }
}
