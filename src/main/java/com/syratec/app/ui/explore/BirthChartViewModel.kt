/*
 * Holds a birth-chart form as one immutable UiState in a StateFlow that the screen observes, and
 * each form setter clears any error shown. A debounced city search fills suggestions until
 * selectCity fixes the coordinates and may prefill the UTC offset. submit calls validate, which
 * checks the date, time, city and offset in that order and reports only the first problem. It then
 * builds a request and calls the repository on viewModelScope, writing either the chart or a
 * retryable error back to the state. The isLoading flag, set before launching, makes a second
 * submit return early until the call finishes.
 */
package com.syratec.app.ui.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.explore.ExploreRepository
import com.syratec.app.data.explore.Failure
import com.syratec.app.data.explore.Success
import com.syratec.app.network.dto.BirthChartRequest
import com.syratec.app.network.dto.BirthChartResponseDto
import com.syratec.app.network.dto.GeocodeResultDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Birth Chart ViewModel — wraps [ExploreRepository.calculateBirthChart].
 */
class BirthChartViewModel(private val repo: ExploreRepository) : ViewModel() {

    /**
     * Every write goes through update, which applies the copy as one compare-and-set, so a
     * coroutine update and a UI setter running at once don't drop each other's fields.
     */
    private val _state = MutableStateFlow(BirthChartUiState())
    val state: StateFlow<BirthChartUiState> = _state.asStateFlow()

    // ── Form mutations ────────────────────────────────────────────────
    fun setBirthDate(v: String) =
        _state.update { it.copy(birthDate = v, errorMessage = null) }

    fun setBirthTime(v: String) =
        _state.update { it.copy(birthTime = v, errorMessage = null) }

    fun setTimezone(v: String) =
        _state.update { it.copy(timezone = v, errorMessage = null) }

    // ── Result-card mutations ─────────────────────────────────────────
    fun clearResult() =
        _state.update { it.copy(chart = null, errorMessage = null, errorRetryable = false) }

    /**
     * errorRetryable false marks problems the user must correct in the form, which sets them apart
     * from repository failures in submit, where the flag is true.
     */
    private fun fail(message: String) {
        _state.update { it.copy(errorMessage = message, errorRetryable = false) }
    }

    /**
     * Stops at the first broken rule, so a later field is not checked until every earlier one
     * passes; a non-null result carries the trimmed, parsed offset.
     */
    private fun validate(s: BirthChartUiState): BirthChartRequest? {
        // Date: non-empty, ISO format YYYY-MM-DD, sane range
        if (!DATE_RE.matches(s.birthDate.orEmpty())) {
            fail("Pick a birth date.")
            return null
        }
        // The regex alone accepts 2023-02-30; with leniency off, parse throws for it instead of
        // rolling over to March 2, and the catch turns that into null. Parsing in UTC keeps millis
        // on the same scale as MIN_BIRTH_MILLIS.
        val millis = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }.parse(s.birthDate.orEmpty())?.time
        } catch (e: Exception) {
            null
        }
        if (millis == null) {
            fail("That birth date isn't valid.")
            return null
        }
        // The date is taken as midnight UTC, so today's date passes this check.
        if (millis > System.currentTimeMillis()) {
            fail("Birth date can't be in the future.")
            return null
        }
        if (millis < MIN_BIRTH_MILLIS) {
            fail("Birth date must be on or after 01-Jan-1900.")
            return null
        }

        // Time: required, must be HH:MM
        if (!TIME_RE.matches(s.birthTime.orEmpty())) {
            fail("Pick a birth time — exact to the minute.")
            return null
        }

        val city = s.selectedCity
        if (city == null) {
            fail("Pick a birth city from the list.")
            return null
        }

        // The offset is hours as free text, and fractions are allowed. For example, " 5.5 "
        // becomes 5.5 and passes, "15" fails the range check, and "abc" gives null.
        val tz = s.timezone.orEmpty().trim().toDoubleOrNull()
        if (tz == null || tz < -14.0 || tz > 14.0) {
            fail("Timezone must be a UTC offset between -14 and 14 (e.g. 5.5).")
            return null
        }

        // The date and time go out as the strings the user entered, already matched by the regexes
        // above.
        return BirthChartRequest(
            birthDate = s.birthDate.orEmpty(),
            birthTime = s.birthTime.orEmpty(),
            latitude = city.lat,
            longitude = city.lng,
            timezone = tz,
        )
    }

    // ── City picker ───────────────────────────────────────────────────
    private var citySearchJob: Job? = null

    /**
     * Any edit drops the selected city, so submit fails on the city until one is picked again. For
     * example, "P" only clears the list, while "Pa" starts a search.
     */
    fun setCityQuery(v: String) {
        _state.update { it.copy(cityQuery = v, selectedCity = null, errorMessage = null) }
        citySearchJob?.cancel()
        if (v.trim().length < 2) {
            _state.update { it.copy(citySuggestions = emptyList(), isCitySearching = false) }
            return
        }
        // Each keystroke cancels the previous job, so searchCities runs only after 250 ms without
        // typing. The untrimmed query is sent.
        citySearchJob = viewModelScope.launch {
            // Debounce keystrokes before searching.
            delay(250)
            _state.update { it.copy(isCitySearching = true) }
            val results = repo.searchCities(v)
            _state.update { it.copy(citySuggestions = results, isCitySearching = false) }
        }
    }

    fun selectCity(city: GeocodeResultDto) {
        // A search still pending for the last keystroke would refill the list after this pick.
        citySearchJob?.cancel()
        // Auto-guess timezone from the city's country so the user doesn't have to know
        // their UTC offset. User can override in the manual field. Null leaves the
        // existing value in place.
        val guess = when (city.country_code?.lowercase()) {
            "in" -> "5.5"       // Asia/Kolkata
            "ae" -> "4"         // Asia/Dubai
            "sg" -> "8"         // Asia/Singapore
            "gb" -> "0"         // Europe/London (winter)
            "us" -> "-5"        // EST default — caller can override for DST or other zones
            else -> null
        }
        // With no country match, the current offset stays; timezoneGuessed records whether this
        // pick filled it in.
        val timezone = guess ?: _state.value.timezone
        _state.update {
            it.copy(
                cityQuery = city.name,
                selectedCity = city,
                citySuggestions = emptyList(),
                isCitySearching = false,
                timezone = timezone,
                timezoneGuessed = guess != null,
                errorMessage = null,
            )
        }
    }

    /**
     * Unlike setCityQuery, this leaves errorMessage and the timezone as they are.
     */
    fun clearCity() {
        citySearchJob?.cancel()
        _state.update {
            it.copy(
                cityQuery = "",
                selectedCity = null,
                citySuggestions = emptyList(),
                isCitySearching = false,
            )
        }
    }

    /**
     * Retry reruns validation against the current form, so edits made since the failure are sent
     * too.
     */
    fun retry() = submit()

    fun submit() {
        val current = _state.value
        if (current.isLoading) return
        val req = validate(current) ?: return

        _state.update {
            it.copy(isLoading = true, errorMessage = null, errorRetryable = false)
        }
        viewModelScope.launch {
            when (val r = repo.calculateBirthChart(req)) {
                is Success ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            chart = r.data as BirthChartResponseDto,
                            errorMessage = null,
                            errorRetryable = false,
                        )
                    }
                is Failure ->
                    _state.update {
                        // Network failures are retryable, while validation failures set
                        // errorRetryable to false. The previous chart is kept.
                        it.copy(
                            isLoading = false,
                            errorMessage = r.message,
                            errorRetryable = true,
                        )
                    }
            }
        }
    }

    companion object {
        // YYYY-MM-DD strict.
        private val DATE_RE = Regex("^\\d{4}-\\d{2}-\\d{2}$")

        // HH:MM 24h, zero-padded.
        private val TIME_RE = Regex("^\\d{2}:\\d{2}$")

        private val MIN_BIRTH_MILLIS = -2208988800000L // 1900-01-01 UTC
    }
}
