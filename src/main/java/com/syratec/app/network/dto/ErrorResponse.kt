/*
 * Error payload whose two text fields are both optional and default to null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val error:  String? = null,
    val detail: String? = null,
)
