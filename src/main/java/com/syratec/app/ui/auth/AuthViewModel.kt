/*
 * Drives the sign-in screen through one AuthUiState flow that the screen observes. Each action
 * skips work while a request is in flight, checks its input, sets isSubmitting, then calls the
 * repository in viewModelScope; the result handler clears isSubmitting and sets the message or the
 * signed-in flag. Social sign-in has two steps: a suspend lambda gets a provider ID token, then
 * completeSocialSignIn trades it for a session. If the backend asks for age confirmation, the
 * token is kept in pendingSocialIdToken until confirmAgeAndRetrySocial resends it or
 * dismissSocialAgeConfirm drops it.
 */
package com.syratec.app.ui.auth

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.auth.AuthError
import com.syratec.app.data.auth.AuthOutcome
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.AuthResult
import com.syratec.app.data.auth.AuthSuccess
import com.syratec.app.data.auth.CancelledOutcome
import com.syratec.app.data.auth.GoogleAuthCall
import com.syratec.app.data.auth.GoogleCredentialAuth
import com.syratec.app.data.auth.GoogleSignInFailure
import com.syratec.app.data.auth.SignedOutState
import com.syratec.app.data.auth.GoogleSignInSuccess
import com.syratec.app.data.auth.MicrosoftAuthCall
import com.syratec.app.data.auth.TokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Backs the sign-in screen: email/password login, registration, password
 * reset and social sign-in, exposed as a single [AuthUiState] flow.
 */
class AuthViewModel(
    private val repo: AuthRepository,
    private val tokenStore: TokenStore,
    private val socialSignIn: GoogleCredentialAuth,
) : ViewModel() {

    /**
     * Every change goes through update, which rebuilds the whole state with copy, so fields a step
     * doesn't name keep their values.
     */
    private val _state = MutableStateFlow(AuthUiState())
    val state: StateFlow<AuthUiState> = _state.asStateFlow()

    /**
     * Set only when the backend answers age_confirmation_required, and cleared on dismiss and on
     * every other social outcome. It is held outside the UI state, so the screen never gets the
     * token.
     */
    private var pendingSocialIdToken: String? = null

    fun clearMessages() {
        _state.update { current ->
            // Only clears display state -- NOT isSubmitting, which the
            // in-flight login/register call owns and resets itself (see handleResult).
            current.copy(errorMessage = null, successMessage = null, errorFromSocial = false)
        }
    }

    /**
     * Once raised, signedIn stays true until this is called, so the screen resets it after acting
     * on it.
     */
    fun consumeSignedIn() {
        _state.update { current -> current.copy(signedIn = false) }
    }

    fun forgotPassword(email: String) {
        // A second call during a running request is dropped without any message.
        if (_state.value.isSubmitting) return
        if (email.isBlank()) {
            _state.update { it.copy(errorMessage = "Please enter your email address.", errorFromSocial = false) }
            return
        }
        _state.update {
            it.copy(isSubmitting = true, errorMessage = null, successMessage = null)
        }
        viewModelScope.launch {
            // Only an AuthError adds an errorMessage; the success notice is always set too, so
            // both messages can appear at once.
            val outcome = repo.forgotPassword(email)
            _state.update { current ->
                // The reset notice is shown whatever the outcome.
                current.copy(
                    isSubmitting = false,
                    errorMessage = (outcome as? AuthError)?.userMessage,
                    successMessage = "If an account exists for $email, a reset link has been sent. Check your inbox (and spam folder).",
                )
            }
        }
    }

    fun login(email: String, password: String) {
        // Same in-flight guard as forgotPassword; blank checks run before any network call.
        if (_state.value.isSubmitting) return
        if (email.isBlank() || password.isBlank()) {
            _state.update { it.copy(errorMessage = "Please fill in both fields.", errorFromSocial = false) }
            return
        }
        _state.update {
            it.copy(isSubmitting = true, errorMessage = null, successMessage = null)
        }
        viewModelScope.launch {
            // handleResult clears isSubmitting for all three result types, which ends the
            // in-flight guard.
            handleResult(repo.login(email, password))
        }
    }

    fun register(name: String, email: String, password: String, confirmPassword: String, ageConfirmed: Boolean) {
        if (_state.value.isSubmitting) return
        // The first failing check wins: blanks, then mismatch, then length, then age. For example,
        // "abc" typed twice passes the match check but fails on length, since 3 is less than 8.
        if (name.isBlank() || email.isBlank() || password.isBlank()) {
            _state.update { it.copy(errorMessage = "Please fill in all fields.", errorFromSocial = false) }
            return
        }
        if (password != confirmPassword) {
            _state.update { it.copy(errorMessage = "Passwords don't match.", errorFromSocial = false) }
            return
        }
        if (password.length < MIN_PASSWORD_LENGTH) {
            _state.update { it.copy(errorMessage = "Password must be at least $MIN_PASSWORD_LENGTH characters.", errorFromSocial = false) }
            return
        }
        if (!ageConfirmed) {
            _state.update { it.copy(errorMessage = "Please confirm you are at least 16 years old.", errorFromSocial = false) }
            return
        }
        _state.update {
            it.copy(isSubmitting = true, errorMessage = null, successMessage = null)
        }
        viewModelScope.launch {
            // Only a true ageConfirmed reaches this call, because a false one returned above.
            handleResult(repo.register(name, email, password, ageConfirmed))
        }
    }

    fun setBiometricEnabled(enabled: Boolean) {
        // The biometric flag goes straight to the token store and is not part of the UI state.
        tokenStore.setBiometricEnabled(enabled)
    }

    fun isBiometricEnabled(): Boolean = tokenStore.isBiometricEnabled()

    /** Whether Google sign-in is configured in [socialSignIn]. */
    val isGoogleEnabled: Boolean get() = socialSignIn.isGoogleConfigured

    /** Whether Microsoft sign-in is configured in [socialSignIn]. */
    val isMicrosoftEnabled: Boolean get() = socialSignIn.isMicrosoftConfigured

    /** Starts Google sign-in from [activity] and exchanges the returned ID token. */
    fun signInWithGoogle(activity: Activity, ageConfirmed: Boolean) {
        // The lambda runs inside the coroutine started by startSocialSignIn, after the busy state
        // is set.
        startSocialSignIn(SocialProvider.GOOGLE, ageConfirmed) {
            socialSignIn.signIn(activity)
        }
    }

    /** Retries the paused social sign-in with the age confirmation given. */
    fun confirmAgeAndRetrySocial() {
        val provider = _state.value.ageConfirmNeededFor ?: return
        // A null or blank stored token can't be retried, so the prompt is closed and the flow
        // resets.
        val token = pendingSocialIdToken?.takeIf { it.isNotBlank() } ?: run {
            // No pending token to retry with: close the confirmation instead.
            dismissSocialAgeConfirm()
            return
        }
        _state.update {
            // Clearing ageConfirmNeededFor closes the prompt, and socialProvider is set again to
            // the provider being retried.
            it.copy(isSubmitting = true, errorMessage = null, socialProvider = provider, ageConfirmNeededFor = null)
        }
        viewModelScope.launch {
            completeSocialSignIn(provider, token, ageConfirmed = true)
        }
    }

    fun dismissSocialAgeConfirm() {
        pendingSocialIdToken = null
        _state.update { it.copy(isSubmitting = false, socialProvider = null, ageConfirmNeededFor = null) }
    }

    /**
     * Exchanges a provider ID token for a session. When the backend answers
     * `age_confirmation_required`, the token is kept and the screen is asked
     * to collect the confirmation before [confirmAgeAndRetrySocial].
     */
    private suspend fun completeSocialSignIn(provider: SocialProvider, idToken: String, ageConfirmed: Boolean) {
        // A new call object is built per attempt from the provider and wraps the same repository.
        val call = when (provider) {
            SocialProvider.GOOGLE -> GoogleAuthCall(repo)
            SocialProvider.MICROSOFT -> MicrosoftAuthCall(repo)
        }
        val outcome = repo.socialLogin(idToken, ageConfirmed, call)
        // This check runs before the token is cleared, so the token survives only when
        // confirmation is asked for.
        if (outcome is AuthError && outcome.code == AGE_CONFIRMATION_REQUIRED) {
            pendingSocialIdToken = idToken
            _state.update {
                it.copy(isSubmitting = false, errorMessage = null, socialProvider = null, ageConfirmNeededFor = provider)
            }
            return
        }
        pendingSocialIdToken = null
        // Success raises signedIn, a signed-out answer just ends the busy state, and any other
        // error goes to failSocial.
        when (outcome) {
            is AuthSuccess -> _state.update {
                it.copy(isSubmitting = false, errorMessage = null, signedIn = true, socialProvider = null)
            }
            is SignedOutState -> _state.update {
                it.copy(isSubmitting = false, errorMessage = null, socialProvider = null)
            }
            is AuthError -> failSocial(outcome.code)
        }
    }

    /**
     * This is the email/password result path. It leaves socialProvider alone and marks errors as
     * not from social sign-in.
     */
    private fun handleResult(result: AuthResult) {
        when (result) {
            is AuthSuccess -> _state.update {
                it.copy(isSubmitting = false, errorMessage = null, signedIn = true)
            }
            is SignedOutState -> _state.update {
                it.copy(isSubmitting = false, errorMessage = null)
            }
            is AuthError -> _state.update {
                it.copy(isSubmitting = false, errorMessage = result.userMessage, errorFromSocial = false)
            }
        }
    }

    /**
     * Wrapping the code in an AuthError reuses its userMessage mapping for provider failures and
     * backend errors alike.
     */
    private fun failSocial(code: String) {
        // The error is flagged as coming from social sign-in.
        _state.update {
            it.copy(isSubmitting = false, errorMessage = AuthError(code).userMessage, socialProvider = null, errorFromSocial = true)
        }
    }

    /**
     * The shared entry for social providers. It resets errorFromSocial and clears earlier messages
     * before asking for a token.
     */
    private fun startSocialSignIn(provider: SocialProvider, ageConfirmed: Boolean, requestToken: suspend () -> AuthOutcome) {
        if (_state.value.isSubmitting) return
        _state.update {
            it.copy(isSubmitting = true, errorMessage = null, successMessage = null, socialProvider = provider, errorFromSocial = false)
        }
        viewModelScope.launch {
            // A cancel ends the busy state with no error, a provider failure goes to failSocial,
            // and only a success reaches the token exchange.
            when (val outcome = requestToken()) {
                is GoogleSignInSuccess -> completeSocialSignIn(provider, outcome.idToken, ageConfirmed)
                is CancelledOutcome -> _state.update {
                    it.copy(isSubmitting = false, errorMessage = null, socialProvider = null)
                }
                is GoogleSignInFailure -> failSocial(outcome.code)
            }
        }
    }

    /**
     * AGE_CONFIRMATION_REQUIRED is compared with AuthError.code in completeSocialSignIn;
     * MIN_PASSWORD_LENGTH is checked and shown in the message in register.
     */
    companion object {
        /** Backend error code asking for the age confirmation on social sign-in. */
        private const val AGE_CONFIRMATION_REQUIRED = "age_confirmation_required"

        /** Minimum password length accepted by [register]. */
        const val MIN_PASSWORD_LENGTH = 8
    }
}
