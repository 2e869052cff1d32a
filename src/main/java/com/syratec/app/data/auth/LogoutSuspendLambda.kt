package com.syratec.app.data.auth

import com.syratec.app.network.dto.LogoutRequest

/** Logs out on the server; any failure is ignored. */
internal suspend fun AuthRepository.logoutSuspendLambda(
    bearer: String,
    deviceId: String,
) {
    // Callers pass the bare token; the "Bearer " prefix is added here. Errors are discarded, so
    // logout never throws to the caller.
    runCatching {
        api.mobileLogout(
            authorization = "Bearer $bearer",
            request = LogoutRequest(deviceId, false),
            skipAuth = AuthRepository.SKIP_AUTH,
        )
    }
}
