package com.syratec.app.ui.reading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppColors

/** The newest readings ([HistoryViewModel]); a row opens its prediction through [onOpenPrediction]. */
@Composable
fun HistoryScreen(
    onBack: () -> Unit,
    onOpenPrediction: (Long) -> Unit,
    model: HistoryViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background()).statusBarsPadding().navigationBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.textPrimary) }
            Text("Reading history", style = MaterialTheme.typography.titleLarge.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
        }
        when {
            state.isLoading && state.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.accent())
            }
            state.items.isEmpty() -> EmptyState(state.error ?: "No readings yet.")
            else -> LazyColumn(contentPadding = PaddingValues(16.dp)) {
                items(state.items, key = { it.id }) { item ->
                    PredictionHistoryItem(item, PredictionSelectAction(onOpenPrediction, item) as () -> Unit)
                }
                item {
                    Spacer(Modifier.height(16.dp))
                    Text("All readings are also emailed as PDFs.", modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodySmall.copy(color = AppColors.secondaryText()), textAlign = TextAlign.Center)
                }
            }
        }
    }
}

/** An empty history: [message] says why. */
@Composable
fun EmptyState(message: String = "No readings yet.") = Text(
    message,
    modifier = Modifier.fillMaxWidth().padding(24.dp),
    color = AppColors.mutedText(),
    textAlign = TextAlign.Center,
)
