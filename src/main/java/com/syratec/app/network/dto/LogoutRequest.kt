package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Request body for logout.
 */
@JsonClass(generateAdapter = true)
data class LogoutRequest(
    val deviceId: String? = null,
    val allDevices: Boolean = false,
)
