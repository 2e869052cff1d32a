/*
 * Registration reply in which both fields are optional, with ok defaulting to false.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceResponse(
    val ok: Boolean = false,
    val id: Long? = null
)
