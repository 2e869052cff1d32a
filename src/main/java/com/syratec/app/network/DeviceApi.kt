/*
 * Registers the device with one authenticated POST; no SkipAuth tag is passed, so the interceptor
 * supplies the bearer token.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.RegisterDeviceRequest
import com.syratec.app.network.dto.RegisterDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {
    @POST("api/devices/register")
    suspend fun registerDevice(@Body body: RegisterDeviceRequest): Response<RegisterDeviceResponse>
}
