package com.syratec.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * Tests of the app against the backend stand-in on 127.0.0.1, which `app.backend.url` names before the
 * application (and its graph) is created.
 */
abstract class BackendStandInTestBase {
    protected val app: KPApplication = ApplicationProvider.getApplicationContext()
    protected val graph = app.generatedComponent() as SingletonComponentImpl

    /** Runs [block] with the stand-in stopped; it starts again on the same port when [block] calls restart, or at the end. */
    protected fun withBackendStopped(block: (restart: () -> Unit) -> Unit) {
        val port = java.net.URI(server.baseUrl).port
        server.stop()
        var restarted = false
        // Runs at most once. Both [block] and the finally may call restart, and a second start on
        // the same port would not be wanted.
        val restart = { if (!restarted) { server = BackendStandIn(port).start(); restarted = true } }
        try { block(restart) } finally { restart() }
    }

    companion object {
        @JvmStatic protected lateinit var server: BackendStandIn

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

/** UI tests: the app started from its launcher intent, as Android starts it. */
abstract class AppUiTestBase : BackendStandInTestBase() {
    @get:Rule val compose = createEmptyComposeRule()

    protected fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)

    protected fun start(): ActivityScenario<MainActivity> = ActivityScenario.launch(launcher())

    /** Coroutines resumed on the main looper (view models', billing's listeners) run as it idles between compose's frames. */
    protected fun waitFor(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * Waits longer than waitFor and does not idle the looper. A substring match, so any node
     * containing [text] counts.
     */
    protected open fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
}
