/*
 * Renders a scrollable form where the user picks one ReadingPeriod, fills in only the inputs that
 * period needs, and submits through ReadingFormViewModel. ReadingFormScreen collects the view
 * model's state and builds each section from the smaller composables below. Every edit goes back
 * as a view-model call, so what is shown always comes from that state. Two effects turn a cached
 * prediction id or a started job id in the state into navigation callbacks. A local
 * datePickerTarget tells one shared DatePickerDialog which of three date fields it edits, and a
 * refinement dialog appears while the state holds refined questions.
 */
package com.syratec.app.ui.reading

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syratec.app.network.dto.ProfileDto
import app.ui.form.FormComponents
import app.theme.AppColors
import java.util.Calendar

/**
 * Both the back icon and Cancel call onBack. The two navigation callbacks fire only from the
 * effects keyed on state ids, never from a click here. The model defaults to a Hilt-provided
 * instance, so callers normally pass just the three callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReadingFormScreen(
    onBack: () -> Unit,
    onCachedPrediction: (Long) -> Unit,
    onGenerationStarted: (String, ReadingPeriod) -> Unit,
    model: ReadingFormViewModel = hiltViewModel(),
) {
    // All reads of state below use this lifecycle-aware snapshot. A view-model call therefore
    // shows up on screen only after the flow emits a new state, not at the moment of the call.
    val state by model.state.collectAsStateWithLifecycle()

    // Navigation is consumed before the callback, so returning to the form does not navigate again;
    // a null id does nothing.
    LaunchedEffect(state.cachedPredictionId) {
        state.cachedPredictionId?.let { model.consumeNavigation(); onCachedPrediction(it) }
    }
    LaunchedEffect(state.startedJobId) {
        // The lambda reads state when the id arrives, so the period handed on is the one selected
        // in state at that moment, alongside the job id.
        state.startedJobId?.let { model.consumeNavigation(); onGenerationStarted(it, state.selectedPeriod) }
    }

    // Null means no date dialog is open; otherwise it names which of DAY, MUHURTA_START or
    // MUHURTA_END the shared dialog edits. It lives in remember inside this composition, not in
    // the view model.
    var datePickerTarget by remember { mutableStateOf<DatePickerTarget?>(null) }

    // The gradient is applied before the inset paddings, so it fills the whole screen behind the
    // system bars while the content is pushed inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        AppColors.background(),
                        AppColors.surface(),
                        AppColors.card(),
                    ),
                ),
            )
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // verticalScroll comes before padding, so the 20/16 dp padding scrolls with the content
        // instead of staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Text("<")
                }
                Column {
                    Text("Generate a reading", style = MaterialTheme.typography.headlineMedium, color = AppColors.accent())
                    // The subtitle appears only once a profile is present in state; while it is
                    // null, the header shows the title alone.
                    state.profile?.let { profile ->
                        Text(
                            "for ${profile.name}",
                            style = MaterialTheme.typography.bodyMedium,
                            color = AppColors.textSecondary(),
                        )
                    }
                }
            }

            // The notice is added above the period list; the list itself still renders, so a
            // locked user can still see and select every period.
            if (state.isLocked) {
                InfoCard(
                    title = "No reading credits left",
                    body = "Buy a single reading (Rs.99) or switch to Monthly (Rs.349) for 7 readings a month. Your existing readings stay available in History.",
                )
            }

            Text("Pick a report", style = MaterialTheme.typography.titleMedium, color = AppColors.textSecondary())
            // Each ReadingPeriod entry gets one row, in declaration order. needsCredit is the
            // negation of canAccess, so a period the state cannot access stays selectable and only
            // its text changes; the submit button below is what blocks it.
            ReadingPeriod.entries.forEach { period ->
                PeriodRow(
                    period = period,
                    selected = period == state.selectedPeriod,
                    needsCredit = !state.canAccess(period),
                    onClick = { model.selectPeriod(period) },
                )
            }

            Spacer(Modifier.height(4.dp))

            // Only the selected period's inputs are composed. The values they show are read from
            // state, so switching period and back shows the same values again.
            when (state.selectedPeriod) {
                ReadingPeriod.DAY -> {
                    SectionLabel("Day")
                    // Tapping the row sets datePickerTarget to DAY, which opens the shared dialog
                    // seeded from targetDate.
                    DateValueRow(
                        value = toDisplayDate(state.targetDate),
                        onClick = { datePickerTarget = DatePickerTarget.DAY },
                    )
                }
                ReadingPeriod.QUESTION -> {
                    SectionLabel("Your question")
                    // Each keystroke goes straight to setQuestionText; the text shown is whatever
                    // state returns, so the view model decides what is kept.
                    QuestionTextArea(state.questionText, onTextChanged = model::setQuestionText)
                }
                ReadingPeriod.MONTH -> {
                    SectionLabel("Month")
                    // The month chips read monthSelect and the year chips read monthYear, the two
                    // values the MONTH report is built from.
                    MonthYearPicker(
                        month = state.monthSelect,
                        year = state.monthYear,
                        onMonthPicked = model::setMonthSelect,
                        onYearPicked = model::setMonthYear,
                    )
                }
                ReadingPeriod.YEAR -> {
                    SectionLabel("Year")
                    // YEAR reads and writes yearSelect, a separate field from the monthYear used
                    // by MONTH, so choosing a year in one period does not change the other.
                    YearChips(
                        selectedYear = state.yearSelect,
                        onYearSelected = model::setYearSelect,
                    )
                }
                ReadingPeriod.NATAL_PROMISE -> {
                    // No input is composed for this period, so on this screen only the period
                    // choice is edited before submitting.
                    InfoCard(
                        title = "No date needed — your natal promise is timeless",
                        body = "We read your chart's structural promises through the Cuspal Interlink. The result is the same whether it's generated today or in five years — that's the nature of a natal-promise report.",
                    )
                }
                ReadingPeriod.DEEP_DIVE -> {
                    SectionLabel("Pick an area")
                    // orEmpty lets the grid take a non-null key while nothing is chosen; a theme
                    // row is marked only when its key equals this value.
                    DeepDiveThemeGrid(
                        selectedKey = state.selectedThemeKey.orEmpty(),
                        onThemePicked = model::setSelectedTheme,
                    )
                }
                ReadingPeriod.SYNASTRY -> {
                    SectionLabel("Compare with")
                    // When otherProfiles is empty, the section shows a notice instead of a list,
                    // and selectedProfileBId cannot be changed from here.
                    ProfilePickerSection(
                        profiles = state.otherProfiles,
                        selectedId = state.selectedProfileBId,
                        onProfilePicked = model::setSelectedProfileB,
                    )
                }
                ReadingPeriod.MUHURTA -> {
                    SectionLabel("What are you timing?")
                    // MUHURTA is the only period with two input groups: an event choice and a
                    // start/end date window.
                    MuhurtaEventList(
                        selectedKey = state.selectedEventKey.orEmpty(),
                        onEventPicked = model::setSelectedEvent,
                    )
                    SectionLabel("Scan window")
                    // The two equal-weight boxes split the width in half, so the From and To rows
                    // are always the same width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            DateValueRow(
                                value = toDisplayDate(state.muhurtaStart),
                                label = "From",
                                onClick = { datePickerTarget = DatePickerTarget.MUHURTA_START },
                            )
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            DateValueRow(
                                value = toDisplayDate(state.muhurtaEnd),
                                label = "To",
                                onClick = { datePickerTarget = DatePickerTarget.MUHURTA_END },
                            )
                        }
                    }
                }
            }

            FormComponents.ErrorMessage(state.errorMessage)

            Spacer(Modifier.height(8.dp))

            // enabled mirrors canAccess for the selected period, so a locked period can be
            // selected but not submitted. isRefining wins for the loading text: with isSubmitting
            // true and isRefining false it reads "Starting…", and with isRefining true it reads
            // "Reading your question…".
            FormComponents.PrimaryButton(
                onClick = model::submit,
                text = if (state.selectedPeriod == ReadingPeriod.QUESTION) "Ask the Chronometer" else "Generate Reading",
                enabled = state.canAccess(state.selectedPeriod),
                isLoading = state.isSubmitting || state.isRefining,
                loadingText = if (state.isRefining) "Reading your question…" else "Starting…",
            )

            Spacer(Modifier.height(8.dp))
            // Cancel is disabled while a submit or refinement is running, but the back icon in the
            // header stays enabled and calls the same onBack.
            FormComponents.OutlinedButton(
                text = "Cancel",
                onClick = onBack,
                enabled = !state.isSubmitting && !state.isRefining,
            )
        }
    }

    // Drawn outside the Box so it overlays the form. It stays on screen for as long as
    // refinedQuestions is non-empty, so it closes only when the state's list becomes empty.
    if (state.refinedQuestions.isNotEmpty()) {
        // Tapping a listed question submits that text through submitRefinedQuestion; the dialog's
        // Ask button calls submitOriginalQuestion, which takes no argument.
        RefinedQuestionDialog(
            questions = state.refinedQuestions,
            onQuestionPicked = model::submitRefinedQuestion,
            onSubmitRefined = model::submitOriginalQuestion,
            onDismiss = model::dismissRefinePicker,
        )
    }

    // The dialog is composed only while a target is set; every way of closing it clears
    // datePickerTarget.
    datePickerTarget?.let { target ->
        val current = when (target) {
            DatePickerTarget.DAY -> state.targetDate
            DatePickerTarget.MUHURTA_START -> state.muhurtaStart
            DatePickerTarget.MUHURTA_END -> state.muhurtaEnd
        }
        // Falls back to today when the stored date is missing or cannot be parsed.
        val millis = if (!isExactDateString(current)) {
            System.currentTimeMillis()
        } else {
            try {
                // Any parse exception is caught below, so a malformed stored value opens the
                // picker on today instead of crashing.
                val format = createDateFormat(true)
                format.parse(current!!)?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        }
        // This is computed on every recomposition while the dialog is open, but
        // rememberDatePickerState only uses the initial value the first time. Later changes to
        // millis do not move the picker.
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = millis)
        // OK writes through setPickedDate only when the picker has a selection, and closes the
        // dialog either way. Cancel and outside taps close it without writing anything.
        DatePickerDialog(
            onDismissRequest = { datePickerTarget = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        datePickerState.selectedDateMillis?.let { model.setPickedDate(target, it) }
                        datePickerTarget = null
                    },
                ) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { datePickerTarget = null }) { Text("Cancel") }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Shared heading for each input section. The 4 dp top padding adds to the column's 14 dp spacing,
 * giving the heading extra space above.
 */
@Composable
fun SectionLabel(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        color = AppColors.textSecondary(),
        modifier = Modifier.padding(top = 4.dp),
    )
}

/**
 * Two flags drive the look. selected sets the accent border, a 10% accent tint and the check mark.
 * needsCredit swaps the tagline for the credit notice and dims the label. The whole row stays
 * clickable in every case.
 */
@Composable
fun PeriodRow(
    period: ReadingPeriod,
    selected: Boolean,
    needsCredit: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = if (selected) AppColors.accent() else AppColors.border()
    // Unselected rows use the surface colour at 50% alpha, so the gradient behind them shows
    // through.
    val background = if (selected) AppColors.accent().copy(alpha = 0.1f) else AppColors.surface().copy(alpha = 0.5f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                period.label,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = if (needsCredit) AppColors.textSecondary() else AppColors.textPrimary(),
            )
            Text(
                text = if (needsCredit) "Needs a reading credit — Rs.99" else period.tagline,
                style = MaterialTheme.typography.bodySmall,
                color = if (needsCredit) AppColors.accent() else AppColors.textSecondary(),
            )
        }
        if (selected) {
            Text("✓", style = MaterialTheme.typography.titleLarge, color = AppColors.accent())
        }
    }
}

/**
 * The row has a fixed 56 dp height. The optional label sits above the value only when it is
 * non-null, and value is shown exactly as given, so a blank display string leaves an empty line.
 */
@Composable
fun DateValueRow(value: String, label: String? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface().copy(alpha = 0.5f))
            .border(1.dp, AppColors.border(), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon out of accessibility output; the row's text
        // carries the meaning.
        Icon(Icons.Default.DateRange, contentDescription = null, tint = AppColors.accent())
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            if (label != null) Text(label, style = MaterialTheme.typography.labelSmall, color = AppColors.textSecondary())
            Text(value, style = MaterialTheme.typography.bodyLarge, color = AppColors.textPrimary())
        }
    }
}

/**
 * Accent-tinted notice card, used for the locked notice, the natal-promise note and the empty
 * profile list.
 */
@Composable
fun InfoCard(title: String, body: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.accent().copy(alpha = 0.08f))
            .border(1.dp, AppColors.accent().copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleSmall, color = AppColors.accent())
        Text(body, style = MaterialTheme.typography.bodyMedium, color = AppColors.textPrimary())
    }
}

/**
 * A controlled field: it shows text and sends every edit to onTextChanged. Nothing here enforces a
 * length limit; the counter below only changes colour.
 */
@Composable
fun QuestionTextArea(text: String, onTextChanged: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            placeholder = { Text("Type your question") },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
            ),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textPrimary(),
                unfocusedTextColor = AppColors.textPrimary(),
                focusedContainerColor = AppColors.surface().copy(alpha = 0.6f),
                unfocusedContainerColor = AppColors.surface().copy(alpha = 0.4f),
                cursorColor = AppColors.accent(),
                focusedBorderColor = AppColors.accent(),
                unfocusedBorderColor = AppColors.border(),
            ),
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                "Be specific, and ask about one matter. KP judges a single matter per asking-moment — if you bundle a few, we'll help you split them before anything is charged.",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                color = AppColors.textSecondary(),
            )
            // Lengths 10 through 500 inclusive use the secondary colour. For example, 9 characters
            // shows "9/500" in accent, 10 shows "10/500" in secondary, and 501 shows "501/500" in
            // accent again.
            Text(
                text = "${text.length}/500",
                style = MaterialTheme.typography.bodySmall,
                color = if (text.length in 10..500) AppColors.textSecondary() else AppColors.accent(),
            )
        }
    }
}

/**
 * Tapping a listed question calls onQuestionPicked with that exact text. The Ask button calls
 * onSubmitRefined with no argument. Cancel and an outside tap both call onDismiss.
 */
@Composable
fun RefinedQuestionDialog(
    questions: List<String>,
    onQuestionPicked: (String) -> Unit,
    onSubmitRefined: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With one question the title is "Refine your question" and no note is shown. With two or
    // more, the title becomes "Split your question" and the one-matter note appears above the
    // list.
    val hasMultipleMatters = questions.size > 1
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSubmitRefined) { Text("Ask") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(if (hasMultipleMatters) "Split your question" else "Refine your question") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasMultipleMatters) {
                    Text(
                        "Each question should cover one matter.",
                        color = AppColors.textSecondary(),
                    )
                }
                questions.forEach { question ->
                    Text(
                        question,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onQuestionPicked(question) }
                            .padding(12.dp),
                    )
                }
            }
        },
        containerColor = AppColors.card(),
        titleContentColor = AppColors.accent(),
        textContentColor = AppColors.textPrimary(),
    )
}

/**
 * Month values are two-digit strings from "01" to "12", matched to month by string equality. A
 * month stored as "1" would therefore select no chip, while "01" selects Jan. The year row is
 * delegated to YearChips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MonthYearPicker(month: String, year: Int, onMonthPicked: (String) -> Unit, onYearPicked: (Int) -> Unit) {
    val months = listOf(
        "01" to "Jan", "02" to "Feb", "03" to "Mar", "04" to "Apr",
        "05" to "May", "06" to "Jun", "07" to "Jul", "08" to "Aug",
        "09" to "Sep", "10" to "Oct", "11" to "Nov", "12" to "Dec",
    )
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        months.forEach { (value, label) ->
            ChipChoice(label = label, selected = value == month, onClick = { onMonthPicked(value) })
        }
    }
    Spacer(Modifier.height(8.dp))
    YearChips(selectedYear = year, onYearSelected = onYearPicked)
}

/**
 * The range is inclusive and built from the device calendar on each recomposition. A current year
 * Y gives seven chips, Y-1 through Y+5, and a selectedYear outside that range leaves no chip
 * marked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun YearChips(selectedYear: Int, onYearSelected: (Int) -> Unit) {
    val current = Calendar.getInstance().get(Calendar.YEAR)
    val years = ((current - 1)..(current + 5))
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        years.forEach { year ->
            ChipChoice(label = year.toString(), selected = year == selectedYear) { onYearSelected(year) }
        }
    }
}

/**
 * One row per DEEP_DIVE_THEMES entry. Tapping the already chosen row does nothing, so
 * onThemePicked fires only when the choice actually changes, and a choice cannot be cleared here.
 */
@Composable
fun DeepDiveThemeGrid(selectedKey: String, onThemePicked: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DEEP_DIVE_THEMES.forEach { theme ->
            val chosen = theme.key == selectedKey
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (chosen) AppColors.accent().copy(alpha = 0.12f) else AppColors.surface().copy(alpha = 0.5f))
                    .border(1.dp, if (chosen) AppColors.accent() else AppColors.border(), RoundedCornerShape(12.dp))
                    .clickable { if (!chosen) onThemePicked(theme.key) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(theme.emoji, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        theme.label,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.textPrimary(),
                    )
                    Text(theme.tagline, style = MaterialTheme.typography.bodySmall, color = AppColors.textSecondary())
                }
                if (chosen) Text("✓", style = MaterialTheme.typography.titleLarge, color = AppColors.accent())
            }
        }
    }
}

/**
 * Same row pattern as the theme grid, over MUHURTA_EVENTS. onEventPicked fires only for a row that
 * is not already chosen, so a chosen event cannot be cleared by tapping it again.
 */
@Composable
fun MuhurtaEventList(selectedKey: String, onEventPicked: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MUHURTA_EVENTS.forEach { event ->
            val chosen = event.key == selectedKey
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (chosen) AppColors.accent().copy(alpha = 0.12f) else AppColors.surface().copy(alpha = 0.5f))
                    .border(1.dp, if (chosen) AppColors.accent() else AppColors.border(), RoundedCornerShape(12.dp))
                    .clickable { if (!chosen) onEventPicked(event.key) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(event.emoji, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        event.label,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.textPrimary(),
                    )
                    Text(event.tagline, style = MaterialTheme.typography.bodySmall, color = AppColors.textSecondary())
                }
                if (chosen) Text("✓", style = MaterialTheme.typography.titleLarge, color = AppColors.accent())
            }
        }
    }
}

/**
 * An empty list shows the notice card and returns early, so no rows or callbacks exist in that
 * case. selectedId may be null, and then no row is marked.
 */
@Composable
fun ProfilePickerSection(profiles: List<ProfileDto>, selectedId: Long?, onProfilePicked: (Long) -> Unit) {
    if (profiles.isEmpty()) {
        InfoCard(
            title = "Compatibility needs two profiles",
            body = "Add another birth profile from the dashboard, then come back to compare the two charts.",
        )
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        profiles.forEach { profile ->
            val chosen = profile.id == selectedId
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (chosen) AppColors.accent().copy(alpha = 0.12f) else AppColors.surface().copy(alpha = 0.5f))
                    .border(1.dp, if (chosen) AppColors.accent() else AppColors.border(), RoundedCornerShape(12.dp))
                    .clickable { if (!chosen) onProfilePicked(profile.id) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        profile.name,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.textPrimary(),
                    )
                    // Blank parts are dropped before joining. A blank birth date with a non-blank
                    // city gives just the city; both parts present are joined with " · "; both
                    // blank leave no subtitle line at all.
                    val subtitle = listOf(toDisplayDate(profile.birthDate).takeIf { it.isNotBlank() }, profile.city.takeIf { it.isNotBlank() })
                        .filterNotNull()
                        .joinToString(" · ")
                    if (subtitle.isNotBlank()) {
                        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = AppColors.textSecondary())
                    }
                }
                if (chosen) Text("✓", style = MaterialTheme.typography.titleLarge, color = AppColors.accent())
            }
        }
    }
}

/**
 * A pill-shaped toggle. clip comes before background so the fill follows the 20 dp corners, and
 * clickable comes before padding so the padded area is also tappable.
 */
@Composable
fun ChipChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) AppColors.accent().copy(alpha = 0.18f) else AppColors.surface().copy(alpha = 0.5f))
            .border(
                1.dp,
                if (selected) AppColors.accent() else AppColors.border(),
                RoundedCornerShape(20.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Text(
            label,
            style = MaterialTheme.typography.labelLarge,
            color = if (selected) AppColors.accent() else AppColors.textPrimary(),
        )
    }
}
