package com.syratec.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.theme.KPAstrologyTheme
import com.syratec.app.ui.LoadingState
import com.syratec.app.ui.SessionViewModel
import com.syratec.app.ui.navigation.composeWith
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Single-activity host.
 *
 * Responsibilities:
 *   1. Install the splash screen before super.onCreate.
 *   2. Keep the splash screen visible while the session state is [LoadingState].
 *   3. Delegate all content to AppRootNavigator.
 *   4. Handle prediction deep links — store the pending predictionId until
 *      AppRootNavigator consumes it.
 */
class MainActivity : Hilt_MainActivity() {

    private val sessionViewModel: SessionViewModel by viewModels()

    /**
     * Holds the predictionId extracted from a deep-link intent until AppRootNavigator
     * calls onPredictionConsumed(), which clears it.
     */
    private val pendingPredictionId = MutableStateFlow<Long?>(null)

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be called before super.onCreate().
        val splashScreen = installSplashScreen()

        // Polled while the splash is showing; it is dismissed once the state leaves LoadingState.
        splashScreen.setKeepOnScreenCondition {
            sessionViewModel.state.value is LoadingState
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Extract any deep-link predictionId from the initial launch intent.
        pendingPredictionId.value = extractPredictionId(intent)

        setContent { Content() }
    }

    @Composable private fun Content() =
            KPAstrologyTheme(false) { ContentLoading() }

    @Composable private fun ContentLoading() =
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color    = Color.Transparent,
                ) { ContentOverlay() }

    @Composable private fun ContentOverlay() =
                    AppRoot(
                        model                       = sessionViewModel,
                        pendingPredictionId         = pendingPredictionId.asStateFlow(),
                        onPredictionConsumed        = { pendingPredictionId.value = null },
                    )

    /**
     * Handle deep links delivered while the activity is already running.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later reads of intent return this newest intent instead of the launch one.
        setIntent(intent)
        // Only set the id if the new intent carries one and none is pending.
        extractPredictionId(intent)?.let { pendingPredictionId.compareAndSet(null, it) }
    }

    // -------------------------------------------------------------------------
    // Deep-link parsing
    // -------------------------------------------------------------------------

    /**
     * Parse an intent and return a predictionId if the intent carries one.
     *
     * Supports two forms:
     *   - predictionId extra
     *   - deep-link URI on [DEEP_LINK_HOST] with path prediction/{id}
     */
    private fun extractPredictionId(intent: Intent?): Long? {
        val safeIntent = intent ?: return null

        // The default of 0 makes a missing extra and an extra of 0 both count as absent; negative
        // ids are also rejected.
        val fromExtra = safeIntent.getLongExtra("predictionId", 0L).takeIf { it > 0L }
        if (fromExtra != null) return fromExtra

        // Deep-link URI with path prediction/{id}
        val uri = safeIntent.data ?: return null
        // A URI with no host yields null here, so the comparison fails and null is returned.
        if (!uri.host.equals(DEEP_LINK_HOST, ignoreCase = true)) return null
        val segments = uri.pathSegments ?: return null
        // Expected: ["prediction", "{id}"]
        if (segments.size < 2 || segments[0] != "prediction") return null
        // Non-numeric or non-positive ids give null, e.g. "prediction/abc" or "prediction/0".
        return segments[1].toLongOrNull()?.takeIf { it > 0L }
    }

    companion object {
        private const val DEEP_LINK_HOST = "app-host.example"

        /** The content slots in the compiled form that [MainActivityContentLambda] calls. */
        @JvmStatic @JvmName("Content\$lambda\$1")
        fun content(activity: MainActivity, composer: Composer, changed: Int): Unit? = composeWith(composer) { activity.Content() }

        @JvmStatic @JvmName("ContentLoading\$lambda\$2")
        fun contentLoading(activity: MainActivity, composer: Composer, changed: Int): Unit? = composeWith(composer) { activity.ContentLoading() }

        @JvmStatic @JvmName("ContentOverlay\$lambda\$4")
        fun contentOverlay(activity: MainActivity, composer: Composer, changed: Int): Unit? = composeWith(composer) { activity.ContentOverlay() }
    }
}
