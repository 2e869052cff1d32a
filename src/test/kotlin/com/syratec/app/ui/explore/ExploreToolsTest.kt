package com.syratec.app.ui.explore

import com.syratec.app.AppUiTestBase
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syratec.app.KPApplication
import com.syratec.app.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.onFirst
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import com.syratec.app.data.explore.ExploreRepository
import com.syratec.app.data.explore.RpCity
import com.syratec.app.network.ToolsApi
import com.syratec.app.network.dto.RulingPlanetsResponseDto
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame

/** The free tools, reached from the Welcome screen without an account, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExploreToolsTest : AppUiTestBase() {

    /**
     * also returns the scenario once the hub is showing, so callers close it with use.
     */
    private fun startInHub() = start().also {
        waitForText("Explore free tools")
        click("Explore free tools")
        waitForText("What a free account adds")
    }

    /**
     * Substring text plus a click action, scrolled into view before clicking.
     */
    private fun click(text: String) = compose.onNode(hasText(text, substring = true) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun theHubLeadsToEachToolAndToAnAccount() {
        startInHub().use {
            listOf("Ruling Planets Now", "KP Horary · Prashna", "Free KP Birth Chart").forEach { waitForText(it) }
            click("Create free account")
            waitForText("Create your account")
        }
    }

    @Test
    fun horaryCastsANumberAndRefusesOneOutOfRange() {
        startInHub().use {
            click("KP Horary · Prashna")
            // The horary screen has one editable field, so hasSetTextAction alone finds it.
            compose.onNode(hasSetTextAction()).performTextInput("300")
            click("Cast")
            // 300 is outside the range the screen accepts, so it refuses with its own message.
            waitForText("Enter a number from 1 to 249.")
        }
    }

    @Test
    fun horaryShowsTheDivisionAndItsRulingPlanets() {
        startInHub().use {
            click("KP Horary · Prashna")
            compose.onNode(hasSetTextAction()).performTextInput("7")
            click("Cast")
            // 7 is within 1 to 249, so the cast goes ahead and shows its number and ruling
            // planets.
            waitForText("Number 7")
            waitForText("Ruling planets for this cast")
        }
    }

    @Test
    fun rulingPlanetsLoadForTheFirstCity() {
        startInHub().use {
            click("Ruling Planets Now")
            waitForText("Ascendant star lord")
            // Both texts appear only once the first city's data has loaded.
            waitForText("IST ·")
        }
    }

    @Test
    fun aCityPickedWhileTheFirstCityLoadsKeepsItsOwnPlanets() {
        val api = graph.exploreLocalSourceProvider.get() as ToolsApi
        val firstCityHeld = CompletableDeferred<Unit>()
        var firstCityEnded = false
        var mumbai: RulingPlanetsResponseDto? = null
        // The first city's answer is held back until Mumbai's has arrived.
        val tools = object : ToolsApi by api {
            // Delegation forwards every other ToolsApi call. Mumbai passes straight through and
            // records its body, while any other city waits on firstCityHeld and sets
            // firstCityEnded in finally, whether it completes or is cancelled.
            override suspend fun getRulingPlanetsToday(city: String) = if (city == "mumbai")
                api.getRulingPlanetsToday(city).also { mumbai = it.body() }
            else try { firstCityHeld.await(); api.getRulingPlanetsToday(city) } finally { firstCityEnded = true }
        }
        // Creating the model starts the first city's load, which stays parked on firstCityHeld.
        val model = RulingPlanetsViewModel(ExploreRepository(tools))
        // Picking Mumbai while the first load is parked must cancel it, as the assertion below
        // expects.
        model.selectCity(RpCity("mumbai", "Mumbai"))
        // The first city's cancelled load reports no failure: Mumbai's is loading.
        assertEquals(true to null, model.state.value.let { it.isLoading to it.errorMessage })
        // waitFor idles the main looper so the model's coroutines can resume.
        waitFor { mumbai != null && !model.state.value.isLoading }
        // Only now is the held call released, so any late first-city answer would arrive after
        // Mumbai's.
        firstCityHeld.complete(Unit)
        waitFor { firstCityEnded }
        // assertSame: the state must hold the exact object from Mumbai's response, not an equal
        // one from the first city.
        assertSame(mumbai!!.rp, model.state.value.rp)
    }

    @Test
    fun birthChartAsksForItsMissingFields() {
        startInHub().use {
            click("Free KP Birth Chart")
            // Submitting the empty form stops at the first missing field, the birth date.
            click("Preview chart")
            waitForText("Pick a birth date.")
        }
    }

    @Test
    fun birthChartFromCitySearchToItsCardsAndBack() {
        startInHub().use {
            click("Free KP Birth Chart")
            // The date and time fields both read "Tap to pick" and the first is the date; after OK
            // accepts the picker's default date, only the time field still reads "Tap to pick".
            compose.onAllNodes(hasText("Tap to pick") and hasClickAction()).onFirst().performScrollTo().performClick()
            compose.onNode(hasText("OK") and hasClickAction()).performClick()
            click("Tap to pick")
            compose.onNode(hasText("Set Time") and hasClickAction()).performClick()
            compose.onNode(hasSetTextAction() and hasText("City")).performScrollTo().performTextInput("Mum")
            waitForText("Mumbai")
            click("Mumbai")
            click("Preview chart")
            waitForText("Current dasha")
            waitForText("Planets")
            waitForText("Sub-sub lord")
            // Going back returns to the form, awaited by its preview button.
            click("Generate another chart")
            waitForText("Preview chart")
        }
    }

    @Test
    fun aServerErrorOffersTryAgainWhichReloads() {
        // The backend is down when the hub opens, so the first ruling-planets load fails and
        // offers Try again; restart runs before the retry, and withBackendStopped restarts anyway
        // if the test fails earlier.
        withBackendStopped { restart ->
            startInHub().use {
                click("Ruling Planets Now")
                waitForText("Try again")
                restart()
                click("Try again")
                waitForText("Ascendant star lord")
            }
        }
    }
}
