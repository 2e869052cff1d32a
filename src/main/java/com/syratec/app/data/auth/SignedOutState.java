/*
 * Singleton AuthResult for the signed-out state, compared by identity.
 */
package com.syratec.app.data.auth;

public final class SignedOutState implements AuthResult {
    public static final int $stable = 0;
    public static final SignedOutState INSTANCE = new SignedOutState();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private SignedOutState() {
    }
}
