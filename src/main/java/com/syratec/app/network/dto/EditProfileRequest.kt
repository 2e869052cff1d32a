package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Body for editing a profile.
 *
 * All fields are optional.
 */
@JsonClass(generateAdapter = true)
data class EditProfileRequest(
    val birthTime:     String? = null,
    val gender:        String? = null,
    val lifeStatus:    String? = null,
    val maritalStatus: String? = null,
    val childrenCount: Int?    = null,
)
