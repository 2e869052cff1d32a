/*
 * Describes a failed dashboard load by error code and HTTP status, and maps the code to
 * user-facing text.
 */
package com.syratec.app.data.dashboard

data class DashboardFailure(val code: String, val httpStatus: Int = 0) : DashboardItem {
    /**
     * Unlisted codes such as "unknown" get the generic message.
     */
    val userMessage: String get() = when (code) {
        "missing_token", "invalid_token", "token_expired",
        -> "Your session has expired. Please sign in again."
        "user_not_found" -> "We couldn't find your account. Please sign in again."
        "network" -> "Couldn't reach the server. Pull to refresh."
        else -> "Something went wrong loading your dashboard."
    }

    override fun toString(): String = "Failure(code=$code, httpStatus=$httpStatus)"
}
