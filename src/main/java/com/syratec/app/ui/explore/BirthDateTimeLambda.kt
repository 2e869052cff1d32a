package com.syratec.app.ui.explore

import androidx.compose.runtime.MutableState

// Stores the picked birth date (kind 0) or birth time (any other kind) and closes the picker.
class BirthDateTimeLambda(
    private val viewModel: BirthChartViewModel,
    private val pickerVisible: MutableState<Boolean>,
    private val kind: Int,
) : Function1<String, Unit> {

    /**
     * Both branches hide the picker after storing the value, so a pick always closes it; the
     * string is passed on unchecked.
     */
    override fun invoke(value: String) {
        if (kind == 0) {
            viewModel.setBirthDate(value)
            pickerVisible.value = false
        } else {
            viewModel.setBirthTime(value)
            pickerVisible.value = false
        }
    }
}
