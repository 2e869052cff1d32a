/*
 * Wraps a list of ProfileDto under the JSON key "profiles".
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilesListResponse(
    val profiles: List<ProfileDto>
)
