package com.syratec.app.data.auth

import com.syratec.app.network.dto.LoginRequest

/**
 * Sends the login request using the repository's shared skipAuth flag.
 */
internal suspend fun AuthRepository.loginSuspendLambda(body: LoginRequest): TokenResponse =
    api.login(body, skipAuth = AuthRepository.skipAuth)
