package com.syratec.app.data.reading

/**
 * A failure carrying a ready-made [message] rather than an error code to be
 * mapped like [ReadingFailure].
 */
data class ReadingMessageFailure(val message: String) : ReadingResult {
    /**
     * Shares the Failure prefix with ReadingFailure; the fields tell them apart in logs.
     */
    override fun toString(): String = "Failure(message=$message)"
}
