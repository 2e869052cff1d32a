/*
 * Holds the current-user payload: a required user and an optional reading state.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeResponse(
    val user: UserDto,
    val readingState: ReadingStateDto?,
)
