/*
 * Wraps a single ProfileDto under the JSON key "profile".
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val profile: ProfileDto
)
