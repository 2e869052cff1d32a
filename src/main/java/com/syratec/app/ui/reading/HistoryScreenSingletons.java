/*
 * Holds two composable lambdas for the history screen, created once when the class loads and
 * handed out by static getters, so recompositions reuse one instance rather than allocating new
 * ones.
 */
package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HistoryScreenSingletons {

    public static final HistoryScreenSingletons INSTANCE = new HistoryScreenSingletons();

    /**
     * Function2 takes only the composer and the change flags, while pdfNoteLambda's Function3
     * takes one extra leading argument besides those two.
     */
    private static Function2 backIconLambda;

    private static Function3 pdfNoteLambda;

    static {
        // The first argument is the lambda's group key.
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(1373233641, false, new ComposableLambdaDispatcher(16));
        pdfNoteLambda = ComposableLambdaKt.composableLambdaInstance(1478998013, false, new ContentLambdaDispatcher(23));
    }

    public static Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public static Function3 getPdfNoteLambda() {
        return pdfNoteLambda;
    }
}
