/*
 * Request body holding a required idToken and three optional strings that default to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialAuthRequest(
    val idToken: String,
    val deviceId: String? = null,
    val platform: String? = null,
    val ageConfirm: String? = null,
)
