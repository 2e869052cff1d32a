package com.syratec.app.ui.reading

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/** Flow-row body for the year picker: one chip per year in [years], marking [selectedYear]. */
@OptIn(ExperimentalLayoutApi::class)
internal fun yearChipsContent(
    years: IntRange,
    selectedYear: Int,
    onYearSelected: (Int) -> Unit,
): @Composable FlowRowScope.() -> Unit = {
    for (y in years) {
        // Exactly one chip is selected when selectedYear lies in years; if it falls outside the
        // range, no chip is selected. An empty range renders nothing.
        ChipChoice(
            label = y.toString(),
            selected = y == selectedYear,
            onClick = { onYearSelected(y) },
        )
    }
}
