/*
 * Billing event that reports how many purchases a restore brought back, with value equality on
 * that count.
 */
package com.syratec.app.data.billing;

public final class RestoreFinished implements BillingEvent {
    public static final int $stable = 0;
    private final int restoredCount;

    public RestoreFinished(int restoredCount) {
        this.restoredCount = restoredCount;
    }

    public final int getRestoredCount() {
        return this.restoredCount;
    }

    @Override
    public int hashCode() {
        // Hashes the count alone, consistent with equals comparing only restoredCount.
        return Integer.hashCode(this.restoredCount);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoreFinished)) {
            return false;
        }
        // Two events are equal when their counts match; for example, RestoreFinished(2) equals any
        // other RestoreFinished(2).
        return this.restoredCount == ((RestoreFinished) other).restoredCount;
    }

    @Override
    public String toString() {
        return "RestoreFinished(restoredCount=" + this.restoredCount + ")";
    }
}
