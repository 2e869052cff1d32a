/*
 * Shows a full-screen biometric unlock for the named user and starts the system prompt as soon as
 * the screen appears. Results come back through callbacks: success emits the unlock through
 * BiometricHelper and then calls onUnlocked, while an error or a failed match is stored in
 * promptError. A stored error brings up its text and a retry button that starts the same prompt
 * again. The password fallback button is shown in every state.
 */
package com.syratec.app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import app.theme.AppColors

@Composable
fun BiometricLockScreen(
    userName: String,
    onUnlocked: () -> Unit,
    onSwitchToPassword: () -> Unit
) {
    val context = LocalContext.current
    // Null when the hosting context is not a FragmentActivity; it is still handed to
    // BiometricHelper.authenticate as it stands.
    val activity = context as? FragmentActivity
    val scope = rememberCoroutineScope()
    var promptError by remember { mutableStateOf<String?>(null) }

    // The Unit key makes the first prompt start once, when the screen enters composition, not
    // again on each recomposition.
    LaunchedEffect(Unit) {
        BiometricHelper.authenticate(
            activity = activity,
            title = "Unlock KP Astrology Pro",
            subtitle = "Welcome back, $userName",
            onSuccess = {
                scope.launch {
                    // Inside the remembered scope the unlock is emitted first, and only then is
                    // onUnlocked called.
                    BiometricHelper.emitUnlocked()
                    onUnlocked()
                }
            },
            onError = { promptError = it },
            onFailed = { promptError = "Fingerprint didn't match. Try again." }
        )
    }

    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.background()).padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Icon(Icons.Outlined.Fingerprint, null, modifier = Modifier.size(96.dp), tint = AppColors.accent())
            Spacer(Modifier.height(24.dp))
            Text("Unlock KP Astrology Pro", color = AppColors.accent(), fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text("Welcome back, $userName", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))

            // Shown only after onError or onFailed has set a non-empty message, so an error text
            // of "" would hide the retry block.
            if (!promptError.isNullOrEmpty()) {
                // The isNullOrEmpty check just above is what this non-null assertion depends on.
                Text(promptError!!, color = MaterialTheme.colorScheme.error, fontSize = 13.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(16.dp))
                // Clearing promptError first hides this block while the new prompt is open; it
                // returns only if that attempt errors or fails.
                TextButton(onClick = {
                    promptError = null
                    scope.launch {
                        BiometricHelper.authenticate(
                            activity = activity, title = "Unlock KP Astrology Pro",
                            subtitle = "Welcome back, $userName",
                            onSuccess = { scope.launch { BiometricHelper.emitUnlocked(); onUnlocked() } },
                            onError = { promptError = it }, onFailed = { promptError = "Fingerprint didn't match. Try again." }
                        )
                    }
                }) { Text("Try again") }
                Spacer(Modifier.height(8.dp))
            }

            // Sits outside the error block, so the password route is offered both before and after
            // any prompt result.
            TextButton(onClick = onSwitchToPassword) { Text("Use password instead") }
        }
    }
}
