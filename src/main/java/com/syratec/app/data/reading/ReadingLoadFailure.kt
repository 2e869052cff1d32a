package com.syratec.app.data.reading

/**
 * Loading a reading failed; [userMessage] maps the error code to the text
 * shown, telling an expired session apart from other failures.
 */
data class ReadingLoadFailure(private val code: String) : ReadingUpdate {
    /**
     * The session codes match the ones ReadingFailure treats as expired, so both show the same
     * sign-in prompt. An unknown code falls back to the generic text instead of throwing.
     */
    fun userMessage(): String = when (code) {
        "missing_token", "invalid_token", "token_expired" -> "Your session has expired. Please sign in again."
        "network" -> "Couldn't load the reading. Pull to refresh."
        "not_found" -> "Reading not found."
        else -> "Couldn't load the reading."
    }

    /**
     * Shares the Failure prefix with ReadingFailure.
     */
    override fun toString(): String = "Failure(code=$code)"
}
