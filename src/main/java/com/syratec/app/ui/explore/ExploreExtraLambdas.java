/*
 * Holds a single composable lambda created once when the class loads, so every caller of
 * getBackIconLambda shares the same instance; dispatcher index 3 selects its body.
 */
package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExploreExtraLambdas {
    public static final ExploreExtraLambdas INSTANCE = new ExploreExtraLambdas();

    private static kotlin.jvm.functions.Function2 backIconLambda;

    static {
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1647798523, false,
                new ComposableLambdaDispatcher(3));
    }

    public static kotlin.jvm.functions.Function2 getBackIconLambda() {
        return backIconLambda;
    }
}
