/*
 * Runs a reading-request form whose whole state is one ReadingFormUiState in a MutableStateFlow,
 * exposed read-only and replaced by copy on every change. At construction it fetches the dashboard
 * once to fill in the current profile, the other profiles and the entitlement that canAccess
 * reads. submit() checks the profile id, the busy flags and access. It then either builds a
 * CreateReadingRequest for the selected type or, for QUESTION, runs a refine step that may show
 * reworded options before asking. Every repository result passes through handleResult, which
 * clears isSubmitting and sets a navigation id or an error, and consumeNavigation clears both ids.
 */
package com.syratec.app.ui.reading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import com.syratec.app.data.reading.CacheableReading
import com.syratec.app.data.reading.CachedReading
import com.syratec.app.data.reading.ReadingFailure
import com.syratec.app.data.reading.ReadingRepository
import com.syratec.app.data.reading.ReadingStarted
import com.syratec.app.network.dto.CreateReadingRequest
import com.syratec.app.network.dto.QuestionRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * ReadingFormViewModel — holds form state for all reading period types and handles
 * both the cached-reading and the started-job results.
 *
 * Inject ReadingRepository for reading operations, DashboardRepository to
 * resolve the profile context.
 */
class ReadingFormViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ReadingRepository,
    private val dashboardRepo: DashboardRepository
) : ViewModel() {

    /**
     * The id arrives as text and is parsed, so a missing key or non-numeric text such as "abc"
     * becomes 0L, while "42" becomes 42L; submit treats 0L as "Profile not found".
     */
    private val profileId: Long = savedStateHandle.get<String>("profileId")
        ?.toLongOrNull() ?: 0L

    /**
     * The parsed id is copied into the state so submit and the question paths read it from the
     * same snapshot as the other fields.
     */
    private val _state = MutableStateFlow(ReadingFormUiState(profileId = profileId))
    val state: StateFlow<ReadingFormUiState> = _state.asStateFlow()

    init {
        // Until this fetch finishes, profile, otherProfiles and entitlement keep their
        // ReadingFormUiState defaults, and anything that reads them earlier, canAccess included,
        // sees those defaults.
        loadDashboardContext()
    }

    // ── Dashboard context (profile, entitlement, other profiles) ──────────────

    private fun loadDashboardContext() {
        viewModelScope.launch {
            // Any result other than DashboardSuccess changes nothing and sets no error, so the
            // form keeps working on the defaults.
            when (val result = dashboardRepo.fetchDashboard()) {
                is DashboardSuccess -> {
                    val dto = result.data
                    // This is null when no profile in the list has this id.
                    val profile = dto.profiles.firstOrNull { it.id == profileId }
                    // These are the SYNASTRY candidates, and an empty list makes
                    // buildCreateRequest refuse that type.
                    val others = dto.profiles.filter { it.id != profileId }
                    // Prefer the fuller readingState when the backend sent it,
                    // else the coarse plan.
                    val ent = dto.readingState?.let {
                        // With no readingState the fallback passes only plan and extras = 0,
                        // leaving totalRemaining and canRead at the constructor defaults.
                        ReadingEntitlement(
                            plan = it.plan,
                            extras = it.extras,
                            totalRemaining = it.totalRemaining,
                            canRead = it.canRead
                        )
                    } ?: ReadingEntitlement(plan = dto.plan, extras = 0)
                    // All three fields are written in one update, so an observer never sees a
                    // profile paired with the old entitlement.
                    _state.update {
                        it.copy(
                            profile = profile,
                            otherProfiles = others,
                            entitlement = ent
                        )
                    }
                }
                else -> { /* keep defaults — still usable */ }
            }
        }
    }

    // ── Setters ───────────────────────────────────────────────────────────────

    fun selectPeriod(period: ReadingPeriod) {
        // A locked type is still selected, but with the credit hint shown.
        if (!_state.value.canAccess(period)) {
            // A locked type is still stored as selectedPeriod, but submit runs the same canAccess
            // check, so it cannot be sent.
            _state.update {
                it.copy(
                    selectedPeriod = period,
                    errorMessage = "${period.label} needs a reading credit. A single reading is Rs.99, or Monthly (Rs.349) includes 7 readings a month."
                )
            }
            return
        }
        // An accessible type clears any credit hint left by an earlier locked pick.
        _state.update { it.copy(selectedPeriod = period, errorMessage = null) }
    }

    fun setTargetDate(value: String) = _state.update { it.copy(targetDate = value, errorMessage = null) }
    fun setMonthSelect(value: String) = _state.update { it.copy(monthSelect = value, errorMessage = null) }
    fun setMonthYear(value: Int) = _state.update { it.copy(monthYear = value, errorMessage = null) }
    fun setYearSelect(value: Int) = _state.update { it.copy(yearSelect = value, errorMessage = null) }
    fun setSelectedProfileB(value: Long?) = _state.update { it.copy(selectedProfileBId = value, errorMessage = null) }
    // selectedEventKey holds the Muhurta action key.
    fun setSelectedEvent(value: String?) = _state.update { it.copy(selectedEventKey = value, errorMessage = null) }
    fun setMuhurtaStart(value: String) = _state.update { it.copy(muhurtaStart = value, errorMessage = null) }
    fun setMuhurtaEnd(value: String) = _state.update { it.copy(muhurtaEnd = value, errorMessage = null) }
    fun setSelectedTheme(value: String?) = _state.update { it.copy(selectedThemeKey = value, errorMessage = null) }
    /**
     * take(500) caps the stored text, so pasting 620 characters keeps the first 500.
     */
    fun setQuestionText(value: String) = _state.update { it.copy(questionText = value.take(500), errorMessage = null) }
    fun clearError() = _state.update { it.copy(errorMessage = null) }

    /** Stores a date picked for [target], as the yyyy-MM-dd text the request is built from. */
    fun setPickedDate(target: DatePickerTarget, millis: Long) {
        // The picked millis are formatted with createDateFormat(true) into the date text the
        // requests carry.
        val date = createDateFormat(true).format(java.util.Date(millis))
        // Each target goes through its setter, so picking a date also clears the error.
        when (target) {
            DatePickerTarget.DAY -> setTargetDate(date)
            DatePickerTarget.MUHURTA_START -> setMuhurtaStart(date)
            DatePickerTarget.MUHURTA_END -> setMuhurtaEnd(date)
        }
    }

    // ── Submit ────────────────────────────────────────────────────────────────

    fun submit() {
        val s = _state.value
        // Here 0L means the saved-state id was missing or unparseable.
        if (s.profileId == 0L) {
            _state.update { it.copy(errorMessage = "Profile not found.") }
            return
        }
        // A tap while a refine or request is in flight returns silently, with no error.
        if (s.isSubmitting || s.isRefining) return

        // Same canAccess() check as selectPeriod, so what can be selected can be submitted.
        if (!s.canAccess(s.selectedPeriod)) {
            _state.update {
                it.copy(
                    errorMessage = "${s.selectedPeriod.label} needs a reading credit. A single reading is Rs.99, or Monthly (Rs.349) includes 7 readings a month."
                )
            }
            return
        }

        // QUESTION goes through a refinement pick: the API may suggest reworded
        // options and the user sends one of them (or the original verbatim).
        // Client-side length check first, then refineThenAsk.
        if (s.selectedPeriod == ReadingPeriod.QUESTION) {
            // Length is measured after trim, so "  hi there  " counts as 8 and is rejected.
            val q = s.questionText.trim()
            if (q.length < 10) {
                _state.update { it.copy(errorMessage = "Your question must be at least 10 characters.") }
                return
            }
            if (q.length > 500) {
                _state.update { it.copy(errorMessage = "Your question must be under 500 characters.") }
                return
            }
            // refineThenAsk only starts a coroutine; its outcome reaches the state later.
            refineThenAsk(s.profileId, q)
            return
        }

        // Validation for the other types (null = invalid, error already set).
        val body = buildCreateRequest(s) ?: return

        // isSubmitting is set before launching so a second tap stops at the busy guard.
        _state.update { it.copy(isSubmitting = true, errorMessage = null) }
        viewModelScope.launch {
            // The request uses the snapshot s taken at the start, so edits made while it runs are
            // not sent.
            val result = repository.createReading(s.profileId, body)
            handleResult(result)
        }
    }

    /** Builds the request for the selected type, or sets an error and returns null. */
    private fun buildCreateRequest(s: ReadingFormUiState): CreateReadingRequest? {
        // DAY, MONTH, YEAR and NATAL_PROMISE get no client-side check; their current field values
        // are sent as they are.
        return when (s.selectedPeriod) {
            ReadingPeriod.DAY -> CreateReadingRequest(period = "day", targetDate = s.targetDate)
            ReadingPeriod.MONTH -> CreateReadingRequest(
                period = "month",
                monthSelect = s.monthSelect,
                monthYear = s.monthYear
            )
            ReadingPeriod.YEAR -> CreateReadingRequest(period = "year", yearSelect = s.yearSelect)
            ReadingPeriod.NATAL_PROMISE -> CreateReadingRequest(period = "natal_promise")
            ReadingPeriod.SYNASTRY -> {
                // The empty-list case is checked first so the user is told to add a profile rather
                // than to pick one.
                if (s.otherProfiles.isEmpty()) {
                    _state.update { it.copy(errorMessage = "Compatibility needs two profiles. Add another profile first.") }
                    return null
                }
                val profileB = s.selectedProfileBId
                if (profileB == null) {
                    _state.update { it.copy(errorMessage = "Pick a second profile to compare with.") }
                    return null
                }
                CreateReadingRequest(period = "synastry", profileBId = profileB)
            }
            ReadingPeriod.DEEP_DIVE -> {
                val theme = s.selectedThemeKey
                // isNullOrBlank rejects null, "" and whitespace-only keys alike.
                if (theme.isNullOrBlank()) {
                    _state.update { it.copy(errorMessage = "Pick a deep-dive area.") }
                    return null
                }
                CreateReadingRequest(period = "deep_dive", themeKey = theme)
            }
            ReadingPeriod.MUHURTA -> {
                val action = s.selectedEventKey
                if (action.isNullOrBlank()) {
                    _state.update { it.copy(errorMessage = "Pick the action you're timing.") }
                    return null
                }
                // Both ends must pass isExactDateString before the ordering check below.
                if (!isExactDateString(s.muhurtaStart) || !isExactDateString(s.muhurtaEnd)) {
                    _state.update { it.copy(errorMessage = "Pick a start and end date for the scan window.") }
                    return null
                }
                // Plain string comparison orders dates correctly only for fixed-width
                // year-month-day text. isExactDateString is checked first so both sides are well-formed
                // before they are compared.
                if (s.muhurtaEnd < s.muhurtaStart) {
                    // An end of day 9 against a start of day 10 in the same month compares "…09" <
                    // "…10" and is rejected, while equal dates pass.
                    _state.update { it.copy(errorMessage = "The end date must be on or after the start date.") }
                    return null
                }
                CreateReadingRequest(
                    period = "muhurta",
                    eventKey = action,
                    muhurtaStart = s.muhurtaStart,
                    muhurtaEnd = s.muhurtaEnd
                )
            }
            // QUESTION yields null without setting an error because submit sends it down the
            // refine path first and never calls this for it.
            ReadingPeriod.QUESTION -> null
        }
    }

    /** Reset refinement state ("Edit question") so the user can re-enter. */
    fun dismissRefinePicker() = _state.update { it.copy(refinedQuestions = emptyList(), isRefining = false) }

    // ── Refinement-pick submit (QUESTION) ────────────────────────────────────

    /** Ask the question the user picked from the refine options. */
    fun submitRefinedQuestion(question: String) {
        val s = _state.value
        // Only isSubmitting is checked here, not isRefining.
        if (s.isSubmitting) return
        val q = question.trim()
        // A picked option outside 10–500 characters after trimming clears the options and shows an
        // error, which returns the user to the form.
        if (q.length < 10 || q.length > 500) {
            _state.update {
                it.copy(
                    refinedQuestions = emptyList(),
                    errorMessage = "That version didn't come out usable. Ask with your own wording, or reword it and try again."
                )
            }
            return
        }
        // isSubmitting is set by submitQuestion inside the coroutine, not before the launch.
        viewModelScope.launch { submitQuestion(s.profileId, q) }
    }

    /** Ask with the user's own wording (SKIP of the refine picker). */
    fun submitOriginalQuestion() {
        val s = _state.value
        if (s.isSubmitting) return
        // The current questionText is sent trimmed, without repeating submit's length checks.
        viewModelScope.launch { submitQuestion(s.profileId, s.questionText.trim()) }
    }

    /** Fetch refine options; with none, or a single one equal to the original, ask straight away. */
    private fun refineThenAsk(profileId: Long, original: String) {
        // Old options are cleared and isRefining set before the network call, so submit's busy
        // guard blocks a second refine.
        _state.update { it.copy(isRefining = true, errorMessage = null, refinedQuestions = emptyList()) }
        viewModelScope.launch {
            val options = repository.refineQuestion(profileId, original)
            when {
                // With no suggestions the original text is asked straight away and no picker
                // appears.
                options.isEmpty() -> submitQuestion(profileId, original)
                options.size == 1 && isSameQuestion(options[0], original) -> submitQuestion(profileId, options[0])
                else -> _state.update { it.copy(isRefining = false, refinedQuestions = options) }
            }
        }
    }

    /**
     * Example: "  What   is next?! " and "what is next" both normalize to "what is next".
     */
    private fun isSameQuestion(first: String, second: String): Boolean =
        normalizeQuestion(first) == normalizeQuestion(second)

    /** Trims, collapses whitespace, drops trailing punctuation and lowercases. */
    private fun normalizeQuestion(value: String): String =
        Regex("\\s+").replace(value.trim(), " ")
            .trimEnd('?', '.', '!', ' ')
            .lowercase(Locale.ROOT)

    private suspend fun submitQuestion(profileId: Long, theQuestion: String) {
        // Refine state and any error are cleared and the form is marked busy before the request,
        // so the picker closes as the question is sent.
        _state.update { it.copy(isSubmitting = true, isRefining = false, refinedQuestions = emptyList(), errorMessage = null) }
        // Both question paths end here, so a question result is handled exactly like a created
        // reading.
        handleResult(repository.askQuestion(profileId, QuestionRequest(question = theQuestion)))
    }

    /**
     * Every branch clears isSubmitting. A cached result sets cachedPredictionId, a started job
     * sets startedJobId, and a failure shows the repository's userMessage.
     */
    private fun handleResult(result: CacheableReading) {
        when (result) {
            is CachedReading ->
                _state.update { it.copy(isSubmitting = false, cachedPredictionId = result.predictionId) }
            is ReadingStarted ->
                _state.update { it.copy(isSubmitting = false, startedJobId = result.jobId) }
            is ReadingFailure ->
                _state.update { it.copy(isSubmitting = false, errorMessage = result.userMessage) }
        }
    }

    // ── Navigation consumed ───────────────────────────────────────────────────

    fun consumeNavigation() =
        _state.update { it.copy(cachedPredictionId = null, startedJobId = null) }
}
