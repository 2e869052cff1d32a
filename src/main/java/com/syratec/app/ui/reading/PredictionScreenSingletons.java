package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static holder of two composable lambdas; each field is assigned exactly once during class
 * initialization.
 */
public final class PredictionScreenSingletons {

    public static final PredictionScreenSingletons INSTANCE = new PredictionScreenSingletons();

    private static Function3 lambda$1708034229;

    private static Function2 _lambda$_1924677685;

    static {
        lambda$1708034229 = ComposableLambdaKt.composableLambdaInstance(1708034229, false, new ContentLambdaDispatcher(24));
        // A negative key is spelled with a leading underscore in the field name, because a minus
        // sign is not allowed in an identifier.
        _lambda$_1924677685 = ComposableLambdaKt.composableLambdaInstance(-1924677685, false, new ComposableLambdaDispatcher(17));
    }

    public static Function3 getLambda$1708034229$app_debug() {
        return lambda$1708034229;
    }

    public static Function2 getLambda$_1924677685$app_debug() {
        return _lambda$_1924677685;
    }
}
