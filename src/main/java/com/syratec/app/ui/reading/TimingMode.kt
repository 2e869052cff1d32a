/*
 * Three timing choices; declaration order sets each constant's ordinal.
 */
package com.syratec.app.ui.reading

enum class TimingMode { DAY, MUHURTA_START, MUHURTA_END }
