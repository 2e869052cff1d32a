/*
 * Creates the reading form's six composable lambdas (back icon, OK, cancel, original wording, back
 * and question placeholder) once, when the class loads. Each one is handed out through a static
 * getter, so recompositions reuse the same instances.
 */
package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ReadingFormScreenSingletons {

    public static final ReadingFormScreenSingletons INSTANCE = new ReadingFormScreenSingletons();

    private static Function2 backIconLambda;

    private static Function3 okLambda;

    private static Function3 cancelLambda;

    private static Function3 originalWordingLambda;

    private static Function3 backLambda;

    /**
     * Like backIconLambda, this is a Function2 that takes only the composer and flags, while the
     * four Function3 lambdas each take one extra argument.
     */
    private static Function2 questionPlaceholderLambda;

    static {
        // All six fields are assigned here before any getter can return them, because static
        // initialization finishes before a static method of the class runs.
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(227525011, false, new ComposableLambdaDispatcher(18));
        okLambda = ComposableLambdaKt.composableLambdaInstance(-1389938844, false, new ContentLambdaDispatcher(25));
        cancelLambda = ComposableLambdaKt.composableLambdaInstance(234280994, false, new ContentLambdaDispatcher(26));
        originalWordingLambda = ComposableLambdaKt.composableLambdaInstance(-1567223069, false, new ContentLambdaDispatcher(27));
        backLambda = ComposableLambdaKt.composableLambdaInstance(-1831870559, false, new ContentLambdaDispatcher(28));
        questionPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1094381195, false, new ComposableLambdaDispatcher(19));
    }

    public static Function2 getQuestionPlaceholderLambda() {
        return questionPlaceholderLambda;
    }

    public static Function3 getOkLambda() {
        return okLambda;
    }

    public static Function3 getOriginalWordingLambda() {
        return originalWordingLambda;
    }

    public static Function3 getBackLambda() {
        return backLambda;
    }

    public static Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public static Function3 getCancelLambda() {
        return cancelLambda;
    }
}
