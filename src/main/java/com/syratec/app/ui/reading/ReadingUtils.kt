/*
 * Read-only catalogues and small formatting helpers for the reading screens: plan names, month
 * abbreviations, theme and event lists, and functions that turn backend dates and period keys into
 * display text. toDisplayDate relies on YMD_PREFIX and MONTH_ABBREVIATIONS. periodLabel tries
 * ReadingPeriod first, then the retired-label map, then a generated title.
 */
package com.syratec.app.ui.reading

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Pure helpers and constants shared by the analysis / prediction screens.
 */

/** Plans that include every report without needing a reading credit. */
internal val PLANS_WITH_ALL_REPORTS: Set<String> = setOf("starter", "lifetime", "pro", "astrologer")

/** Labels for period keys that are no longer in [ReadingPeriod]. */
private val RETIRED_PERIOD_LABELS: Map<String, String> = mapOf(
    "week" to "Weekly",
    "five_year" to "5-Year Forecast",
    "natal_promise_4level" to "Natal Promise (4-Level)",
    "speculation" to "Stock & Speculation",
    "student" to "Student / Exam",
    "horary" to "Horary",
    "synastry_business" to "Business Compatibility",
)

/**
 * The array is indexed by month number minus one, so toDisplayDate range-checks the index before
 * the lookup.
 */
internal val MONTH_ABBREVIATIONS = arrayOf(
    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",
)

internal val DEEP_DIVE_THEMES: List<DeepDiveTheme> = listOf(
    DeepDiveTheme("career", "\uD83D\uDCBC", "Career & Professional Life", "10th house \u00B7 profession, promotions, business"),
    DeepDiveTheme("marriage", "\uD83D\uDC8D", "Marriage & Relationships", "7th house \u00B7 spouse, compatibility, joint ventures"),
    DeepDiveTheme("children", "\uD83D\uDC76", "Children & Family", "5th house \u00B7 childbirth, fertility, parenting"),
    DeepDiveTheme("health", "\uD83C\uDF3F", "Health & Longevity", "1st / 6th / 8th \u00B7 constitution, illness, longevity"),
    DeepDiveTheme("wealth", "\uD83D\uDCB0", "Wealth & Finance", "2nd / 11th \u00B7 income, savings, gains"),
    DeepDiveTheme("foreign", "\u2708\uFE0F", "Foreign Travel & Settlement", "3rd / 9th / 12th \u00B7 travel, immigration, residency"),
)

internal val MUHURTA_EVENTS: List<MuhurtaEvent> = listOf(
    MuhurtaEvent("marriage", "\uD83D\uDC92", "Marriage / Wedding Ceremony", "7th house axis \u00B7 2/7/11 favourable"),
    MuhurtaEvent("engagement", "\uD83D\uDC8D", "Engagement / Roka", "5th + 7th \u00B7 adds the love axis"),
    MuhurtaEvent("business_launch", "\uD83D\uDE80", "Business Launch / New Venture", "10th house \u00B7 2/6/10/11"),
    MuhurtaEvent("signing_contract", "\uD83D\uDCDC", "Signing an Important Contract", "9th house \u00B7 2/9/11"),
    MuhurtaEvent("joining_new_job", "\uD83E\uDDD1\u200D\uD83D\uDCBC", "Joining a New Job", "10th house \u00B7 2/6/10/11"),
    MuhurtaEvent("property_purchase", "\uD83C\uDFE0", "Property / Real-Estate Purchase", "4th house \u00B7 4/11"),
    MuhurtaEvent("vehicle_purchase", "\uD83D\uDE97", "Buying / Receiving a Vehicle", "4th house \u00B7 4/11"),
    MuhurtaEvent("housewarming", "\uD83E\uDE94", "House-Warming / Moving In", "4th house \u00B7 4/11"),
    MuhurtaEvent("surgery_planned", "\uD83C\uDFE5", "Planned Surgery", "6/11 favourable, avoid 8/12"),
    MuhurtaEvent("foreign_travel", "\u2708\uFE0F", "Foreign Travel / Departure", "9th house \u00B7 3/9/11"),
    MuhurtaEvent("filing_court_case", "\u2696\uFE0F", "Filing a Court Case", "6th house \u00B7 6/11 favourable"),
    MuhurtaEvent("major_investment", "\uD83D\uDCC8", "Major Investment / Stock Purchase", "5th house \u00B7 5/11 \u00B7 not financial advice"),
    MuhurtaEvent("educational_admission", "\uD83C\uDF93", "Joining a Course / Admission", "4th + 9th house \u00B7 4/9/11"),
)

/** Short locked-report caption. */
internal const val CREDIT_LOCK_HINT = "Needs a reading credit — Rs.99"

/** Format a backend timestamp/date for display, e.g. `04-Aug-2025`. Returns empty string for blank. */
internal fun toDisplayDate(iso: String?): String {
    // Null, empty and whitespace-only input all give an empty string rather than echoing the input
    // back.
    if (iso == null || iso.isBlank()) return ""
    // Only the leading yyyy-MM-dd is read, so 2025-08-04T10:00:00Z formats as 04-Aug-2025 and the
    // time part is dropped. Input without that prefix is returned unchanged.
    val m = YMD_PREFIX.find(iso) ?: return iso
    val (y, mo, d) = m.destructured
    val moIdx = mo.toIntOrNull()?.minus(1) ?: return iso
    // A two-digit month outside 01–12 returns the raw input instead of throwing. For example, 13
    // gives index 12, which is out of range.
    if (moIdx !in MONTH_ABBREVIATIONS.indices) return iso
    return "$d-${MONTH_ABBREVIATIONS[moIdx]}-$y"
}

/** Matches an exact `yyyy-MM-dd` date. */
internal val YMD_EXACT = Regex("""^\d{4}-\d{2}-\d{2}$""")
/**
 * Unlike YMD_EXACT, this pattern is anchored only at the start, and its groups 1–3 capture the
 * year, month and day for destructuring.
 */
internal val YMD_PREFIX = Regex("""^(\d{4})-(\d{2})-(\d{2})""")

/**
 * The result is false for null and for any string with text after the day, such as a time part.
 */
internal fun isExactDateString(s: String?): Boolean = s != null && YMD_EXACT.matches(s)

internal fun periodLabel(key: String?): String {
    if (key.isNullOrBlank()) return "Reading"
    ReadingPeriod.fromKey(key)?.let { return it.label }
    // This map is consulted only when ReadingPeriod.fromKey returns null, so the label of a
    // current period always wins.
    RETIRED_PERIOD_LABELS[key]?.let { return it }
    // Any other key is title-cased word by word at each underscore, e.g. "solar_return" becomes
    // "Solar Return". A double underscore leaves an empty word and so an extra space.
    return key.split('_').joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
}

/** yyyy-MM-dd formatter in the local or UTC zone. */
internal fun createDateFormat(utc: Boolean): SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        // With UTC, the formatted day does not depend on the device zone. With the default zone,
        // the same instant can fall on a different date near midnight. Each call returns a new
        // formatter instance.
        timeZone = if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
    }
