package com.syratec.app.ui.explore

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

/**
 * Content of the date-picker dialog used on the birth-chart, profile and
 * reading-form screens.
 */
@Composable
fun DatePickerSheetContent(state: DatePickerState) {
    // With the mode toggle hidden, the picker stays in calendar mode and offers no text-input
    // entry.
    DatePicker(state = state, showModeToggle = false)
}
