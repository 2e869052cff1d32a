package com.syratec.app.data.auth

/** Calls `repository.api.refresh` with the current token as a bearer header. */
class RefreshWithStoredCall(
    private val repository: AuthRepository,
    private val current: String,
) {
    /**
     * The current token is prefixed with "Bearer " and sent together with AuthRepository.SKIP_AUTH.
     */
    suspend operator fun invoke() = repository.api.refresh("Bearer $current", AuthRepository.SKIP_AUTH)
}
