/*
 * Immutable value pair of a key string and a display label.
 */
package com.syratec.app.data.explore

data class RpCity(val key: String, val label: String)
