/*
 * Wraps the signed-in user's UserDto as the successful AuthResult.
 */
package com.syratec.app.data.auth

import com.syratec.app.network.dto.UserDto

data class AuthSuccess(val user: UserDto) : AuthResult {
    override fun toString(): String = "Success(user=$user)"
}
