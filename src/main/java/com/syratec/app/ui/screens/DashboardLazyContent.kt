package com.syratec.app.ui.screens

import androidx.compose.foundation.contextmenu.q_2
import androidx.compose.foundation.s1_2
import androidx.compose.foundation.text.a2_2
import androidx.compose.material3.internal.c1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.ProfileDto
import com.syratec.app.ui.navigation.NavActionLambda
import com.syratec.app.ui.profile.ProfileScreenContent

/**
 * Builds the dashboard list. Items appear on screen in the order they are added below.
 */
class DashboardLazyContent(
    val userName: String?,
    val response: DashboardResponse,
    val onOpenSettings: () -> Unit,
    val onViewHoroscope: () -> Unit,
    val onOpenSubscription: () -> Unit,
    val onCopyUserName: () -> Unit,
    val isPremium: Boolean,
    val onLogout: () -> Unit,
    val onSwitchProfile: () -> Unit,
    val onAddProfile: () -> Unit,
    val onSelectProfile: (ProfileDto) -> Unit,
    val onDeleteProfile: (ProfileDto) -> Unit
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // The argument is always cast to the lazy-list scope, so any other type throws
        // ClassCastException.
        val lazyColumn = p1 as androidx.compose.foundation.lazy.n_2
        androidx.compose.foundation.lazy.n_2.d(
            lazyColumn,
            composableLambdaInstance(
                1913172775,
                true,
                a2_2(response, onOpenSettings, onViewHoroscope, onOpenSubscription, 2)
            ),
        )
        val name = userName
        // The user-name row is left out when the name is null, empty or only whitespace.
        if (name != null && !name.isBlank()) {
            androidx.compose.foundation.lazy.n_2.d(
                lazyColumn,
                composableLambdaInstance(
                    -1486200212,
                    true,
                    q_2(5, name, onCopyUserName)
                ),
            )
        }
        androidx.compose.foundation.lazy.n_2.d(
            lazyColumn,
            composableLambdaInstance(
                -2090643184,
                true,
                ProfileScreenContent(
                    response,
                    isPremium,
                    onLogout,
                    onSwitchProfile
                )
            ),
        )
        androidx.compose.foundation.lazy.n_2.d(
            lazyColumn,
            composableLambdaInstance(
                -1957056273,
                true,
                s1_2(response, 10)
            ),
        )
        // With no profiles, only the add-profile prompt (variant 2) is shown, and no list is
        // shown.
        if (response.profiles.isEmpty()) {
            androidx.compose.foundation.lazy.n_2.d(
                lazyColumn,
                composableLambdaInstance(
                    -417971435,
                    true,
                    c1_2(2, onAddProfile)
                ),
            )
        } else {
            // The key and content-type lambdas read the same profiles list as the item count, so
            // every index from 0 up to size minus 1 is valid in all three.
            lazyColumn.e(
                response.profiles.size,
                ItemKeyLambda(NavActionLambda(19), response.profiles),
                ItemContentTypeLambda(ProfileContentType.INSTANCE, response.profiles),
                composableLambdaInstance(
                    802480018,
                    true,
                    ProfileListItems(response.profiles, onSelectProfile, onDeleteProfile)
                ),
            )
            // Another profile can only be added while below the allowed maximum
            if (response.profiles.size < response.effectiveMaxProfiles) {
                androidx.compose.foundation.lazy.n_2.d(
                    lazyColumn,
                    composableLambdaInstance(
                        -2109092879,
                        true,
                        c1_2(3, onAddProfile)
                    ),
                )
            }
        }
        // The two shared items are always added last, after the profile section, whichever branch
        // ran.
        androidx.compose.foundation.lazy.n_2.d(
            lazyColumn,
            ExploreScreenLambdas.getTopBarLambda(),
        )
        androidx.compose.foundation.lazy.n_2.d(
            lazyColumn,
            ExploreScreenLambdas.getToolbarLambda(),
        )
        return Unit
    }
}
