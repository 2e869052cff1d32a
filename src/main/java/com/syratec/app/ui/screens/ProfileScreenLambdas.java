/*
 * Holds composable lambda wrappers that are built once, as static fields, when the class loads.
 * Every getter call returns that same instance rather than a new one. Each wrapper pairs a fixed
 * key with a ScreenButtonLambdas or ComposableLambdaDispatcher built from a number.
 */
package com.syratec.app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambdas {
    public static final ProfileScreenLambdas INSTANCE = new ProfileScreenLambdas();

    private static Function3 buttonLambda3 = ComposableLambdaKt.composableLambdaInstance(-181894173, false, new ScreenButtonLambdas(3));
    private static Function3 buttonLambda4 = ComposableLambdaKt.composableLambdaInstance(1808656417, false, new ScreenButtonLambdas(4));
    private static Function3 buttonLambda5 = ComposableLambdaKt.composableLambdaInstance(-118807798, false, new ScreenButtonLambdas(5));
    private static Function2 dispatcherLambda25 = ComposableLambdaKt.composableLambdaInstance(304596617, false, new ComposableLambdaDispatcher(25));

    public static Function3 getButtonLambda4() { return buttonLambda4; }
    public static Function3 getButtonLambda5() { return buttonLambda5; }
    public static Function3 getButtonLambda3() { return buttonLambda3; }
}
