package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Login request body.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    val email: String,
    val password: String,
    val deviceId: String? = null,
    val platform: String? = null,
    val appVersion: String? = null,
    val deviceModel: String? = null,
    val locale: String? = null,
)
