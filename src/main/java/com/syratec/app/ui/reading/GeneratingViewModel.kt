package com.syratec.app.ui.reading

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.syratec.app.data.reading.DoneReading
import com.syratec.app.data.reading.JobNotFound
import com.syratec.app.data.reading.JobUnavailable
import com.syratec.app.data.reading.ReadingMessageFailure
import com.syratec.app.data.reading.ReadingProcessing
import com.syratec.app.data.reading.ReadingRepository
import com.syratec.app.work.ReadingGenerationWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GeneratingViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ReadingRepository,
    private val appContext: Context,
) : ViewModel() {

    /**
     * An absent jobId becomes "", which init treats as blank and reports instead of polling.
     */
    private val jobId: String = savedStateHandle["jobId"] ?: ""

    private val _state = MutableStateFlow(GeneratingUiState(jobId = jobId))
    val state: StateFlow<GeneratingUiState> = _state.asStateFlow()

    init {
        // A blank id never reaches WorkManager or the repository.
        if (jobId.isBlank()) {
            _state.update {
                it.copy(errorMessage = "Missing job id — please go back and try again.")
            }
        } else {
            // The worker is enqueued before polling starts; each runs independently of the other.
            handOffToBackground()
            startPolling()
        }
    }

    /**
     * Hands the job to a unique, network-constrained WorkManager request so the wait can go on
     * in the background if this screen goes away. The in-app polling below runs regardless.
     */
    private fun handOffToBackground() {
        if (jobId.isNotBlank()) {
            // The worker reads the job under the same "jobId" key.
            val input = workDataOf("jobId" to jobId)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<ReadingGenerationWorker>()
                .setInputData(input)
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                .addTag("kp_reading_job")
                .build()
            // Swallow any enqueue failure: the in-app wait below still runs, so a WorkManager
            // hiccup must never surface as a thrown exception in front of the user.
            runCatching {
                // The unique name is per job with KEEP, so re-creating this view model for the
                // same job keeps the already queued request rather than adding a second.
                WorkManager.getInstance(appContext.applicationContext)
                    .enqueueUniqueWork("kp_reading_job_$jobId", ExistingWorkPolicy.KEEP, request)
            }.onFailure {
                Log.w("ReadingGenWorker", "Could not enqueue the background wait: ${it.message}")
            }
        }
        _state.update { it.copy(handedOffToBackground = jobId.isNotBlank()) }
    }

    private fun startPolling() {
        viewModelScope.launch {
            // This counts only delay time, not time spent inside pollJobStatus, so real waiting
            // runs somewhat longer than elapsedMs.
            var elapsedMs = 0L
            var consecutiveNetworkErrors = 0

            // The two streaks are counted separately. A processing poll resets both, while one
            // kind of failure does not reset the other.
            var consecutiveNotFound = 0
            while (isActive) {
                // pollJobStatus returns an outcome we act on explicitly.
                when (val outcome = repository.pollJobStatus(jobId)) {
                    is ReadingProcessing -> {
                        _state.update {
                            it.copy(progress = outcome.progress, phase = outcome.phase)
                        }
                        consecutiveNetworkErrors = 0 // healthy poll: reset the offline streak.
                        consecutiveNotFound = 0
                    }

                    is DoneReading -> {
                        // On-screen completion is the primary UI; retire the safety-net worker.
                        ReadingGenerationWorker.cancelBackgroundWait(appContext, jobId)
                        _state.update {
                            it.copy(
                                progress = 100,
                                phase = "Reading complete!",
                                isDone = true,
                                predictionId = outcome.predictionId,
                            )
                        }
                        // A terminal outcome ends the loop at once, skipping the wait-limit check
                        // and the delay.
                        return@launch
                    }

                    is ReadingMessageFailure -> {
                        // Generation failed: the safety-net worker has nothing to wait for;
                        // retire it too.
                        ReadingGenerationWorker.cancelBackgroundWait(appContext, jobId)
                        _state.update { it.copy(errorMessage = outcome.message) }
                        return@launch
                    }

                    is JobUnavailable -> {
                        // Neither progress nor a verdict — back off and retry; give up after
                        // an unbroken run of such polls.
                        consecutiveNetworkErrors++
                        if (consecutiveNetworkErrors >= MAX_CONSECUTIVE_NETWORK_ERRORS) {
                            _state.update {
                                it.copy(
                                    errorMessage =
                                        "Still can't reach the server. Your reading is most likely " +
                                        "finished — check History in a few minutes, or your inbox " +
                                        "for the PDF.",
                                )
                            }
                            // At 30 failures in a row during the first 30 s (2 s steps), this
                            // fires after about 60 s of delay time. Later, at 10 s steps, it takes
                            // about 300 s.
                            return@launch
                        }
                    }

                    is JobNotFound -> {
                        // A single "no such job" poll is tolerated; only several in a row
                        // declare the job gone.
                        consecutiveNotFound++
                        if (consecutiveNotFound >= MAX_CONSECUTIVE_NOT_FOUND) {
                            _state.update {
                                it.copy(
                                    errorMessage =
                                        "We lost track of this reading. It may still have been " +
                                        "generated — check History, or your inbox for the PDF.",
                                )
                            }
                            // Five in a row at 2 s steps means about 10 s of "not found" before
                            // giving up.
                            return@launch
                        }
                    }
                }

                // After MAX_WAIT_MS stop polling and flag that we gave up waiting.
                if (elapsedMs >= MAX_WAIT_MS) {
                    _state.update { it.copy(errorMessage = null, gaveUpWaiting = true) }
                    return@launch
                }

                // Stepped backoff: 2s, then 5s after 30s, then 10s after 3 min.
                val backoff = when {
                    // 15 polls at 2 s reach 30 s. 30 polls at 5 s reach 180 s. Then 102 polls at
                    // 10 s reach the 1,200,000 ms limit.
                    elapsedMs < 30_000L -> 2_000L
                    elapsedMs < 180_000L -> 5_000L
                    else -> 10_000L
                }
                delay(backoff)
                elapsedMs += backoff
                // Whole seconds, truncated: 4,500 ms would show as 4.
                _state.update { it.copy(elapsedSeconds = (elapsedMs / 1000L).toInt()) }
            }
        }
    }

    private companion object {
        // Give up polling after 20 min.
        const val MAX_WAIT_MS = 1_200_000L

        // Consecutive failed/ambiguous polls before showing an error.
        const val MAX_CONSECUTIVE_NETWORK_ERRORS = 30

        // Consecutive "no such job" polls before declaring the job gone.
        const val MAX_CONSECUTIVE_NOT_FOUND = 5
    }
}
