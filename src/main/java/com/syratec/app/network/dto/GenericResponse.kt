/*
 * JSON result with a success flag that defaults to false and an optional message.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericResponse(val ok: Boolean = false, val message: String? = null)
