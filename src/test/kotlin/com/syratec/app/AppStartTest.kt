package com.syratec.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import com.syratec.app.data.dashboard.ProfileRepository
import com.syratec.app.data.reading.DoneReading
import com.syratec.app.data.reading.ReadingRepository
import com.syratec.app.data.reading.ReadingStarted
import com.syratec.app.ui.reading.ReadingPeriod
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.CreateReadingRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The app's own start: launcher intent -> KPApplication -> MainActivity -> session -> first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppUiTestBase() {

    /**
     * Narrows the base class's wait to exact text matches, with the same 15-second limit, so a
     * label such as "Birth profiles" cannot be satisfied by a longer text that merely contains it.
     */
    override fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewUserStartsOnTheWelcomeScreenWithItsThreeChoices() {
        // start() returns an ActivityScenario, and use closes it, which destroys the activity
        // before the test ends.
        start().use {
            waitForText("Create Free Account")
            compose.onNodeWithText("I already have an account").assertExists()
            compose.onNodeWithText("Explore free tools · no account needed").assertExists()
        }
    }

    @Test
    fun aStoredSessionStartsOnTheDashboardAndOpensAKeptDeepLink() {
        // Builds a finished prediction before any UI runs: registering stores a session, one
        // profile is created, then a day reading is started and its job polled until done.
        val predictionId = runBlocking {
            (graph.authRepositoryProvider.get() as AuthRepository).register("Meera", "meera@example.com", "secret123", ageConfirmed = true)
            (graph.profileRepositoryProvider.get() as ProfileRepository)
                .createProfile(CreateProfileRequest("Meera", "1990-04-12", "06:30", 19.07, 72.88, 5.5, "Mumbai"))
            // single() fails the test unless the dashboard lists exactly one profile, the one just
            // created.
            val profileId = ((graph.dashboardRepositoryProvider.get() as DashboardRepository).fetchDashboard() as DashboardSuccess).data.profiles.single().id
            val readings = graph.readingRepositoryProvider.get() as ReadingRepository
            val job = readings.createReading(profileId, CreateReadingRequest("day", targetDate = "2026-12-12")) as ReadingStarted
            var done: Any? = null
            // Polls with no delay or limit, so every result other than a DoneReading, whatever its
            // type, leads to another poll.
            while (done !is DoneReading) done = readings.pollJobStatus(job.jobId)
            done.predictionId
        }
        // Only checks that the stored session lands on the dashboard; closing this scenario means
        // the link below starts a fresh activity.
        start().use {
            waitForText("Birth profiles")
        }
        // setClass pins the VIEW intent to MainActivity, so it reaches the activity without intent
        // resolution, carrying the prediction id in its path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/prediction/$predictionId")).setClass(app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            waitForText("${ReadingPeriod.DAY.label} Reading")
        }
    }

    @Test
    fun aStoredSessionTheServerRefusesEndsOnWelcome() {
        runBlocking { (graph.authRepositoryProvider.get() as AuthRepository).register("Tara", "tara@example.com", "secret123", ageConfirmed = true) }
        app.tokenStore.updateTokens("at_revoked", "rt_revoked", null)
        start().use {
            waitForText("Create Free Account")
            // Showing Welcome is not enough: the refusal must also have cleared the stored access
            // token.
            assertNull(app.tokenStore.getAccessToken())
        }
    }
}
