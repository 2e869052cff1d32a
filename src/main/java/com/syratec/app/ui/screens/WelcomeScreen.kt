package com.syratec.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The signed-out start: create an account, sign in, or explore the free tools without one. */
@Composable
fun WelcomeScreen(onSignIn: () -> Unit, onCreateAccount: () -> Unit, onExplore: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(AppColors.background(), AppColors.backgroundMid(), AppColors.backgroundEnd())))
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("KP Astrology Pro", style = MaterialTheme.typography.headlineMedium.copy(color = AppColors.accent(), fontWeight = FontWeight.Bold), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        ValueProp("Start with 2 free AI readings \u2014 no card required.")
        ValueProp("Free KP tools: birth chart, ruling planets and horary.")
        Spacer(Modifier.height(32.dp))
        Button(
            onClick = onCreateAccount,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent(), contentColor = AppColors.background()),
        ) { Text("Create Free Account", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)) }
        Spacer(Modifier.height(12.dp))
        OutlinedButton(onClick = onSignIn, modifier = Modifier.fillMaxWidth().height(52.dp)) {
            Text("I already have an account", style = MaterialTheme.typography.titleMedium, color = AppColors.textPrimary)
        }
        Spacer(Modifier.height(12.dp))
        TextButton(onClick = onExplore) {
            Text("Explore free tools \u00b7 no account needed", style = MaterialTheme.typography.titleMedium, color = AppColors.accent())
        }
    }
}

/** One line of what the app offers, marked with a star. */
@Composable
fun ValueProp(text: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Text("\u2726", color = AppColors.accent())
        Spacer(Modifier.width(10.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.bodyText()))
    }
}
