package com.syratec.app.ui.screens;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Singleton holders for composable lambdas.
 */
public final class ExploreScreenLambdas {
    /**
     * Eager singleton; every lambda below is built once when the class loads and shared by all
     * callers.
     */
    public static final ExploreScreenLambdas INSTANCE = new ExploreScreenLambdas();

    /**
     * Each key is a fixed group key for the composable lambda; changing it makes Compose treat it
     * as a different group and drop state kept under the old key.
     */
    private static Function3 topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1823469362, false, new ContentLambdaDispatcher(29));
    private static Function3 toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1689882451, false, new ScreenButtonLambdas(0));
    /**
     * The int passed to the dispatcher picks which body runs, so it must stay matched to this
     * slot.
     */
    private static Function2 cardLambda = ComposableLambdaKt.composableLambdaInstance(1475611456, false, new ComposableLambdaDispatcher(20));
    private static Function2 dividerLambda = ComposableLambdaKt.composableLambdaInstance(503105065, false, new ComposableLambdaDispatcher(21));
    private static Function2 rowLambda = ComposableLambdaKt.composableLambdaInstance(788240968, false, new ComposableLambdaDispatcher(22));
    private static Function3 emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(103891852, false, new ScreenButtonLambdas(1));
    private static Function3 actionLambda = ComposableLambdaKt.composableLambdaInstance(530446350, false, new ScreenButtonLambdas(2));
    private static Function2 sectionLambda = ComposableLambdaKt.composableLambdaInstance(-1048229933, false, new ComposableLambdaDispatcher(23));
    private static Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(1312530964, false, new ComposableLambdaDispatcher(24));

    public static Function2 getSectionLambda() { return sectionLambda; }
    public static Function3 getActionLambda() { return actionLambda; }
    public static Function3 getTopBarLambda() { return topBarLambda; }
    public static Function2 getFooterLambda() { return footerLambda; }
    public static Function2 getCardLambda() { return cardLambda; }
    public static Function3 getToolbarLambda() { return toolbarLambda; }
    public static Function2 getRowLambda() { return rowLambda; }
    public static Function3 getEmptyStateLambda() { return emptyStateLambda; }
    public static Function2 getDividerLambda() { return dividerLambda; }
}
