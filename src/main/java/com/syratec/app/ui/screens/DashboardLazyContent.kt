package com.syratec.app.ui.screens

import androidx.compose.foundation.LambdaDispatch
import androidx.compose.foundation.contextmenu.CapturingContentLambdaDispatcher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.syratec.app.network.dto.DashboardResponse
import com.syratec.app.network.dto.ProfileDto
import com.syratec.app.ui.navigation.NavActionLambda

/**
 * Builds the dashboard list. Items appear on screen in the order they are added below. The plan
 * item is the plan card and the subscription item the Play subscriber's Manage subscription row; the
 * settings, history and sign-out callbacks go unused (the dashboard's top bar has them).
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
        val lazyColumn = p1 as LazyListScope
        compiledItem(
            lazyColumn,
            composableLambdaInstance(
                1913172775,
                true,
                itemBody { PlanCard(response, onOpenSubscription) }
            ),
        )
        val name = userName
        // The message card (userName holds the error) is left out when it is null, empty or only whitespace.
        if (name != null && !name.isBlank()) {
            compiledItem(
                lazyColumn,
                composableLambdaInstance(
                    -1486200212,
                    true,
                    CapturingContentLambdaDispatcher(5, name, onCopyUserName)
                ),
            )
        }
        compiledItem(
            lazyColumn,
            composableLambdaInstance(
                -2090643184,
                true,
                itemBody { if (isPremium) ManageSubscriptionRow(onSwitchProfile) }
            ),
        )
        compiledItem(
            lazyColumn,
            composableLambdaInstance(
                -1957056273,
                true,
                LambdaDispatch(response, 10)
            ),
        )
        // With no profiles, only the add-profile prompt (variant 2) is shown, and no list is
        // shown.
        if (response.profiles.isEmpty()) {
            compiledItem(
                lazyColumn,
                composableLambdaInstance(
                    -417971435,
                    true,
                    itemBody { EmptyProfiles(onAddProfile) }
                ),
            )
        } else {
            // The key and content-type lambdas read the same profiles list as the item count, so
            // every index from 0 up to size minus 1 is valid in all three.
            lazyColumn.compiledItems(
                response.profiles.size,
                ItemKeyLambda(NavActionLambda(19), response.profiles),
                ItemContentTypeLambda(NullKeyLambda.INSTANCE, response.profiles),
                composableLambdaInstance(
                    802480018,
                    true,
                    ProfileItemContent(response.profiles, onSelectProfile, onDeleteProfile)
                ),
            )
            // Another profile can only be added while below the allowed maximum
            if (response.profiles.size < response.effectiveMaxProfiles) {
                compiledItem(
                    lazyColumn,
                    composableLambdaInstance(
                        -2109092879,
                        true,
                        itemBody { AddProfileButton(onAddProfile) }
                    ),
                )
            }
        }
        // The two shared items are always added last, after the profile section, whichever branch
        // ran.
        compiledItem(
            lazyColumn,
            DashboardScreenSingletons.getSpacerLambda(),
        )
        compiledItem(
            lazyColumn,
            DashboardScreenSingletons.getRefreshHintLambda(),
        )
        return Unit
    }
}
