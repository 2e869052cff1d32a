/*
 * Sends a purchase to the backend for validation in one authenticated POST, returning the raw
 * Response for the caller to check.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.ValidatePurchaseRequest
import com.syratec.app.network.dto.ValidatePurchaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayBillingApi {
    @POST("api/play-billing/validate")
    suspend fun validatePurchase(@Body request: ValidatePurchaseRequest): Response<ValidatePurchaseResponse>
}
