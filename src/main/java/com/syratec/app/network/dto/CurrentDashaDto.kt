/*
 * Holds the current dasha periods at four nesting levels, each optional and null when absent.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentDashaDto(
    val maha:       DashaPeriodDto? = null,
    val antar:      DashaPeriodDto? = null,
    val pratyantar: DashaPeriodDto? = null,
    val sookshma:   DashaPeriodDto? = null,
)
