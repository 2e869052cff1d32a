/*
 * Checks ExploreLinkAction, built from a context and a numeric action id, with the plain
 * Application context rather than an activity. Link actions start VIEW activities, while action 1
 * shows a toast hint instead of starting anything. The second test turns on Robolectric's activity
 * checking so no activity resolves, which forces the no-app hints.
 */
package com.syratec.app.ui.explore

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExploreLinkActionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun linksOpenByIntentAndManageSubscriptionFallsBackToAHintOutsideAnActivity() {
        ExploreLinkAction(app, 5).invoke()
        // nextStartedActivity takes the oldest started activity off the shadow's queue, so each
        // check sees only the action just invoked.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://appsite.example/terms", opened.action to opened.dataString)

        ExploreLinkAction(app, 1).invoke()
        // From a non-activity context, action 1 starts nothing and leaves a toast instead.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("Open the Play Store app \u2192 Menu \u2192 Subscriptions to manage your plan.", ShadowToast.getTextOfLatestToast())

        ExploreLinkAction(app, 2).invoke()
        // Action 2 opens the Play subscriptions page for the monthly product by URL.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=kp_monthly&package=com.syratec.app",
            shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun withNoAppForALinkOrForEmailTheUserGetsAHint() {
        // With checking on, starting an intent that no activity handles throws
        // ActivityNotFoundException, so both actions fall back to their toasts.
        shadowOf(app).checkActivities(true)
        ExploreLinkAction(app, 7).invoke()
        assertEquals("No app found to open https://appsite.example/disclaimer", ShadowToast.getTextOfLatestToast())
        ExploreLinkAction(app, 9).invoke()
        assertEquals("No email app found. Write to support@appsite.example", ShadowToast.getTextOfLatestToast())
    }
}
