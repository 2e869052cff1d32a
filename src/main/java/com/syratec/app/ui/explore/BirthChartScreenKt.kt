/*
 * Builds a free birth-chart screen that first collects a birth date, time and city, then replaces
 * that form with result cards once the view model's state holds a chart. All input flows through
 * the view model's state and setters. Only the visibility of the date and time dialogs is kept
 * locally. The date dialog converts between "yyyy-MM-dd" strings and picker milliseconds in UTC.
 * The result helpers share PointRow, so planet and cusp rows look the same. The two planet and
 * cusp lists are built from the fixed order and labels defined at the top.
 */
@file:JvmName("BirthChartScreenKt")

package com.syratec.app.ui.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.LambdaDispatch
import com.syratec.app.network.dto.BirthChartResponseDto
import com.syratec.app.ui.navigation.composeWith
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import com.syratec.app.network.dto.CurrentDashaDto
import com.syratec.app.network.dto.DashaPeriodDto
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.network.dto.KpPointDto
import com.syratec.app.ui.profile.TimePickerSheet
import com.syratec.app.ui.profile.formatBirthDate
import app.theme.AppColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sets the order in which planets are listed and which keys are looked up in chart.planets. A
 * planet missing from the response is skipped, and a key the response has but this list lacks is
 * never shown.
 */
private val PLANET_ORDER = listOf("Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Rahu", "Ketu")
/**
 * Only cusps 1 and 10 get a descriptive label; every other cusp falls back to its bare number, so
 * cusp 4 shows as "4".
 */
private val CUSP_LABELS = mapOf(1 to "1 · Lagna", 10 to "10 · MC")

@Composable
fun BirthChartScreen(
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    model: com.syratec.app.ui.explore.BirthChartViewModel = hiltViewModel(),
) {
    // The whole screen reads from this one lifecycle-aware snapshot; the form fields, loading
    // flag, error and chart all come from the same state object.
    val state by model.state.collectAsStateWithLifecycle()
    // Dialog visibility lives in remembered local state rather than in the view model, so it
    // survives recomposition but is reset to false if this composable leaves composition.
    var showBirthPicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }

    ExploreScaffold(
        title = "Free KP Birth Chart",
        onBack = onBack,
        caption = "Sidereal positions with the sign, star and sub lord of every planet and cusp. Nothing is saved.",
    ) {
        // A null chart selects the input form and a non-null chart selects the results, so the
        // form only comes back once the view model's chart is null again.
        if (state.chart == null) {
            // ── Input form ──────────────────────────────────────────────
            ExploreCard {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    FieldLabel("Date of birth")
                    // The placeholder literal must match the one TapField compares against, or an
                    // empty date would be drawn in the normal text colour instead of the muted
                    // one.
                    TapField(state.birthDate.ifEmpty { "Tap to pick" }) { showBirthPicker = true }

                    FieldLabel("Time of birth")
                    TapField(state.birthTime.ifEmpty { "Tap to pick" }) { showTimePicker = true }

                    FieldLabel("Place of birth")
                    // The city search is driven entirely by view-model callbacks; passing
                    // !isLoading as enabled locks the query while a submission is in flight.
                    CityField(
                        query = state.cityQuery,
                        onQueryChange = model::setCityQuery,
                        options = state.citySuggestions,
                        searching = state.isCitySearching,
                        selected = state.selectedCity,
                        onSelect = model::selectCity,
                        onCleared = model::clearCity,
                        enabled = !state.isLoading,
                    )

                    // The error text appears only in the form branch, so it is not visible while a
                    // chart is being shown.
                    state.errorMessage?.let {
                        Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 4.dp))
                    }
                    // Disabled while loading so a second tap cannot start another submission
                    // before the first finishes.
                    Button(
                        onClick = model::submit,
                        enabled = !state.isLoading,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    ) { Text("Preview chart", fontWeight = FontWeight.Bold) }
                }
            }
        } else {
            // ── Results ─────────────────────────────────────────────────
            val chart = state.chart!!
            // The ascendant is optional; when it is null the highlighted card is left out entirely
            // rather than drawn empty.
            chart.ascendant?.let { ExploreCard(highlight = true) { AscendantCard(it) } }
            ExploreCard { ExploreSnapshotCard(chart) }
            ExploreCard { ExploreHouseCards(chart) }

            // No ExploreCard wrapper here because CurrentDashaCard wraps itself; a null
            // currentDasha omits the card.
            chart.currentDasha?.let { d -> CurrentDashaCard(d) }

            // Save call to action.
            ExploreCard {
                Text(
                    "Save this to your account to back-test known past events and check future periods.",
                    color = AppColors.TextMuted,
                )
                // The create-account callback takes no arguments, so no chart data is handed over
                // through it.
                Button(
                    onClick = onCreateAccount,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                ) { Text("Save & unlock events", fontWeight = FontWeight.Bold) }
                // Asks the view model to drop the result; the form reappears once state.chart
                // becomes null.
                TextButton(
                    onClick = { model.clearResult() },
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                ) { Text("Generate another chart", color = AppColors.Accent) }
            }
        }
    }

    // The dialogs are placed outside the scaffold content. Confirming stores the value in the
    // model and then hides the dialog, while dismissing only hides it.
    if (showBirthPicker) {
        // The current birth date is passed in so the picker opens on it when it is already set.
        BirthDatePickerSheet(state.birthDate, { showBirthPicker = false }) { birthDate ->
            model.setBirthDate(birthDate)
            showBirthPicker = false
        }
    }

    if (showTimePicker) {
        TimePickerSheet(state.birthTime, { showTimePicker = false }) { time ->
            model.setBirthTime(time)
            showTimePicker = false
        }
    }
}

// ── Date picker ──────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BirthDatePickerSheet(dbDate: String, onDismiss: () -> Unit, onDateSelected: (String) -> Unit) {
    // Only a string in the exact yyyy-MM-dd shape seeds the picker; an empty or differently shaped
    // value falls back to the current time. The regex checks shape only, and the catch covers a
    // parse failure.
    val initialMillis = if (dbDate.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) {
        try {
            // Parsing and formatting both use UTC, so a date round-trips to the same day whatever
            // the device zone is. For example, "1990-05-14" becomes 642643200000 (7438 days ×
            // 86400000 ms) and formats back to "1990-05-14".
            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(dbDate)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    } else System.currentTimeMillis()
    // The initial selection is read only when this state is first created. Because the dialog
    // leaves composition when hidden, each opening seeds it afresh from the stored date.
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                pickerState.selectedDateMillis?.let { millis ->
                    val picked = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date(millis))
                    // Only reached when a date is selected; with no selection, OK does nothing and
                    // the dialog stays open.
                    onDateSelected(picked)
                }
            }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    ) {
        DatePicker(state = pickerState)
    }
}

// ── Pieces ───────────────────────────────────────────────────────────────────

@Composable
internal fun FieldLabel(text: String) {
    // Small muted label drawn above each input.
    Text(text, color = AppColors.TextMuted, modifier = Modifier.padding(top = 6.dp, bottom = 2.dp))
}

@Composable
internal fun TapField(value: String, onClick: () -> Unit) {
    // A field counts as blank only when it holds exactly the placeholder text that
    // BirthChartScreen substitutes for an empty value.
    val blank = value == "Tap to pick"
    // Row styled to look like a text field; the whole surface is clickable and it never accepts
    // typing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface.copy(alpha = 0.5f))
            .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text take the row's full remaining width.
        Text(
            value,
            color = if (blank) AppColors.TextMuted else AppColors.TextPrimary,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
internal fun CityField(
    query: String,
    onQueryChange: (String) -> Unit,
    options: List<GeocodeResultDto>,
    searching: Boolean,
    selected: GeocodeResultDto?,
    onSelect: (GeocodeResultDto) -> Unit,
    onCleared: () -> Unit,
    enabled: Boolean,
) {
    // The trailing icon is chosen by priority. Non-blank text shows the clear button even while a
    // search runs, the spinner only shows for blank text during a search, and otherwise there is
    // no icon.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // A clear button while text is present, otherwise a spinner during a search.
        val trailing: (@Composable () -> Unit)? = if (query.isNotBlank()) {
            {
                // Clearing goes through onCleared rather than onQueryChange(""), leaving the reset
                // of the query and any selection to the view model.
                IconButton(onClick = onCleared) {
                    Icon(Icons.Default.Close, contentDescription = "Clear")
                }
            }
        } else if (searching) {
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = AppColors.Accent,
                )
            }
        } else null

        // Every keystroke is forwarded unchanged to onQueryChange; the displayed text is always
        // the query passed in, so the field shows what the model holds.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text("City") },
            placeholder = { Text("Search for a city") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = trailing,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = AppColors.Surface.copy(alpha = 0.6f),
                unfocusedContainerColor = AppColors.Surface.copy(alpha = 0.4f),
                focusedTextColor = AppColors.TextPrimary,
                unfocusedTextColor = AppColors.TextPrimary,
                focusedBorderColor = AppColors.Accent,
                unfocusedBorderColor = AppColors.Border,
                cursorColor = AppColors.Accent,
                focusedLabelColor = AppColors.Accent,
                unfocusedLabelColor = AppColors.TextMuted,
            ),
        )

        // A selected city replaces the suggestion list. Suggestions are shown only when nothing is
        // selected and the list is non-empty. Coordinates use Locale.US and four decimals, so
        // 12.345678 prints as "12.3457" with a dot whatever the device locale.
        if (selected != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.Accent.copy(alpha = 0.1f))
                    .border(1.dp, AppColors.Accent.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.LocationOn, contentDescription = null, tint = AppColors.Accent)
                Spacer(Modifier.width(6.dp))
                Text(
                    "Selected · lat " + String.format(Locale.US, "%.4f", selected.lat) +
                        ", lng " + String.format(Locale.US, "%.4f", selected.lng),
                    color = AppColors.TextPrimary,
                )
            }
        } else if (options.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.Surface.copy(alpha = 0.9f))
                    .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp)),
            ) {
                // Each suggestion row selects its own option when tapped, with index used only for
                // the dividers.
                options.forEachIndexed { index, option ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(option) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    ) {
                        Text(option.name, color = AppColors.TextPrimary)
                    }
                    // Dividers go between rows only, so none is drawn after the last suggestion.
                    if (index < options.lastIndex) {
                        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Border))
                    }
                }
            }
        }
    }
}

// ── Result rendering ─────────────────────────────────────────────────────────

@Composable
internal fun CurrentDashaCard(dasha: CurrentDashaDto) {
    ExploreCard {
        // Both rows may return nothing, in which case the card shows only this title.
        ExploreSectionTitle("Current dasha")
        DashaRow("Mahadasha", dasha.maha)
        DashaRow("Antardasha", dasha.antar)
    }
}

@Composable
internal fun DashaRow(label: String, period: DashaPeriodDto?) {
    // A missing period or a blank planet name hides the row completely instead of drawing empty
    // text.
    if (period == null || period.planet.isBlank()) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // The accent is chosen by comparing the label text, so only the row labelled exactly
        // "Mahadasha" is highlighted.
        KpValueRow(label, period.planet, isAccent = (label == "Mahadasha"))
        // Both ends of the period pass through formatBirthDate and are joined by an arrow.
        Text(
            "${formatBirthDate(period.startDate)}  →  ${formatBirthDate(period.endDate)}",
            color = AppColors.TextMuted,
        )
    }
}

@Composable
private fun PointRow(title: String, formatted: String, house: String?, point: KpPointDto) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            Text(formatted, color = AppColors.TextPrimary)
        }
        // Builds the lord line, for example "Sign Mars · Star Ketu · Sub Venus  ·  House 1" for a
        // planet, or the same without the house part for a cusp.
        val sub = buildString {
            append("Sign ").append(point.signLord)
            append(" · Star ").append(point.starLord)
            append(" · Sub ").append(point.subLord)
            house?.let { append("  ·  ").append(it) }
        }
        Text(sub, color = AppColors.TextMuted)
        // A divider is drawn after every row, including the last one.
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Border))
    }
}

/** The planets of a chart: sign, star and sub lord of each, with its house. */
@Composable
internal fun ExploreSnapshotCard(chart: BirthChartResponseDto) {
    ExploreSectionTitle("Planets")
    for (key in PLANET_ORDER) {
        // A planet absent from the response map is skipped instead of being shown empty.
        val pp = chart.planets[key] ?: continue
        PointRow(
            title = key + if (pp.retrograde == true) "  (R)" else "",
            formatted = pp.formatted,
            house = pp.house?.let { "House ${it.toInt()}" },
            point = pp,
        )
    }
}

/** The twelve house cusps of a chart, and why the cuspal sub lord matters. */
@Composable
internal fun ExploreHouseCards(chart: BirthChartResponseDto) {
    ExploreSectionTitle("House cusps · Placidus")
    // Cusps are looked up under the string keys "1" to "12", and any missing cusp is skipped, so
    // the list can have fewer than twelve rows.
    for (h in 1..12) {
        val pp = chart.houses[h.toString()] ?: continue
        // Cusp rows pass null as the house because a cusp is itself the house.
        PointRow(CUSP_LABELS[h] ?: h.toString(), pp.formatted, null, pp)
    }
    Text(
        "The cuspal sub lord is the deciding factor in KP — it is what a full reading judges each event against.",
        color = AppColors.TextMuted,
    )
}

/** The cusps card's content in compiled form ([BirthChartLayoutLambda] kind 0). */
@Suppress("UNUSED_PARAMETER")
internal fun HouseCuspsSection(chart: BirthChartResponseDto, scope: ColumnScope, composer: Composer, changed: Int): Unit? =
    composeWith(composer) { ExploreHouseCards(chart) }

/** The planets card's content in compiled form ([BirthChartLayoutLambda] kind 1). */
@Suppress("UNUSED_PARAMETER")
internal fun PlanetsSection(chart: BirthChartResponseDto, scope: ColumnScope, composer: Composer, changed: Int): Unit? =
    composeWith(composer) { ExploreSnapshotCard(chart) }

/** The ascendant's sign, star and sub lords: [LambdaDispatch]'s kind 7 draws it. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AscendantCard(ascendant: KpPointDto) = (remember(ascendant) { LambdaDispatch(ascendant, 7) } as @Composable (Any?) -> Unit)(null)
