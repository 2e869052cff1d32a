/*
 * Draws a wrapping row of pill-shaped options, with one option marked as chosen when it equals the
 * selected string. Each pill's fill, border and text colour follow from that match. A tap reports
 * the option through the callback, unless the row is disabled or the option is already chosen.
 */
package com.syratec.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors.Accent
import app.theme.AppColors.BorderColor
import app.theme.AppColors.CardSurface
import app.theme.AppColors.TextSecondary

/**
 * Keeps no state of its own, so the highlight moves only after the caller passes the new value
 * back as selected.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChoiceChips(
    options: List<String>,
    selected: String,
    enabled: Boolean,
    onSelect: (String) -> Unit,
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { option ->
            val isSelected = option == selected
            val background = if (isSelected) Accent.copy(alpha = 0.18f) else CardSurface.copy(alpha = 0.5f)
            val borderColor = if (isSelected) Accent else BorderColor
            val textColor = if (isSelected) Accent else TextSecondary
            // Clip and border use the same rounded shape, so the tinted fill stays inside the
            // outline.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(background)
                    .border(1.dp, borderColor, RoundedCornerShape(20.dp))
                    .clickable(enabled = enabled) { if (!isSelected) onSelect(option) }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                // Only the shown label is capitalised, e.g. "married" shows as "Married", while
                // onSelect gets the raw option.
                Text(
                    text = option.replaceFirstChar { it.uppercaseChar() },
                    style = MaterialTheme.typography.bodySmall.copy(color = textColor),
                )
            }
        }
    }
}
