/*
 * Singleton outcome for a cancelled auth flow, with equality by type alone: any CancelledOutcome
 * equals any other and prints as "Cancelled".
 */
package com.syratec.app.data.auth;

public final class CancelledOutcome implements AuthOutcome {
    public static final int $stable = 0;
    public static final CancelledOutcome INSTANCE = new CancelledOutcome();

    @Override
    public boolean equals(Object other) {
        return other instanceof CancelledOutcome;
    }

    private CancelledOutcome() {
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, because all instances compare equal.
        return 599193370;
    }

    @Override
    public String toString() {
        return "Cancelled";
    }
}
