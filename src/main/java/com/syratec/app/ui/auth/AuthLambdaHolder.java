/*
 * Keeps two three-argument composable lambdas and hands the same instances out through static
 * getters. Both are built once at class load, from fixed keys and ContentLambdaDispatcher numbers
 * 3 and 4.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class AuthLambdaHolder {
    public static final AuthLambdaHolder INSTANCE = new AuthLambdaHolder();
    /**
     * Both lambdas pass false as the flag, and their keys differ so each one gets its own
     * identity.
     */
    private static Function3 retryBiometricLambda = ComposableLambdaKt.composableLambdaInstance(1852426438, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(3));
    private static Function3 usePasswordLambda = ComposableLambdaKt.composableLambdaInstance(-300806015, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(4));
    public static Function3 getUsePasswordLambda() {
        return usePasswordLambda;
    }
    public static Function3 getRetryBiometricLambda() {
        return retryBiometricLambda;
    }
}
