package com.syratec.app.data.reading

import com.syratec.app.network.dto.PredictionResponse

/** A prediction fetched by id. */
data class PredictionLoaded(val prediction: PredictionResponse) : ReadingUpdate
