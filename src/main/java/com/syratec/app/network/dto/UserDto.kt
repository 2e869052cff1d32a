/*
 * User record whose emailVerified flag defaults to false when the JSON omits it.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    val id: Long,
    val email: String,
    val name: String,
    val plan: String,
    val emailVerified: Boolean = false,
)
