package com.syratec.app.ui.reading

import com.syratec.app.network.dto.PredictionListItemDto

/**
 * State of the prediction history list:
 * - [items]   — past predictions
 * - [isLoading] — true while a load is in progress
 * - [error]   — non-null when the last load attempt failed
 */
data class HistoryUiState(
    val items: List<PredictionListItemDto> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    /**
     * Clearing error together with setting isLoading means an old failure message never shows
     * during a new load; items stay as they are.
     */
    fun withLoading() = copy(isLoading = true, error = null)
}
