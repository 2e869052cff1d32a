/*
 * Holds the ruling-planets screen state for one selected city and refreshes it from the
 * repository. Construction starts a first load, and selectCity swaps the city and loads again.
 * Each load first sets the loading flag, then a coroutine writes either the fetched rp or the
 * failure message into the same state flow.
 */
package com.syratec.app.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.explore.ExploreRepository
import com.syratec.app.data.explore.Failure
import com.syratec.app.data.explore.RpCity
import com.syratec.app.data.explore.Success
import com.syratec.app.network.dto.RulingPlanetsResponseDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RulingPlanetsViewModel(
    private val repo: ExploreRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(RulingPlanetsUiState())
    val state: StateFlow<RulingPlanetsUiState> = _state.asStateFlow()
    private var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        // The key is read before the launch, so the fetch uses the city set at call time;
        // selectCity relies on this by updating state before it calls load.
        val key = _state.value.city.key
        _state.update { it.copy(isLoading = true, errorMessage = null) }
        // A running load is cancelled, so an earlier city's late response never overwrites this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val r = repo.fetchRulingPlanets(key)) {
                is Success -> {
                    val dto: RulingPlanetsResponseDto = r.data as RulingPlanetsResponseDto
                    _state.update {
                        it.copy(
                            isLoading = false,
                            rp = dto.rp,
                            errorMessage = null,
                        )
                    }
                }
                is Failure -> _state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = r.message,
                    )
                }
            }
        }
    }

    fun selectCity(city: RpCity) {
        // Picking the current city again does nothing, so no reload runs and any running load is
        // left alone.
        if (city.key == _state.value.city.key) return
        _state.update { it.copy(city = city) }
        load()
    }
}
