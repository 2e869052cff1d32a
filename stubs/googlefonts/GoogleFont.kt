// Stand-in for androidx.compose.ui:ui-text-google-fonts (downloadable Google Fonts), which no registry serves here
// and whose font service this host can't reach. Only the members the app calls: a family name resolves to the app's
// font resource of the same name (res/font/<name in lower case>), a copy of a font this machine has.
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat

class GoogleFont(val name: String) {
    class Provider(val providerAuthority: String, val providerPackage: String, val certificates: Int)
}

/**
 * The provider is ignored here and the font loads at once from a local resource; the library's
 * version fetches it from that provider asynchronously.
 */
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font = ResourceNamedFont(googleFont.name, weight, style)

private class ResourceNamedFont(
    val familyName: String,
    override val weight: FontWeight,
    override val style: FontStyle,
) : AndroidFont(FontLoadingStrategy.Blocking, Loader, FontVariation.Settings()) {
    private object Loader : TypefaceLoader {
        override fun loadBlocking(context: Context, font: AndroidFont): Typeface? {
            val f = font as ResourceNamedFont
            val id = context.resources.getIdentifier(f.familyName.lowercase(), "font", context.packageName)
            val base = if (id == 0) null else ResourcesCompat.getFont(context, id)
            return Typeface.create(base, f.weight.weight, f.style == FontStyle.Italic)
        }

        override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = loadBlocking(context, font)
    }
}
