/*
 * Wraps the profile returned by a successful create or edit.
 */
package com.syratec.app.data.dashboard

import com.syratec.app.network.dto.ProfileDto

data class ProfileSuccess(val profile: ProfileDto) : DashboardState {
    override fun toString(): String = "Success(profile=$profile)"
}
