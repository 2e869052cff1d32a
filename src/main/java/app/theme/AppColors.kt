package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's one palette (dark only): deep navy surfaces, gold accents, bone text. The screens name
 * the same colours in several spellings (constants, properties and functions); each is listed here.
 */
object AppColors {
    // Base palette.
    val BG = Color(0xFF0B1020)
    /**
     * Values are 0xAARRGGBB, and the leading FF makes each colour opaque. For SURFACE, red 0x14 is
     * 20, green 0x1B is 27 and blue 0x2D is 45.
     */
    val SURFACE = Color(0xFF141B2D)
    val SURFACE_LIGHT = Color(0xFF1E2740)
    val BORDER = Color(0xFF2A3552)
    val BORDER_LIGHT = Color(0xFF3A4668)
    val PRIMARY = Color(0xFFD4AF37)
    val ON_PRIMARY_DIM = Color(0xFF9C7F24)
    val ACCENT = Color(0xFFE8C872)
    val TERTIARY = Color(0xFF7FB3D5)
    val TERTIARY_LIGHT = Color(0xFF2E6F9E)
    val TEXT_PRIMARY = Color(0xFFF2ECDC)
    val TEXT_SECONDARY = Color(0xFFB8B2A3)
    val ERROR = Color(0xFFFF5252)
    /**
     * These are private, so other code reaches them only through the aliases and functions below.
     */
    private val TEXT_MUTED = Color(0xFF8A8577)
    private val SUCCESS = Color(0xFF66BB6A)
    private val SUCCESS_DARK = Color(0xFF2E7D32)
    private val WARNING = Color(0xFFFFB300)
    private val LINK = Color(0xFF8AB4F8)
    private val BG_MID = Color(0xFF111830)
    private val BG_BOTTOM = Color(0xFF070A14)

    // The same colours under the other names the screens use.
    val Accent = ACCENT
    /**
     * Accent and accent would both compile to a getAccent getter, so the JvmName gives this one a
     * distinct JVM name. The other renamed getters below avoid the same clash with their
     * capitalised twins.
     */
    @get:JvmName("accentValue") val accent = ACCENT
    val Gold = PRIMARY
    val GoldDim = ON_PRIMARY_DIM
    val highlight = ACCENT
    val Bone = TEXT_PRIMARY
    val TextPrimary = TEXT_PRIMARY
    @get:JvmName("textPrimaryValue") val textPrimary = TEXT_PRIMARY
    val TextBody = TEXT_SECONDARY
    val TextSecondary = TEXT_SECONDARY
    val TextMuted = TEXT_MUTED
    @get:JvmName("textMutedValue") val textMuted = TEXT_MUTED
    val mutedText = TEXT_MUTED
    val Muted = TEXT_MUTED
    val Surface = SURFACE
    val CardSurface = SURFACE
    @get:JvmName("surfaceValue") val surface = SURFACE
    val Border = BORDER
    val BorderColor = BORDER
    @get:JvmName("borderValue") val border = BORDER
    val CardBorder = BORDER
    val divider = BORDER
    val ChipBackground = SURFACE_LIGHT
    val ChipBorder = BORDER_LIGHT
    val JustPreview = SURFACE_LIGHT
    val BackgroundTop = BG
    @get:JvmName("backgroundTopValue") val backgroundTop = BG
    val BackgroundBottom = BG_BOTTOM
    @get:JvmName("backgroundBottomValue") val backgroundBottom = BG_BOTTOM
    val alert = ERROR
    val danger = ERROR
    val Link = LINK
    val gradientTop = BG
    val gradientMiddle = BG_MID
    val gradientBottom = BG_BOTTOM
    @get:JvmName("textSecondaryValue") val textSecondary = TEXT_SECONDARY

    /**
     * JvmStatic exposes these as static methods, so Java calls them as AppColors.accent(), as the
     * dispatchers do. Renaming one breaks those call sites.
     */
    @JvmStatic @JvmName("accent") fun accent() = ACCENT
    @JvmStatic fun accentColor() = ACCENT
    @JvmStatic fun highlight() = ACCENT
    @JvmStatic fun primary() = PRIMARY
    /**
     * iconTint and accent return the same colour, so changing ACCENT changes both.
     */
    @JvmStatic @JvmName("iconTint") fun iconTint() = ACCENT
    @JvmStatic fun textPrimary() = TEXT_PRIMARY
    @JvmStatic fun primaryText() = TEXT_PRIMARY
    @JvmStatic @JvmName("fieldTextColor") fun fieldTextColor() = TEXT_PRIMARY
    @JvmStatic fun textSecondary() = TEXT_SECONDARY
    @JvmStatic fun secondaryText() = TEXT_SECONDARY
    @JvmStatic fun bodyText() = TEXT_SECONDARY
    @JvmStatic fun textMuted() = TEXT_MUTED
    @JvmStatic fun mutedText() = TEXT_MUTED
    @JvmStatic fun muted() = TEXT_MUTED
    @JvmStatic fun mutedColor() = TEXT_MUTED
    @JvmStatic fun hintTextColor() = TEXT_MUTED
    @JvmStatic fun cancelTextColor() = TEXT_SECONDARY
    @JvmStatic fun surface() = SURFACE
    @JvmStatic fun card() = SURFACE
    @JvmStatic fun track() = SURFACE_LIGHT
    @JvmStatic fun border() = BORDER
    @JvmStatic fun outline() = BORDER_LIGHT
    @JvmStatic fun background() = BG
    @JvmStatic fun backgroundColor() = BG
    @JvmStatic fun backgroundTop() = BG
    @JvmStatic fun backgroundStart() = BG
    @JvmStatic fun backgroundMid() = BG_MID
    @JvmStatic fun backgroundEnd() = BG_BOTTOM
    @JvmStatic fun backgroundBottom() = BG_BOTTOM
    @JvmStatic fun error() = ERROR
    @JvmStatic fun signOutTextColor() = ERROR
    @JvmStatic fun warning() = WARNING
    @JvmStatic fun success() = SUCCESS
    @JvmStatic fun successDark() = SUCCESS_DARK
}
