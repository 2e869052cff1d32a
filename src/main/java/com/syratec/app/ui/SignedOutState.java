/*
 * Singleton UI state for the signed-out case, printed as "SignedOut"; equality is only a type
 * check, so every SignedOutState matches INSTANCE.
 */
package com.syratec.app.ui;

public final class SignedOutState implements UiState {
    public static final int $stable = 0;
    public static final SignedOutState INSTANCE = new SignedOutState();

    private SignedOutState() {}

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignedOutState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which keeps it consistent with an equals that treats all instances
        // alike.
        return -1732440567;
    }

    @Override
    public final String toString() {
        return "SignedOut";
    }
}
