package com.syratec.app.ui.explore;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One shared composable lambda created once at class load.
 */
public final class ExploreExtraLambdas {
    public static final ExploreExtraLambdas INSTANCE = new ExploreExtraLambdas();

    private static kotlin.jvm.functions.Function2 lambdaMinus1647798523;

    static {
        // The negative key is simply the signed int form of the group key and must stay the same.
        lambdaMinus1647798523 = ComposableLambdaKt.composableLambdaInstance(-1647798523, false,
                new ComposableLambdaDispatcher(3));
    }

    public static kotlin.jvm.functions.Function2 getLambdaMinus1647798523() {
        return lambdaMinus1647798523;
    }
}
