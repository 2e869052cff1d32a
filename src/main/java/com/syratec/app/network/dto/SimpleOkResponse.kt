/*
 * Minimal response body whose only member, ok, defaults to true.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleOkResponse(
  val ok: Boolean = true
)
