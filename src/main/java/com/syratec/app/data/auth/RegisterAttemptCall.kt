/*
 * Wraps one registration body, fixed at construction, as a callable that sends it with
 * AuthRepository.SKIP_AUTH each time.
 */
package com.syratec.app.data.auth

import com.syratec.app.network.dto.RegisterRequest

/** Sends the registration body to `repository.api.mobileRegister`. */
class RegisterAttemptCall(
    private val repository: AuthRepository,
    private val body: RegisterRequest,
) {
    suspend operator fun invoke() = repository.api.mobileRegister(body, AuthRepository.SKIP_AUTH)
}
