package com.syratec.app.ui.auth

import android.app.Activity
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppColors
import app.ui.form.FormComponents.ErrorMessage
import app.ui.form.FormComponents.OutlinedButton
import app.ui.form.FormComponents.PrimaryButton
import app.ui.form.FormComponents.TextField
import app.ui.form.FormComponents.TextLink

/**
 * Sign-in form. After a sign-in, [AuthSignedInEffect] either leaves through [onSignedIn] or first
 * offers biometric unlock ("Faster sign-in next time?"), whose answer is kept in TokenStore.
 */
@Composable
fun LoginScreen(
    onSignedIn: () -> Unit,
    onGoToRegister: () -> Unit,
    onForgotPassword: () -> Unit,
    onBack: () -> Unit,
    model: AuthViewModel = hiltViewModel(),
) {
    val stateHolder = model.state.collectAsStateWithLifecycle()
    val state by stateHolder
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    val context = LocalContext.current
    val showBiometricOffer = remember { mutableStateOf(false) }

    LaunchedEffect(state.signedIn, block = AuthSignedInEffect(model, context, onSignedIn, stateHolder, showBiometricOffer))

    if (showBiometricOffer.value) {
        AlertDialog(
            onDismissRequest = DismissAction(onSignedIn, showBiometricOffer, 0) as () -> Unit,
            icon = { Icon(Icons.Outlined.Fingerprint, contentDescription = null, tint = AppColors.accent()) },
            title = { Text("Faster sign-in next time?") },
            text = { Text("Enable fingerprint or face unlock so you don't have to type your password every time you open the app. You can always turn this off later in Settings.") },
            confirmButton = {
                TextButton(onClick = {
                    model.setBiometricEnabled(true)
                    showBiometricOffer.value = false
                    onSignedIn()
                }) { Text("Enable", color = AppColors.accent()) }
            },
            dismissButton = { TextButton(onClick = DismissAction(onSignedIn, showBiometricOffer, 0) as () -> Unit) { Text("Not now") } },
        )
    }

    SocialAgeConfirmDialog(
        providerLabel = state.ageConfirmNeededFor,
        onConfirm = model::confirmAgeAndRetrySocial,
        onDismiss = model::dismissSocialAgeConfirm,
    )

    val visibleError = if (state.errorFromSocial) null else state.errorMessage
    Box(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.background(), AppColors.backgroundMid(), AppColors.backgroundEnd())))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            Text("Sign in", style = MaterialTheme.typography.headlineSmall.copy(color = AppColors.accent(), fontWeight = FontWeight.Bold), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(28.dp))

            SocialAuthSection(
                state = state,
                isGoogleEnabled = model.isGoogleEnabled,
                isMicrosoftEnabled = model.isMicrosoftEnabled,
                ageAccepted = true,
                lockHint = "",
                onGoogle = { model.signInWithGoogle(context as Activity, false) },
                modifier = Modifier,
            )
            OrDivider()

            TextField(email, onValueChange = { email = it; if (state.errorMessage != null) model.clearMessages() }, label = "Email", placeholder = "you@email.com", keyboardType = KeyboardType.Email, imeAction = ImeAction.Next, isError = visibleError != null, enabled = !state.isSubmitting)
            Spacer(modifier = Modifier.height(12.dp))
            TextField(password, onValueChange = { password = it; if (state.errorMessage != null) model.clearMessages() }, label = "Password", placeholder = "Your password", isPassword = true, imeAction = ImeAction.Done, isError = visibleError != null, enabled = !state.isSubmitting)
            AuthErrorBanner(visibleError)
            Spacer(modifier = Modifier.height(20.dp))
            PrimaryButton(text = "Sign in", onClick = { model.login(email, password) }, enabled = !state.isSubmitting, isLoading = state.isSubmitting && state.socialProvider == null, loadingText = "Signing in\u2026")
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextLink("Forgot password?", onClick = onForgotPassword)
            }
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedButton(text = "Create Free Account", onClick = onGoToRegister, enabled = !state.isSubmitting)
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                TextLink("\u2190 Back", onClick = onBack)
            }
        }
    }
}

/**
 * The social sign-in buttons of the sign-in and register forms, locked with [lockHint] until
 * [ageAccepted]. Only Google has a sign-in call ([onGoogle]); a build without its client id still
 * shows the button, and the view model answers with its not-set-up message.
 */
@Composable
fun SocialAuthSection(
    state: AuthUiState,
    isGoogleEnabled: Boolean,
    isMicrosoftEnabled: Boolean,
    ageAccepted: Boolean,
    lockHint: String,
    onGoogle: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        SocialSignInButton(
            label = "Continue with ${SocialProvider.GOOGLE.label}",
            icon = Icons.Filled.AccountCircle,
            color = AppColors.accent(),
            contentColor = AppColors.textPrimary,
            backgroundColor = AppColors.surface(),
            selected = state.socialProvider == SocialProvider.GOOGLE,
            enabled = ageAccepted && !state.isSubmitting,
            onClick = onGoogle,
        )
        if (!ageAccepted && lockHint.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(lockHint, style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()), textAlign = TextAlign.Center)
        }
        if (state.errorFromSocial) ErrorMessage(state.errorMessage)
        Spacer(Modifier.height(18.dp))
    }
}

/** The line between the social buttons and the email form. */
@Composable
fun OrDivider() {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        HorizontalDivider(Modifier.weight(1f), color = AppColors.outline())
        Text("or", modifier = Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()))
        HorizontalDivider(Modifier.weight(1f), color = AppColors.outline())
    }
}

/** The form's error line; nothing while there is no error. */
@Composable
fun AuthErrorBanner(message: String? = null) = ErrorMessage(message)

/** One provider's button; [selected] shows its spinner while that provider's sign-in runs. */
@Composable
@JvmName("SocialSignInButton")
fun SocialSignInButton(
    label: String,
    icon: ImageVector,
    color: Color,
    contentColor: Color,
    backgroundColor: Color,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = backgroundColor, contentColor = contentColor),
    ) { SocialSignInButtonContent(isLoading = selected, color = color, icon = icon, label = label) }
}

/** Asks for the 16+ confirmation that [providerLabel]'s sign-in needs; nothing shows while it is null. */
@Composable
fun SocialAgeConfirmDialog(providerLabel: SocialProvider?, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (providerLabel == null) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("One quick confirmation") },
        text = { Text("To continue with ${providerLabel.label}, confirm that you are at least 16 years old.") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("I'm 16 or older", color = AppColors.accent()) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = AppColors.secondaryText()) } },
    )
}
