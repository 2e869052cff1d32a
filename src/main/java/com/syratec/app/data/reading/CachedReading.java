/*
 * Value type wrapping one prediction id, implementing CacheableReading; two instances are equal
 * exactly when their ids match, and hashCode and toString follow that id.
 */
package com.syratec.app.data.reading;

public final class CachedReading implements CacheableReading {
    public static final int $stable = 0;
    private final long predictionId;

    public CachedReading(long predictionId) {
        this.predictionId = predictionId;
    }

    public final long getPredictionId() {
        return this.predictionId;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; null or any other type gives false.
        if (this != obj) {
            return (obj instanceof CachedReading) && this.predictionId == ((CachedReading) obj).predictionId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so equal ids always hash alike.
        return Long.hashCode(this.predictionId);
    }

    @Override
    public final String toString() {
        // For example, an id of 42 prints as Cached(predictionId=42).
        return "Cached(predictionId=" + this.predictionId + ")";
    }
}
