package com.syratec.app.ui.reading

import java.util.Locale

/**
 * Plan + reading-credit entitlement.
 */
data class ReadingEntitlement(
    val plan: String = "free",
    val extras: Int = 0,
    val totalRemaining: Int = 0,
    val canRead: Boolean = true,
) {
    /**
     * Whether [period] is allowed for the plan and credit balance. A period that needs a
     * credit is allowed on plans that include all reports, or while [extras] remain.
     */
    fun isPeriodAllowed(period: ReadingPeriod): Boolean {
        // Plan matching ignores case, so "Pro" counts as "pro"; extras of zero or below deny
        // credit periods on other plans.
        if (period.needsCredit &&
            plan.lowercase(Locale.US) !in PLANS_WITH_ALL_REPORTS &&
            extras <= 0
        ) return false
        // Periods that need no credit are always allowed here, whatever the plan, extras or
        // canRead.
        return true
    }

    companion object
}
