package com.syratec.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.TokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Decides the session at launch from the stored tokens, then follows [TokenStore]: a cleared store
 * (logout, refused refresh) moves it to signed out. A sign-in inside the app stays in the welcome
 * graph, whose login leads to the dashboard itself once its biometric offer is answered; the
 * dashboard then marks the session signed in ([markSignedIn]).
 */
class SessionViewModel(
    private val tokenStore: TokenStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _state = MutableStateFlow<UiState>(LoadingState.INSTANCE)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        _state.value = when {
            tokenStore.getAccessToken().isNullOrBlank() -> SignedOutState.INSTANCE
            tokenStore.isBiometricEnabled() -> SessionState.BiometricLocked(tokenStore.userEmailFlow.value.orEmpty())
            else -> SessionState.SignedIn
        }
        viewModelScope.launch {
            // Checks the stored session with the server; a refused one is cleared, which signs out below.
            if (_state.value == SessionState.SignedIn) authRepository.fetchMeWithRetry()
        }
        viewModelScope.launch {
            tokenStore.tokenFlow.collect { token ->
                if (token.isNullOrBlank()) _state.value = SignedOutState.INSTANCE
            }
        }
    }

    fun markSignedIn() {
        if (_state.value is SignedOutState && !tokenStore.getAccessToken().isNullOrBlank()) _state.value = SessionState.SignedIn
    }

    fun markBiometricUnlocked() {
        if (_state.value is SessionState.BiometricLocked) _state.value = SessionState.SignedIn
    }

    fun logout() {
        // Clears the stored session at once; the server logout follows in the background.
        authRepository.refreshSessionInBackground()
        _state.value = SignedOutState.INSTANCE
    }
}
