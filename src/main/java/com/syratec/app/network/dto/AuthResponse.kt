package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Only user is required; every token field may be absent, and sessionToken is null when neither
 * accessToken nor token arrives.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    val user: UserDto,
    val token: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Int? = null,
    val refreshExpiresAt: String? = null,
) {
    /** Bearer to use for the session: accessToken if present, otherwise token. */
    val sessionToken: String? get() = accessToken ?: token
}
