package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static holder of composable lambdas, created once at class load and shared through the getters
 * below.
 */
public final class HistoryScreenSingletons {

    public static final HistoryScreenSingletons INSTANCE = new HistoryScreenSingletons();

    private static Function2 lambda$1373233641;

    private static Function3 lambda$1478998013;

    static {
        // The first argument is the lambda's group key; it has to stay equal to the number in the
        // field and getter name.
        lambda$1373233641 = ComposableLambdaKt.composableLambdaInstance(1373233641, false, new ComposableLambdaDispatcher(16));
        lambda$1478998013 = ComposableLambdaKt.composableLambdaInstance(1478998013, false, new ContentLambdaDispatcher(23));
    }

    public static Function2 getLambda$1373233641$app_debug() {
        return lambda$1373233641;
    }

    public static Function3 getLambda$1478998013$app_debug() {
        return lambda$1478998013;
    }
}
