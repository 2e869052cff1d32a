/*
 * Holds one point's formatted text, its sign, lord and nakshatra names, and an optional position;
 * absent text keys default to empty strings, not null.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KpPointDto(
    val formatted: String = "",
    val sign: String = "",
    val signLord: String = "",
    val starLord: String = "",
    val subLord: String = "",
    val subSubLord: String = "",
    val nakshatra: String = "",
    // Optional position details; null when absent.
    val longitude: Double? = null,
    val house: Int? = null,
    val retrograde: Boolean? = null,
)
