/*
 * Builds the registration screen in Compose: a consent row, a social sign-in section, four text
 * fields and the action buttons, all inside one scrolling column. The field text and the consent
 * flag live in remembered local state, while submission progress, errors and sign-in status come
 * from the view model's state flow. Every field edit and every consent toggle clears an existing
 * error through model.clearMessages. The consent flag is passed into both model.register and
 * model.signInWithGoogle. When state.signedIn becomes true, an effect calls model.consumeSignedIn
 * before it hands control to onSignedIn.
 */
@file:JvmName("AuthScreenKt")

package com.syratec.app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.form.FormComponents.ErrorMessage
import app.ui.form.FormComponents.OutlinedButton
import app.ui.form.FormComponents.PrimaryButton
import app.ui.form.FormComponents.TextField
import app.ui.form.FormComponents.TextLink
import app.theme.AppColors

/**
 * Tapping anywhere on the bordered row sends the inverted value, so with checked false a row tap
 * calls onCheckedChange(true). When enabled is false, both the row click and the checkbox ignore
 * input.
 */
@Composable
@JvmName("ageGateCheckbox")
fun AgeGateCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    val borderColor = if (checked) AppColors.accent() else AppColors.outline()
    // When ticked, the tint behind the row is the accent colour at alpha 0.10, and 0.04 when
    // unticked. The border switches from the outline colour to the accent colour at the same time.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(AppColors.accent().copy(alpha = if (checked) 0.10f else 0.04f))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .padding(horizontal = 12.dp, vertical = 12.dp),
    ) {
        // The checkbox takes its own taps and passes them straight to onCheckedChange, so the
        // row's clickable is not the only path that changes the value.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = AppColors.accent(),
                uncheckedColor = AppColors.mutedText(),
                checkmarkColor = AppColors.background(),
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "I confirm I am at least 16 years old and accept the Terms of Service, " +
                "Privacy Policy and Disclaimer at starchart.example.",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.bodyText()),
        )
    }
}

@Composable
fun RegisterScreen(onSignedIn: () -> Unit, onGoToLogin: () -> Unit, onBack: () -> Unit, model: AuthViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value afterwards.
    val state by model.state.collectAsStateWithLifecycle()
    // These values use plain remember rather than rememberSaveable, so the typed name, email,
    // passwords and consent flag are lost on a configuration change.
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var ageAccepted by remember { mutableStateOf(false) }
    // The context is captured here so that the Google sign-in callback can pass it to the view
    // model as an Activity.
    val context = LocalContext.current

    // The effect is keyed on signedIn, so it runs again only when that value changes. Both false
    // and null skip the body.
    LaunchedEffect(state.signedIn) {
        if (state.signedIn == true) {
            model.consumeSignedIn()
            onSignedIn()
        }
    }

    // Errors that came from social sign-in are not shown under the form fields.
    val visibleError = if (state.errorFromSocial) null else state.errorMessage

    // The dialog is composed on every pass and gets the provider label from state, whether or not
    // that label is set. Confirm and dismiss go straight to the view model.
    SocialAgeConfirmDialog(
        providerLabel = state.ageConfirmNeededFor,
        onConfirm = model::confirmAgeAndRetrySocial,
        onDismiss = model::dismissSocialAgeConfirm,
    )

    // The gradient is drawn before the status bar and navigation bar padding, so it fills the area
    // behind the system bars while the content stays inside them.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.background(), AppColors.backgroundMid(), AppColors.backgroundEnd())))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // verticalScroll comes before padding, so the 24dp and 32dp insets scroll together with
        // the content instead of staying fixed.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text("Create your account", style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.accent(), fontWeight = FontWeight.Bold), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(8.dp))
            Text("Start with 2 free AI readings \u2014 no card required.", style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.mutedText()), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(28.dp))

            // One single 16+ confirmation gates both the form and the social buttons.
            AgeGateCheckbox(
                checked = ageAccepted,
                onCheckedChange = {
                    ageAccepted = it
                    if (state.errorMessage != null) model.clearMessages()
                },
                enabled = !state.isSubmitting,
            )
            Spacer(modifier = Modifier.height(18.dp))

            // The section gets the whole state, the consent flag and a lock hint. The Google
            // callback reads ageAccepted at the moment of the tap, not at composition time.
            SocialAuthSection(
                state = state,
                isGoogleEnabled = model.isGoogleEnabled,
                isMicrosoftEnabled = model.isMicrosoftEnabled,
                ageAccepted = ageAccepted,
                lockHint = "Tick the 16+ box above to continue.",
                onGoogle = { model.signInWithGoogle(context as android.app.Activity, ageAccepted) },
                modifier = Modifier,
            )
            OrDivider()

            // Each field calls clearMessages only when an error is present, so ordinary typing
            // does not call the model. All four fields share one isError flag, so they turn red
            // together, but only for non-social errors.
            TextField(name, onValueChange = { name = it; if (state.errorMessage != null) model.clearMessages() }, label = "Full name", placeholder = "Your full name", keyboardType = KeyboardType.Text, imeAction = ImeAction.Next, isError = visibleError != null, enabled = !state.isSubmitting)
            Spacer(modifier = Modifier.height(12.dp))
            TextField(email, onValueChange = { email = it; if (state.errorMessage != null) model.clearMessages() }, label = "Email", placeholder = "you@email.com", keyboardType = KeyboardType.Email, imeAction = ImeAction.Next, isError = visibleError != null, enabled = !state.isSubmitting)
            Spacer(modifier = Modifier.height(12.dp))
            TextField(password, onValueChange = { password = it; if (state.errorMessage != null) model.clearMessages() }, label = "Password", placeholder = "Min 8 characters", isPassword = true, imeAction = ImeAction.Next, isError = visibleError != null, enabled = !state.isSubmitting)
            Spacer(modifier = Modifier.height(12.dp))
            TextField(confirm, onValueChange = { confirm = it; if (state.errorMessage != null) model.clearMessages() }, label = "Confirm password", placeholder = "Repeat password", isPassword = true, imeAction = ImeAction.Done, isError = visibleError != null, enabled = !state.isSubmitting)

            // This receives null when the error came from social sign-in, so those errors never
            // show under the form.
            ErrorMessage(visibleError)

            Spacer(modifier = Modifier.height(20.dp))
            // The button needs consent and no submission in progress. The spinner appears only
            // when no social provider is set. For example, while Google sign-in runs, isSubmitting
            // is true and socialProvider is non-null, so the button is disabled without showing
            // "Creating account…".
            PrimaryButton(text = "Create Account", onClick = { model.register(name, email, password, confirm, ageAccepted) }, enabled = ageAccepted && !state.isSubmitting, isLoading = state.isSubmitting && state.socialProvider == null, loadingText = "Creating account\u2026")

            // Plain-language reason the button is locked until the single 16+ box is ticked.
            if (!ageAccepted) {
                Spacer(modifier = Modifier.height(6.dp))
                Text("Tick the 16+ box at the top of this form to continue.", modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()), textAlign = TextAlign.Center)
            }

            Spacer(modifier = Modifier.height(12.dp))
            // Switching to login is blocked while a submission is in progress, but the Back link
            // below always stays enabled.
            OutlinedButton(text = "I already have an account", onClick = onGoToLogin, enabled = !state.isSubmitting)

            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                TextLink("\u2190 Back", onClick = onBack)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The disclaimer sits last in the scroll, so it appears only after the user scrolls to
            // the bottom.
            Text("Star Chart is for guidance and entertainment. Readings are not medical, financial, or legal advice.", modifier = Modifier.padding(horizontal = 8.dp), style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()), textAlign = TextAlign.Center)
        }
    }
}
