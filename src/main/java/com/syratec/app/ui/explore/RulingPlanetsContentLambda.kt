/*
 * Draws one section of the ruling planets card per instance, picked by kind. Every section reads
 * only the RulingPlanetsDto it was built with and draws inside composeWith on the given composer,
 * so the card builds one instance per kind.
 */
package com.syratec.app.ui.explore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.syratec.app.network.dto.RulingPlanetsDto
import app.theme.AppColors
import com.syratec.app.ui.explore.KpValueRow as ExploreKeyValueRow
import com.syratec.app.ui.navigation.composeWith

// Card contents of the ruling planets screen: the filtered ruling planets,
// the five lords and the positions behind them.
class RulingPlanetsContentLambda(
    private val planets: RulingPlanetsDto,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeWith(composer) {
        // Kind 0 gives the strip, kind 1 the lords, and every other value the positions, so an
        // unexpected kind still draws the positions section.
        when (kind) {
            0 -> {
                ExploreSectionTitle("Ruling planets for this moment")
                RulingPlanetStrip(planets.rps, planets.ascStarLord)
                Text(
                    "This is the filtered set: a lord posited in the star of a retrograde " +
                        "planet is dropped, and Rahu or Ketu stand in for a sign lord they " +
                        "share a sign with — so a lord listed below may not appear here.",
                    style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText),
                )
            }
            1 -> {
                ExploreSectionTitle("The five lords")
                ExploreKeyValueRow("Day lord (from midnight)", planets.dayLord)
                ExploreKeyValueRow("Ascendant sign lord", planets.ascSignLord)
                // Only this row passes true as the third argument; the other lord rows keep that
                // parameter's default.
                ExploreKeyValueRow("Ascendant star lord", planets.ascStarLord, true)
                ExploreKeyValueRow("Moon sign lord", planets.moonSignLord)
                ExploreKeyValueRow("Moon star lord", planets.moonStarLord)
            }
            else -> {
                ExploreSectionTitle("Positions behind them")
                ExploreKeyValueRow("Ascendant sign", planets.ascSign)
                ExploreKeyValueRow("Moon sign", planets.moonSign)
                ExploreKeyValueRow("Moon nakshatra", planets.moonNakshatra)
                // The weekday row is left out when dayName is empty or only whitespace, so this
                // section shows either two or three rows.
                if (planets.dayName.isNotBlank()) ExploreKeyValueRow("Weekday", planets.dayName)
            }
        }
    }
}
