/*
 * Account registration body: email, name and password are required, ageConfirm defaults to the
 * string "1", and the device fields default to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val email: String,
    val name: String,
    val password: String,
    val ageConfirm: String = "1",
    val deviceId: String? = null,
    val platform: String? = null,
    val appVersion: String? = null,
    val deviceModel: String? = null,
    val locale: String? = null
)
