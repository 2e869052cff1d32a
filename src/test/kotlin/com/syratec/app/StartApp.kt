package com.syratec.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn

/**
 * The README's start command (not part of the test suite): the backend stand-in on 127.0.0.1, then
 * the launcher intent (or `-Dapp.uri=` / `-Dapp.predictionId=`) into MainActivity as Android hands
 * it; prints the texts on screen and writes `app/target/start.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    /**
     * An empty compose rule, because the content comes from the launched MainActivity rather than
     * from setContent.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<KPApplication>()
        // When app.uri is set it replaces the launcher intent; app.predictionId, if present, is
        // added as a Long extra to whichever intent was chosen, so a non-numeric value throws
        // NumberFormatException.
        val intent = System.getProperty("app.uri")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("app.predictionId")?.let { intent.putExtra("predictionId", it.toLong()) }
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            val until = System.currentTimeMillis() + Integer.getInteger("app.waitMillis", 4000)
            while (System.currentTimeMillis() < until) { compose.waitForIdle(); Thread.sleep(100) }
            println("---- on screen ----")
            // The unmerged tree lists texts inside merged nodes, such as a button's label, one by
            // one.
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Draws the decor view into an ARGB_8888 bitmap of its laid-out size; NATIVE
                // graphics mode makes Robolectric render real pixels, and a view with zero width
                // or height would make createBitmap throw.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // A relative path, so it resolves against the working directory of the test run.
                val file = File("target/start.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- screenshot: ${file.absolutePath}")
            }
        }
    }

    /**
     * Depth-first walk: a node's Text entries come first, then its content descriptions in
     * brackets, then each child's texts in order, so the printed order follows the tree.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).map { "[$it]" } +
            node.children.flatMap(::texts)

    companion object {
        private lateinit var server: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendStandIn(port = Integer.getInteger("app.backendPort", 0)).start()
            // Set in @BeforeClass so the property is already in place when the application and its
            // graph are created for the test.
            System.setProperty("app.backend.url", server.baseUrl)
            println("---- backend stand-in: ${server.baseUrl}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
}
