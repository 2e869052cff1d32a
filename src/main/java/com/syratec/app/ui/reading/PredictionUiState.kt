/*
 * Holds the prediction screen state: the fetched response, a loading flag that starts true, and
 * any error.
 */
package com.syratec.app.ui.reading

import com.syratec.app.network.dto.PredictionResponse

data class PredictionUiState(
    val data: PredictionResponse? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
