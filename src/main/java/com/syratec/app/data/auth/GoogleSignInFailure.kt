/*
 * Failed sign-in outcome holding one of the string error codes.
 */
package com.syratec.app.data.auth

data class GoogleSignInFailure(val code: String) : AuthOutcome {
    override fun toString(): String = "Failure(code=$code)"
}
