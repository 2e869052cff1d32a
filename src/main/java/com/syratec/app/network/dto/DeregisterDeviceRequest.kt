/*
 * Request body carrying a single required device identifier, serialized as deviceId.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeregisterDeviceRequest(
    val deviceId: String,
)
