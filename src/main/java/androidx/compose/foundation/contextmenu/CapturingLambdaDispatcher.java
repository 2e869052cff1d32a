package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.syratec.app.ui.auth.AuthFormLambdaHolder;
import com.syratec.app.ui.auth.AuthViewModel;

import com.syratec.app.ui.navigation.NavGraphKt;

import kotlin.Unit;

/**
 * One class holds several composable lambda bodies; the tag in kind picks the body and fixes how first,
 * second and third must be cast, so a mismatched tag causes a ClassCastException inside invoke.
 */
public final class CapturingLambdaDispatcher implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int kind;
    /**
     * The body reads first as the view model, second as the action to continue with, and third as
     * a boolean state holder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor does no type checks; callers must pass objects in the order that the chosen
     * tag's case reads them.
     */
    public CapturingLambdaDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * obj must be the Composer and obj2 the changed bits, boxed as an Integer. Any other types
     * throw a ClassCastException at the casts.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts as "should run" and is cleared only when the changed bits say the body can be
        // skipped.
        boolean z = true;
        // The switch has only a default label, so every value of kind runs the body below.
        switch (this.kind) {
            // Kinds 0 and 1 (the context-menu popup and the text toolbar's anchor box) are the libraries' own
            // lambdas, left to them.
            default:
                AuthViewModel authViewModel = (AuthViewModel) this.first;
                kotlin.jvm.functions.Function0 actionFunction0 = (kotlin.jvm.functions.Function0) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // This two-parameter form tests the low two bits. changed = 2 masks to 2 and may
                // skip, while 0, 1 or 3 always runs.
                if ((intValue3 & 3) == 2) {
                    z = false;
                }
                if (composer3.shouldExecute(z, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1343656745, intValue3, -1, "com.syratec.app.ui.auth.LoginScreen.<anonymous> (LoginScreen.kt:139)");
                    }
                    // Both captures are checked so the click action is rebuilt whenever the view
                    // model instance or the callback changes; the mutable state holder keeps the
                    // same identity.
                    boolean changedInstance = composer3.changedInstance(authViewModel) | composer3.changed(actionFunction0);
                    Object rememberedValue3 = composer3.rememberedValue();
                    // Empty means nothing is stored at this slot yet. The lambda is built then,
                    // and after that only when a checked capture changes.
                    if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // The biometric offer's Enable: turn it on, close the dialog, go on as signed in.
                        rememberedValue3 = (kotlin.jvm.functions.Function0) () -> {
                            // The order matters. The flag is set and the state cleared before the
                            // callback runs, so the callback already sees both.
                            authViewModel.setBiometricEnabled(true);
                            mutableState2.setValue(false);
                            // The built lambda returns whatever actionFunction0 returns.
                            return actionFunction0.invoke();
                        };
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 actionFunction02 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    // The leading 805306368 and trailing 510 are change and default bitmasks for
                    // the callee's parameters and must stay in step with its parameter list.
                    NavGraphKt.compiledTextButton(actionFunction02, null, false, null, null, null, AuthFormLambdaHolder.getBiometricEnableLambda(), composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
