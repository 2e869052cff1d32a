/*
 * Holds the dashboard screen's immutable state, which the view model replaces with copies rather
 * than mutating.
 */
package com.syratec.app.ui.dashboard

import com.syratec.app.network.dto.DashboardResponse

data class DashboardUiState(
    val data: DashboardResponse? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val isAuthExpired: Boolean = false,
)
