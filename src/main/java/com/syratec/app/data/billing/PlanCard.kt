package com.syratec.app.data.billing

/** One purchasable plan card. */
data class PlanCard(
    val key: String,
    val name: String,
    val ribbon: String?,
    val tagline: String,
    val sku: String?,
    val period: String,
    val subnote: String,
    val features: List<String>,
    val footnote: String,
    val ctaLabel: String,
    val accent: Long,
    val featured: Boolean = false,
    /** True when the plan is billed as a subscription. */
    val isSubscription: Boolean = false,
    /** Auto-renew disclosure text, if any. */
    val autoRenewNotice: String? = null,
)
