package com.syratec.app.data.reading

import com.syratec.app.network.ReadingsApi
import com.syratec.app.network.dto.CreateReadingRequest
import com.syratec.app.network.dto.CreateReadingResponse
import com.syratec.app.network.dto.JobStatusDto
import com.syratec.app.network.dto.PredictionListItemDto
import com.syratec.app.network.dto.PredictionResponse
import com.syratec.app.network.dto.PredictionsListResponse
import com.syratec.app.network.dto.QuestionRequest
import com.syratec.app.network.dto.RefineQuestionRequest
import com.syratec.app.network.dto.RefineQuestionResponse
import retrofit2.Response

/**
 * Wraps the readings API and maps its responses to result types:
 * - Create / ask: start a reading via [createReading] or [askQuestion].
 * - Job status: check a running job via [pollJobStatus].
 * - Load: fetch a single prediction via [fetchPrediction] or a list via [fetchPredictions].
 * - Refinement: fetch suggested follow-up questions via [refineQuestion].
 *
 * Network and parsing errors are turned into failure results instead of being thrown.
 */
class ReadingRepository(private val api: ReadingsApi) {

    /**
     * Requests a new reading.
     *
     * @return [CachedReading] if the backend already has the payload,
     *         [ReadingStarted] if a job was enqueued,
     *         [ReadingFailure] otherwise.
     */
    suspend fun createReading(
        id: Long,
        request: CreateReadingRequest
    ): CacheableReading {
        return try {
            val response = api.createReading(id, request)
            toReadingOutcome(response, retryable = false)
        } catch (e: Exception) {
            // Status 0 marks a thrown error with no HTTP response, which keeps it apart from real
            // server codes.
            ReadingFailure(code = "network", httpStatus = 0, isQuestion = false)
        }
    }

    /**
     * Checks the status of a reading job.
     */
    suspend fun pollJobStatus(jobId: String): ReadingResult {
        return try {
            val response = api.getJobStatus(jobId)
            // Any non-2xx status or missing body reads as unavailable rather than failed, so the
            // caller can keep polling instead of giving up.
            if (!response.isSuccessful) return JobUnavailable
            val body = response.body() ?: return JobUnavailable
            // Status strings are matched exactly; any value outside the four known ones becomes a
            // message failure that includes the raw status.
            when (body.status) {
                "done" -> body.predictionId?.let { DoneReading(it.toLong()) }
                    ?: ReadingMessageFailure("Reading finished but no id was returned.")
                "error" -> ReadingMessageFailure(body.error ?: "Reading generation failed.")
                "processing" -> ReadingProcessing(
                    progress = body.progress,
                    phase = body.phase ?: "Processing\u2026"
                )
                "not_found" -> JobNotFound
                else -> ReadingMessageFailure("Unknown job status: ${body.status}")
            }
        } catch (e: Exception) {
            JobUnavailable
        }
    }

    /**
     * Retrieves the full prediction payload.
     */
    suspend fun fetchPrediction(id: Long): Any {
        return try {
            val response = api.getPrediction(id)
            if (response.isSuccessful) {
                // A successful response without a body reports "unknown", matching the wording
                // used in the error path.
                val body = response.body() ?: return ReadingLoadFailure("unknown")
                PredictionLoaded(body)
            } else {
                ReadingLoadFailure(extractErrorMessage(response))
            }
        } catch (e: Exception) {
            ReadingLoadFailure("network")
        }
    }

    /**
     * Retrieves the list of predictions.
     *
     * @return list of [PredictionListItem], empty on any failure.
     */
    suspend fun fetchPredictions(page: Int): List<PredictionListItemDto> {
        return try {
            val response = api.getPredictions(page)
            if (response.isSuccessful) {
                // A failed request, empty body and genuinely empty page all return the same empty
                // list.
                response.body()?.predictions ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Asks a question about an existing reading.
     */
    suspend fun askQuestion(id: Long, request: QuestionRequest): CacheableReading {
        return try {
            val response = api.createQuestion(id, request)
            // Follow-up questions are marked retryable on every failure path, while new readings
            // from createReading never are.
            toReadingOutcome(response, retryable = true)
        } catch (e: Exception) {
            ReadingFailure(code = "network", httpStatus = 0, isQuestion = true)
        }
    }

    /**
     * Requests suggested follow-up questions for the given question text.
     *
     * @return up to 5 distinct non-blank questions, empty on any failure.
     */
    suspend fun refineQuestion(id: Long, question: String): List<String> {
        return try {
            val response = api.refineQuestion(id, RefineQuestionRequest(question = question))
            if (!response.isSuccessful) return emptyList()
            val body = response.body() ?: return emptyList()
            // Cleanup order matters: trimming before the blank check and distinct drops
            // whitespace-only entries and treats " a" and "a" as one, and take(5) runs last so up
            // to five unique items survive.
            body.questions
                ?.map { it.trim() }
                ?.filter { it.isNotBlank() }
                ?.distinct()
                ?.take(5)
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private companion object {
        fun toReadingOutcome(
            response: Response<CreateReadingResponse>,
            retryable: Boolean
        ): CacheableReading {
            return if (response.isSuccessful) {
                // A successful status with no body still yields a failure carrying the HTTP code,
                // never a null outcome.
                val body = response.body() ?: return ReadingFailure(
                    code = "unknown",
                    httpStatus = response.code(),
                    isQuestion = retryable
                )
                // A cached flag alone is not enough: without a prediction id this falls through to
                // the job check, so a cached response that also carries a job id is treated as
                // started.
                if (body.cached && body.predictionId != null) {
                    CachedReading(body.predictionId)
                } else if (!body.jobId.isNullOrBlank()) {
                    ReadingStarted(jobId = body.jobId)
                } else {
                    ReadingFailure(
                        code = "unknown",
                        httpStatus = response.code(),
                        isQuestion = retryable
                    )
                }
            } else {
                ReadingFailure(
                    code = extractErrorMessage(response),
                    httpStatus = response.code(),
                    isQuestion = retryable
                )
            }
        }

        fun extractErrorMessage(response: Response<*>): String {
            return try {
                // The error body is read here, so a second call on the same response would not see
                // it again.
                val errorBody = response.errorBody()?.string() ?: return "unknown"
                // Try to parse { "error": "<code>", ... } from the body.
                val match = Regex("\"error\"\\s*:\\s*\"([^\"]+)\"").find(errorBody)
                match?.groupValues?.getOrNull(1) ?: "unknown"
            } catch (e: Exception) {
                "unknown"
            }
        }
    }
}
