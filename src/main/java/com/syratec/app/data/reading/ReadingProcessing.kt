package com.syratec.app.data.reading

/**
 * The reading is still being built, at [progress] and in [phase].
 */
data class ReadingProcessing(val progress: Int, val phase: String) : ReadingResult {
    /**
     * progress and phase are printed as given, with no range check.
     */
    override fun toString(): String = "Processing(progress=$progress, phase=$phase)"
}
