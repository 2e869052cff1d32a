package com.syratec.app.data.auth

import com.syratec.app.network.dto.RefreshRequest

/** Sends the stored refresh token to `repository.api.mobileRefresh`. */
class RefreshWithSessionCall(
    private val repository: AuthRepository,
    private val storedRefresh: String,
) {
    /**
     * The refresh token travels in the request body, and AuthRepository.SKIP_AUTH is passed
     * alongside it.
     */
    suspend operator fun invoke() = repository.api.mobileRefresh(RefreshRequest(storedRefresh), AuthRepository.SKIP_AUTH)
}
