package com.syratec.app.data.reading

/** A reading job was started; [jobId] identifies it. */
data class ReadingStarted(val jobId: String) : CacheableReading {
    /**
     * Shown as Started so logs match the other result types.
     */
    override fun toString(): String = "Started(jobId=$jobId)"
}
