package com.syratec.app.ui.auth

/**
 * Null provider fields mean no social flow is pending; defaults describe an idle, signed-out form.
 */
data class AuthUiState(
    val isSubmitting: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val signedIn: Boolean = false,
    val socialProvider: SocialProvider? = null,
    /**
     * Provider whose social sign-in waits for the user's age confirmation
     * before [AuthViewModel.confirmAgeAndRetrySocial] retries it.
     */
    val ageConfirmNeededFor: SocialProvider? = null,
    /** True when the current error came from a social sign-in attempt. */
    val errorFromSocial: Boolean = false,
)
