/*
 * Draws one line of text in one of two forms, fixed by the public constructor used. It is called
 * like a function from inside composable content, as CityPicker does for each dropdown entry.
 */
package com.syratec.app.ui.explore

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.syratec.app.data.explore.RpCity
import app.theme.AppColors

// Mode 0 draws a city entry of the picker, highlighted when it is the selected one;
// mode 1 draws the heading of the refined question dialog.
class DialogContentLambda private constructor(
    private val mode: Int,
    private val multiple: Boolean,
    private val payload: Any,
) {

    /**
     * City entries get mode 0, and multiple acts as the highlight flag, so CityPicker passes item
     * == city.
     */
    constructor(city: RpCity, multiple: Boolean) : this(0, multiple, city)
    /**
     * Headings get mode 1, and multiple chooses between the count wording and the single-version
     * wording.
     */
    constructor(matters: List<String>, multiple: Boolean) : this(1, multiple, matters)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // This cast holds because only the RpCity constructor sets mode 0.
                val city = payload as RpCity
                Text(
                    text = city.label,
                    style = MaterialTheme.typography.bodyLarge.copy(color = if (multiple) AppColors.accent() else AppColors.textPrimary()),
                )
            }
            else -> {
                val matters = payload as List<String>
                // Example: three matters with multiple true give "Your question covers 3 separate
                // matters"; the matter texts themselves are not drawn.
                val text = if (multiple) "Your question covers ${matters.size} separate matters"
                else "One tidied-up version"
                Text(text, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
