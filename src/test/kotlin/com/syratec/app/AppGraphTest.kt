package com.syratec.app

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.AuthSuccess
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.DashboardSuccess
import com.syratec.app.data.push.KpMessagingService
import com.syratec.app.data.push.PushTokenRegistrar
import com.google.firebase.messaging.RemoteMessage
import com.syratec.app.ui.SessionState
import com.syratec.app.ui.SessionViewModel
import com.syratec.app.ui.SignedOutState
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** KPApplication from the manifest, its DI graph (ServiceProvider, ViewModelSupplier) and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest : BackendStandInTestBase() {

    private fun sessionViewModel() =
        ViewModelSupplier(graph, ViewModelComponentImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle()), 11).get() as SessionViewModel

    @Test
    fun theApplicationCreatesItsChannelsAndInjectsItsFields() {
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(setOf("kp_default", "kp_daily_reading", "kp_account"), channels.map { it.id }.toSet())
        assertTrue(app.tokenStore === graph.provideTokenStoreProvider.get())
    }

    @Test
    fun theGraphsRepositoriesReachTheBackendAndTheSessionFollowsTheTokenStore() = runBlocking {
        assertTrue(sessionViewModel().state.value is SignedOutState)
        val auth = graph.authRepositoryProvider.get() as AuthRepository
        assertTrue(auth.register("Asha", "asha@example.com", "secret123", ageConfirmed = true) is AuthSuccess)
        val dashboard = (graph.dashboardRepositoryProvider.get() as DashboardRepository).fetchDashboard() as DashboardSuccess
        assertEquals("asha@example.com" to "free", dashboard.data.user.email to dashboard.data.plan)
        val session = sessionViewModel()
        assertEquals(SessionState.SignedIn, session.state.value)
        session.logout()
        assertTrue(session.state.value is SignedOutState)
    }

    @Test
    fun aPushTokenIsParkedWhileSignedOutAndRegisteredOnceSignedIn() = runBlocking {
        val registrar = graph.internalPushTokenRegistrarProvider.get() as PushTokenRegistrar
        registrar.registerFcmToken("push-1")
        registrar.registerFcmToken("push-2")
        assertEquals("push-2", app.tokenStore.getPendingFcmToken())
        (graph.authRepositoryProvider.get() as AuthRepository).register("Ravi", "ravi@example.com", "secret123", ageConfirmed = true)
        registrar.registerFcmToken("push-3")
        val deadline = System.currentTimeMillis() + 5_000
        while (server.devices.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("push-3"), server.devices.values.map { it.pushToken })
    }

    @Test
    fun aRefusedRegistrationRegistersNothingAndEndsTheSessionItCouldNotRefresh() {
        app.tokenStore.updateAccessToken("not-a-token")
        (graph.internalPushTokenRegistrarProvider.get() as PushTokenRegistrar).registerFcmToken("push-refused")
        val deadline = System.currentTimeMillis() + 5_000
        while (app.tokenStore.getAccessToken() != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(null, app.tokenStore.getAccessToken())
        assertTrue(server.devices.values.none { it.pushToken == "push-refused" })
    }

    @Test
    fun thePushServiceHandsNewTokensOnAndShowsMessagesThatOpenTheirPrediction() {
        val service = Robolectric.setupService(KpMessagingService::class.java)
        service.onNewToken("push-new")
        assertEquals("push-new", app.tokenStore.getPendingFcmToken())
        // As FCM hands them over: a message with a notification part, then a general one without a prediction id.
        fun message(vararg data: Pair<String, String>) =
            RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Ready", "gcm.n.body" to "Open it", *data))
        service.onMessageReceived(message("predictionId" to "42"))
        service.onMessageReceived(message())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(setOf(42L, 0L), posted.map { shadowOf(it.contentIntent).savedIntent.getLongExtra("predictionId", 0) }.toSet())
    }
}
