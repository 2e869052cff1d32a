/*
 * Body carrying one required refresh token string, serialized by Moshi.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshRequest(
    val refreshToken: String
)
