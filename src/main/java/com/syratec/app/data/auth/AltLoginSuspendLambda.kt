/*
 * Sends the login body to the mobile login endpoint with the skip-auth flag and returns the raw
 * Retrofit response.
 */
package com.syratec.app.data.auth

import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.LoginRequest
import retrofit2.Response

internal suspend fun AuthRepository.altLoginSuspendLambda(body: LoginRequest): Response<AuthResponse> =
    api.mobileLogin(body, skipAuth = AuthRepository.SKIP_AUTH)
