/*
 * Holds everything the birth-chart screen shows as one immutable value: the typed date and time,
 * the city search with its suggestions and chosen result, the timezone, loading state, the fetched
 * chart and any error.
 */
package com.syratec.app.ui.explore

import com.syratec.app.network.dto.BirthChartResponseDto
import com.syratec.app.network.dto.GeocodeResultDto

/**
 * Every field has a default, so BirthChartUiState() starts with blank text, no city, chart or
 * error, and timezone text "5.5".
 */
data class BirthChartUiState(
    val birthDate: String = "",
    val birthTime: String = "",
    val cityQuery: String = "",
    val selectedCity: GeocodeResultDto? = null,
    val citySuggestions: List<GeocodeResultDto> = emptyList(),
    val isCitySearching: Boolean = false,
    val timezone: String = "5.5",
    val timezoneGuessed: Boolean = false,
    val isLoading: Boolean = false,
    val chart: BirthChartResponseDto? = null,
    val errorMessage: String? = null,
    val errorRetryable: Boolean = false,
)
