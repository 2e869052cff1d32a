/*
 * Shows a screen where the user enters an email and asks for a password reset link. The typed text
 * lives in local remembered state, while submission progress and the error and success messages
 * come from the shared AuthViewModel state. Typing clears any message first. The button sends the
 * current email to forgotPassword. Once a success message exists, the field locks and the button
 * reads as a resend.
 */
package com.syratec.app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.form.FormComponents.ErrorMessage
import app.ui.form.FormComponents.PrimaryButton
import app.ui.form.FormComponents.SuccessMessage
import app.ui.form.FormComponents.TextField
import app.ui.form.FormComponents.TextLink
import app.theme.AppColors.gradientBottom
import app.theme.AppColors.gradientMiddle
import app.theme.AppColors.gradientTop
import app.theme.AppColors.textPrimary
import app.theme.AppColors.textSecondary

@Composable
fun ForgotPasswordScreen(
    onBack: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness; the delegated value recomposes the screen whenever
    // isSubmitting, errorMessage or successMessage change.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Held in the composition, not the view model, so it starts empty each time this screen enters
    // the composition again; plain remember does not survive configuration changes.
    var email by remember { mutableStateOf("") }

    // The background comes before the inset padding, so the gradient still paints behind the
    // status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(gradientTop, gradientMiddle, gradientBottom)))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // Scrollable so the whole form stays reachable when the content is taller than the space
        // left.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(48.dp))
            Text(
                "Forgot your password?",
                style = MaterialTheme.typography.headlineSmall.copy(color = textPrimary, fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Enter the email associated with your account and we'll send you a reset link.",
                style = MaterialTheme.typography.bodyMedium.copy(color = textSecondary),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(32.dp))

            TextField(
                value = email,
                onValueChange = { viewModel.clearMessages(); email = it },
                label = "Email",
                placeholder = "you@email.com",
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                isError = state.errorMessage != null,
                enabled = !state.isSubmitting && state.successMessage == null,
            )
            ErrorMessage(state.errorMessage)
            SuccessMessage(state.successMessage)
            Spacer(Modifier.height(20.dp))
            // Stays clickable after success, so pressing it again calls forgotPassword with the
            // unchanged email; isLoading switches it to the Sending… text while submitting.
            PrimaryButton(
                text = if (state.successMessage == null) "Send reset link" else "Resend link",
                onClick = { viewModel.forgotPassword(email) },
                isLoading = state.isSubmitting,
                loadingText = "Sending…",
            )
            Spacer(Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                TextLink("← Back to sign in", onClick = onBack)
            }
        }
    }
}
