package com.syratec.app.ui.reading;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.syratec.app.ui.explore.ComposableLambdaDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Static holder for six composable lambdas, two of arity two and four of arity three, all built
 * when the class is loaded.
 */
public final class ReadingFormScreenSingletons {

    public static final ReadingFormScreenSingletons INSTANCE = new ReadingFormScreenSingletons();

    private static Function2 lambda$227525011;

    private static Function3 _lambda$_1389938844;

    private static Function3 lambda$234280994;

    private static Function3 _lambda$_1567223069;

    private static Function3 _lambda$_1831870559;

    private static Function2 _lambda$_1094381195;

    static {
        lambda$227525011 = ComposableLambdaKt.composableLambdaInstance(227525011, false, new ComposableLambdaDispatcher(18));
        _lambda$_1389938844 = ComposableLambdaKt.composableLambdaInstance(-1389938844, false, new ContentLambdaDispatcher(25));
        lambda$234280994 = ComposableLambdaKt.composableLambdaInstance(234280994, false, new ContentLambdaDispatcher(26));
        _lambda$_1567223069 = ComposableLambdaKt.composableLambdaInstance(-1567223069, false, new ContentLambdaDispatcher(27));
        _lambda$_1831870559 = ComposableLambdaKt.composableLambdaInstance(-1831870559, false, new ContentLambdaDispatcher(28));
        _lambda$_1094381195 = ComposableLambdaKt.composableLambdaInstance(-1094381195, false, new ComposableLambdaDispatcher(19));
    }

    /**
     * The getter name drops the sign, so this returns the lambda registered under the key
     * -1094381195.
     */
    public static Function2 getLambda$1094381195$app_debug() {
        return _lambda$_1094381195;
    }

    public static Function3 getLambda$1389938844$app_debug() {
        return _lambda$_1389938844;
    }

    public static Function3 getLambda$1567223069$app_debug() {
        return _lambda$_1567223069;
    }

    public static Function3 getLambda$1831870559$app_debug() {
        return _lambda$_1831870559;
    }

    public static Function2 getLambda$227525011$app_debug() {
        return lambda$227525011;
    }

    public static Function3 getLambda$234280994$app_debug() {
        return lambda$234280994;
    }
}
