/*
 * Lists the reading kinds a user can request, each with the key sent for it, a label, a tagline
 * and a credit flag, which is false only for DAY.
 */
package com.syratec.app.ui.reading

enum class ReadingPeriod(val key: String, val label: String, val tagline: String, val needsCredit: Boolean) {
    DAY("day", "Daily", "Today's tactical reading", false),
    QUESTION("question", "Ask a Question", "One specific question, judged the KP way (10–500 characters)", true),
    MONTH("month", "Monthly", "A full month, week by week", true),
    YEAR("year", "Annual", "A complete year, all twelve months", true),
    NATAL_PROMISE("natal_promise", "Natal Promise", "What your chart structurally promises", true),
    DEEP_DIVE("deep_dive", "Deep Dive", "One life area in depth — career, marriage, health…", true),
    SYNASTRY("synastry", "Compatibility", "Two birth charts compared", true),
    MUHURTA("muhurta", "Muhurta — Best Moment", "A favourable window for a specific action", true);

    /**
     * This companion is empty, so its only use is to let fromKey be called as
     * ReadingPeriod.fromKey(key).
     */
    companion object
}

/** The period sent under [key], or null for a key no current period uses. */
fun ReadingPeriod.Companion.fromKey(key: String): ReadingPeriod? = ReadingPeriod.entries.firstOrNull { it.key == key }
