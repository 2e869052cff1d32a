package com.syratec.app.ui.auth

import com.syratec.app.AppUiTestBase
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syratec.app.KPApplication
import com.syratec.app.MainActivity
import com.syratec.app.SingletonComponentImpl
import com.syratec.app.data.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import androidx.lifecycle.ViewModelProvider
import com.syratec.app.ui.SessionState
import com.syratec.app.ui.SessionViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Sign-in jobs from the app's start, through its screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppUiTestBase() {

    /**
     * Matches an editable node whose text includes the label, and scrolls to it before typing
     * because the field may sit below the visible area.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)

    /**
     * Requiring a click action skips plain texts, such as headings, that contain the same words.
     */
    private fun click(text: String) = compose.onNode(hasText(text, substring = true) and hasClickAction()).performScrollTo().performClick()

    /**
     * Registering signs the account in; clearing the session afterwards leaves the account on the
     * server while the app starts on Welcome.
     */
    private fun existingAccount(email: String) = runBlocking {
        (graph.authRepositoryProvider.get() as AuthRepository).register("Kiran", email, "secret123", ageConfirmed = true)
        app.tokenStore.clearSession()
    }

    /**
     * Expects the app on Welcome; it fills and submits the sign-in form, leaving the caller to
     * wait for the next screen.
     */
    private fun signInWithPassword(email: String) {
        waitForText("I already have an account")
        click("I already have an account")
        type("Email", email)
        type("Password", "secret123")
        click("Sign in")
    }

    @Test
    fun createAnAccountFromTheWelcomeScreen() {
        start().use {
            waitForText("Create Free Account")
            click("Create Free Account")
            waitForText("Create your account")
            type("Full name", "Devi")
            type("Email", "devi@example.com")
            type("Password", "secret123")
            type("Confirm password", "secret123")
            // The first submit, with the age box unticked, must be refused by the form's own hint.
            click("Create Account")
            compose.onNodeWithText("Tick the 16+ box at the top", substring = true).assertExists()
            // The tick box is found by its label and click action, like a button.
            click("I confirm I am at least 16 years old")
            click("Create Account")
            waitForText("Birth profiles")
        }
    }

    @Test
    fun signInShowsItsOwnAndTheServersRefusals() {
        existingAccount("kiran@example.com")
        start().use {
            waitForText("I already have an account")
            click("I already have an account")
            waitForText("Forgot password?")
            // Submitting empty fields is refused by the screen itself.
            click("Sign in")
            waitForText("Please fill in both fields.")
            type("Email", "kiran@example.com")
            type("Password", "wrong-pass")
            click("Sign in")
            waitForText("Wrong email or password.")
            // After the server's refusal the dashboard must not have appeared.
            compose.onNodeWithText("Birth profiles").assertDoesNotExist()
        }
    }

    @Test
    fun signInOpensTheDashboardAndSignOutReturnsToWelcome() {
        existingAccount("lata@example.com")
        start().use { scenario ->
            signInWithPassword("lata@example.com")
            // A password sign-in offers biometrics, and "Not now" must leave the lock off.
            waitForText("Faster sign-in next time?")
            compose.onNode(hasText("Not now") and hasClickAction()).performClick()
            waitForText("Birth profiles")
            assertFalse(app.tokenStore.isBiometricEnabled())
            // Idles first, so the session state has settled before it is read.
            compose.waitForIdle()
            // ViewModelProvider(activity) returns the activity-scoped SessionViewModel instance
            // that the screens use.
            scenario.onActivity { assertEquals(SessionState.SignedIn, ViewModelProvider(it)[SessionViewModel::class.java].state.value) }
            compose.onNodeWithContentDescription("Sign out").performClick()
            waitForText("Sign out?")
            // Matched by exact text, so neither the toolbar icon, which has only a content
            // description, nor the "Sign out?" title is chosen.
            compose.onNode(hasText("Sign out") and hasClickAction()).performClick()
            waitForText("Create Free Account")
            assertNull(app.tokenStore.getAccessToken())
        }
    }

    @Test
    fun aBiometricLockedSessionStartsLockedAndPasswordInsteadSignsOut() {
        // Registering leaves a live session, and turning the biometric flag on makes the next
        // start show the lock screen.
        runBlocking { (graph.authRepositoryProvider.get() as AuthRepository).register("Nila", "nila@example.com", "secret123", ageConfirmed = true) }
        app.tokenStore.setBiometricEnabled(true)
        start().use {
            waitForText("Unlock KP Astrology Pro")
            // Choosing the password route from the lock ends the session and returns to Welcome.
            compose.onNode(hasText("Use password instead") and hasClickAction()).performClick()
            waitForText("Create Free Account")
            assertNull(app.tokenStore.getAccessToken())
        }
    }

    @Test
    fun theBiometricOfferTurnsTheLockOnAndTheShadowPromptUnlocksIt() {
        existingAccount("uma@example.com")
        start().use {
            signInWithPassword("uma@example.com")
            waitForText("Faster sign-in next time?")
            // Accepting the offer must store the biometric flag.
            compose.onNode(hasText("Enable") and hasClickAction()).performClick()
            waitForText("Birth profiles")
            assertTrue(app.tokenStore.isBiometricEnabled())
        }
        // The second launch starts from the stored session with the lock on.
        start().use {
            waitForText("Unlock KP Astrology Pro")
            // The main looper is idled inside the wait so the prompt can be shown, until
            // ShadowBiometricPrompt has a current prompt.
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowBiometricPrompt.getCurrentPrompt() != null }
            // Robolectric reports a successful authentication to the prompt's callback, which must
            // unlock to the dashboard.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            waitForText("Birth profiles")
        }
    }

    @Test
    fun googleSignInWithoutAProviderShowsTheAppsOwnMessage() {
        start().use {
            waitForText("I already have an account")
            click("I already have an account")
            // With no Google provider in this build, the app shows its own message and stores no
            // token.
            click("Continue with Google")
            waitForText("Google sign-in isn't set up in this build.")
            assertNull(app.tokenStore.getAccessToken())
        }
    }

    @Test
    fun forgotPasswordSendsTheResetNotice() {
        start().use {
            waitForText("I already have an account")
            click("I already have an account")
            waitForText("Forgot password?")
            click("Forgot password?")
            // An address with no account still gets the reset notice.
            type("Email", "nobody@example.com")
            click("Send reset link")
            waitForText("a reset link has been sent")
        }
    }

}
