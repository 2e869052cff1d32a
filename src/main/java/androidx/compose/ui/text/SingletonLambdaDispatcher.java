/*
 * Routes each instance, by its kind, to one small composable body: a fingerprint icon, three fixed
 * text lines, a close icon or a small progress indicator. Every branch runs the same steps: cast
 * the arguments to a Composer and its changed flags, ask the composer whether the body must run,
 * wrap the work in an optional trace span or else skip the group, and return Unit. No state is
 * shared beyond each instance's own final kind.
 */
package androidx.compose.ui.text;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.FingerprintKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.syratec.app.ui.navigation.NavGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

/**
 * One dispatcher for many lambdas: kinds 24 and up are composable content taking a Composer and
 * changed flags. (Kinds 0 to 23, Compose's own text savers, are the library's and left to it.)
 */
public final class SingletonLambdaDispatcher implements Function2 {
    /**
     * Set once at construction and read by invoke on every call to pick a branch, so one class can
     * stand in for many different lambdas.
     */
    public final int kind;

    public SingletonLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 24:
                // The first argument must be a Composer and the second a boxed Integer; any other
                // type throws ClassCastException, and a null second argument throws
                // NullPointerException on unboxing.
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The low two bits equal 2 when the caller reports its inputs unchanged: flags 2
                // give (2 & 3) == 2, so the first argument is false and, with bit 0 clear, the
                // composer may skip the body; flags 1 make it true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1805950900, intValue, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$1805950900.<anonymous> (LoginScreen.kt:129)");
                    }
                    Icons.Filled iconStyle = Icons.Filled.INSTANCE;
                    // Filled fingerprint icon with no content description, tinted with the accent
                    // colour.
                    NavGraphKt.compiledIcon(FingerprintKt.getFingerprint(iconStyle), null, null, AppColors.accent(), composer, 3120, 4);
                    // Tracing is checked again before the end call, so a span is closed only while
                    // a trace is in progress; the numeric key ties the span to this lambda.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Tells the composer to keep what this group emitted last time instead of
                    // running the body again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1439147181, intValue2, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-1439147181.<anonymous> (LoginScreen.kt:131)");
                    }
                    // Short prompt title; the text branches below follow the same run-or-skip
                    // steps as kind 24.
                    NavGraphKt.compiledText("Faster sign-in next time?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-389277966, intValue3, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-389277966.<anonymous> (LoginScreen.kt:133)");
                    }
                    // Longer body text; unlike the title branches it passes 0 rather than 6 in the
                    // position right after the composer.
                    NavGraphKt.compiledText("Enable fingerprint or face unlock so you don't have to type your password every time you open the app. You can always turn this off later in Settings.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer4 = (Composer) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1930177017, intValue4, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-1930177017.<anonymous> (LoginScreen.kt:447)");
                    }
                    NavGraphKt.compiledText("One quick confirmation", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer5 = (Composer) first;
                int intValue5 = ((Integer) second).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(928785462, intValue5, -1, "com.syratec.app.ui.explore.ComposableSingletons$BirthChartScreenKt.lambda$928785462.<anonymous> (BirthChartScreen.kt:423)");
                    }
                    // Close icon labelled "Clear" for accessibility and tinted with the icon tint,
                    // not the accent colour.
                    NavGraphKt.compiledIcon(CloseKt.getClose(Icons.Filled.INSTANCE), "Clear", null, AppColors.iconTint(), composer5, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 24 through 28 reaches this branch and draws the progress
            // indicator.
            default:
                Composer composer6 = (Composer) first;
                int intValue6 = ((Integer) second).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(91670721, intValue6, -1, "com.syratec.app.ui.explore.ComposableSingletons$BirthChartScreenKt.lambda$91670721.<anonymous> (BirthChartScreen.kt:428)");
                    }
                    // The indicator gets size 18 through compiledSize on an empty Modifier chain,
                    // and is drawn in the accent colour with a stroke width of 2.
                    Modifier modifier = NavGraphKt.compiledSize(Modifier.Companion, 18f);
                    float strokeWidth = 2f;
                    NavGraphKt.compiledProgressIndicator(modifier, AppColors.accent(), strokeWidth, 0L, 0, 0.0f, composer6, 438, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
