package com.syratec.app.data.auth

import com.syratec.app.network.dto.SocialAuthRequest

/** Sends a social sign-in request to `repository.api.googleAuth`. */
class GoogleAuthCall(
    private val repository: AuthRepository,
) {
    /**
     * The caller builds the request; this call only adds AuthRepository.SKIP_AUTH.
     */
    suspend operator fun invoke(request: SocialAuthRequest) = repository.api.googleAuth(request, AuthRepository.SKIP_AUTH)
}
