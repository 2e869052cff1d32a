/*
 * Turns an auth failure, given as a code string and an optional HTTP status, into an AuthResult
 * whose userMessage holds fixed text for the user. The message is chosen by an exact,
 * case-sensitive match on code in one when expression. Several codes share one message, and any
 * code not listed gets the generic fallback.
 */
package com.syratec.app.data.auth

/**
 * httpStatus defaults to 0 when the caller passes none, so 0 means no status was supplied, not a
 * real HTTP code. Example: AuthError("token_expired", 401) and AuthError("invalid_refresh_token")
 * both give the session-expired text, while AuthError("Token_Expired") falls through to the
 * generic message.
 */
data class AuthError(
    val code: String,
    val httpStatus: Int = 0,
) : AuthResult {

    /** Plain-English, user-facing copy for each error code. */
    val userMessage: String
        get() =
            when (code) {
                "invalid_credentials" -> "Wrong email or password."
                "email_taken" -> "An account with this email already exists. Try signing in."
                "missing_fields" -> "Please fill in all fields."
                "missing_email" -> "Please enter your email address."
                "invalid_email" -> "That doesn't look like a valid email."
                "invalid_name" -> "Name must be 2–100 characters."
                "password_too_short" -> "Password must be at least 8 characters."
                "age_not_confirmed" -> "Please confirm you are at least 16 years old."
                "age_confirmation_required" -> "Please confirm you are at least 16 years old to continue."
                "missing_token", "invalid_token", "token_expired" ->
                    "Your session has expired. Please sign in again."
                "missing_refresh_token", "invalid_refresh_token" ->
                    "Your session has expired. Please sign in again."
                "too_many_requests", "rate_limited" ->
                    "Too many attempts. Please wait a minute and try again."
                // Social auth.
                "user_not_found" -> "We couldn't find that account."
                "email_not_verified_by_provider" ->
                    "That account's email address hasn't been verified with the provider. " +
                        "Verify it there first, or sign up with an email and password."
                "invalid_provider_token" -> "We couldn't verify that sign-in. Please try again."
                "provider_token_missing" -> "That sign-in didn't return a token. Please try again."
                "provider_unavailable" ->
                    "Sign-in with Google or Microsoft isn't available yet. Please use your email and password."
                "google_not_configured" ->
                    "Google sign-in isn't set up in this build. Please use your email and password."
                "google_sign_in_failed" ->
                    "Google sign-in didn't complete. Please try again."
                "no_google_account" ->
                    "No Google account is available on this device. " +
                        "Add one in Android Settings, then try again."
                "google_unavailable" ->
                    "Google sign-in isn't available on this device. " +
                        "Please use your email and password."
                "invalid_device" -> "Couldn't identify this device. Please restart the app and try again."
                "network" -> "Couldn't reach the server. Check your connection and try again."
                else -> "Something went wrong. Please try again."
            }

    /**
     * Replaces the data-class toString with a Failure label showing only code and status.
     * userMessage is declared in the body, so it is never part of equality, hashCode or this
     * output.
     */
    override fun toString(): String = "Failure(code=$code, httpStatus=$httpStatus)"
}
