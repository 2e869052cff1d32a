/*
 * Builds the Compose form that creates a birth profile from the state of ProfileFormViewModel. The
 * screen reads everything from the collected state and sends every edit to a model setter. It
 * holds only two local flags, which open the date and time dialogs. Dates move as "yyyy-MM-dd"
 * strings and times as "HH:mm" strings: the picker dialogs produce them and formatBirthDate
 * renders the date for display. Saving calls model.submit(). When the state later carries a
 * createdProfileId, the screen calls consumeCreated and then onSaved, and while isSubmitting is
 * true most inputs are disabled.
 */
package com.syratec.app.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syratec.app.network.dto.GeocodeResultDto
import app.theme.AppColors
import app.ui.form.FormComponents.ErrorMessage as ErrorText
import app.ui.form.FormComponents.TextField as FormField
import app.ui.form.FormComponents.PrimaryButton as PrimaryActionButton
import app.ui.form.FormComponents.OutlinedButton as SecondaryButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// "Profiles / New" — the birth-profile form: required name, birth date, exact
// birth time, birth city and timezone, then optional gender-independent details
// (life status, marital status, children) and a "confirm accurate" checkbox.
@Composable
fun ProfileNewScreen(
    onSaved: () -> Unit,
    onBack: () -> Unit,
    model: ProfileFormViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each read
    // of state below subscribes that part of the UI, so it recomposes when the view model emits a
    // new state.
    val state by model.state.collectAsStateWithLifecycle()

    // Leave the screen once the view model reports a created profile.
    LaunchedEffect(state.createdProfileId) {
        // The effect is keyed on the id, so it runs once per distinct createdProfileId. The
        // created id is consumed before onSaved navigates away.
        if (state.createdProfileId != null) {
            model.consumeCreated()
            onSaved()
        }
    }

    // Local picker-open flags.
    var birthDatePickerOpen by remember { mutableStateOf(false) }
    // These use remember, not rememberSaveable, so an open dialog closes again if the composition
    // is recreated, for example after a configuration change.
    var birthTimePickerOpen by remember { mutableStateOf(false) }

    // The gradient background is applied before the status and navigation bar padding. The
    // gradient therefore fills the area behind the system bars, while the content is inset from
    // them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(listOf(AppColors.backgroundTop, AppColors.surface, AppColors.backgroundBottom)),
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // The form is taller than most screens, so the whole column scrolls. spacedBy puts 12dp
        // between every child, including the Spacers, which adds to their own heights.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Header row. The back arrow calls the same onBack as the Cancel button, but it stays
            // enabled while a save is in progress.
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.textPrimary)
                }
                Text(
                    "New birth profile",
                    style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.accent),
                )
            }
            Text(
                "Accurate birth time is critical — even 2 minutes can change the " +
                    "Sub-Lord, and every KP result is built on it. Check the birth " +
                    "certificate or hospital record before saving.",
                style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
            )
            Spacer(Modifier.height(4.dp))

            // ── Required ──
            FormField(
                state.name,
                model::setName,
                "Full name",
                placeholder = "e.g. Arjun Mehta",
                imeAction = ImeAction.Next,
                enabled = !state.isSubmitting,
            )

            FieldLabel("Gender (optional)")
            // Tapping the chip that is already selected sends an empty string, so gender can be
            // cleared back to unset.
            ChoiceChips(listOf("male", "female", "other"), state.gender, model::setGender, enabled = !state.isSubmitting)

            // The date field shows formatBirthDate's display form, so "1995-12-10" appears as
            // "10-Dec-1995". A blank date falls back to "Tap to pick", which equals the
            // placeholder, so the field draws it muted. isError is a case-insensitive substring
            // test on the current error message. The field has no enabled parameter, so the
            // onClick guard is what stops the dialog opening during a save.
            FieldLabel("Birth date *")
            // Tap-only read-only field; opens the date picker.
            ReadOnlyClickField(
                value = formatBirthDate(state.birthDate).ifBlank { "Tap to pick" },
                placeholder = "Tap to pick",
                onClick = { if (!state.isSubmitting) birthDatePickerOpen = true },
                isError = state.errorMessage?.contains("date", ignoreCase = true) == true,
            )

            // The stored "HH:mm" value is shown as it is. The error outline appears for any
            // message that contains "time" in any case.
            FieldLabel("Birth time * (exact, to the minute)")
            ReadOnlyClickField(
                value = state.birthTime.ifBlank { "Tap to pick" },
                placeholder = "Tap to pick",
                onClick = { if (!state.isSubmitting) birthTimePickerOpen = true },
                isError = state.errorMessage?.contains("time", ignoreCase = true) == true,
            )

            FieldLabel("Birth city *")
            // Typing goes to setCityQuery. Suggestions and the searching flag come back through
            // state. Picking a row calls selectCity, and Clear calls clearCitySelection.
            CityAutocomplete(
                query = state.cityQuery,
                onQueryChange = model::setCityQuery,
                suggestions = state.citySuggestions,
                searching = state.isCitySearching,
                selectedCity = state.selectedCity,
                onSelectCity = model::selectCity,
                onClear = model::clearCitySelection,
                enabled = !state.isSubmitting,
            )

            FieldLabel("Timezone (UTC offset)")
            // The timezone is entered as text on a decimal keyboard. Half-hour zones are written
            // as fractions of an hour, as in the placeholder: 5.5 means 5 h 30 min.
            FormField(
                state.timezone,
                model::setTimezone,
                "Timezone",
                placeholder = "e.g. 5.5",
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next,
                enabled = !state.isSubmitting,
            )

            // ── Optional ──
            Spacer(Modifier.height(4.dp))
            Text(
                "Optional details",
                style = MaterialTheme.typography.titleSmall.copy(color = AppColors.textMuted),
            )
            FieldLabel("Life status")
            ChoiceChips(
                listOf("student", "professional", "self-employed", "business", "homemaker", "retired"),
                state.lifeStatus,
                model::setLifeStatus,
                enabled = !state.isSubmitting,
            )
            FieldLabel("Marital status")
            ChoiceChips(
                listOf("single", "dating", "engaged", "married", "separated", "divorced", "widowed"),
                state.maritalStatus,
                model::setMaritalStatus,
                enabled = !state.isSubmitting,
            )
            FieldLabel("Children")
            // The counter's own bounds keep the value between 0 and 20 inclusive.
            ChildrenCounter(state.childrenCount, model::setChildrenCount, enabled = !state.isSubmitting)

            Spacer(Modifier.height(8.dp))
            // Both the checkbox and the rest of its row report through setConfirmedAccurate.
            ConfirmAccurateCheckbox(
                checked = state.confirmedAccurate,
                onCheckedChange = model::setConfirmedAccurate,
                enabled = !state.isSubmitting,
            )

            // Save error (validation/transport).
            ErrorText(state.errorMessage)

            // Profile-limit / upgrade card.
            val limit = state.limitReached
            // A non-null limitReached both shows the card and disables the save button below.
            if (limit != null) {
                LimitReachedCard(canBuyExtra = limit.canBuyExtra)
            }

            Spacer(Modifier.height(8.dp))
            // enabled depends only on limitReached; submission progress is passed separately
            // through isLoading.
            PrimaryActionButton(
                text = "Save profile",
                onClick = { model.submit() },
                enabled = limit == null,
                isLoading = state.isSubmitting,
                loadingText = "Saving…",
            )
            Spacer(Modifier.height(8.dp))
            SecondaryButton("Cancel", onClick = onBack, enabled = !state.isSubmitting)
            Spacer(Modifier.height(24.dp))
        }
    }

    // Each dialog exists only while its flag is set. Cancel or dismiss clears the flag. Confirm
    // clears it and then passes the canonical string to the model.
    if (birthDatePickerOpen) {
        DatePickerSheet(
            dateText = state.birthDate,
            onDismiss = { birthDatePickerOpen = false },
            onSelect = {
                birthDatePickerOpen = false
                model.setBirthDate(it)
            },
        )
    }
    if (birthTimePickerOpen) {
        // The current birthTime seeds the dialog. A value that is blank or not "HH:mm" opens the
        // dialog at 12:00.
        TimePickerSheet(
            initialTime = state.birthTime,
            onDismiss = { birthTimePickerOpen = false },
            onConfirm = {
                birthTimePickerOpen = false
                model.setBirthTime(it)
            },
        )
    }
}

// A read-only field that opens a picker when tapped anywhere; the border turns to
// the alert colour when the current error mentions this field.
@Composable
fun ReadOnlyClickField(value: String, placeholder: String = "Tap to pick", onClick: () -> Unit, isError: Boolean) {
    // The error outline overrides the normal border colour. There is no separate focused state,
    // because the field is never focused for typing.
    val borderColor = if (isError) AppColors.alert else AppColors.border
    // Muted styling is chosen by comparing the text with placeholder. A caller must therefore use
    // the same string as its fallback, as the screen does with "Tap to pick".
    val isPlaceholder = value == placeholder
    // clip comes before background and clickable, so both the fill and the ripple follow the 12dp
    // rounded shape. clickable comes before padding, so the padded edges also respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface.copy(alpha = 0.5f))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (isPlaceholder) AppColors.textMuted else AppColors.textPrimary,
            ),
        )
    }
}

// Date picker dialog; the initial selection comes from an existing "yyyy-MM-dd"
// value (UTC midnight), falling back to now. Confirms with a "yyyy-MM-dd" string.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DatePickerSheet(
    dateText: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Only text shaped exactly like "dddd-dd-dd" is parsed. Blank or partial text opens the picker
    // on the current time.
    val initialMillis = if (!dateText.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) {
        System.currentTimeMillis()
    } else {
        try {
            val f = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Parsing in UTC gives midnight UTC, the form the Material3 DatePicker uses for
            // selected dates. "1995-12-10" becomes 9474 days × 86 400 000 = 818 553 600 000 ms.
            f.timeZone = TimeZone.getTimeZone("UTC")
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over rather than
            // throw. "1995-13-40" becomes 9 Feb 1996. The catch covers any parse failure that
            // still occurs.
            f.parse(dateText)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }
    // The initial selection is read only when the state is first created. A change to dateText
    // while the dialog is open does not move the picker.
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val picked = pickerState.selectedDateMillis
                    if (picked != null) {
                        // Formatting in UTC reverses the parse above. With a zone such as UTC-5,
                        // 818 553 600 000 ms would format as "1995-12-09", one day early.
                        val f = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        f.timeZone = TimeZone.getTimeZone("UTC")
                        onSelect(f.format(Date(picked)))
                    }
                },
            ) { Text("Set Date") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    ) {
        // The picker stays open with no result if confirm is tapped while nothing is selected,
        // because onSelect is only called for a non-null selection.
        DatePicker(state = pickerState)
    }
}

// 24-hour time picker dialog; "HH:mm" in, "HH:mm" out (defaults to 12:00).
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerSheet(
    initialTime: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Both parts need exactly two digits, so "9:05" is rejected and the dialog opens at 12:00.
    val parts = if (initialTime.matches(Regex("^\\d{2}:\\d{2}$"))) {
        val s = initialTime.split(":")
        (s[0].toIntOrNull() ?: 12) to (s[1].toIntOrNull() ?: 0)
    } else 12 to 0
    // is24Hour makes timeState.hour run 0–23, so the output never needs an AM/PM marker.
    val timeState = rememberTimePickerState(
        initialHour = parts.first,
        initialMinute = parts.second,
        is24Hour = true,
    )
    // Confirm zero-pads both fields: hour 7, minute 5 gives "07:05". That matches the "HH:mm"
    // shape checked above, so reopening the dialog restores the same time.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm("${"%02d".format(timeState.hour)}:${"%02d".format(timeState.minute)}") },
            ) { Text("Set Time") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        text = { TimePicker(state = timeState) },
    )
}

// "10-Dec-1995" display form of a canonical "1995-12-10" string. Returns the input
// unchanged if it doesn't match or doesn't parse.
fun formatBirthDate(ymd: String): String {
    // Text that does not have the date shape skips parsing entirely. An empty string therefore
    // comes back empty, and the screen swaps it for "Tap to pick".
    if (Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(ymd)) {
        try {
            val tz = TimeZone.getTimeZone("UTC")
            val parse = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = tz }
            // MMM with Locale.US always gives English three-letter months, for example "Dec". Both
            // formatters use UTC, so the day cannot shift between parse and format.
            val out = SimpleDateFormat("dd-MMM-yyyy", Locale.US).apply { timeZone = tz }
            val date = parse.parse(ymd)
            if (date != null) {
                return out.format(date)
            }
        } catch (e: Exception) {
        }
    }
    // Also reached when parse throws, because the empty catch block falls through to here.
    return ymd
}

@Composable
internal fun FieldLabel(text: String) {
    // Shared label style for every field heading on the form, with extra space above and a small
    // gap below.
    Text(
        text,
        modifier = Modifier.padding(top = 6.dp, bottom = 2.dp),
        style = MaterialTheme.typography.labelMedium.copy(color = AppColors.textMuted),
    )
}

// ─── CityAutocomplete ───────────────────────────────────────────────────────────
// City search field; below it either the selected city's coordinates or the list
// of suggestions.
@Composable
internal fun CityAutocomplete(
    query: String,
    onQueryChange: (String) -> Unit,
    suggestions: List<GeocodeResultDto>,
    searching: Boolean,
    selectedCity: GeocodeResultDto?,
    onSelectCity: (GeocodeResultDto) -> Unit,
    onClear: () -> Unit,
    enabled: Boolean,
) {
    // Stacks the search field and, below it, either the selected-city badge or the suggestion
    // list.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The spinner shows while a search runs and no city is selected. Otherwise any typed
        // text or a selection shows Clear, and a blank query has no trailing icon.
        val trailingIcon: (@Composable () -> Unit)? = if (selectedCity == null && (query.isBlank() || searching)) {
            // Traced cases: no selection and searching shows the spinner. No selection, a blank
            // query and no search shows nothing. "Pun" typed and not searching shows Clear, and
            // any selected city also shows Clear.
            if (searching) {
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                        color = AppColors.accent,
                    )
                }
            } else {
                null
            }
        } else {
            {
                // Clear uses the same callback whether it is removing typed text or a chosen city.
                IconButton(onClick = onClear) {
                    Icon(Icons.Filled.Close, contentDescription = "Clear", tint = AppColors.textMuted)
                }
            }
        }
        // Autocorrect is off so the keyboard does not rewrite city names as they are typed.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text("City") },
            placeholder = { Text("Start typing a city…") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = AppColors.textMuted) },
            trailingIcon = trailingIcon,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textPrimary,
                unfocusedTextColor = AppColors.textPrimary,
                focusedContainerColor = AppColors.surface.copy(alpha = 0.6f),
                unfocusedContainerColor = AppColors.surface.copy(alpha = 0.4f),
                cursorColor = AppColors.accent,
                focusedBorderColor = AppColors.accent,
                unfocusedBorderColor = AppColors.border,
                focusedLabelColor = AppColors.accent,
                unfocusedLabelColor = AppColors.textMuted,
            ),
        )
        // A selection takes precedence, so its suggestions are hidden even if the list is
        // non-empty. "%.4f" rounds to four decimals, 18.52043 → "18.5204", using the default
        // locale's decimal separator.
        if (selectedCity != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.accent.copy(alpha = 0.1f))
                    .border(1.dp, AppColors.accent.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = AppColors.accent)
                Spacer(Modifier.size(6.dp))
                Text(
                    "Selected · lat " + "%.4f".format(selectedCity.lat) + ", lng " + "%.4f".format(selectedCity.lng),
                    style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textPrimary),
                )
            }
        } else if (suggestions.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.surface.copy(alpha = 0.85f))
                    .border(1.dp, AppColors.border, RoundedCornerShape(12.dp)),
            ) {
                // Each row shows only the result's name, and tapping anywhere in the row passes
                // that whole result to onSelectCity.
                suggestions.forEachIndexed { index, city ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectCity(city) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    ) {
                        Text(
                            city.name,
                            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary),
                        )
                    }
                    // Dividers go only between rows: three suggestions get two dividers and one
                    // suggestion gets none.
                    if (index < suggestions.lastIndex) {
                        Box(
                            Modifier
                                .background(AppColors.border)
                                .fillMaxWidth()
                                .height(1.dp),
                        )
                    }
                }
            }
        }
    }
}

// ─── ChoiceChips ────────────────────────────────────────────────────────────────
// Single-select chip row — drives gender / life status / marital status, whose
// values are plain strings.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChoiceChips(options: List<String>, selected: String, onSelect: (String) -> Unit, enabled: Boolean) {
    // FlowRow wraps chips onto new lines when they do not fit, with 8dp gaps in both directions.
    // This matters for the seven marital-status options.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Selection is plain string equality, so an empty selected value highlights no chip.
        options.forEach { opt ->
            val isSel = opt == selected
            // Tapping the selected chip sends "" to deselect it, and any other chip sends its own
            // label. The enabled check in onClick repeats the button's enabled flag.
            OutlinedButton(
                onClick = { if (enabled) onSelect(if (isSel) "" else opt) },
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = if (isSel) AppColors.accent.copy(alpha = 0.15f) else Color.Transparent,
                    contentColor = if (isSel) AppColors.accent else AppColors.textMuted,
                ),
                border = BorderStroke(
                    1.dp,
                    if (isSel) AppColors.accent else AppColors.border,
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            ) { Text(opt, fontSize = 13.sp) }
        }
    }
}

// ─── ChildrenCounter ────────────────────────────────────────────────────────────
// Stepper limited to 0–20.
@Composable
fun ChildrenCounter(count: Int, onChange: (Int) -> Unit, enabled: Boolean) {
    // The 48dp row height matches the square buttons on either side.
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lower bound is checked both in the callback and in the enabled flag. At 0 the button
        // is disabled and onChange is never called with -1.
        CounterButton("−", { if (enabled && count > 0) onChange(count - 1) }, enabled && count > 0)
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.surface.copy(alpha = 0.5f))
                .border(1.dp, AppColors.border, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Zero is shown as "None" instead of "0".
            val countLabel = if (count == 0) "None" else count.toString()
            Text(countLabel, style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.textPrimary))
        }
        // At 20 the plus button is disabled, so onChange never receives 21.
        CounterButton("+", { if (enabled && count < 20) onChange(count + 1) }, enabled && count < 20)
    }
}

@Composable
internal fun CounterButton(label: String, onClick: () -> Unit, enabled: Boolean) {
    // clickable(enabled = enabled) drops taps while disabled, and the fill, border and text
    // colours switch to the muted set.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (enabled) AppColors.accent.copy(alpha = 0.15f) else AppColors.surface.copy(alpha = 0.4f))
            .border(1.dp, if (enabled) AppColors.accent else AppColors.border, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (enabled) AppColors.accent else AppColors.textMuted,
            ),
        )
    }
}

// ─── ConfirmAccurateCheckbox ────────────────────────────────────────────────────
// Tapping anywhere on the row toggles the checkbox.
@Composable
internal fun ConfirmAccurateCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    // The whole row toggles by sending !checked, and the checkbox sends the value it reports
    // itself, so both paths reach the same callback. Top alignment keeps the box level with the
    // first line of the long text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.alert.copy(alpha = 0.08f))
            .border(1.dp, AppColors.alert.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The colours reuse the alert palette of the row background, so the confirmation reads as
        // a warning.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.alert,
                uncheckedColor = AppColors.alert.copy(alpha = 0.6f),
                checkmarkColor = AppColors.textPrimary,
            ),
        )
        Spacer(Modifier.size(8.dp))
        Text(
            "I confirm all birth details above are correct. The birth date, city and " +
                "coordinates cannot be changed after saving — only the birth time " +
                "and the optional details can be edited later.",
            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary),
        )
    }
}

// ─── Limit-reached / upgrade card ───────────────────────────────────────────────
@Composable
internal fun LimitReachedCard(canBuyExtra: Boolean) {
    // This card is information only: it has no buttons and takes no callbacks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.accent.copy(alpha = 0.1f))
            .border(1.dp, AppColors.accent.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            "Profile limit reached",
            style = MaterialTheme.typography.titleMedium.copy(color = AppColors.accent),
        )
        // canBuyExtra picks one of two fixed messages.
        val message = if (canBuyExtra) {
            "You can add an extra profile slot as a one-time purchase."
        } else {
            "Your Free plan allows 1 profile. Monthly and Lifetime both include 3."
        }
        Text(message, style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textPrimary))
        // This line is shown in both cases and points the user to the plans screen for prices.
        Text(
            "Open Plans & credits to see current pricing.",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted),
        )
    }
}
