package com.syratec.app.ui.explore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel

// KP Horary (Prashna): the seeker settles on a number from 1 to 249 and casts the chart.
@Composable
fun HoraryScreen(
    onBack: () -> Unit,
    onCreateAccount: () -> Unit,
    model: HoraryViewModel = hiltViewModel(),
) {
    // Collecting with lifecycle stops updates while the screen is not at least started.
    val state by model.state.collectAsStateWithLifecycle()
    ExploreScaffold(
        title = "KP Horary · Prashna",
        onBack = onBack,
        caption = "Settle on a number between 1 and 249 while the question is clear in your mind, then cast it.",
    ) {
        // The whole state snapshot is passed down, so every field change recomposes the content.
        ExploreContent(model, onCreateAccount, state)
    }
}
