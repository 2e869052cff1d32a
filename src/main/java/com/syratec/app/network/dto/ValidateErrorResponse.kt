/*
 * Error body whose four fields are all optional, so any subset of keys, even none, decodes.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateErrorResponse(
    val error: String? = null,
    val detail: String? = null,
    val state: String? = null,
    val purchaseState: Int? = null,
)
