/*
 * Holds what a completed purchase granted and turns it into one confirmation line for the user.
 */
package com.syratec.app.ui.pricing

/** Summary of a completed purchase, built from
 *  [com.syratec.app.data.billing.PurchaseSuccess]. */
data class PurchaseSummary(
    val productId: String,
    val plan: String?,
    val creditsAdded: Int,
    val profileSlotAdded: Int,
) {
    /** Message describing what the purchase unlocked. */
    fun describe(): String = when {
        // Branches are tried in order: the two fixed product ids, then credits, then profile
        // slots, then plan; for example, creditsAdded 0 and profileSlotAdded 2 give "2
        // birth-profile slots added."
        productId == "kp_monthly" -> "You're on the Monthly plan."
        productId == "kp_lifetime" ->
            "Lifetime unlocked — $creditsAdded credits added."
        creditsAdded == 1 -> "1 reading credit added."
        creditsAdded > 1 -> "$creditsAdded reading credits added."
        profileSlotAdded == 1 -> "1 birth-profile slot added."
        profileSlotAdded > 1 -> "$profileSlotAdded birth-profile slots added."
        plan != null -> "You're on the ${plan.replaceFirstChar { it.uppercaseChar() }} plan."
        else -> "Purchase complete."
    }
}
