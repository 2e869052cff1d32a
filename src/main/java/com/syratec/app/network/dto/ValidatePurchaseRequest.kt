package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

/**
 * Request body for validating a purchase with the backend.
 */
@JsonClass(generateAdapter = true)
data class ValidatePurchaseRequest(
    val productId: String,
    val purchaseToken: String,
    val productType: String,
)
