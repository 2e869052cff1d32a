/*
 * Creates two composable lambdas once, when the class loads, and keeps them in static fields so
 * callers get the same instance instead of a new one on each composition.
 */
package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class GeneratingScreenSingletons {

    public static final GeneratingScreenSingletons INSTANCE = new GeneratingScreenSingletons();

    private static Function3 backToDashboardLambda;

    private static Function3 notifyMeLambda;

    static {
        backToDashboardLambda = ComposableLambdaKt.composableLambdaInstance(315743002, false, new ContentLambdaDispatcher(21));
        notifyMeLambda = ComposableLambdaKt.composableLambdaInstance(1336540254, false, new ContentLambdaDispatcher(22));
    }

    /**
     * Returns the instance built by the static initializer, which has already run by the time any
     * static method is called.
     */
    public static Function3 getNotifyMeLambda() {
        return notifyMeLambda;
    }
}
