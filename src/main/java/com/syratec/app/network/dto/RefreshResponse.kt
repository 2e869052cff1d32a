/*
 * Token reply with all-optional fields defaulting to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshResponse(
    val token: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Int? = null,
    val refreshExpiresAt: String? = null
) {
    /**
     * Prefers accessToken, else token; null when neither is set.
     */
    val sessionToken: String? get() = accessToken ?: token
}
