/*
 * Holds one registration body and, every time it is invoked, posts it again with
 * AuthRepository.SKIP_AUTH.
 */
package com.syratec.app.data.auth

import com.syratec.app.network.dto.RegisterRequest

/** Sends the registration body to `repository.api.register`. */
class RegisterFallbackCall(
    private val repository: AuthRepository,
    private val body: RegisterRequest,
) {
    suspend operator fun invoke() = repository.api.register(body, AuthRepository.SKIP_AUTH)
}
