package com.syratec.app.data.auth

import com.syratec.app.network.dto.SocialAuthRequest

/**
 * Defers a single auth-endpoint [call] with its request [body] until invoked.
 */
internal class SocialAuthAttemptCall<T>(
    private val call: suspend (SocialAuthRequest) -> T,
    private val body: SocialAuthRequest,
) {
    /**
     * Each call re-sends the same body, so the attempt can be retried.
     */
    suspend operator fun invoke(): T = call(body)
}
