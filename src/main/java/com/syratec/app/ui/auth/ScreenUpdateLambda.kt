/*
 * Dispatches on a fixed integer id to call one parameterless composable from the auth, pricing,
 * reading, screens or settings packages. Two reading imports are aliased in lower case so they do
 * not clash with the pricing CenteredSpinner name.
 */
package com.syratec.app.ui.auth

import androidx.compose.runtime.Composable
import com.syratec.app.ui.pricing.CenteredSpinner
import com.syratec.app.ui.pricing.LegalFooter
import com.syratec.app.ui.pricing.SectionDivider
import com.syratec.app.ui.reading.StillGeneratingPanel
import com.syratec.app.ui.reading.EmptyState
import com.syratec.app.ui.reading.DisclaimerFooter as disclaimerFooter
import com.syratec.app.ui.reading.CenteredSpinner as centeredSpinner
import com.syratec.app.ui.screens.LoadingShimmer
import com.syratec.app.ui.settings.DisclaimerNote

/** Re-runs one of the small stateless composables, picked by [id], when its recompose scope restarts. */
class ScreenUpdateLambda(
    private val id: Int,
) {
    @Composable
    operator fun invoke() {
        // Ids 0 to 9 each pick one composable; any other value, negative included, draws
        // DisclaimerNote.
        when (id) {
            0 -> OrDivider()
            1 -> AuthErrorBanner()
            2 -> CenteredSpinner()
            3 -> LegalFooter()
            4 -> SectionDivider()
            5 -> StillGeneratingPanel()
            6 -> EmptyState()
            7 -> disclaimerFooter()
            8 -> centeredSpinner()
            9 -> LoadingShimmer()
            else -> DisclaimerNote()
        }
    }
}
