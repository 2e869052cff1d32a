package com.syratec.app.ui.screens;

import androidx.compose.foundation.contextmenu.ContentLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.syratec.app.ui.explore.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Singleton holders for composable lambdas.
 */
public final class DashboardScreenSingletons {
    /**
     * Eager singleton; every lambda below is built once when the class loads and shared by all
     * callers.
     */
    public static final DashboardScreenSingletons INSTANCE = new DashboardScreenSingletons();

    /**
     * Each key is a fixed group key for the composable lambda; changing it makes Compose treat it
     * as a different group and drop state kept under the old key.
     */
    private static Function3 spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1823469362, false, new ContentLambdaDispatcher(29));
    private static Function3 refreshHintLambda = ComposableLambdaKt.composableLambdaInstance(-1689882451, false, new ScreenButtonLambdas(0));
    /**
     * The int passed to the dispatcher picks which body runs, so it must stay matched to this
     * slot.
     */
    private static Function2 historyIconLambda = ComposableLambdaKt.composableLambdaInstance(1475611456, false, new ComposableLambdaDispatcher(20));
    private static Function2 settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(503105065, false, new ComposableLambdaDispatcher(21));
    private static Function2 accountIconLambda = ComposableLambdaKt.composableLambdaInstance(788240968, false, new ComposableLambdaDispatcher(22));
    private static Function3 signOutConfirmLambda = ComposableLambdaKt.composableLambdaInstance(103891852, false, new ScreenButtonLambdas(1));
    private static Function3 signOutCancelLambda = ComposableLambdaKt.composableLambdaInstance(530446350, false, new ScreenButtonLambdas(2));
    private static Function2 signOutTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1048229933, false, new ComposableLambdaDispatcher(23));
    private static Function2 signOutTextLambda = ComposableLambdaKt.composableLambdaInstance(1312530964, false, new ComposableLambdaDispatcher(24));

    public static Function2 getSignOutTitleLambda() { return signOutTitleLambda; }
    public static Function3 getSignOutCancelLambda() { return signOutCancelLambda; }
    public static Function3 getSpacerLambda() { return spacerLambda; }
    public static Function2 getSignOutTextLambda() { return signOutTextLambda; }
    public static Function2 getHistoryIconLambda() { return historyIconLambda; }
    public static Function3 getRefreshHintLambda() { return refreshHintLambda; }
    public static Function2 getAccountIconLambda() { return accountIconLambda; }
    public static Function3 getSignOutConfirmLambda() { return signOutConfirmLambda; }
    public static Function2 getSettingsIconLambda() { return settingsIconLambda; }
}
