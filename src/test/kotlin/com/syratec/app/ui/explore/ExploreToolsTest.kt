package com.syratec.app.ui.explore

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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The free tools, reached from the Welcome screen without an account, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExploreToolsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<KPApplication>()

    private fun startInHub() = ActivityScenario.launch<MainActivity>(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    ).also {
        waitForText("Explore free tools")
        click("Explore free tools")
        waitForText("What a free account adds")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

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
            compose.onNode(hasSetTextAction()).performTextInput("300")
            click("Cast")
            waitForText("Enter a number from 1 to 249.")
        }
    }

    @Test
    fun horaryShowsTheDivisionAndItsRulingPlanets() {
        startInHub().use {
            click("KP Horary · Prashna")
            compose.onNode(hasSetTextAction()).performTextInput("7")
            click("Cast")
            waitForText("Number 7")
            waitForText("Ruling planets for this cast")
        }
    }

    @Test
    fun rulingPlanetsLoadForTheFirstCity() {
        startInHub().use {
            click("Ruling Planets Now")
            waitForText("Ascendant star lord")
            waitForText("IST ·")
        }
    }

    @Test
    fun birthChartAsksForItsMissingFields() {
        startInHub().use {
            click("Free KP Birth Chart")
            click("Preview chart")
            waitForText("Pick a birth date.")
        }
    }

    companion object {
        private lateinit var server: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendStandIn().start()
            System.setProperty("app.backend.url", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty("app.backend.url")
        }
    }
}
