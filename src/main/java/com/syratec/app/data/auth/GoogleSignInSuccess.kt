/*
 * Successful sign-in outcome holding the Google ID token string.
 */
package com.syratec.app.data.auth

data class GoogleSignInSuccess(val idToken: String) : AuthOutcome {
    override fun toString(): String = "Success(idToken=$idToken)"
}
