/*
 * Builds the prediction screen's header and back-icon composable lambdas once, when the class
 * loads, and returns them from static getters, so each caller shares one instance across
 * recompositions.
 */
package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PredictionScreenSingletons {

    public static final PredictionScreenSingletons INSTANCE = new PredictionScreenSingletons();

    /**
     * Uses the Function3 form, which takes one argument besides the composer and flags, unlike
     * backIconLambda, which is a Function2.
     */
    private static Function3 headerLambda;

    private static Function2 backIconLambda;

    static {
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1708034229, false, new ContentLambdaDispatcher(24));
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1924677685, false, new ComposableLambdaDispatcher(17));
    }

    public static Function3 getHeaderLambda() {
        return headerLambda;
    }

    public static Function2 getBackIconLambda() {
        return backIconLambda;
    }
}
