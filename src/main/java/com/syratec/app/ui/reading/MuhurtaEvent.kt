package com.syratec.app.ui.reading

/**
 * A muhurta event option: its [key], an [emoji], a display [label] and a short [tagline].
 */
data class MuhurtaEvent(
    val key: String,
    val emoji: String,
    val label: String,
    val tagline: String,
)
