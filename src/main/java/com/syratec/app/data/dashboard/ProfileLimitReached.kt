/*
 * Holds the plan limit details from a 403 on profile creation and builds the user message.
 */
package com.syratec.app.data.dashboard

data class ProfileLimitReached(
    val plan: String,
    val canBuyExtra: Boolean,
    val extraProfilePrice: Int,
) : DashboardState {
    /**
     * Shows extraProfilePrice in rupees only when canBuyExtra is true.
     */
    val limitMessage: String get() = if (canBuyExtra)
        "You've reached your profile limit. You can buy an extra profile slot for ₹$extraProfilePrice."
    else
        "Your Free plan allows 1 profile. Upgrade to add more."

    override fun toString(): String =
        "LimitReached(plan=$plan, canBuyExtra=$canBuyExtra, extraProfilePrice=$extraProfilePrice)"
}
