/*
 * Drives the reading flows of MainActivity under Robolectric against BackendStandIn. Every test
 * first seeds an account with one profile through repositories taken from the app's graph. Most
 * tests then start the activity and move through Compose nodes found by text. Job polling runs on
 * main-looper timers, so the overridden waitForText moves Robolectric's clock while it waits;
 * BackendStandIn marks a job done on its third poll. Some tests bypass the screens and call
 * ReadingRepository, GeneratingViewModel or ReadingGenerationWorker directly, then check the
 * stored prediction, the view model's error state or the posted notification.
 */
package com.syratec.app.ui.reading

import com.syratec.app.AppUiTestBase
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import com.syratec.app.data.dashboard.ProfileRepository
import com.syratec.app.data.reading.DoneReading
import com.syratec.app.data.reading.ReadingRepository
import com.syratec.app.data.reading.ReadingStarted
import com.syratec.app.network.dto.CreateProfileRequest
import com.syratec.app.network.dto.CreateReadingRequest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import androidx.compose.ui.test.assertIsNotEnabled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.syratec.app.data.reading.PredictionLoaded
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import android.app.NotificationManager
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.syratec.app.work.ReadingGenerationWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.test.runTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Reading jobs from the dashboard of a signed-in account with one profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingJobsTest : AppUiTestBase() {

    /**
     * Registers, adds the one profile the free plan allows and returns that profile's id as read
     * back from the dashboard. Each cast throws if a call returned a failure result, and single()
     * throws unless exactly one profile exists, so a failed setup shows up here rather than later
     * in the UI. "secret123" has nine characters, above BackendStandIn's eight-character password
     * minimum.
     */
    private fun signedInWithProfile(email: String) = runBlocking {
        (graph.authRepositoryProvider.get() as AuthRepository).register("Uma", email, "secret123", ageConfirmed = true)
        (graph.profileRepositoryProvider.get() as ProfileRepository)
            .createProfile(CreateProfileRequest("Anil", "1985-02-03", "10:15", 28.61, 77.21, 5.5, "Delhi"))
        ((graph.dashboardRepositoryProvider.get() as DashboardRepository).fetchDashboard() as DashboardSuccess).data.profiles.single().id
    }

    /** Waits for [text], letting the app's timers (the job polling) run as time passes. */
    override fun waitForText(text: String) {
        // The 20-second deadline is wall-clock time, while each pass moves the main looper 500 ms
        // of virtual time. The short real sleep lets work off the main thread, such as the HTTP
        // calls to BackendStandIn, finish between passes. Example: a job that needs three polls
        // shows its result after enough passes to cover three polling intervals of virtual time,
        // not three real intervals.
        val deadline = System.currentTimeMillis() + 20_000
        // Substring matching lets a fragment such as "Anil" match inside a longer row or label.
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
            // Fails the test and names the missing text once the wall-clock deadline has passed.
            check(System.currentTimeMillis() < deadline) { "\"$text\" never showed" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    /**
     * Walks the classic View tree depth-first and collects every TextView. The link check below
     * needs a TextView's Spanned text and its URLSpans rather than a semantics node.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first clickable node, in tree order, whose text contains [text]. Scrolling first
     * brings a node that sits below the fold into view before the click.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst().performScrollTo().performClick()

    @Test
    fun startADailyReadingWaitForItAndReadThePrediction() {
        signedInWithProfile("read@example.com")
        // "1 of 1 used" counts profiles against the free plan's limit of one, so it shows the
        // dashboard has loaded with the seeded profile.
        start().use { scenario ->
            waitForText("1 of 1 used")
            // The profile row is found by the seeded name and opens that profile's reading form.
            click("Anil")
            waitForText("Generate Reading")
            click("Generate Reading")
            waitForText("You can leave this screen")
            // BackendStandIn answers "processing" on polls one and two (progress 40, then 80) and
            // "done" with a prediction id on poll three, so this title appears only after the
            // third poll.
            waitForText("${ReadingPeriod.DAY.label} Reading")
            waitForText("Anil")
            // A link written in the reading's markdown stays a link.
            scenario.onActivity { activity ->
                val body = textViews(activity.window.decorView).single { "how KP times these periods" in it.text }
                // Collects the URL of every URLSpan across the whole text. Comparing with a
                // one-element list also rules out stray extra links.
                val links = (body.text as Spanned).getSpans(0, body.text.length, URLSpan::class.java).map { it.url }
                assertEquals(listOf("https://app-host.example/learn/dasha"), links)
            }
            // Back leaves the reading for the form for good, and Back again for the dashboard.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Generate Reading")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("1 of 1 used")
        }
    }

    @Test
    fun historyListsThePastReadingsAndOpensOne() {
        val profileId = signedInWithProfile("past@example.com")
        runBlocking {
            val readings = graph.readingRepositoryProvider.get() as ReadingRepository
            // The cast expects a new job. BackendStandIn answers a repeat of an already answered
            // request for the same account and profile as cached, with a prediction id instead,
            // and that reply would fail this cast.
            val job = readings.createReading(profileId, CreateReadingRequest("day", targetDate = "2026-12-01")) as ReadingStarted
            // Busy-polls with no delay until the job is done. BackendStandIn finishes a job on its
            // third poll, so this loop ends after three calls.
            while (readings.pollJobStatus(job.jobId) !is DoneReading) Unit
        }
        start().use {
            waitForText("1 of 1 used")
            // The history entry is found by its content description, not by text.
            compose.onNode(hasContentDescription("Reading history") and hasClickAction()).performClick()
            waitForText("All readings are also emailed as PDFs.")
            waitForText("${ReadingPeriod.DAY.label} \u00b7 2026-12-01")
            // Clicking the row by profile name opens the stored prediction, whose screen carries
            // the same period title as a fresh reading.
            click("Anil")
            waitForText("${ReadingPeriod.DAY.label} Reading")
        }
    }

    @Test
    fun askAQuestionPickARefinedWordingAndReadTheAnswer() {
        signedInWithProfile("ask@example.com")
        // Granting lifetime before start raises the profile allowance to three, hence "1 of 3
        // used". It also lifts the free plan's rule in BackendStandIn that refuses any period but
        // day when no extra credits are left.
        server.grantPlan("ask@example.com", "lifetime")
        start().use {
            waitForText("1 of 3 used")
            click("Anil")
            click("Ask a Question")
            // "A job?" has six characters, below the ten-character minimum named in the message
            // awaited next.
            compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("A job?")
            click("Ask the Chronometer")
            waitForText("Your question must be at least 10 characters.")
            // The field is cleared first because performTextInput inserts at the cursor and would
            // otherwise extend the rejected text.
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("Will I get a new job")
            click("Ask the Chronometer")
            waitForText("Split your question")
            // The chosen wording becomes the question that is sent, and its quoted line is checked
            // in the stored answer after the activity closes.
            compose.onNode(hasText("Within the next twelve months, will I get a new job?") and hasClickAction()).performClick()
            waitForText("${ReadingPeriod.QUESTION.label} Reading")
        }
        // Reads the newest prediction straight from the repository. fetchPredictions(1) asks for
        // one item, and BackendStandIn lists a user's predictions newest first by id.
        runBlocking {
            val readings = graph.readingRepositoryProvider.get() as ReadingRepository
            val answer = readings.fetchPrediction(readings.fetchPredictions(1).single().id) as PredictionLoaded
            // BackendStandIn's composed body quotes the question as a "> " line, so this shows the
            // refined wording was submitted rather than the typed one.
            assertTrue(answer.prediction.prediction.prediction.contains("> Within the next twelve months, will I get a new job?"))
        }
    }

    @Test
    fun aQuestionNeedsACreditOnTheFreePlan() {
        signedInWithProfile("free@example.com")
        start().use {
            waitForText("1 of 1 used")
            click("Anil")
            click("Ask a Question")
            // With no extra credits, the free plan in BackendStandIn refuses any period other than
            // day, and a question has its own period. The screen must show the credit notice
            // before anything is typed.
            waitForText("Ask a Question needs a reading credit.")
            compose.onNode(hasText("Ask the Chronometer") and hasClickAction()).assertIsNotEnabled()
        }
    }

    @Test
    fun anEmptyHistoryAndALostJobSayWhereTheReadingWillBe() {
        signedInWithProfile("empty@example.com")
        start().use {
            waitForText("1 of 1 used")
            compose.onNode(hasContentDescription("Reading history") and hasClickAction()).performClick()
            // A new account has no predictions, so history shows its empty-state text.
            waitForText("No readings yet.")
        }
        // The view model is built outside any screen, with a job id BackendStandIn never issued.
        // Its pollJob answers status "not_found" both for unknown ids and for another account's
        // jobs.
        val lost = GeneratingViewModel(SavedStateHandle(mapOf("jobId" to "job_missing")), graph.readingRepositoryProvider.get() as ReadingRepository, app)
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass moves the main looper two virtual seconds, letting the view model's delayed
        // polls run, until an error appears or 20 real seconds pass. On timeout the message is
        // still null and the assertion below fails.
        while (lost.state.value.errorMessage == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(50)
        }
        assertEquals("We lost track of this reading. It may still have been generated — check History, or your inbox for the PDF.", lost.state.value.errorMessage)
        // A job whose result is lost must not be reported as done.
        assertEquals(false, lost.state.value.isDone)
    }

    @Test
    fun aReadingHandedToTheBackgroundPostsTheReadyNotificationThatOpensIt() = runTest {
        val profileId = signedInWithProfile("worker@example.com")
        val readings = graph.readingRepositoryProvider.get() as ReadingRepository
        // The job is created directly, so nothing has polled it before the worker takes over.
        val job = readings.createReading(profileId, CreateReadingRequest("day", targetDate = "2026-12-01")) as ReadingStarted
        // WorkManager starts from the manifest's startup provider, as Android would run it (a fresh app per test).
        WorkManagerImpl.setDelegate(null)
        // The authority is the package name plus ".androidx-startup", the one androidx.startup
        // declares for its InitializationProvider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.syratec.app.androidx-startup")
        // The generating screen's view model hands the job to WorkManager under the job's unique name.
        GeneratingViewModel(SavedStateHandle(mapOf("jobId" to job.jobId)), readings, app)
        // Running the main looper's pending tasks lets the view model's start-up work on the main
        // thread happen before WorkManager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the view model enqueued no work under that name, or more than one
        // item.
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("kp_reading_job_${job.jobId}").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // WorkManager's network constraint never comes true under Robolectric, so the worker runs here with its input.
        val params = WorkerParameters(queued.id, workDataOf("jobId" to job.jobId), queued.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), coroutineContext, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            object : WorkerFactory() { override fun createWorker(c: Context, name: String, p: WorkerParameters) = null },
            { _, _, _ -> CallbackToFutureAdapter.getFuture { it.set(null) } }, { _, _, _ -> CallbackToFutureAdapter.getFuture { it.set(null) } })
        // doWork is called directly, so this checks the result the worker itself returns, not a
        // state recorded by WorkManager.
        assertEquals(ListenableWorker.Result.success(), ReadingGenerationWorker(app, params).doWork())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your reading is ready", shadowOf(posted).contentTitle)
        // BackendStandIn keeps the prediction id on the job once it has been composed. This later
        // poll therefore returns the same id the worker saw instead of composing again.
        val done = readings.pollJobStatus(job.jobId) as DoneReading
        // getLongExtra falls back to 0, an id BackendStandIn never issues because its counter
        // starts at 1, so a missing extra fails the comparison.
        assertEquals(done.predictionId, shadowOf(posted.contentIntent).savedIntent.getLongExtra("predictionId", 0))
    }
}
