package com.syratec.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import com.syratec.app.ui.auth.AuthViewModel
import com.syratec.app.ui.explore.ExploreLinkAction

/**
 * Settings: the subscription link, biometric unlock on or off (kept in TokenStore through
 * [AuthViewModel]), the legal pages and support, each opened by [ExploreLinkAction].
 */
@Composable
fun SettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val authModel: AuthViewModel = hiltViewModel()
    var biometric by remember { mutableStateOf(authModel.isBiometricEnabled()) }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background()).statusBarsPadding().navigationBarsPadding()
            .verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.textPrimary) }
            Text("Settings", style = MaterialTheme.typography.titleLarge.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
        }
        SectionLabel("Subscription")
        LinkRow("Manage subscription") { ExploreLinkAction(context, 1).invoke() }
        SectionLabel("Security")
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Biometric unlock", modifier = Modifier.weight(1f), color = AppColors.textPrimary)
            Switch(
                checked = biometric,
                onCheckedChange = { biometric = it; authModel.setBiometricEnabled(it) },
                colors = SwitchDefaults.colors(checkedThumbColor = AppColors.background(), checkedTrackColor = AppColors.accent()),
            )
        }
        SectionLabel("Legal")
        LinkRow("Privacy Policy") { ExploreLinkAction(context, 4).invoke() }
        LinkRow("Terms of Service") { ExploreLinkAction(context, 5).invoke() }
        LinkRow("Refund Policy") { ExploreLinkAction(context, 6).invoke() }
        LinkRow("Disclaimer") { ExploreLinkAction(context, 7).invoke() }
        LinkRow("Delete my account") { ExploreLinkAction(context, 8).invoke() }
        SectionLabel("Support")
        LinkRow("Email support") { ExploreLinkAction(context, 9).invoke() }
        Spacer(Modifier.height(24.dp))
        DisclaimerNote()
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(
        text.uppercase(),
        modifier = Modifier.padding(top = 20.dp, bottom = 6.dp),
        style = MaterialTheme.typography.labelMedium.copy(color = AppColors.accent(), fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun LinkRow(text: String, onClick: () -> Unit) {
    Text(text, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), color = AppColors.textPrimary)
    HorizontalDivider(color = AppColors.outline())
}

@Composable
fun DisclaimerNote() {
    Text(
        "Readings are for guidance and entertainment. They are not medical, financial, or legal advice.",
        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()),
    )
}
