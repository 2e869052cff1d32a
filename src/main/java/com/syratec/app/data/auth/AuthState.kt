/*
 * Closed set of auth states: idle, an error carrying a numeric code and a message, or a failure
 * with a reason text.
 */
package com.syratec.app.data.auth

sealed class AuthState {
    object AuthStateIdle : AuthState()
    data class AuthStateError(val code: Int, val message: String) : AuthState() {
        override fun toString(): String = "Error(code=$code, message=$message)"
    }
    data class AuthStateFailed(val reason: String) : AuthState() {
        override fun toString(): String = "Failed(reason=$reason)"
    }
}
