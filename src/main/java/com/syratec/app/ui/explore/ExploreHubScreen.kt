package com.syratec.app.ui.explore

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** Hub listing the free KP tools, usable without an account. */
@Composable
fun ExploreHubScreen(
    onOpenRulingPlanets: () -> Unit,
    onOpenHorary: () -> Unit,
    onOpenBirthChart: () -> Unit,
    onCreateAccount: () -> Unit,
    onSignIn: () -> Unit,
    onBack: () -> Unit,
) {
    // Arguments are positional: title, back handler, then the subtitle text.
    ExploreToolScaffold(
        "Free KP tools",
        onBack,
        "Real Krishnamurti Paddhati calculations \u2014 no account, no email, no card. Same engine the paid readings are built on.",
    ) {
        // The callbacks are passed in this order, so changing the ExploreHubContent signature
        // means updating this call.
        ExploreHubContent(onOpenRulingPlanets, onOpenHorary, onOpenBirthChart, onCreateAccount, onSignIn)
    }
}

/** One bullet line describing a benefit of having an account. */
@Composable
fun AccountPerk(text: String) {
    // The middle dot and the two spaces form the bullet, so callers pass only the perk text.
    Text(
        text = "·  $text",
        style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textSecondary()),
    )
}
