/*
 * Holds one state object for a form that either creates a client profile or edits an existing one,
 * and the mode is chosen by whether a numeric profileId arrived in the saved state. Every setter
 * and action writes through _state.update, and the UI reads the same data through the read-only
 * state flow. City lookup runs as a cancellable, delayed search, and picking a result stores its
 * coordinates and may set the timezone. Create submission validates the whole form into a
 * CreateProfileRequest, while edit submission first needs the loaded profile and then sends only
 * the editable fields. Repository results are mapped onto isSubmitting, errorMessage, limitReached
 * and createdProfileId.
 */
package com.syratec.app.ui.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.dashboard.ProfileFailure
import com.syratec.app.data.dashboard.ProfileLimitReached
import com.syratec.app.data.dashboard.ProfileRepository
import com.syratec.app.data.dashboard.ProfileSuccess
import com.syratec.app.data.dashboard.SearchRepository
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.EditProfileRequest
import com.syratec.app.network.dto.GeocodeResultDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the client-profile form — used for both creating and
 * editing a profile.
 *
 * Edit-mode lifecycle:
 *   1. SavedStateHandle picks up `"profileId"` from the navigation arg.
 *   2. On init, calls [loadProfileForEdit] which fetches the ProfileDto via
 *      [ProfileRepository.getProfile] and populates the form fields.
 *   3. [ProfileFormUiState.isLoadingProfile] stays true while the profile
 *      loads.
 *   4. User edits the life fields and submits via [submitEdit].
 *   5. If [ProfileFormUiState.isBirthTimeChanged] is true, the user must tick
 *      the confirmedAccurate checkbox, otherwise an error is shown.
 */
class ProfileFormViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileRepo: ProfileRepository,
    private val geocodeRepo: SearchRepository,
) : ViewModel() {

    /**
     * Keeps the pending delayed city search so that the next keystroke, a city pick or a new query
     * can cancel it before it writes stale suggestions.
     */
    private var citySearchJob: Job? = null
    // 0 when no profile id was passed, i.e. create mode
    private val editingProfileId: Long = savedStateHandle.get<String>("profileId")
        ?.toLongOrNull()
        ?: 0L

    /**
     * A missing or non-numeric profileId becomes 0 above, which takeIf turns into a null
     * editingProfileId, so the UI state reports create mode.
     */
    private val _state = MutableStateFlow(
        ProfileFormUiState(
            editingProfileId = editingProfileId.takeIf { it != 0L },
        )
    )
    val state: StateFlow<ProfileFormUiState> = _state.asStateFlow()

    /**
     * Edit mode starts loading at once, so the form is filled without the UI having to request it.
     */
    init {
        if (editingProfileId != 0L) {
            loadProfileForEdit()
        }
    }

    // ── Field updates ─────────────────────────────────────────────────────

    fun setName(v: String) = _state.update { it.copy(name = v, errorMessage = null) }
    fun setGender(v: String) = _state.update { it.copy(gender = v) }
    fun setBirthDate(v: String) = _state.update { it.copy(birthDate = v, errorMessage = null) }
    fun setBirthTime(v: String) = _state.update { it.copy(birthTime = v, errorMessage = null) }
    fun setTimezone(v: String) = _state.update { it.copy(timezone = v, errorMessage = null) }
    fun setLifeStatus(v: String) = _state.update { it.copy(lifeStatus = v) }
    fun setMaritalStatus(v: String) = _state.update { it.copy(maritalStatus = v) }
    /**
     * Out-of-range input is clamped rather than rejected, so 25 is stored as 20 and -1 as 0.
     */
    fun setChildrenCount(v: Int) = _state.update { it.copy(childrenCount = v.coerceIn(0, 20)) }
    fun setConfirmedAccurate(v: Boolean) = _state.update { it.copy(confirmedAccurate = v) }

    // ── City search ───────────────────────────────────────────────────────

    fun setCityQuery(v: String) {
        // Typing always drops the chosen city, so create validation fails until a suggestion is
        // picked again, even if the text is the same.
        _state.update { it.copy(cityQuery = v, selectedCity = null) }
        citySearchJob?.cancel()
        if (v.length < 2) {
            _state.update { it.copy(isCitySearching = false, citySuggestions = emptyList()) }
            return
        }
        // Each call replaces the previous job, so only a query left unchanged for 250 ms reaches
        // the repository. For example, typing "Pu" and then "Pun" within that window searches only
        // "Pun".
        citySearchJob = viewModelScope.launch {
            delay(250)
            _state.update { it.copy(isCitySearching = true) }
            val results = geocodeRepo.search(v)
            _state.update {
                it.copy(isCitySearching = false, citySuggestions = results)
            }
        }
    }

    fun selectCity(suggestion: GeocodeResultDto) {
        // A search still pending for the last keystroke would refill the list after this pick.
        citySearchJob?.cancel()
        // Because let runs on the nullable result, a null country code also falls to the else
        // branch. Any code not listed keeps whatever timezone text is already in the form.
        val tz = suggestion.country_code?.lowercase().let { cc ->
            when (cc) {
                "in" -> "5.5"
                "us" -> "-5"
                "gb" -> "0"
                "ae" -> "4"
                "sg" -> "8"
                else -> _state.value.timezone
            }
        }
        // Setting cityQuery to the chosen name keeps the text field consistent with selectedCity.
        // Emptying the suggestions closes the list.
        _state.update {
            it.copy(
                selectedCity = suggestion,
                cityQuery = suggestion.name,
                citySuggestions = emptyList(),
                isCitySearching = false,
                timezone = tz,
            )
        }
    }

    /**
     * The city is cleared without touching the timezone, so an offset set by an earlier pick stays
     * in the form.
     */
    fun clearCitySelection() =
        _state.update { it.copy(selectedCity = null, cityQuery = "", citySuggestions = emptyList()) }

    // ── Edit-mode loader ──────────────────────────────────────────────────

    fun loadProfileForEdit() {
        // This method is public and can be called again as a retry, so the create-mode guard is
        // repeated here and not only in init.
        if (editingProfileId == 0L) return
        _state.update { it.copy(isLoadingProfile = true, errorMessage = null) }
        viewModelScope.launch {
            // A null result is the only failure signal from the repository here. It leaves
            // loadedProfile null, which makes submitEdit refuse to send.
            val dto = profileRepo.getProfile(editingProfileId)
            if (dto == null) {
                _state.update {
                    it.copy(
                        isLoadingProfile = false,
                        errorMessage = "Couldn't load that profile. Check your connection and try again.",
                    )
                }
                return@launch
            }
            // Every form field is overwritten with the server values. The timezone double is
            // turned into text, so 5.0 becomes "5" and 5.5 stays "5.5", which matches the strings
            // that selectCity writes.
            _state.update {
                it.copy(
                    isLoadingProfile = false,
                    loadedProfile = dto,
                    name = dto.name,
                    gender = dto.gender,
                    birthDate = dto.birthDate,
                    birthTime = dto.birthTime,
                    cityQuery = dto.city,
                    timezone = dto.timezone.let { tz ->
                        // whole numbers without the trailing ".0"
                        if (tz == tz.toLong().toDouble()) tz.toLong().toString() else tz.toString()
                    },
                    lifeStatus = dto.lifeStatus,
                    maritalStatus = dto.maritalStatus,
                    childrenCount = dto.childrenCount,
                    errorMessage = null,
                )
            }
        }
    }

    // ── Create submit ─────────────────────────────────────────────────────

    fun submit() {
        val current = _state.value
        // This blocks a second create request while the first is still running, for example after
        // a double tap.
        if (current.isSubmitting) return
        // validate has already written the error message when it returns null, so this path only
        // needs to stop.
        val request = validate(current) ?: return
        // An earlier limit result is cleared here so that a stale limit notice does not stay
        // visible during the retry.
        _state.update { it.copy(isSubmitting = true, errorMessage = null, limitReached = null) }
        viewModelScope.launch {
            when (val result = profileRepo.createProfile(request)) {
                is ProfileSuccess -> _state.update {
                    // createdProfileId stays set until consumeCreated clears it, so whatever
                    // observes it reacts only once.
                    it.copy(isSubmitting = false, errorMessage = null, createdProfileId = result.profile.id)
                }
                is ProfileLimitReached -> _state.update {
                    it.copy(isSubmitting = false, errorMessage = null, limitReached = result)
                }
                is ProfileFailure -> _state.update {
                    it.copy(isSubmitting = false, errorMessage = result.userMessage)
                }
            }
        }
    }

    // ── Edit submit ───────────────────────────────────────────────────────

    fun submitEdit() {
        val current = _state.value
        // In create mode this returns silently, because creation goes through submit instead.
        val id = current.editingProfileId ?: return
        if (current.isSubmitting) return

        // Without the loaded profile, the edit form would still hold the empty defaults, so
        // sending them is refused.
        if (current.loadedProfile == null) {
            _state.update {
                it.copy(errorMessage = "Still loading this profile. Give it a second and try again.")
            }
            return
        }
        // Only the HH:MM shape is checked here, the same pattern validate uses for creation.
        if (!Regex("^\\d{2}:\\d{2}$").matches(current.birthTime)) {
            _state.update {
                it.copy(errorMessage = "Please enter the birth time as HH:MM.")
            }
            return
        }

        // Guard: if the user changed birthTime, they MUST tick the confirm box.
        if (current.isBirthTimeChanged && !current.confirmedAccurate) {
            _state.update {
                it.copy(
                    errorMessage = "Please tick the confirmation — a new birth time rebuilds the chart."
                )
            }
            return
        }

        // Name, birth date, city and timezone are not part of the edit request, so changes to them
        // in the form are not sent. Blank optional strings are sent as they are, unlike in the
        // create request.
        val editRequest = EditProfileRequest(
            birthTime = current.birthTime,
            gender = current.gender,
            lifeStatus = current.lifeStatus,
            maritalStatus = current.maritalStatus,
            childrenCount = current.childrenCount,
        )

        _state.update { it.copy(isSubmitting = true, errorMessage = null) }
        viewModelScope.launch {
            when (val r = profileRepo.updateProfile(id, editRequest)) {
                is ProfileSuccess -> _state.update {
                    // loadedProfile is replaced with the saved profile, so later edits in this
                    // session are compared against what the server now holds.
                    it.copy(
                        isSubmitting = false,
                        errorMessage = null,
                        createdProfileId = r.profile.id,
                        loadedProfile = r.profile,
                    )
                }
                is ProfileLimitReached -> _state.update {
                    // In the edit flow, a limit result is shown as a plain error message and
                    // limitReached is left unset.
                    it.copy(isSubmitting = false, errorMessage = r.limitMessage)
                }
                is ProfileFailure -> _state.update {
                    it.copy(isSubmitting = false, errorMessage = r.userMessage)
                }
            }
        }
    }

    // ── Validation (create flow only) ─────────────────────────────────────

    private fun validate(s: ProfileFormUiState): CreateProfileRequest? {
        // The length check runs on the trimmed name, the one the request sends.
        if (s.name.isBlank() || s.name.trim().length < 2) {
            _state.update { it.copy(errorMessage = "Name must be at least 2 characters.") }
            return null
        }
        // Only the layout of four digits, a dash, two digits, a dash and two digits is checked
        // here.
        if (!Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(s.birthDate)) {
            _state.update { it.copy(errorMessage = "Please pick a valid birth date.") }
            return null
        }
        if (!Regex("^\\d{2}:\\d{2}$").matches(s.birthTime)) {
            _state.update { it.copy(errorMessage = "Please enter the birth time as HH:MM.") }
            return null
        }
        val city = s.selectedCity
        if (city == null) {
            _state.update { it.copy(errorMessage = "Please pick a birth city from the list.") }
            return null
        }
        // The timezone must parse as a plain decimal, so "5.5" becomes 5.5, while "+5:30" gives
        // null and shows the timezone message.
        val tz = s.timezone.toDoubleOrNull()
        if (tz == null) {
            _state.update { it.copy(errorMessage = "Timezone must be a number (e.g., 5.5).") }
            return null
        }
        if (!s.confirmedAccurate) {
            _state.update {
                it.copy(errorMessage = "Please tick the confirmation — the birth date and city can't be changed later.")
            }
            return null
        }
        // Blank optional strings become null, and a children count of 0 is also sent as null.
        return CreateProfileRequest(
            name = s.name.trim(),
            birthDate = s.birthDate,
            birthTime = s.birthTime,
            latitude = city.lat,
            longitude = city.lng,
            timezone = tz,
            city = city.name,
            gender = s.gender.ifBlank { null },
            lifeStatus = s.lifeStatus.ifBlank { null },
            maritalStatus = s.maritalStatus.ifBlank { null },
            childrenCount = s.childrenCount.takeIf { it > 0 },
        )
    }

    /**
     * Both the text error and the limit result are cleared, so one dismiss action hides either
     * kind of notice.
     */
    fun clearError() = _state.update { it.copy(errorMessage = null, limitReached = null) }
    fun consumeCreated() = _state.update { it.copy(createdProfileId = null) }
}
