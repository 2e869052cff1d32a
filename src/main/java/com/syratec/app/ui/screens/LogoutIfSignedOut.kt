/*
 * Checks the dashboard state once and, only when it reports an expired sign-in, logs the session
 * out before calling onLoggedOut.
 */
package com.syratec.app.ui.screens

import androidx.compose.runtime.State
import com.syratec.app.ui.SessionViewModel
import com.syratec.app.ui.dashboard.DashboardUiState

suspend fun logoutIfSignedOut(
    sessionViewModel: SessionViewModel,
    onLoggedOut: () -> Unit,
    uiState: State<DashboardUiState>
) {
    if (uiState.value.isAuthExpired) {
        sessionViewModel.logout()
        onLoggedOut()
    }
}
