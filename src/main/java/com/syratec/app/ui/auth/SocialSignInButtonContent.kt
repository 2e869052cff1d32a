/*
 * Lays out the inside of a social sign-in button: a 20 dp leading graphic, then a label, centred
 * in a row. While loading, the icon is swapped for a small progress ring tinted with color, so the
 * label stays in place during the wait. Only the spinner uses color; the icon keeps its own
 * colours.
 */
package com.syratec.app.ui.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** In-button icon (or spinner) plus label for the social sign-in buttons. */
@Composable
fun RowScope.SocialSignInButtonContent(
    isLoading: Boolean,
    color: Color,
    icon: ImageVector,
    label: String,
) {
    // A nested full-width Row, so the content centres across the whole button instead of being
    // packed at the start of the caller's RowScope.
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = color,
                strokeWidth = 2.dp,
            )
        } else {
            // Decorative, so contentDescription is null and the label text carries the meaning.
            Image(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The spinner and the icon are both 20 dp, and this gap is kept in both states, so the
        // label does not shift when isLoading toggles.
        Spacer(Modifier.width(12.dp))
        Text(
            label,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
        )
    }
}
