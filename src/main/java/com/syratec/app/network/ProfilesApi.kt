/*
 * Lists, creates and edits profiles and fetches the dashboard, all through calls that carry the
 * stored bearer token.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.EditProfileRequest
import com.syratec.app.network.dto.ProfileResponse
import com.syratec.app.network.dto.ProfilesListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfilesApi {
    @GET("api/profiles")
    suspend fun getProfiles(): Response<ProfilesListResponse>

    @POST("api/profiles")
    suspend fun createProfile(@Body request: CreateProfileRequest): Response<ProfileResponse>

    /**
     * Editing uses POST to a path ending in /edit. For example, editProfile(42, body) posts to
     * api/profiles/42/edit.
     */
    @POST("api/profiles/{profileId}/edit")
    suspend fun editProfile(
        @Path("profileId") profileId: Long,
        @Body request: EditProfileRequest,
    ): Response<ProfileResponse>

    @GET("api/dashboard")
    suspend fun getDashboard(): Response<DashboardResponse>
}
