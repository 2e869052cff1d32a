/*
 * OkHttp calls this on a 401, and it answers with a replayed request carrying a fresh bearer
 * token, or null to give up. SkipAuth-tagged requests and requests that carried no token are not
 * retried. The retry happens at most once per request chain. Refreshes run under one lock, so
 * concurrent 401s share a single refresh. If the refresh fails, the stored session is cleared.
 */
package com.syratec.app.network

import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.TokenStore
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenStore: TokenStore,
    private val authRepository: Provider<AuthRepository>,
) : Authenticator {

    private val refreshLock = Any()

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (request.tag(SkipAuth::class.java) != null) {
            return null
        }
        val failedToken = request.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        // A first 401 counts 1. A 401 on the replayed request has a priorResponse, counts 2, and
        // stops the chain.
        var attempts = 1
        var prior = response.priorResponse
        while (prior != null) {
            attempts++
            prior = prior.priorResponse
        }
        // Retry only once per request chain
        if (attempts > 1) return null

        return synchronized(refreshLock) {
            // Another thread may already have refreshed the token
            val currentToken = tokenStore.getAccessToken()
            // If the stored token differs from the one that failed, another thread has already
            // refreshed it, so that token is reused without a new refresh call.
            val freshToken = if (currentToken.isNullOrBlank() || currentToken == failedToken) {
                val refreshed = try {
                    // runBlocking holds the OkHttp thread until refreshSession returns. Any
                    // exception is treated as a failed refresh.
                    runBlocking(EmptyCoroutineContext) {
                        authRepository.get().refreshSession()
                    }
                } catch (e: Exception) {
                    null
                }
                if (refreshed.isNullOrBlank()) {
                    tokenStore.clearSession()
                    null
                } else {
                    refreshed
                }
            } else {
                currentToken
            }
            freshToken?.let {
                response.request.newBuilder().header("Authorization", "Bearer $it").build()
            }
        }
    }
}
