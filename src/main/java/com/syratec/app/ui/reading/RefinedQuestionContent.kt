/*
 * Shows a scrollable column of candidate question wordings, and the user taps one to choose it.
 * The intro text depends on hasMultipleMatters. When it is true, the text says only one matter is
 * judged at a time. When it is false, the text offers a reworded version. Each question becomes a
 * rounded, bordered row that passes its exact string to onQuestionPicked, and a fixed note about
 * the credit closes the column.
 */
package com.syratec.app.ui.reading

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun RefinedQuestionContent(
    hasMultipleMatters: Boolean,
    questions: List<String>,
    onQuestionPicked: (String) -> Unit,
) {
    // verticalScroll lets a long list scroll instead of being cut off; spacedBy puts 10dp between
    // the intro, every row and the footer.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            if (hasMultipleMatters)
                "KP answers one matter at a time — the Ruling Planets are read for the question put to them at the moment of asking. Pick the one to judge now; the others can be asked separately."
            else
                "Same question, cleaner wording. Use it, or keep exactly what you typed.",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.Muted),
        )

        // Rows follow list order; an empty list leaves only the two texts. Clip comes before
        // background so both follow the rounded corners, and clickable before padding so the
        // padded area also takes taps.
        questions.forEach { q ->
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.JustPreview.copy(alpha = 0.6f))
                        .border(1.dp, AppColors.GoldDim, RoundedCornerShape(12.dp))
                        .clickable { onQuestionPicked(q) }
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the question the remaining width so it wraps and keeps the
                // chevron at the right edge.
                Text(
                    q,
                    modifier = Modifier.weight(1f),
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            color = AppColors.Bone,
                        ),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "›",
                    style = MaterialTheme.typography.titleMedium.copy(color = AppColors.Gold),
                )
            }
        }

        // Shown whatever the list holds.
        Text(
            "Nothing has been charged yet — this check is free. Your credit is spent when the reading starts.",
            style = MaterialTheme.typography.bodySmall.copy(color = AppColors.Muted),
        )
    }
}
