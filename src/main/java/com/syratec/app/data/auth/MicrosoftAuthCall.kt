package com.syratec.app.data.auth

import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.SocialAuthRequest
import retrofit2.Response

/** Sends a social sign-in request to `repository.api.microsoftAuth`. */
class MicrosoftAuthCall(
    private val repository: AuthRepository,
) : suspend (SocialAuthRequest) -> Response<AuthResponse> {
    /**
     * The caller builds the request; this call only adds AuthRepository.SKIP_AUTH.
     */
    override suspend fun invoke(request: SocialAuthRequest) = repository.api.microsoftAuth(request, AuthRepository.SKIP_AUTH)
}
