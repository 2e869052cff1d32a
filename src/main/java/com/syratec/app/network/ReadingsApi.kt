/*
 * Starts reading and question jobs for a profile, checks a job's status by id, and lists or
 * fetches predictions. Both creation calls return CreateReadingResponse. Job ids are Strings,
 * while profile and prediction ids are Longs.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.CreateReadingRequest
import com.syratec.app.network.dto.CreateReadingResponse
import com.syratec.app.network.dto.JobStatusDto
import com.syratec.app.network.dto.PredictionResponse
import com.syratec.app.network.dto.PredictionsListResponse
import com.syratec.app.network.dto.QuestionRequest
import com.syratec.app.network.dto.RefineQuestionRequest
import com.syratec.app.network.dto.RefineQuestionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReadingsApi {
    @POST("api/profiles/{profileId}/reading")
    suspend fun createReading(
        @Path("profileId") profileId: Long,
        @Body request: CreateReadingRequest,
    ): Response<CreateReadingResponse>

    @POST("api/profiles/{profileId}/question")
    suspend fun createQuestion(
        @Path("profileId") profileId: Long,
        @Body request: QuestionRequest,
    ): Response<CreateReadingResponse>

    /**
     * Retrofit URL-encodes jobId into the path segment, so characters such as slashes cannot
     * change the route.
     */
    @GET("api/jobs/{jobId}")
    suspend fun getJobStatus(@Path("jobId") jobId: String): Response<JobStatusDto>

    /**
     * limit is always sent, so getPredictions(20) requests api/predictions?limit=20.
     */
    @GET("api/predictions")
    suspend fun getPredictions(@Query("limit") limit: Int): Response<PredictionsListResponse>

    @GET("api/predictions/{id}")
    suspend fun getPrediction(@Path("id") id: Long): Response<PredictionResponse>

    /**
     * Refinement posts to a sub-path of the question endpoint and returns its own
     * RefineQuestionResponse rather than a job response.
     */
    @POST("api/profiles/{profileId}/question/refine")
    suspend fun refineQuestion(
        @Path("profileId") profileId: Long,
        @Body request: RefineQuestionRequest,
    ): Response<RefineQuestionResponse>
}
