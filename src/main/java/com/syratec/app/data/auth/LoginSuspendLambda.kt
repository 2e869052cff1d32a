/*
 * Sends the login body to the login endpoint with the skip-auth flag and returns the raw response.
 */
package com.syratec.app.data.auth

import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.LoginRequest
import retrofit2.Response

internal suspend fun AuthRepository.loginSuspendLambda(body: LoginRequest): Response<AuthResponse> =
    api.login(body, skipAuth = AuthRepository.SKIP_AUTH)
