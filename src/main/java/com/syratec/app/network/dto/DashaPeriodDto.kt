/*
 * Holds one dasha period: a planet and its start and end dates, each defaulting to an empty
 * string.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashaPeriodDto(
    val planet:    String = "",
    val startDate: String = "",
    val endDate:   String = "",
)
