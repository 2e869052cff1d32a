/*
 * Supplies the button content for two screens, the login screen for kind 0 and the dashboard top
 * bar for any other kind, with the same flow in both branches. On each call from the Compose
 * runtime it first decides whether the group may be skipped. It then remembers a DismissAction
 * built from the stored callback and state, and passes that action with a shared content lambda to
 * NavGraphKt.compiledTextButton. The action is rebuilt only when the callback differs from the
 * last composition, so recompositions reuse one instance.
 */
package com.syratec.app.ui.auth;

import com.syratec.app.ui.navigation.NavGraphKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.syratec.app.ui.screens.DashboardScreenSingletons;

public final class AuthComposableLambda implements kotlin.jvm.functions.Function2 {
    // selects which screen's button content this instance renders
    public final int kind;
    /**
     * Callback wrapped into the DismissAction; the composer compares it on every pass to decide
     * whether the remembered action must be replaced.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Handed to each new DismissAction as is, but not part of the change check, so a different
     * state object alone does not rebuild the remembered action.
     */
    public final MutableState state;

    public AuthComposableLambda(kotlin.jvm.functions.Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                int $changed = (Integer) p1;
                // Runs the body unless the low two bits of $changed equal 2 and the composer
                // allows skipping; in that case skipToGroupEnd keeps the slot table in step.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(756081685, $changed, -1, "com.syratec.app.ui.auth.LoginScreen.<anonymous> (LoginScreen.kt:146)");
                    }
                    kotlin.jvm.functions.Function0 handleDismiss = this.onClick;
                    boolean invalid = $composer.changed(handleDismiss);
                    Object remembered = $composer.rememberedValue();
                    // rememberedValue returns the Empty sentinel on first composition, so the
                    // action is created then and again whenever the callback changed.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DismissAction(handleDismiss, this.state, 0);
                        $composer.updateRememberedValue(remembered);
                    }
                    // The content lambda comes from a shared holder rather than being built here,
                    // and the remaining arguments and trailing int constants are identical in both
                    // branches.
                    NavGraphKt.compiledTextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, AuthFormLambdaHolder.getBiometricDismissLambda(), $composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                int $changed2 = (Integer) p1;
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1901338929, $changed2, -1, "com.syratec.app.ui.screens.TopBar.<anonymous> (DashboardScreen.kt:389)");
                    }
                    kotlin.jvm.functions.Function0 handleDismiss2 = this.onClick;
                    boolean invalid2 = $composer2.changed(handleDismiss2);
                    Object remembered2 = $composer2.rememberedValue();
                    if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Same as the login branch except that 1 is passed to DismissAction where
                        // that branch passes 0.
                        remembered2 = new DismissAction(handleDismiss2, this.state, 1);
                        $composer2.updateRememberedValue(remembered2);
                    }
                    NavGraphKt.compiledTextButton((kotlin.jvm.functions.Function0) remembered2, null, false, null, null, null, DashboardScreenSingletons.getSignOutConfirmLambda(), $composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
