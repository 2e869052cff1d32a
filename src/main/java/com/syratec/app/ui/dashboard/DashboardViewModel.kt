/*
 * Loads dashboard data through the repository and publishes data, loading, refresh, error and
 * auth-expiry flags as one StateFlow. Construction starts an initial load, and later refresh calls
 * follow the same path: mark the state busy, then fold the repository result back in from a
 * coroutine.
 */
package com.syratec.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syratec.app.data.billing.PlayBillingManager
import com.syratec.app.data.dashboard.DashboardFailure
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val repository: DashboardRepository,
    billing: PlayBillingManager,
) : ViewModel() {

    /**
     * Starts with isLoading true, matching what the first refresh from init sets while no data
     * exists.
     */
    private val _state = MutableStateFlow(DashboardUiState(isLoading = true))
    val state: StateFlow<DashboardUiState> = _state.asStateFlow()

    /** Play Billing subscription state exposed by the billing manager. */
    val hasPlaySubscription: StateFlow<Boolean> = billing.hasActiveSubscription

    init {
        refresh(initialLoad = true)
    }

    /**
     * Clears only the message; data and loading flags stay as they are.
     */
    fun dismissError() {
        _state.update { it.copy(error = null) }
    }

    fun refresh(initialLoad: Boolean = false) {
        // initialLoad with no data gives isLoading true; initialLoad with data leaves both flags
        // false; otherwise only isRefreshing is true.
        _state.update {
            it.copy(
                isLoading = initialLoad && it.data == null,
                isRefreshing = !initialLoad,
                error = null,
            )
        }
        // Each call launches its own fetch, so overlapping calls each write their result when they
        // finish.
        viewModelScope.launch {
            when (val result = repository.fetchDashboard()) {
                is DashboardSuccess -> _state.update {
                    it.copy(
                        data = result.data,
                        isLoading = false,
                        isRefreshing = false,
                        error = null,
                    )
                }
                is DashboardFailure -> {
                    // Token-related codes mark the session expired instead of showing userMessage.
                    val authExpired = result.code in listOf("missing_token", "invalid_token", "token_expired")
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            error = if (authExpired) null else result.userMessage,
                            isAuthExpired = authExpired,
                        )
                    }
                }
            }
        }
    }
}
