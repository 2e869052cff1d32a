package com.syratec.app.data.billing

/**
 * An add-on product that can be bought on its own.
 */
data class AddOnProduct(
    val sku: String,
    val title: String,
    val tagline: String,
    val emoji: String,
    val lifetimeOnly: Boolean = false,
)
