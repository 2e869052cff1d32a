package com.syratec.app.ui.profile

import androidx.compose.runtime.MutableState

/**
 * Applies a picked birth time (mode 0 and any other mode) or birth date (mode 1)
 * and closes the picker by clearing [state].
 */
class BirthFieldUpdater(
    private val model: ProfileFormViewModel,
    private val state: MutableState<Boolean>,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        val it: String = p as String
        // Unknown modes fall back to setting the time, so only mode 1 writes the date.
        when (mode) {
            0 -> {
                model.setBirthTime(it)
                // Clearing the flag after the setter closes the picker once the value is stored.
                state.value = false
                return Unit
            }
            1 -> {
                model.setBirthDate(it)
                state.value = false
                return Unit
            }
            else -> {
                model.setBirthTime(it)
                state.value = false
                return Unit
            }
        }
    }
}
