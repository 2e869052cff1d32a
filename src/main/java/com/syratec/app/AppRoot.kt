/*
 * Chooses the top-level screen from the session state: a centered spinner while loading, the
 * navigation graph starting at "welcome" when signed out or at "dashboard" when signed in, and the
 * biometric lock screen when locked. While signed in it also opens any pending prediction and then
 * reports it consumed.
 */
package com.syratec.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController

import com.syratec.app.ui.LoadingState
import com.syratec.app.ui.SessionState
import com.syratec.app.ui.SessionViewModel
import com.syratec.app.ui.SignedOutState
import com.syratec.app.ui.auth.BiometricLockScreen
import com.syratec.app.ui.navigation.KpNavGraph
import com.syratec.app.ui.navigation.NavRoutes

import kotlinx.coroutines.flow.StateFlow

import app.theme.AppColors

@Composable
fun AppRoot(
    model: SessionViewModel,
    pendingPredictionId: StateFlow<Long?>,
    onPredictionConsumed: () -> Unit,
) {
    val state by model.state.collectAsStateWithLifecycle()
    // The pending id is collected in every state but acted on only in the signed-in branch, so an
    // id that arrives while signed out or locked waits until sign-in.
    val pendingId by pendingPredictionId.collectAsStateWithLifecycle()
    val navController = rememberNavController()

    // state is a delegated property, so Kotlin cannot smart-cast it, and the locked branch casts
    // explicitly to read pendingEmail.
    when (state) {
        is LoadingState -> Box(
            modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor()),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator(color = AppColors.accentColor()) }

        is SignedOutState -> KpNavGraph(navController, "welcome")

        is SessionState.SignedIn -> {
            KpNavGraph(navController, "dashboard")
            // Keyed on the id, so the effect restarts whenever it changes: with 42 it navigates
            // single-top to the prediction route for 42, then calls onPredictionConsumed even if
            // navigate threw, because runCatching swallows the failure.
            LaunchedEffect(pendingId) {
                pendingId?.let { deepId ->
                    runCatching { navController.navigate(NavRoutes.predictionRoute(deepId)) { launchSingleTop = true } }
                    onPredictionConsumed()
                }
            }
        }

        is SessionState.BiometricLocked -> BiometricLockScreen(
            userName = (state as SessionState.BiometricLocked).pendingEmail,
            onUnlocked = model::markBiometricUnlocked,
            onSwitchToPassword = model::logout,
        )
    }
}
