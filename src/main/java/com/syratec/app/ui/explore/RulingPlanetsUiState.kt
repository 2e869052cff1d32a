/*
 * Holds the ruling-planets screen's chosen city, loading flag, fetched result and error message.
 */
package com.syratec.app.ui.explore

import com.syratec.app.data.explore.ExploreCities
import com.syratec.app.data.explore.RpCity
import com.syratec.app.network.dto.RulingPlanetsDto

/**
 * The default city is the first entry of ExploreCities.getRpCities(), so that list must not be
 * empty; state starts out loading.
 */
data class RulingPlanetsUiState(
    val city: RpCity = ExploreCities.getRpCities().first(),
    val isLoading: Boolean = true,
    val rp: RulingPlanetsDto? = null,
    val errorMessage: String? = null,
)
