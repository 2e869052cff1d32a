/*
 * Singleton UI state for loading, printed as "Loading"; the fixed hash code agrees with equals.
 */
package com.syratec.app.ui;

public final class LoadingState implements UiState {
    public static final int $stable = 0;
    public static final LoadingState INSTANCE = new LoadingState();

    /**
     * The private constructor leaves INSTANCE as the only value code outside the class can obtain.
     */
    private LoadingState() {}

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any LoadingState counts as equal, because the class has no fields to compare.
        if (!(object instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2088616333;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
