/*
 * Dashboard payload with the user, profiles, optional reading state, plan, plan limits and profile
 * cap, all required.
 */
package com.syratec.app.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardResponse(
    val user: UserDto,
    val profiles: List<ProfileDto>,
    val readingState: ReadingStateDto?,
    val plan: String,
    val planLimits: PlanLimitsDto,
    val effectiveMaxProfiles: Int,
)
