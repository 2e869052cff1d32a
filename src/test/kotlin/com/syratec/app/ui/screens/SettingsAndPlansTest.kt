package com.syratec.app.ui.screens

import com.syratec.app.AppUiTestBase
import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.syratec.app.data.billing.PlayBillingManager
import com.syratec.app.data.billing.manageSubscriptionUrl
import stubs.backend.BackendStandIn

/** The dashboard's settings and plans entries, signed in, against the backend stand-in and no Play Store. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndPlansTest : AppUiTestBase() {

    private fun startSignedIn(email: String): ActivityScenario<MainActivity> {
        runBlocking { (graph.authRepositoryProvider.get() as AuthRepository).register("Uma", email, "secret123", ageConfirmed = true) }
        return start().also { waitForText("0 of 1 used") }
    }

    private fun open(description: String) = compose.onNode(hasContentDescription(description) and hasClickAction()).performClick()

    @Test
    fun settingsTurnsBiometricUnlockOnAndOpensItsLinks() {
        startSignedIn("set@example.com").use { scenario ->
            open("Settings")
            waitForText("Biometric unlock")
            compose.onNode(isToggleable()).performClick()
            assertTrue(app.tokenStore.isBiometricEnabled())
            compose.onNode(hasText("Terms of Service") and hasClickAction()).performScrollTo().performClick()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW to "https://appsite.example/terms", opened.action to opened.dataString)
            }
        }
    }

    @Test
    fun plansWithoutBillingShowTheUnavailablePanelAndLeadBack() {
        startSignedIn("plans@example.com").use {
            open("Plans")
            waitForText("Back to dashboard")
            compose.onNode(hasText("Back to dashboard") and hasClickAction()).performClick()
            waitForText("0 of 1 used")
        }
    }

    /** A test's own paid purchases through Play's listener (the stand-in confirms only tokens the test marked paid). */
    @Test
    fun aPaidSubscriptionIsAcknowledgedAPackConsumedAndTheDashboardManagesItInThePlayStore() {
        startSignedIn("subscriber@example.com").use { scenario ->
            val manager = graph.billingRepositoryProvider.get() as PlayBillingManager
            val listener = PlayBillingManager::class.java.getDeclaredField("purchasesListener").apply { isAccessible = true }.get(manager) as PurchasesUpdatedListener
            fun paid(product: String, token: String) = Purchase(
                """{"orderId":"GPA.$token","packageName":"com.syratec.app","productId":"$product","purchaseTime":1,"purchaseState":0,"purchaseToken":"$token","acknowledged":false}""", "signature")
            server.markPaid("tok-monthly", "monthly")
            server.markPaid("tok-pack", "monthly")
            val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            listener.onPurchasesUpdated(ok, listOf(paid("kp_monthly", "tok-monthly"), paid("kp_reading_pack_3", "tok-pack")))
            waitForText("Manage subscription")
            // Play's client is not connected here, so its answers name the finalizing call each purchase got.
            val finalized = listOf("acknowledge kp_monthly (subscription=true) failed", "consume kp_reading_pack_3 failed")
            val deadline = System.currentTimeMillis() + 10_000
            fun logged() = finalized.all { call -> ShadowLog.getLogsForTag("KpBilling").any { it.msg.startsWith(call) } }
            while (!logged() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertTrue(logged())
            compose.onNode(hasText("Manage subscription") and hasClickAction()).performScrollTo().performClick()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW to manageSubscriptionUrl(), opened.action to opened.dataString)
            }
        }
    }
}
