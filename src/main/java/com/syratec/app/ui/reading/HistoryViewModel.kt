package com.syratec.app.ui.reading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.reading.ReadingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Backs the prediction-history screen: loads the newest readings on creation and on [refresh].
 */
class HistoryViewModel(
    private val repository: ReadingRepository,
) : ViewModel() {

    /**
     * Starts loading so the first frame shows progress before init's fetch runs.
     */
    private val _state = MutableStateFlow(HistoryUiState(isLoading = true))

    /** Current list UI state. */
    val state: StateFlow<HistoryUiState> = _state.asStateFlow()

    init {
        refresh()
    }

    /** Fetch the newest 50 readings and replace the list with them. */
    fun refresh() {
        // The loading flag is set synchronously, before the fetch coroutine starts.
        _state.update { it.withLoading() }
        viewModelScope.launch {
            val items = repository.fetchPredictions(50)
            _state.update {
                // The fetched list fully replaces the old one, and any earlier error is cleared.
                it.copy(items = items, isLoading = false, error = null)
            }
        }
    }
}
