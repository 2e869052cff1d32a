/*
 * Builds the app's Material 3 Typography from two families downloaded through Google Fonts. Each
 * family is a list of GoogleFont requests sharing one provider, whose certificate array resource
 * lets the system verify the font source. The families are aliased as display and body families
 * and filled into all fifteen TextStyle slots of KpTypography. Sizes step down within each group,
 * for example display 48, 36 and 28 sp, and every style sets its own lineHeight, such as 22 sp for
 * the 14 sp bodyMedium. Only the display, headline and label styles add letterSpacing; the title
 * and body styles keep the default.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.unit.sp

import com.syratec.app.R

// ---------------------------------------------------------------------------
// Material 3 `Typography` built on downloadable Google Fonts.
// ---------------------------------------------------------------------------

private val GoogleFontsProvider = GoogleFont.Provider(
    "com.google.android.gms.fonts",
    "com.google.android.gms",
    R.array.com_google_android_gms_fonts_certs
)

/**
 * The family is named by string and fetched through GoogleFontsProvider at load time rather than
 * bundled with the app, so the name must match a family Google Fonts serves.
 */
private val CinzelGF = GoogleFont("Cinzel")
/**
 * Same lookup as CinzelGF, using the same provider for the body font.
 */
private val InterGF = GoogleFont("Inter")

/**
 * Declares four weights of one family; the display and headline styles use only Normal, SemiBold
 * and Bold, so each of their weights has an exact entry here.
 */
private val Cinzel = FontFamily(
    Font(googleFont = CinzelGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Normal),
    Font(googleFont = CinzelGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Medium),
    Font(googleFont = CinzelGF, fontProvider = GoogleFontsProvider, weight = FontWeight.SemiBold),
    Font(googleFont = CinzelGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Bold)
)

/**
 * The body styles use Normal, Medium and SemiBold, which are all listed here, so they match
 * declared fonts; the Bold entry goes unused by KpTypography.
 */
private val Inter = FontFamily(
    Font(googleFont = InterGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Normal),
    Font(googleFont = InterGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Medium),
    Font(googleFont = InterGF, fontProvider = GoogleFontsProvider, weight = FontWeight.SemiBold),
    Font(googleFont = InterGF, fontProvider = GoogleFontsProvider, weight = FontWeight.Bold)
)

/** Display headings → Cinzel. */
private val DisplayFamily = Cinzel

/** Body/UI labels → Inter. */
private val BodyFamily = Inter

/**
 * App typography: Cinzel for the display and headline styles,
 * Inter for the title, body and label styles.
 */
private val KpTypography = Typography(
    displayLarge = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp,
        lineHeight = 56.sp
    ),
    displayMedium = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp,
        lineHeight = 44.sp
    ),
    displaySmall = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.4.sp,
        lineHeight = 36.sp
    ),
    headlineLarge = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.3.sp,
        lineHeight = 32.sp
    ),
    headlineMedium = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.3.sp,
        lineHeight = 28.sp
    ),
    headlineSmall = TextStyle(
        fontFamily = DisplayFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.3.sp,
        lineHeight = 26.sp
    ),
    titleLarge = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 26.sp
    ),
    titleMedium = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp
    ),
    titleSmall = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp
    ),
    bodyLarge = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    bodyMedium = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp
    ),
    bodySmall = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp
    ),
    labelLarge = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp
    ),
    labelMedium = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    ),
    labelSmall = TextStyle(
        fontFamily = BodyFamily,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp,
        lineHeight = 14.sp
    )
)

/** Public accessor for the app typography. */
fun getKpTypography(): Typography = KpTypography
