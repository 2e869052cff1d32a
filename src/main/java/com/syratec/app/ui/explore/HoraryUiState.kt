/*
 * Holds the horary screen's typed number, loading flag, fetched results and error with its retry
 * flag.
 */
package com.syratec.app.ui.explore

import com.syratec.app.network.dto.HoraryDivisionDto
import com.syratec.app.network.dto.HoraryRulingPlanetsDto

data class HoraryUiState(
    val numberInput: String = "",
    val isLoading: Boolean = false,
    val division: HoraryDivisionDto? = null,
    val rulingPlanets: HoraryRulingPlanetsDto? = null,
    val errorMessage: String? = null,
    val errorRetryable: Boolean = false,
) {
    /**
     * True once a division is present, even if rulingPlanets is still null.
     */
    val hasDivision get() = division != null
}
