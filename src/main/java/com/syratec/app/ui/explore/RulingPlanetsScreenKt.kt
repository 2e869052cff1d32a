/*
 * Renders the live ruling planets screen and the city dropdown it uses. RulingPlanetsScreen reads
 * the view model's state with lifecycle awareness and picks one view by priority: first an error
 * with retry, then a loading spinner, then the result card. Picking a city in CityPicker sends the
 * new RpCity through RulingPlanetsCitySelectorRef to the view model's selectCity. The screen then
 * redraws from whatever state the view model emits next. CityPicker keeps only its own open or
 * closed flag, and the city it shows always comes from its caller.
 */
@file:JvmName("RulingPlanetsScreenKt")

package com.syratec.app.ui.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syratec.app.data.explore.ExploreCities
import com.syratec.app.data.explore.RpCity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import app.theme.AppColors

@Suppress("FunctionName")
@androidx.compose.runtime.Composable
fun CityPicker(city: RpCity, onSelect: (RpCity) -> Unit) {
    // This flag is remembered so the menu stays open across recompositions; it goes back to closed
    // on dismiss or after a pick.
    val open = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        Text("City", style = MaterialTheme.typography.labelMedium.copy(color = AppColors.textMuted()), modifier = Modifier.padding(bottom = 4.dp))
        // The Box anchors the DropdownMenu to the field row, so the menu opens at the row's
        // position.
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth().height(54.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.surface().copy(alpha = 0.5f))
                    .border(1.dp, AppColors.border(), RoundedCornerShape(12.dp))
                    .clickable { open.value = true }
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the label all remaining width, which pushes the arrow icon to
                // the row's end.
                Text(city.label, style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary()), modifier = Modifier.weight(1f))
                Icon(Icons.Filled.ArrowDropDown, contentDescription = "Choose city", tint = AppColors.accent())
            }
            DropdownMenu(
                expanded = open.value,
                onDismissRequest = { open.value = false },
                modifier = Modifier.heightIn(max = 320.dp).background(AppColors.surface()),
            ) {
                // Each city from ExploreCities.getRpCities gets one entry, and item == city turns
                // on its highlight in DialogContentLambda.
                ExploreCities.getRpCities().forEach { item ->
                    DropdownMenuItem(
                        text = { DialogContentLambda(item, item == city)() },
                        onClick = { onSelect(item); open.value = false },
                    )
                }
            }
        }
    }
}

@Suppress("FunctionName")
@androidx.compose.runtime.Composable
fun RulingPlanetsScreen(
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    model: RulingPlanetsViewModel = hiltViewModel(),
) {
    // Collection pauses whenever the lifecycle falls below STARTED, which is the default minimum
    // state.
    val state by model.state.collectAsStateWithLifecycle()
    ExploreScaffold(
        title = "Ruling Planets Now",
        caption = "The lords governing this moment, computed live for Indian Standard Time.",
        onBack = onBack,
    ) {
        // State is read once here, so every branch works from the same snapshot, and the local rp
        // lets the else branch use it as non-null.
        val s = state
        val rp = s.rp
        when {
            // Before the first answer the spinner shows, so there is never a blank frame.
            s.errorMessage != null -> ExploreError(s.errorMessage, RulingPlanetsLoadRef(model))
            rp == null -> ExploreLoading()
            else -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // remember keeps one selector instance across recompositions instead of building a
                // new one each time.
                CityPicker(city = s.city, onSelect = remember { RulingPlanetsCitySelectorRef(model) })
                ExploreCard {
                    ExploreSectionTitle("Ruling planets")
                    // Example: an rps of Sun, Moon and Mars shows as "Sun · Moon · Mars".
                    Text(rp.rps.joinToString(" · "), color = AppColors.accent(), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                    // The day name and its lord share one row, joined by a middle dot.
                    KpValueRow("Day lord", "${rp.dayName} · ${rp.dayLord}")
                    KpValueRow("Ascendant", rp.ascSign)
                    KpValueRow("Ascendant sign lord", rp.ascSignLord)
                    // This is the only row here that passes isAccent = true.
                    KpValueRow("Ascendant star lord", rp.ascStarLord, isAccent = true)
                    KpValueRow("Moon", "${rp.moonSign} · ${rp.moonNakshatra}")
                    KpValueRow("Moon sign lord", rp.moonSignLord)
                    KpValueRow("Moon star lord", rp.moonStarLord)
                }
                Text(
                    "IST · " + rp.istDisplay,
                    style = MaterialTheme.typography.labelSmall.copy(color = AppColors.textMuted()),
                )
                // This button only calls the caller's navigation callback and does not involve the
                // view model.
                TextButton(onClick = onCreateAccount) { Text("Create free account", color = AppColors.accent()) }
            }
        }
    }
}
