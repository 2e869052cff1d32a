/*
 * Tests the Settings and Plans screens opened from the dashboard of a freshly registered account
 * with no profile, under Robolectric, against BackendStandIn and HostPlayStore.playStore.
 * Purchases travel from the Play side to BackendStandIn's validation: through launch requests,
 * held purchases or a direct call into PlayBillingManager's listener. That validation grants a
 * plan only for tokens the test passed to markPaid, and the result is read back as the dashboard's
 * plan string. The Play side records requested product ids, acknowledged tokens and consumed
 * tokens, which tests compare through waitFor.
 */
package com.syratec.app.ui.screens

import com.syratec.app.AppUiTestBase
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syratec.app.KPApplication
import com.syratec.app.MainActivity
import com.syratec.app.SingletonComponentImpl
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import com.syratec.app.HostPlayStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.syratec.app.data.billing.PlayBillingManager
import com.syratec.app.data.billing.manageSubscriptionUrl
import stubs.backend.BackendStandIn

/** The dashboard's settings and plans entries, signed in, against the backend stand-in and the Play Store stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndPlansTest : AppUiTestBase() {

    /**
     * Registers, starts the activity and waits for the empty free-plan count. The caller owns the
     * returned scenario and closes it with use.
     */
    private fun startSignedIn(email: String): ActivityScenario<MainActivity> {
        runBlocking { (graph.authRepositoryProvider.get() as AuthRepository).register("Uma", email, "secret123", ageConfirmed = true) }
        return start().also { waitForText("0 of 1 used") }
    }

    /**
     * Opens a dashboard entry found by content description rather than text.
     */
    private fun open(description: String) = compose.onNode(hasContentDescription(description) and hasClickAction()).performClick()

    @Test
    fun settingsTurnsBiometricUnlockOnAndOpensItsLinks() {
        startSignedIn("set@example.com").use { scenario ->
            open("Settings")
            waitForText("Biometric unlock")
            // isToggleable must match exactly one node, the biometric switch, for onNode to
            // succeed.
            compose.onNode(isToggleable()).performClick()
            // The flag is read from the app's token store right after the click, so the switch
            // must have stored it by the time the click returns.
            assertTrue(app.tokenStore.isBiometricEnabled())
            compose.onNode(hasText("Terms of Service") and hasClickAction()).performScrollTo().performClick()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW to "https://appsite.example/terms", opened.action to opened.dataString)
            }
        }
    }

    /**
     * "You're on this plan" marks the current plan's card, showing the plans screen has loaded.
     */
    private fun openPlans() {
        open("Plans")
        waitForText("You're on this plan")
    }

    /**
     * BackendStandIn reports "free" until a validated purchase sets another plan.
     */
    private fun plan() = runBlocking { ((graph.dashboardRepositoryProvider.get() as DashboardRepository).fetchDashboard() as DashboardSuccess).data.plan }

    /**
     * Scrolls the one scrollable container until a node with exactly [text] is in the tree. Items
     * further down may not exist before that, so each check scrolls first.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    private fun press(text: String) = compose.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun plansShowPlayPricesForThePaidCardsAndTheAddOns() {
        startSignedIn("prices@example.com").use {
            openPlans()
            // The current Free card must offer no clickable control.
            assertTrue(compose.onAllNodes(hasText("Free") and hasClickAction()).fetchSemanticsNodes().isEmpty())
            scrollTo("Subscribe to Monthly")
            // The prices shown are those reported by the Play side, not by BackendStandIn.
            compose.onNode(hasText("₹499.00")).assertExists()
            scrollTo("Buy Lifetime")
            compose.onNode(hasText("₹2,999.00")).assertExists()
            scrollTo("3-Reading Pack")
            compose.onNode(hasText("₹249.00")).assertExists()
            // Lifetime-only add-ons wait for a lifetime purchase.
            assertTrue(compose.onAllNodesWithText("+25 Reading Credits").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aCancelledSubscriptionAndPurchaseLeaveTheScreenIdleWithNothingGranted() {
        startSignedIn("buyer@example.com").use {
            openPlans()
            scrollTo("Subscribe to Monthly")
            press("Subscribe to Monthly")
            scrollTo("3-Reading Pack")
            // press matches text exactly, so there must be exactly one node labelled "Buy"; the
            // recorded product ids below confirm it was the pack's.
            press("Buy")
            // Both launches are recorded in order. No purchase comes back, so nothing reaches
            // validation.
            waitFor { HostPlayStore.playStore.buyRequests == listOf("kp_monthly", "kp_reading_pack_3") }
            compose.waitForIdle()
            // Neither the in-progress label nor an error card may remain once the flow ends
            // without a purchase.
            assertTrue(compose.onAllNodesWithText("Opening Play Store…").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithText("Purchase issue").fetchSemanticsNodes().isEmpty())
            compose.onNode(hasContentDescription("Back") and hasClickAction()).performClick()
            waitForText("0 of 1 used")
            // The plan stays "free" because no token was ever validated.
            assertEquals("free", plan())
        }
    }

    @Test
    fun restoreFindsNothingNewThenValidatesAPurchaseThePlayStoreHolds() {
        startSignedIn("restorer@example.com").use {
            openPlans()
            scrollTo("Restore purchases")
            press("Restore purchases")
            // With nothing held on the Play side, the first restore ends with the nothing-new
            // toast.
            waitFor { ShadowToast.getTextOfLatestToast() == "Nothing new to restore — your account is already up to date." }
            // The token is held by Play and marked paid on the server before the second restore.
            // Without markPaid, BackendStandIn would answer 402 not_purchased and grant nothing.
            HostPlayStore.playStore.holdPurchase(app.packageName, "kp_monthly", "tok-held")
            server.markPaid("tok-held", "monthly")
            press("Restore purchases")
            waitFor { ShadowToast.getTextOfLatestToast() == "Purchases restored to this device." }
            // After successful validation the subscription token is acknowledged, and it is
            // recorded exactly once.
            waitFor { HostPlayStore.playStore.acknowledged == listOf("tok-held") }
            // BackendStandIn's validation set the account's plan to the one given to markPaid.
            assertEquals("monthly", plan())
        }
    }

    @Test
    fun plansWithoutAPlayStoreShowTheUnavailablePanelAndLeadBack() {
        // The store is removed before start, so the billing connection fails from the first visit
        // to Plans.
        HostPlayStore.remove(app)
        startSignedIn("plans@example.com").use {
            open("Plans")
            waitForText("Back to dashboard")
            compose.onNode(hasText("Couldn't connect to Google Play Billing", substring = true)).assertExists()
            compose.onNode(hasText("Back to dashboard") and hasClickAction()).performClick()
            waitForText("0 of 1 used")
        }
    }

    /** A test's own paid purchases through Play's listener (the backend stand-in confirms only tokens the test marked paid). */
    @Test
    fun aPaidSubscriptionIsAcknowledgedAPackConsumedAndTheDashboardManagesItInThePlayStore() {
        startSignedIn("subscriber@example.com").use { scenario ->
            openPlans()
            val manager = graph.billingRepositoryProvider.get() as PlayBillingManager
            // Reads PlayBillingManager's private purchasesListener by reflection and feeds it
            // purchases as Play would; renaming that field breaks this test.
            val listener = PlayBillingManager::class.java.getDeclaredField("purchasesListener").apply { isAccessible = true }.get(manager) as PurchasesUpdatedListener
            // Builds a Play Purchase from its JSON with acknowledged false, so the manager still
            // has to acknowledge or consume it.
            fun paid(product: String, token: String) = Purchase(
                """{"orderId":"GPA.$token","packageName":"com.syratec.app","productId":"$product","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""", "signature")
            server.markPaid("tok-monthly", "monthly")
            // The pack's token is also marked "monthly", so whichever token is validated last
            // leaves the account on monthly.
            server.markPaid("tok-pack", "monthly")
            val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            listener.onPurchasesUpdated(ok, listOf(paid("kp_monthly", "tok-monthly"), paid("kp_reading_pack_3", "tok-pack")))
            // The subscription must be acknowledged and the pack consumed, each exactly once and
            // neither the other way round.
            waitFor { HostPlayStore.playStore.acknowledged == listOf("tok-monthly") && HostPlayStore.playStore.consumed == listOf("tok-pack") }
            waitForText("Your purchase is now active.")
            compose.onNode(hasText("Continue") and hasClickAction()).performClick()
            waitForText("Manage subscription")
            compose.onNode(hasText("Manage subscription") and hasClickAction()).performScrollTo().performClick()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                // The opened view intent must carry the address that manageSubscriptionUrl()
                // builds.
                assertEquals(Intent.ACTION_VIEW to manageSubscriptionUrl(), opened.action to opened.dataString)
            }
        }
    }
}
