/*
 * Renders the wait while a reading is being produced. GeneratingScreen collects the view model's
 * state and shows a percentage, an animated bar, an elapsed-time label and a phase line. Its
 * bottom area changes depending on whether waiting gave up or an error message is set. FunFactBox
 * picks reassurance text from progress and elapsed time. ErrorPanel and StillGeneratingPanel are
 * the two status panels, and at most one of them shows at a time. LeaveIsSafeNote offers the
 * notification permission request and a note about leaving, using hasNotificationPermission as its
 * check. The screen hands the finished reading's id to onComplete and leaves through onCancel.
 */
package com.syratec.app.ui.reading

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.form.FormComponents.OutlinedButton
import app.theme.AppColors

/**
 * Red-tinted box for a failure message. Its only caller passes a message that is not blank, and
 * never while gaveUpWaiting is set.
 */
@Composable
fun ErrorPanel(message: String) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.error().copy(alpha = 0.12f))
            .border(1.dp, AppColors.error().copy(alpha = 0.4f), RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        Text(text = message, style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.error()))
    }
}

/**
 * Reassurance box shown under the progress bar. Past 2, 4 and 8 minutes the text
 * switches to messages about long reports; before that it follows the progress phase.
 */
@Composable
fun FunFactBox(progress: Int, elapsedSeconds: Int) {
    // The time checks come first, so they override progress: at 300 seconds with progress 10, the
    // 4-minute text wins. Progress bands exclude their upper bound, so 19 falls in the first band
    // and 20 in the second. Values of 95 and above, including anything over 100, get the final
    // line.
    val text = when {
        elapsedSeconds >= 8 * 60 ->
            "Still going. Long reports run to tens of thousands of words — we'd rather finish it properly than cut it short."
        elapsedSeconds >= 4 * 60 ->
            "Long reports (Annual especially) can take 10–15 minutes. Nothing has gone wrong — the analysis is still being written."
        elapsedSeconds >= 2 * 60 ->
            "This looks like one of the longer reports. Monthly and Annual readings take several minutes to write out in full."
        progress < 20 -> "Computing your natal Sub-Lords from the Krishnamurti Ayanamsa…"
        progress < 40 -> "Running layered significator scoring across your cusps…"
        progress < 60 -> "Mapping current planetary transits onto your natal cusps…"
        progress < 80 -> "Drafting predictions in the KP Chronometer voice…"
        progress < 95 -> "Generating your PDF report and queueing the email…"
        else -> "Finalising your reading…"
    }
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface().copy(alpha = 0.55f))
            .border(1.dp, AppColors.border(), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Text(
            text,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.muted()),
        )
    }
}

/**
 * The model defaults to a Hilt-provided GeneratingViewModel. This screen only reads its state and
 * calls nothing on it.
 */
@Composable
fun GeneratingScreen(
    onComplete: (Long) -> Unit,
    onCancel: () -> Unit,
    model: GeneratingViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value, so
    // nothing is rendered for updates made in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Hand the reading's id to the caller once it is known.
    LaunchedEffect(state.predictionId) {
        // The effect is keyed on the id, so it reruns only when the id changes. A null id does
        // nothing, and a repeated equal id is not reported again unless the screen leaves and
        // re-enters composition.
        state.predictionId?.let(onComplete)
    }

    // Progress is an integer percentage mapped to a fraction, so 45 becomes 0.45. Each change
    // animates over 600 ms from wherever the bar currently is.
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress / 100f,
        animationSpec = tween(600),
    )

    // systemBarsPadding is applied after the background, so the gradient fills behind the system
    // bars while the content stays clear of them.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(AppColors.backgroundTop(), AppColors.surface(), AppColors.backgroundBottom())
                )
            )
            .systemBarsPadding()
    ) {
        // SpaceBetween pins the three child columns to the top, middle and bottom of the screen.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(Modifier.padding(top = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(40.dp))
                Text(
                    "${state.progress}%",
                    style = MaterialTheme.typography.headlineMedium.copy(color = AppColors.accent(), fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "The KP Chronometer is at work",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.muted()),
                )

                // Timer — only shown after 30s and while not done.
                if (state.elapsedSeconds >= 30 && !state.isDone) {
                    Spacer(Modifier.height(6.dp))
                    // Examples: s = 45 gives "45 seconds elapsed", s = 60 gives "1 minute
                    // elapsed", and s = 125 gives 2 minutes plus 5, "2 minutes 5 s elapsed".
                    // Values under 30 never reach this point.
                    val s = state.elapsedSeconds
                    val elapsedLabel = if (s < 60) {
                        "$s seconds elapsed"
                    } else {
                        val mins = s / 60
                        val secs = s % 60
                        val minLabel = if (mins == 1) "1 minute" else "$mins minutes"
                        if (secs == 0) "$minLabel elapsed" else "$minLabel $secs s elapsed"
                    }
                    Text(
                        elapsedLabel,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium.copy(color = AppColors.warning()),
                    )
                }
            }

            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Progress bar
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.track())
                ) {
                    // coerceIn keeps the width fraction within 0..1 even if progress falls below 0
                    // or goes above 100.
                    Box(
                        Modifier
                            .fillMaxWidth(animatedProgress.coerceIn(0f, 1f))
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Brush.horizontalGradient(listOf(AppColors.accent(), AppColors.successDark())))
                    )
                }

                Spacer(Modifier.height(16.dp))
                // Phase description
                Text(
                    state.phase,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(color = AppColors.warning()),
                )

                // Reassurance text while still waiting
                if (!state.gaveUpWaiting) {
                    Spacer(Modifier.height(28.dp))
                    FunFactBox(progress = state.progress, elapsedSeconds = state.elapsedSeconds)
                }
            }

            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Copied to a local val so that the isNullOrBlank contract smart-casts it to a
                // non-null String for ErrorPanel.
                val err = state.errorMessage
                // gaveUpWaiting takes priority: if it and an error message are both set, only
                // StillGeneratingPanel appears.
                if (state.gaveUpWaiting) {
                    // The wait gave up while the reading is still being written.
                    StillGeneratingPanel()
                    Spacer(Modifier.height(12.dp))
                } else if (!err.isNullOrBlank()) {
                    // Real failures show a red panel.
                    ErrorPanel(err)
                    Spacer(Modifier.height(12.dp))
                }

                // The note appears only without an error. If waiting gave up, isWaiting is false,
                // so LeaveIsSafeNote shows at most the permission button and skips its text.
                if (err.isNullOrBlank()) {
                    LeaveIsSafeNote(handedOffToBackground = state.handedOffToBackground, isWaiting = !state.gaveUpWaiting)
                    Spacer(Modifier.height(12.dp))
                }

                // Both labels run the same onCancel. Only the wording changes: after an error or a
                // give-up it reads "Back to dashboard", and otherwise "Continue in background".
                OutlinedButton(
                    text = if (!err.isNullOrBlank() || state.gaveUpWaiting) "Back to dashboard" else "Continue in background",
                    onClick = onCancel,
                )
            }
        }
    }
}

/**
 * Notification opt-in and reassurance note. The permission button appears on Android 13+
 * until notifications are granted; the note itself is shown only while still waiting.
 */
@Composable
fun LeaveIsSafeNote(handedOffToBackground: Boolean, isWaiting: Boolean) {
    val context = LocalContext.current
    // remember seeds the flag once per composition. Later changes come only from the launcher
    // callback and the resume observer, so the stored value can lag until one of them runs.
    var pushGranted by remember { mutableStateOf(hasNotificationPermission(context)) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { pushGranted = hasNotificationPermission(context) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-check the permission whenever the screen resumes.
    DisposableEffect(lifecycleOwner) {
        // Catches grants or revocations made in system settings while the app was away: returning
        // to the screen fires ON_RESUME and refreshes the flag.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                pushGranted = hasNotificationPermission(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the lifecycle owner changes, keeps it from
        // outliving this composable or writing to stale state.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Offer "Allow notifications" until the permission is granted.
    if (!pushGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Button(
            onClick = {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
        ) {
            Text("Allow notifications")
        }
    }

    // The return comes after the button, so the opt-in stays available even after waiting gave up,
    // while the text below is skipped.
    if (!isWaiting) return

    // Granted permission without handedOffToBackground falls through to the generic else text. The
    // notification promise appears only when both flags are true.
    val text = when {
        pushGranted && handedOffToBackground -> "You can leave this screen — we'll send you a notification the moment it's ready. It's also emailed to you as a PDF and saved in History."
        handedOffToBackground -> "You can leave this screen — your reading keeps generating either way. It's emailed to you as a PDF and saved in History."
        else -> "Your reading will also be emailed to you as a PDF, and it appears in History when it's ready — feel free to step away."
    }
    Text(
        text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.warning()),
    )
}

/** Shown when waiting has stopped but the reading is still being generated. */
@Composable
fun StillGeneratingPanel() {
    // Uses the neutral surface tint and border colour rather than the error colour, so a give-up
    // reads differently from a failure.
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface().copy(alpha = 0.65f))
            .border(1.dp, AppColors.border(), RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                "Still generating — nothing is lost",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(color = AppColors.accent(), fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "This is one of the long ones and it's still being written. We'll notify you the moment it's ready, email you the PDF, and it will be waiting for you in History.",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(color = AppColors.muted()),
            )
        }
    }
}

fun hasNotificationPermission(context: Context): Boolean {
    // Before API 33 (TIRAMISU), posting notifications needs no runtime grant, so older versions
    // always report true. From 33 on, the result is whether POST_NOTIFICATIONS is granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS,
    ) == PackageManager.PERMISSION_GRANTED
}
