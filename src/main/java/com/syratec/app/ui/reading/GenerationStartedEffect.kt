/*
 * When the form state gets a started job id, calls consumeNavigation on the view model and then
 * hands the job id and profile id to onGenerationStarted.
 */
package com.syratec.app.ui.reading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
private fun GenerationStartedEffect(
    uiState     : State<ReadingFormUiState>,
    viewModel   : ReadingFormViewModel,
    onGenerationStarted: (jobId: String, profileId: Long) -> Unit,
) {
    LaunchedEffect(uiState.value.startedJobId) {
        uiState.value.startedJobId?.let { jobId ->
            viewModel.consumeNavigation()
            // profileId is read from the same current state and converted with toLong.
            onGenerationStarted(jobId, uiState.value.profileId.toLong())
        }
    }
}
