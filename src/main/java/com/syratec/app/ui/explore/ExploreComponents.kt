package com.syratec.app.ui.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.foundation.contextmenu.ExploreComposeLambda

/** A free tool's page: back arrow, title, its caption, then the tool's cards, scrolling. */
@Composable
fun ExploreScaffold(title: String, onBack: () -> Unit, caption: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background()).statusBarsPadding().navigationBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.textPrimary) }
            Text(title, style = MaterialTheme.typography.titleLarge.copy(color = AppColors.accent(), fontWeight = FontWeight.Bold))
        }
        Text(caption, style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.mutedText()))
        content()
    }
}

/** The hub's page, laid out as a tool's. */
@Composable
fun ExploreToolScaffold(title: String, onBack: () -> Unit, subtitle: String, content: @Composable ColumnScope.() -> Unit) =
    ExploreScaffold(title, onBack, subtitle, content)

@Composable
fun ExploreCard(highlight: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    // A highlighted card (the ascendant) carries an accent border.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.surface())
            .then(if (highlight) Modifier.border(1.dp, AppColors.accent(), RoundedCornerShape(14.dp)) else Modifier).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content,
    )
}

@Composable
fun ExploreSectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
}

/** A label and its value; the accent marks the deciding value (e.g. the sub lord). */
@Composable
fun KpValueRow(label: String, value: String, isAccent: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.mutedText())
        Text(value, color = if (isAccent) AppColors.accent() else AppColors.textPrimary, fontWeight = if (isAccent) FontWeight.Bold else FontWeight.Normal)
    }
}

/** The filtered ruling planets in a row; the ascendant star lord among them in the accent colour. */
@Composable
fun RulingPlanetStrip(planets: List<String>, ascStarLord: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        planets.forEach { Text(it, color = if (it == ascStarLord) AppColors.accent() else AppColors.textPrimary, fontWeight = FontWeight.Bold) }
    }
}

@Composable
fun ExploreLoading() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.accent()) }
}

/** The spinner with a line saying what is loading. */
@Composable
fun ExploreLoading(text: String) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        ExploreLoading()
        Text(text, style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted))
    }
}

/** A small note under a tool's results. */
@Composable
fun ExploreFootnote(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall.copy(color = AppColors.textMuted))
}

@Composable
fun ExploreError(message: String, onRetry: () -> Unit) = ExploreErrorState(message, onRetry)

/** A tool's retryable error: the message and Try again. */
@Composable
fun ExploreErrorState(message: String, onRetry: () -> Unit) {
    ExploreCard {
        Text(message, color = AppColors.error())
        TextButton(onClick = onRetry) { Text("Try again", color = AppColors.accent()) }
    }
}

/** The hub's body: the three tools, what an account adds, and the way to one. */
@Composable
fun ExploreHubContent(
    onOpenRulingPlanets: () -> Unit,
    onOpenHorary: () -> Unit,
    onOpenBirthChart: () -> Unit,
    onCreateAccount: () -> Unit,
    onSignIn: () -> Unit,
) {
    val context = LocalContext.current
    ExploreToolRow("Ruling Planets Now", "The lords governing this moment.", onOpenRulingPlanets)
    ExploreToolRow("KP Horary · Prashna", "Cast a number from 1 to 249.", onOpenHorary)
    ExploreToolRow("Free KP Birth Chart", "Sign, star and sub lord of every planet and cusp.", onOpenBirthChart)
    ExploreCard {
        ExploreSectionTitle("What a free account adds")
        AccountPerk("Saved birth profiles")
        AccountPerk("2 free AI readings")
        AccountPerk("Questions answered from your chart")
        Button(
            onClick = onCreateAccount,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent()),
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        ) { Text("Create free account", fontWeight = FontWeight.Bold) }
        TextButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) { Text("I already have an account", color = AppColors.accent()) }
    }
    TextButton(onClick = ExploreLinkAction(context, 0)) { Text("Privacy Policy", color = AppColors.mutedText()) }
}

@Composable
fun ExploreToolRow(title: String, detail: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.surface()).clickable(onClick = onClick).padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
        Text(detail, style = MaterialTheme.typography.bodySmall.copy(color = AppColors.mutedText()))
    }
}

/** The horary tool's body: the number, its cast, then the division and its ruling planets. */
@Composable
fun ExploreContent(model: HoraryViewModel, onCreateAccount: () -> Unit, state: HoraryUiState) {
    ExploreCard {
        OutlinedTextField(
            value = state.numberInput,
            onValueChange = model::setNumber,
            label = { Text("Number (1-249)") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = model::submit,
            enabled = !state.isLoading,
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent()),
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Cast", fontWeight = FontWeight.Bold) }
    }
    if (state.isLoading) ExploreLoading()
    state.errorMessage?.let { message ->
        if (state.errorRetryable) ExploreErrorState(message, model::retry) else Text(message, color = AppColors.error())
    }
    state.division?.let { d ->
        ExploreCard {
            ExploreSectionTitle("Number ${d.number}")
            KpValueRow("Sign", d.sign)
            KpValueRow("Sign lord", d.signLord)
            KpValueRow("Nakshatra", d.nakshatra)
            KpValueRow("Star lord", d.starLord)
            KpValueRow("Sub lord", d.subLord, isAccent = true)
            KpValueRow("Degree span", "${d.fromLabel} – ${d.toLabel}")
        }
    }
    state.rulingPlanets?.let { rp ->
        ExploreCard {
            ExploreSectionTitle("Ruling planets for this cast")
            Text(rp.rps.joinToString(" · "), color = AppColors.accent())
            Spacer(Modifier.height(2.dp))
            KpValueRow("Day lord (from midnight)", rp.dayLord)
            KpValueRow("Ascendant sign lord", rp.ascSignLord)
            KpValueRow("Ascendant star lord", rp.ascStarLord, isAccent = true)
            KpValueRow("Moon sign lord", rp.moonSignLord)
            KpValueRow("Moon star lord", rp.moonStarLord)
            if (rp.asOfIST.isNotBlank()) Text("As of ${rp.asOfIST}", color = AppColors.mutedText())
        }
    }
    if (state.hasDivision) {
        TextButton(onClick = onCreateAccount, modifier = Modifier.fillMaxWidth()) { Text("Create free account to ask about your own chart", color = AppColors.accent()) }
    }
}

/**
 * What an account adds, under a tool's result: [headline], [body], the [cta] button
 * ([onCta]) and, when given, "I already have an account" ([onHaveAccount]). The card's body is
 * [ExploreComposeLambda]'s kind 2.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExploreUpsell(headline: String, body: String, cta: String, onCta: () -> Unit, onHaveAccount: (() -> Unit)? = null) =
    ExploreCard(content = remember(headline, body, cta, onCta, onHaveAccount) { ExploreComposeLambda(headline, body, cta, onCta, onHaveAccount) } as @Composable ColumnScope.() -> Unit)
