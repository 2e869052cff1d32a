package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

/**
 * Holds composable lambdas built once in the static initializer, so every caller of the getter
 * receives the same instance.
 */
public final class GeneratingScreenSingletons {

    public static final GeneratingScreenSingletons INSTANCE = new GeneratingScreenSingletons();

    private static Function3 lambda$315743002;

    private static Function3 lambda$1336540254;

    static {
        // The integer key passed here must match the key Compose expects for this lambda; changing
        // it breaks restart matching.
        lambda$315743002 = ComposableLambdaKt.composableLambdaInstance(315743002, false, new ContentLambdaDispatcher(21));
        lambda$1336540254 = ComposableLambdaKt.composableLambdaInstance(1336540254, false, new ContentLambdaDispatcher(22));
    }

    public static Function3 getLambda$1336540254$app_debug() {
        return lambda$1336540254;
    }
}
