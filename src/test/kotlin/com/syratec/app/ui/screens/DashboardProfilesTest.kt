/*
 * Tests the dashboard and birth-profile screens of MainActivity under Robolectric against
 * BackendStandIn. Every test registers an account through the graph's AuthRepository, sometimes
 * with one profile, then starts the activity and drives it by visible text or content description.
 * Where needed, a test reads the saved state back through DashboardRepository after the activity
 * closes. "0 of 1 used" and "1 of 1 used" count profiles against the free plan's limit of one, so
 * they show both that the dashboard loaded and whether a profile was added. Tests wrapped in
 * withBackendStopped exercise the failure cards.
 */
package com.syratec.app.ui.screens

import com.syratec.app.AppUiTestBase
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syratec.app.KPApplication
import com.syratec.app.MainActivity
import com.syratec.app.SingletonComponentImpl
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import com.syratec.app.data.dashboard.ProfileRepository
import com.syratec.app.network.dto.CreateProfileRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Dashboard and birth-profile jobs from the app's start with a stored session, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardProfilesTest : AppUiTestBase() {

    /**
     * Registering also signs the account in. withProfile adds one profile, which already fills the
     * free plan's single slot.
     */
    private fun signedIn(email: String, withProfile: Boolean = false) = runBlocking {
        (graph.authRepositoryProvider.get() as AuthRepository).register("Uma", email, "secret123", ageConfirmed = true)
        if (withProfile) (graph.profileRepositoryProvider.get() as ProfileRepository)
            .createProfile(CreateProfileRequest("Anil", "1985-02-03", "10:15", 28.61, 77.21, 5.5, "Delhi"))
    }

    /**
     * Reads the dashboard through the repository, usually after the UI is closed; the cast throws
     * on a failure result.
     */
    private fun dashboard() = runBlocking { ((graph.dashboardRepositoryProvider.get() as DashboardRepository).fetchDashboard() as DashboardSuccess).data }

    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst().performScrollTo().performClick()

    /**
     * Each picker is confirmed with whatever it preselects. click() takes the first match, so the
     * second "Tap to pick" reaches the time field only if the date field no longer shows that text
     * once a date is set.
     */
    private fun pickBirthDateAndTime() {
        click("Tap to pick")
        compose.onNode(hasText("Set Date") and hasClickAction()).performClick()
        click("Tap to pick")
        compose.onNode(hasText("Set Time") and hasClickAction()).performClick()
    }

    @Test
    fun addAProfileWithCitySearchFromTheDashboard() {
        signedIn("uma@example.com")
        start().use {
            waitForText("0 of 1 used")
            click("+ Add profile")
            click("Save profile")
            // Saving the untouched form triggers the name check first.
            waitForText("Name must be at least 2 characters.")
            compose.onNode(hasSetTextAction() and hasText("Full name")).performScrollTo().performTextInput("Anil")
            pickBirthDateAndTime()
            // "Mum" is three letters, above BackendStandIn's two-letter search minimum, and it
            // matches "Mumbai, India" because a word of that name starts with it.
            compose.onNode(hasSetTextAction() and hasText("City")).performScrollTo().performTextInput("Mum")
            waitForText("Mumbai")
            click("Mumbai")
            click("I confirm all birth details")
            click("Save profile")
            waitForText("1 of 1 used")
            waitForText("Anil")
        }
        // The stored city is the geocoder's full name, not the typed text.
        assertEquals("Mumbai, India", dashboard().profiles.single().city)
    }

    @Test
    fun editAProfilesOptionalDetailFromItsRow() {
        signedIn("vik@example.com", withProfile = true)
        start().use {
            waitForText("1 of 1 used")
            compose.onNode(hasContentDescription("Edit Anil") and hasClickAction()).performScrollTo().performClick()
            // BackendStandIn's edit keeps every field the request leaves null and changes only
            // birth time and the optional details, such as marital status.
            waitForText("Fixed at creation")
            click("married")
            click("Save changes")
            waitForText("1 of 1 used")
        }
        assertEquals("married", dashboard().profiles.single().maritalStatus)
    }

    @Test
    fun pullingDownReloadsTheDashboard() {
        signedIn("ravi@example.com")
        start().use {
            waitForText("0 of 1 used")
            // The profile is added behind the screen, so the dashboard still reads "0 of 1 used"
            // until the pull-down reload fetches again.
            runBlocking { (graph.profileRepositoryProvider.get() as ProfileRepository)
                .createProfile(CreateProfileRequest("Gita", "1991-05-06", "07:45", 12.97, 77.59, 5.5, "Bengaluru")) }
            // The swipe targets the node with a scroll action; onNode needs it to be the only one.
            compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
            waitForText("1 of 1 used")
            waitForText("Gita")
        }
    }

    @Test
    fun aFailedLoadShowsItsMessageCardWhichDismisses() {
        signedIn("mohan@example.com")
        withBackendStopped {
            start().use {
                waitForText("Dismiss")
                // The section heading is absent when the first load fails, so no dashboard content
                // is drawn under the message card.
                compose.onNodeWithText("Birth profiles").assertDoesNotExist()
                // Retry fails again while the backend is still stopped, which brings the card
                // back.
                click("Retry")
                waitForText("Dismiss")
                click("Dismiss")
                // waitUntil polls for up to five seconds until no "Dismiss" node remains.
                compose.waitUntil(5_000) { compose.onAllNodesWithText("Dismiss").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun aFailedRefreshKeepsTheLoadedDashboardUnderItsMessageCard() {
        signedIn("lata@example.com")
        start().use {
            waitForText("0 of 1 used")
            withBackendStopped {
                compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
                waitForText("Retry")
                // The count loaded before the failure stays on screen beside the error card.
                compose.onNodeWithText("0 of 1 used").assertExists()
            }
        }
    }

    @Test
    fun theNewProfileFormChecksItsCityAndShowsTheLimitCard() {
        signedIn("kala@example.com")
        start().use {
            waitForText("0 of 1 used")
            click("+ Add profile")
            compose.onNode(hasSetTextAction() and hasText("Full name")).performScrollTo().performTextInput("Kala")
            pickBirthDateAndTime()
            click("I confirm all birth details")
            click("Save profile")
            // With name, date and time set but no city picked from the list, saving stops at the
            // city check.
            waitForText("Please pick a birth city from the list.")
            compose.onNode(hasSetTextAction() and hasText("City")).performScrollTo().performTextInput("Del")
            waitForText("Delhi")
            click("Delhi")
            // A second profile is added behind the form after the city is picked. On save,
            // BackendStandIn compares the current count of 1 with the free limit of 1, answers 403
            // profile_limit, and the form shows that reply as the limit card.
            runBlocking { (graph.profileRepositoryProvider.get() as ProfileRepository)
                .createProfile(CreateProfileRequest("Other", "1985-02-03", "10:15", 28.61, 77.21, 5.5, "Delhi")) }
            click("Save profile")
            waitForText("Profile limit reached")
            waitForText("Your Free plan allows 1 profile.")
        }
    }
}
