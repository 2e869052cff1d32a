package com.syratec.app.ui.explore

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The OK button of the date sheets ([kind] 0: the birth chart's, 1: the profile form's): the picked
 * day, formatted yyyy-MM-dd in UTC as the picker keeps it, goes to [onSelect]; with no day picked
 * nothing happens.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateSelectedCallback(val state: DatePickerState, val onSelect: (String) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        val millis = state.selectedDateMillis ?: return
        onSelect(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis)))
    }
}
