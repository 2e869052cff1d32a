/*
 * Handles a one-number horary form. setNumber keeps the input to at most three digits. submit
 * checks that the number is in 1..249 before cast, and cast calls the repository on
 * viewModelScope, storing the returned division and ruling planets or a retryable error. The
 * number last sent is kept so that retry can send it again.
 */
package com.syratec.app.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.explore.ExploreRepository
import com.syratec.app.data.explore.Failure
import com.syratec.app.data.explore.Success
import com.syratec.app.network.dto.HoraryResponseDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HoraryViewModel(private val repo: ExploreRepository) : ViewModel() {


    private val _state = MutableStateFlow(HoraryUiState())
    val state: StateFlow<HoraryUiState> = _state.asStateFlow()

    fun setNumber(raw: String) {
        // Cap to 3 digits (max 249). Strip any non-digit characters.
        val digits = raw.filter { it.isDigit() }.take(3)
        _state.update { it.copy(numberInput = digits, errorMessage = null) }
    }

    fun submit() {
        val n = _state.value.numberInput?.toIntOrNull()
        if (n == null || n !in 1..249) {
            _state.update { it.copy(errorMessage = "Enter a number from 1 to 249.", errorRetryable = false) }
            return
        }
        cast(n)
    }
    /**
     * Set only in cast and kept after a failure, so retry resends that number even if the input
     * was edited since.
     */
    private var lastSubmitted: Int? = null

    fun retry() {
        // When nothing has been sent yet, this falls back to the parsed input without the 1..249
        // check; empty or unparsable input returns silently.
        val n = lastSubmitted ?: _state.value.numberInput?.toIntOrNull() ?: return
        cast(n)
    }

    private fun cast(number: Int) {
        // A call made while loading is ignored before lastSubmitted changes, so the pending number
        // stays the one retry uses.
        if (_state.value.isLoading) return
        lastSubmitted = number
        _state.update { it.copy(isLoading = true, errorMessage = null, errorRetryable = false) }
        viewModelScope.launch {
            when (val r = repo.fetchHoraryChart(number)) {
                is Success ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            division = (r.data as HoraryResponseDto).division,
                            rulingPlanets = (r.data as HoraryResponseDto).rulingPlanets,
                            errorMessage = null,
                            errorRetryable = false,
                        )
                    }
                is Failure ->
                    _state.update {
                        it.copy(isLoading = false, errorMessage = r.message, errorRetryable = true)
                    }
            }
        }
    }
}
