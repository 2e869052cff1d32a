package com.syratec.app.ui.reading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.syratec.app.network.dto.PredictionListItemDto

/** One history row: profile, period and date, and the reading's first lines. */
@Composable
fun PredictionHistoryItem(item: PredictionListItemDto, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface()).clickable(onClick = onClick).padding(14.dp),
    ) {
        Text(item.profileName, style = MaterialTheme.typography.titleSmall.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold))
        Text("${periodLabel(item.period)} \u00b7 ${item.targetDate}", style = MaterialTheme.typography.bodySmall.copy(color = AppColors.accent()))
        item.snippet?.let {
            Spacer(Modifier.height(4.dp))
            Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall.copy(color = AppColors.bodyText()))
        }
    }
}
