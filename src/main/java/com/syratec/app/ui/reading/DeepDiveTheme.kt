/*
 * Display data for one theme: key, emoji, label and tagline.
 */
package com.syratec.app.ui.reading

data class DeepDiveTheme(
    val key      : String,
    val emoji    : String,
    val label    : String,
    val tagline  : String,
)
