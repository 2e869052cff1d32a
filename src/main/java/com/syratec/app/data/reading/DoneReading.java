/*
 * Value type for a finished reading that implements ReadingResult and wraps one prediction id;
 * equality, hashCode and toString all depend only on that id.
 */
package com.syratec.app.data.reading;

public final class DoneReading implements ReadingResult {
    public static final int $stable = 0;
    private final long predictionId;

    public DoneReading(long predictionId) {
        this.predictionId = predictionId;
    }

    public final long getPredictionId() {
        return this.predictionId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the object must be a DoneReading with the
        // same id.
        if (this != obj) {
            return (obj instanceof DoneReading) && this.predictionId == ((DoneReading) obj).predictionId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.predictionId);
    }

    @Override
    public final String toString() {
        // For example, an id of 7 prints as Done(predictionId=7).
        return "Done(predictionId=" + this.predictionId + ")";
    }
}
