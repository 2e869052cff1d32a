package com.syratec.app.data.auth

import com.syratec.app.network.dto.LoginRequest

/**
 * Sends mobile login with the same skipAuth flag as regular login.
 */
internal suspend fun AuthRepository.altLoginSuspendLambda(body: LoginRequest): TokenResponse =
    api.mobileLogin(body, skipAuth = AuthRepository.skipAuth)
