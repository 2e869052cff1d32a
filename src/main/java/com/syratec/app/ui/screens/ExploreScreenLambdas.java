package com.syratec.app.ui.screens;

import androidx.compose.foundation.contextmenu.b_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import functions.ComposableBlock;
import functions.ComposableFunction2;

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
    private static ComposableBlock topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1823469362, false, new b_2(29));
    private static ComposableBlock toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1689882451, false, new ScreenButtonLambdas(0));
    /**
     * The int passed to the dispatcher picks which body runs, so it must stay matched to this
     * slot.
     */
    private static ComposableFunction2 cardLambda = ComposableLambdaKt.composableLambdaInstance(1475611456, false, new ComposableLambdaDispatcher(20));
    private static ComposableFunction2 dividerLambda = ComposableLambdaKt.composableLambdaInstance(503105065, false, new ComposableLambdaDispatcher(21));
    private static ComposableFunction2 rowLambda = ComposableLambdaKt.composableLambdaInstance(788240968, false, new ComposableLambdaDispatcher(22));
    private static ComposableBlock emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(103891852, false, new ScreenButtonLambdas(1));
    private static ComposableBlock actionLambda = ComposableLambdaKt.composableLambdaInstance(530446350, false, new ScreenButtonLambdas(2));
    private static ComposableFunction2 sectionLambda = ComposableLambdaKt.composableLambdaInstance(-1048229933, false, new ComposableLambdaDispatcher(23));
    private static ComposableFunction2 footerLambda = ComposableLambdaKt.composableLambdaInstance(1312530964, false, new ComposableLambdaDispatcher(24));

    public static ComposableFunction2 getSectionLambda() { return sectionLambda; }
    public static ComposableBlock getActionLambda() { return actionLambda; }
    public static ComposableBlock getTopBarLambda() { return topBarLambda; }
    public static ComposableFunction2 getFooterLambda() { return footerLambda; }
    public static ComposableFunction2 getCardLambda() { return cardLambda; }
    public static ComposableBlock getToolbarLambda() { return toolbarLambda; }
    public static ComposableFunction2 getRowLambda() { return rowLambda; }
    public static ComposableBlock getEmptyStateLambda() { return emptyStateLambda; }
    public static ComposableFunction2 getDividerLambda() { return dividerLambda; }
}
