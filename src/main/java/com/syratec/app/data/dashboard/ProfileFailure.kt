/*
 * Describes a failed profile create or edit by server error code and HTTP status, and maps each
 * known code to a message telling the user what to fix.
 */
package com.syratec.app.data.dashboard

data class ProfileFailure(val code: String, val httpStatus: Int = 0) : DashboardState {
    /**
     * Codes not listed, such as "unknown", get the generic save-failed message.
     */
    val userMessage: String get() = when (code) {
        "missing_fields" -> "Please fill in all the required fields."
        "invalid_name" -> "Name must be 2–100 characters."
        "invalid_date" -> "Please pick a valid birth date."
        "invalid_time" -> "Please enter a valid birth time (HH:MM)."
        "invalid_profile_id" -> "Invalid profile."
        "profile_not_found" -> "We couldn't find that profile."
        "missing_token", "invalid_token", "token_expired" ->
            "Your session has expired. Please sign in again."
        "network" -> "Couldn't reach the server. Check your connection and try again."
        else -> "Couldn't save the profile. Please try again."
    }

    override fun toString(): String = "Failure(code=$code, httpStatus=$httpStatus)"
}
