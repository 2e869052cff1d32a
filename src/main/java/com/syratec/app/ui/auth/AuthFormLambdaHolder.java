/*
 * Holds eight composable lambdas that the auth screens reuse through static getters. Each one is
 * created once, during class initialisation, by ComposableLambdaKt.composableLambdaInstance. Each
 * is given a fixed integer key, the flag false and a dispatcher object built with its own number.
 * Four are two-argument Function2 values made from SingletonLambdaDispatcher numbers 24 to 27. The
 * other four are three-argument Function3 values made from ContentLambdaDispatcher numbers 5 to 8.
 * Callers therefore share single instances rather than getting a new lambda on each use.
 */
package com.syratec.app.ui.auth;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuthFormLambdaHolder {
    /**
     * INSTANCE carries no state, because every lambda lives in a static field.
     */
    public static final AuthFormLambdaHolder INSTANCE = new AuthFormLambdaHolder();

    /**
     * Every field uses a distinct key and a distinct dispatcher number, so no two fields are built
     * from the same pair.
     */
    private static Function2 biometricTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1439147181, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(25));
    private static Function3 biometricDismissLambda = ComposableLambdaKt.composableLambdaInstance(-1639461448, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(6));
    private static Function2 socialAgeTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1930177017, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(27));
    private static Function2 biometricTextLambda = ComposableLambdaKt.composableLambdaInstance(-389277966, false,  new androidx.compose.ui.text.SingletonLambdaDispatcher(26));
    private static Function3  socialAgeDismissLambda = ComposableLambdaKt.composableLambdaInstance(1050445740, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(8));
    private static Function3 biometricEnableLambda = ComposableLambdaKt.composableLambdaInstance(555767418, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(5));
    private static Function3 socialAgeConfirmLambda = ComposableLambdaKt.composableLambdaInstance(639835374, false, new androidx.compose.foundation.contextmenu.ContentLambdaDispatcher(7));
    private static Function2 biometricIconLambda = ComposableLambdaKt.composableLambdaInstance(1805950900, false, new androidx.compose.ui.text.SingletonLambdaDispatcher(24));

    /**
     * Each getter returns the stored object itself. For example, two calls to
     * getBiometricTitleLambda() give references that are == to each other.
     */
    public static Function2 getBiometricTitleLambda() {
        return biometricTitleLambda;
    }

    /**
     * The Function3 getters hand out three-argument content lambdas, unlike the Function2 getters
     * around them, so callers must use the matching slot type.
     */
    public static Function3 getBiometricDismissLambda() {
        return biometricDismissLambda;
    }

    public static Function2 getSocialAgeTitleLambda() {
        return socialAgeTitleLambda;
    }

    public static Function2 getBiometricTextLambda() {
        return biometricTextLambda;
    }

    public static Function3 getSocialAgeDismissLambda() {
        return  socialAgeDismissLambda;
    }

    public static Function2 getBiometricIconLambda() {
        return  biometricIconLambda;
    }

    public static Function3 getBiometricEnableLambda() {
        return biometricEnableLambda;
    }

    public static Function3 getSocialAgeConfirmLambda() {
        return socialAgeConfirmLambda;
    }


}
