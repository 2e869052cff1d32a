/*
 * Turns a failed reading start into the text shown to the user, chosen by its error code. The
 * isQuestion flag picks between two texts for one code, and httpStatus appears only in toString.
 */
package com.syratec.app.data.reading

/** A reading failed to start. */
data class ReadingFailure(
    private val code: String,
    private val httpStatus: Int = 0,
    private val isQuestion: Boolean = false,
) : CacheableReading {
    /**
     * Worked out again on each access by matching code. Example: code "free_period_only" with
     * isQuestion true gives the Ask-a-question text, while isQuestion false gives the Day-report
     * text. Codes that none of these branches list fall through to the nested check below.
     */
    val userMessage: String
        get() = when (code) {
            "free_period_only" -> if (isQuestion) {
                "Ask-a-question needs a reading credit. A single reading is Rs.99."
            } else {
                "Your free readings cover the Day report only. Other reports need a reading credit (Rs.99)."
            }
            "quota_exhausted",
            -> "You have no reading credits left. Buy a single reading (Rs.99) or switch to Monthly for 7 readings a month."
            "period_locked" -> "That report isn't unlocked on your account yet. A reading credit (Rs.99) unlocks every report type."
            "profile_not_found" -> "We couldn't find that profile."
            "profile_b_not_found" -> "We couldn't find the second profile. Pick another one."
            "missing_question" -> "Type your question first."
            "too_long" -> "Your question must be under 500 characters."
            "too_short" -> "Your question must be at least 10 characters."
            "invalid_event" -> "Pick the action you're timing."
            "invalid_theme" -> "Pick a deep-dive area to continue."
            "unsupported_period" -> "That report type is no longer offered. Pick one of the current reports."
            "invalid_profile_b" -> "Pick a different profile to compare with."
            "invalid_date_range" -> "Pick a valid start and end date for the scan window."
            "end_before_start" -> "The end date must be on or after the start date."
            "ai_unavailable" -> "The reading service is temporarily unavailable. Please try again in a minute."
            "network" -> "Couldn't reach the server. Check your connection and try again."
            else -> when {
                // The three session-token codes share one sign-in message. Any other unlisted code
                // gets the generic retry text.
                code == "missing_token" ||
                    code == "invalid_token" ||
                    code == "token_expired"
                -> "Your session has expired. Please sign in again."
                else -> "Couldn't start the reading. Please try again."
            }
        }

    /**
     * Replaces the data-class default, which would begin with "ReadingFailure(", so the output
     * starts with "Failure(" and still shows all three private fields.
     */
    override fun toString(): String =
        "Failure(code=$code, httpStatus=$httpStatus, isQuestion=$isQuestion)"
}
