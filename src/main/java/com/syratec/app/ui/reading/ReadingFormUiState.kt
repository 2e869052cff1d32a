/*
 * Holds the reading request form: the profile and other profiles, entitlement, chosen period, and
 * the inputs each period uses, such as dates, month, year, theme, event, muhurta window and
 * question. The two trailing ids tell the screen where to navigate. Clock-based defaults are read
 * when an instance is built, and copy() keeps the earlier values without reading the clock again.
 */
package com.syratec.app.ui.reading

import com.syratec.app.network.dto.ProfileDto
import java.util.Calendar
import java.util.Date

/**
 * monthSelect is one-based and zero-padded, so March (Calendar.MONTH 2) becomes "03"; muhurtaEnd
 * defaults to seven days after the current time.
 */
data class ReadingFormUiState(
    val profileId: Long = 0,
    val profile: ProfileDto? = null,
    val otherProfiles: List<ProfileDto> = emptyList(),
    val entitlement: ReadingEntitlement? = null,
    val selectedPeriod: ReadingPeriod = ReadingPeriod.DAY,
    val targetDate: String = createDateFormat(false).format(Date()),
    val monthSelect: String = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString().padStart(2, '0'),
    val monthYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    val yearSelect: Int = Calendar.getInstance().get(Calendar.YEAR),
    val selectedProfileBId: Long? = null,
    val selectedThemeKey: String? = null,
    val selectedEventKey: String? = null,
    val muhurtaStart: String = createDateFormat(false).format(Date()),
    val muhurtaEnd: String = createDateFormat(false).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }.time),
    val questionText: String = "",
    val isRefining: Boolean = false,
    val refinedQuestions: List<String> = emptyList(),
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    // Prediction id the screen should navigate to, when set.
    val cachedPredictionId: Long? = null,
    // Job id of a newly started reading, when set.
    val startedJobId: String? = null
) {
    // The form is locked only when an entitlement is present and its canRead is false.
    val isLocked: Boolean get() = entitlement?.let { !it.canRead } ?: false
    // With no entitlement, every period counts as allowed.
    fun canAccess(period: ReadingPeriod): Boolean = entitlement?.isPeriodAllowed(period) ?: true
}
