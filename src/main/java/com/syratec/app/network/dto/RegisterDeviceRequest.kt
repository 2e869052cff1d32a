/*
 * Device registration payload whose first three strings are required and whose last three optional
 * fields default to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequest(
    val deviceId: String,
    val platform: String,
    val pushToken: String,
    val appVersion: String? = null,
    val deviceModel: String? = null,
    val locale: String? = null
)
