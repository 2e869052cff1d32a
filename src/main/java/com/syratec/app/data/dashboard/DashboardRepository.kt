/*
 * Loads the dashboard, copies the returned user details into the token store, and turns every
 * outcome, even thrown exceptions, into a DashboardItem rather than throwing.
 */
package com.syratec.app.data.dashboard

import com.syratec.app.data.auth.TokenStore
import com.syratec.app.network.ProfilesApi
import com.syratec.app.network.dto.DashboardResponse

class DashboardRepository(
    private val api: ProfilesApi,
    private val tokenStore: TokenStore,
) {
    suspend fun fetchDashboard(): DashboardItem {
        return try {
            val resp = api.getDashboard()
            if (resp.isSuccessful) {
                val body: DashboardResponse = resp.body()
                    ?: return DashboardFailure("unknown", resp.code())
                // Only reached on success with a body, so failures leave stored user details
                // untouched.
                tokenStore.updateUser(body.user.id, body.user.email, body.user.name, body.user.plan)
                DashboardSuccess(body)
            } else {
                // Pull the server's error code out of a JSON body like {"error": "..."}
                val code = try {
                    val body = resp.errorBody()?.string() ?: ""
                    // Example: {"error": "token_expired"} yields token_expired, and a body without
                    // that key gives "unknown".
                    Regex(""""error"\s*:\s*"([^"]+)"""")
                        .find(body)?.groups?.get(1)?.value ?: "unknown"
                } catch (_: Exception) { "unknown" }
                DashboardFailure(code, resp.code())
            }
        } catch (_: Exception) {
            // Exceptions not caught above become "network" with httpStatus 0.
            DashboardFailure("network")
        }
    }
}
