/*
 * Wraps profile create, edit and lookup calls so HTTP errors and exceptions come back as values,
 * not throws. Error bodies are scanned by regex for an "error" code or, for a 403 on create, plan
 * limit fields.
 */
package com.syratec.app.data.dashboard

import com.syratec.app.network.ProfilesApi
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.EditProfileRequest
import com.syratec.app.network.dto.ProfileDto
import com.syratec.app.network.dto.ProfileResponse

import retrofit2.Response

class ProfileRepository(private val api: ProfilesApi) {

    suspend fun createProfile(req: CreateProfileRequest): DashboardState = try {
        val r = api.createProfile(req)
        r.toStateOnSuccess()
            ?: when (r.code()) {
                400 -> ProfileFailure(r.parseErrorCode(), 400)
                401 -> ProfileFailure(r.parseErrorCode(), 401)
                // 403 carries the plan's profile limit details
                403 -> r.parseLimitReached()
                else -> ProfileFailure(r.parseErrorCode(), r.code())
            }
    } catch (_: Exception) {
        ProfileFailure("network")
    }

    suspend fun updateProfile(profileId: Long, req: EditProfileRequest): DashboardState = try {
        val r = api.editProfile(profileId, req)
        r.toStateOnSuccess() ?: ProfileFailure(r.parseErrorCode(), r.code())
    } catch (_: Exception) {
        ProfileFailure("network")
    }

    /**
     * Fetches the full profile list and picks the one with the given id, returning null on HTTP
     * error, empty body, no match or exception.
     */
    suspend fun getProfile(profileId: Long): ProfileDto? = try {
        val r = api.getProfiles()
        if (r.isSuccessful) r.body()?.profiles?.find { it.id == profileId } else null
    } catch (_: Exception) {
        null
    }

    /**
     * Returns null on HTTP failure so callers fall through to error parsing, while a success with
     * no body becomes "unknown".
     */
    private fun Response<ProfileResponse>.toStateOnSuccess(): DashboardState? {
        if (!isSuccessful) return null
        val body = body() ?: return ProfileFailure("unknown", code())
        return ProfileSuccess(body.profile)
    }

    private fun Response<*>.parseErrorCode(): String = try {
        Regex(""""error"\s*:\s*"([^"]+)"""")
            .find(errorBody()?.string() ?: "")?.groups?.get(1)?.value ?: "unknown"
    } catch (_: Exception) { "unknown" }

    /**
     * Each field is matched on its own, and a missing or unparsable field falls back to plan
     * "free", canBuyExtra false, extraProfilePrice 0. Example:
     * {"plan":"basic","canBuyExtra":true,"extraProfilePrice":99} gives basic, true, 99.
     */
    private fun Response<*>.parseLimitReached(): ProfileLimitReached {
        // An unreadable error body becomes empty, so every field takes its default.
        val body = try { errorBody()?.string() ?: "" } catch (_: Exception) { "" }
        return ProfileLimitReached(
            plan = Regex(""""plan"\s*:\s*"([^"]+)"""")
                .find(body)?.groups?.get(1)?.value ?: "free",
            canBuyExtra = Regex(""""canBuyExtra"\s*:\s*(true|false)""")
                .find(body)?.groups?.get(1)?.value == "true",
            extraProfilePrice = Regex(""""extraProfilePrice"\s*:\s*(\d+)""")
                .find(body)?.groups?.get(1)?.value?.toIntOrNull() ?: 0,
        )
    }
}
