/*
 * Single-field JSON payload holding an email address, converted by
 * ForgotPasswordRequestJsonAdapter.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(val email: String)
