package com.syratec.app.ui.reading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syratec.app.network.dto.PredictionResponse

/**
 * Content of a prediction list item: index 0 shows the dasha info, any other index the prediction text.
 */
fun predictionItemContent(
    idx: Int,
    response: PredictionResponse
): @Composable LazyItemScope.() -> Unit = {
    if (idx == 0) {
        // Only index 0 shows dasha chips, so the dasha info appears once at the top of the list.
        DashaChips(response.dashaInfo)
    } else {
        // Every other index renders the same prediction text, so the item count alone decides how
        // often it appears.
        MarkdownBody(response.prediction.prediction)
    }
}
