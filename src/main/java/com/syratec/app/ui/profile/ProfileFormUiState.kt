/*
 * Keeps the whole state of the profile form as one immutable value: the field inputs, city search
 * results, loading and submitting flags, and outcomes such as an error, a reached limit or a new
 * profile's id. Two derived flags compare the current input with the profile loaded for editing.
 */
package com.syratec.app.ui.profile

import com.syratec.app.data.dashboard.ProfileLimitReached
import com.syratec.app.network.dto.GeocodeResultDto
import com.syratec.app.network.dto.ProfileDto

data class ProfileFormUiState(
    val name: String = "",
    val gender: String = "",
    val birthDate: String = "",
    val birthTime: String = "",
    val cityQuery: String = "",
    val selectedCity: GeocodeResultDto? = null,
    val timezone: String = "5.5",
    val lifeStatus: String = "",
    val maritalStatus: String = "",
    val childrenCount: Int = 0,
    val confirmedAccurate: Boolean = false,
    val citySuggestions: List<GeocodeResultDto> = emptyList(),
    val isCitySearching: Boolean = false,
    val editingProfileId: Long? = null,
    val isLoadingProfile: Boolean = false,
    val loadedProfile: ProfileDto? = null,
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    val limitReached: ProfileLimitReached? = null,
    val createdProfileId: Long? = null,
) {
    /**
     * True only when a profile is loaded and a non-blank birth time differs from it, e.g. loaded
     * "10:30" and input "11:00"; a cleared field gives false.
     */
    val isBirthTimeChanged: Boolean get() = loadedProfile != null && birthTime.isNotBlank() && birthTime != loadedProfile.birthTime
    /**
     * A set editingProfileId alone is not enough; the load must also have finished with a profile.
     */
    val isEditing: Boolean get() = editingProfileId != null && !isLoadingProfile && loadedProfile != null
}
