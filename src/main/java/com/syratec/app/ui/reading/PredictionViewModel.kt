/*
 * Loads a single prediction by id from the repository and publishes its loading, data and error
 * state as a read-only StateFlow. Creation triggers the first load, and calling load again retries
 * with the same id.
 */
package com.syratec.app.ui.reading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.reading.PredictionLoaded
import com.syratec.app.data.reading.ReadingLoadFailure
import com.syratec.app.data.reading.ReadingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PredictionViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ReadingRepository,
) : ViewModel() {

    /**
     * A missing argument, a non-numeric string and a literal zero all become 0, which load rejects
     * without calling the repository.
     */
    private val predictionId: Long = savedStateHandle.get<String>("predictionId")?.toLongOrNull() ?: 0L

    private val _state = MutableStateFlow(PredictionUiState())
    val state: StateFlow<PredictionUiState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        if (predictionId == 0L) {
            _state.update { it.copy(isLoading = false, errorMessage = "Invalid prediction id.") }
            return
        }
        _state.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            when (val result = repository.fetchPrediction(predictionId)) {
                is PredictionLoaded -> _state.update {
                    it.copy(isLoading = false, data = result.prediction, errorMessage = null)
                }
                is ReadingLoadFailure -> _state.update {
                    // The copy keeps any previously loaded data, so a failed retry shows the error
                    // next to the earlier prediction.
                    it.copy(isLoading = false, errorMessage = result.userMessage())
                }
            }
        }
    }
}
