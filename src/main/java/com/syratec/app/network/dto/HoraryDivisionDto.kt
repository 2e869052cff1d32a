/*
 * Record of eight required fields, a number plus seven string labels, mapped to JSON through
 * Moshi.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoraryDivisionDto(
    val number: Int,
    val sign: String,
    val signLord: String,
    val nakshatra: String,
    val starLord: String,
    val subLord: String,
    val fromLabel: String,
    val toLabel: String,
)
