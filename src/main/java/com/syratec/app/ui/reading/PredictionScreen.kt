/*
 * Shows a prediction reading held in a view model's state, choosing between the reading, a loading
 * spinner, and an error panel with a retry. When data is present, a lazy column stacks a header,
 * an optional chip strip for the active dasha, a markdown body and a footer. The markdown body is
 * drawn by Markwon into a classic TextView. The response object is passed down unchanged, and each
 * child reads only the fields it shows. The only calls back up are the back callback and the
 * retry, which calls the view model's load.
 */
package com.syratec.app.ui.reading

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syratec.app.network.dto.PredictionResponse
import app.ui.form.FormComponents
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.linkify.LinkifyPlugin
import app.theme.AppColors

/**
 * Prediction reading screen.
 *
 * Layout:
 *  - Header bar with back + reading title + profile name + target date.
 *  - Active Dasha strip (maha/antar/pratyantar/sookshma chip row).
 *  - Markdown body rendered via Markwon.
 *  - Footer disclaimer + "PDF copy was emailed" hint.
 */
@Composable
fun PredictionScreen(
    onBack: () -> Unit,
    viewModel: PredictionViewModel = hiltViewModel(),
) {
    // Collecting with the lifecycle means updates are gathered only while the screen is at least
    // started, so a backgrounded screen does not keep recomposing.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Box(
        modifier = (
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            AppColors.BackgroundTop,
                            AppColors.Surface,
                            AppColors.BackgroundBottom,
                        )
                    )
                )
        ).statusBarsPadding(),
    ) {
        // Copied into a local so the null check and the call below see the same value and Kotlin
        // can smart-cast it to non-null.
        val response = state.data
        // Order matters here. Data wins over loading, so a reload that sets isLoading while old
        // data is still present keeps showing the reading. The error panel appears only when there
        // is no data and nothing is loading, with a fallback text if errorMessage is null.
        when {
            response != null -> PredictionContent(
                response = response,
                onBack = onBack,
            )
            state.isLoading -> CenteredSpinner()
            else -> ErrorPanel(
                message = state.errorMessage ?: "Couldn't load the reading.",
                onBack = onBack,
                onRetry = { viewModel.load() },
            )
        }
    }
}

@Composable
@JvmName("predictionContent")
internal fun PredictionContent(
    response: PredictionResponse,
    onBack: () -> Unit,
) {
    // The 32 dp bottom padding keeps the footer clear of the screen edge when scrolled to the end.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 32.dp),
    ) {
        item { TopBar(response, onBack) }
        item { Spacer(Modifier.height(8.dp)) }
        // This may emit nothing. The two 8 dp spacers around it still remain, leaving a 16 dp gap
        // between the header and the body.
        item { DashaChips(response.dashaInfo) }
        item { Spacer(Modifier.height(8.dp)) }
        // A blank body shows the italic "(empty)" placeholder so the screen still has content
        // between the chips and the footer.
        item { MarkdownBody(markdown = response.prediction.prediction.ifBlank { "*(empty)*" }) }
        item { Spacer(Modifier.height(16.dp)) }
        item { DisclaimerFooter() }
    }
}

/** The screen's fixed heading; the compiled-form lambda of the prediction screen shows it. */
@Composable
fun PredictionHeader() {
    Text("Your reading", style = MaterialTheme.typography.labelMedium.copy(color = AppColors.Accent))
}

@Composable
@JvmName("topBar")
internal fun TopBar(response: PredictionResponse, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 20.dp, top = 8.dp, bottom = 12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = AppColors.Accent)
            }
            Column(
                modifier = Modifier.padding(start = 4.dp),
            ) {
                // The title is the period label followed by " Reading". If periodLabel returns
                // "Monthly", the line reads "Monthly Reading".
                Text(
                    text = "${periodLabel(response.prediction.period)} Reading",
                    style = MaterialTheme.typography.labelMedium.copy(color = AppColors.Accent),
                )
                Text(
                    text = response.prediction.profileName,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = AppColors.TextPrimary,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                Text(
                    text = toDisplayDate(response.prediction.targetDate),
                    style = MaterialTheme.typography.bodySmall.copy(color = AppColors.TextMuted),
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("dashaChips")
internal fun DashaChips(activeDasha: Map<String, Any?>?) {
    // A null or empty map emits nothing at all, so no card is drawn.
    if (activeDasha == null || activeDasha.isEmpty()) return
    // Each level is read as a nested map with a "planet" key. The safe cast checks only that the
    // value is a Map, not its key or value types. A non-map entry or a missing planet yields null,
    // and toString lets a non-string planet still display.
    val maha = (activeDasha["maha"] as? Map<String, Any?>)?.get("planet")?.toString()
    val antar = (activeDasha["antar"] as? Map<String, Any?>)?.get("planet")?.toString()
    val prat = (activeDasha["pratyantar"] as? Map<String, Any?>)?.get("planet")?.toString()
    val sookshma = (activeDasha["sookshma"] as? Map<String, Any?>)?.get("planet")?.toString()

    // Only levels that produced a planet count. For {"maha": {"planet": "Sun"}, "antar": "x"} the
    // list is ["Sun"], and the card shows a single chip, "Maha: Sun". If all four levels are
    // missing, the card is skipped entirely.
    val planets = listOfNotNull(maha, antar, prat, sookshma)
    if (planets.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.Surface.copy(alpha = 0.65f))
                .border(1.dp, AppColors.CardBorder, RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
        ) {
            Column {
                Text(
                    text = "Active Dasha",
                    style = MaterialTheme.typography.titleMedium.copy(color = AppColors.Accent),
                )
                Spacer(Modifier.height(8.dp))
                // FlowRow wraps chips onto further lines when all four do not fit the width,
                // keeping 6 dp between chips both across and down.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Chips always appear in the fixed order Maha, Antar, Pratyantar, Sookshma,
                    // whatever order the map holds its keys in.
                    maha?.let { DashaChip("Maha", it) }
                    antar?.let { DashaChip("Antar", it) }
                    prat?.let { DashaChip("Pratyantar", it) }
                    sookshma?.let { DashaChip("Sookshma", it) }
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
@JvmName("dashaChip")
internal fun DashaChip(label: String, value: String?) {
    // A blank planet such as " " passes the null filter above but is dropped here. The card can
    // therefore show fewer chips than planets, or no chips at all if every value is blank.
    if (value.isNullOrBlank()) return
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.ChipBackground.copy(alpha = 0.15f))
            .border(1.dp, AppColors.ChipBorder.copy(alpha = 0.4f), RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
    ) {
        Text(
            text = "$label: $value",
            style = MaterialTheme.typography.labelMedium.copy(color = AppColors.TextPrimary),
        )
    }
}

@Composable
@JvmName("markdownBody")
internal fun MarkdownBody(markdown: String) {
    val context = LocalContext.current
    // TextView colors are plain ARGB ints, captured once for the view factory.
    val textColor = AppColors.TextPrimary.toArgb()
    val linkColor = AppColors.Accent.toArgb()
    // Density is captured here because the view factory runs outside composable scope, where
    // LocalDensity cannot be read.
    val density = LocalDensity.current
    // Built once per composition and reused, so recomposition does not rebuild the Markwon
    // instance and its plugins.
    val markwon = remember {
        Markwon.builder(context)
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            // Web URLs in plain text are linked while the markdown is rendered, which keeps the
            // links written as markdown (a TextView's autoLink would strip their spans).
            .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
            .build()
    }
    // The factory creates the TextView once. The update block runs after creation and again
    // whenever a value it reads, here markdown, changes. Each run re-parses the text and replaces
    // its spans.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 4.dp),
        factory = { ctx ->
            TextView(ctx).apply {
                setTextColor(textColor)
                setLinkTextColor(linkColor)
                // Without a LinkMovementMethod, the link spans would still be coloured but taps on
                // them would do nothing.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(linkColor)
                // With no extra spacing and a multiplier of 1.3, each line is 1.3 times the font's
                // normal line height.
                setLineSpacing(0f, 1.3f)
                // 16 and 12 dp, converted to this screen's pixels.
                with(density) { setPadding(16.dp.roundToPx(), 12.dp.roundToPx(), 16.dp.roundToPx(), 12.dp.roundToPx()) }
            }
        },
        update = { tv ->
            markwon.setMarkdown(tv, markdown)
        },
    )
}

@Composable
internal fun DisclaimerFooter() {
    // The footer is fixed text with no inputs, so it looks the same for every reading.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.Surface.copy(alpha = 0.5f))
                .border(1.dp, AppColors.CardBorder, RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
        ) {
            Text(
                text = "KP astrology readings are for guidance and reflection, not a substitute for professional medical, financial, or legal advice.",
                style = MaterialTheme.typography.bodySmall.copy(color = AppColors.TextMuted),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = "A PDF copy of this reading was emailed to you. Open the email to download or share.",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.TextMuted),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
@JvmName("errorPanel")
internal fun ErrorPanel(
    message: String,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // The column fills the screen and centres its children both ways, so the message and buttons
    // sit mid-screen whatever the message length.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextMuted),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // Retry only calls onRetry. How the state changes afterwards is up to the view model, and
        // the root switches to the spinner or the content as that state updates.
        FormComponents.PrimaryButton(
            text = "Retry",
            onClick = onRetry,
        )
        Spacer(Modifier.height(8.dp))
        FormComponents.PrimaryButton(
            text = "Back",
            onClick = onBack,
        )
    }
}

@Composable
internal fun CenteredSpinner() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner only appears while there is no data and isLoading is true.
        CircularProgressIndicator(color = AppColors.Accent)
    }
}
