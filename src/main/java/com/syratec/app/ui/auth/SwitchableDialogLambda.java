/*
 * Composable slot content that draws a single dialog or field button chosen by kind, with the
 * captured onDismiss as its click handler. Kinds 0, 1, 2, 4, 6 and 7, and any value outside 0 to
 * 7, draw NavGraphKt.compiledTextButton with a label lambda from one of the singleton holders.
 * Kinds 3 and 5 draw NavGraphKt.compiledIconButton with a lambda from ExploreLambdas or
 * ProfileComposableSingletons. Every branch follows one pattern. It asks the composer whether to
 * run, given the changed bits. If it runs, it draws the button, wrapped in trace events while
 * tracing is active. If not, it skips the group.
 */
package com.syratec.app.ui.auth;

import com.syratec.app.ui.navigation.NavGraphKt;
import com.syratec.app.ui.navigation.NavGraphKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syratec.app.ui.explore.ExploreLambdas;
import com.syratec.app.ui.profile.ProfileComposableSingletons;
import com.syratec.app.ui.reading.ReadingFormScreenSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableDialogLambda  implements Function2 {
    /**
     * Kinds 0 to 7 each select their own branch. Anything else, including negative numbers and
     * values of 8 and above, falls to the default branch.
     */
    public final int kind;
    public final Function0 onDismiss;

    /**
     * Unlike the other lambda classes in this package, which take kind last, this constructor
     * takes kind first and onDismiss second.
     */
    public SwitchableDialogLambda(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss=onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed 2 gives 2 & 3 = 2, so the composer may skip, while changed 0, 1
                // or 3 gives true. The second argument passes bit 0 through unchanged.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace calls happen only while a trace is in progress. Each traceEventStart
                    // is matched by the traceEventEnd after the button, so events stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        // Each branch has its own fixed key and name, so traces can tell the
                        // branches apart.
                        ComposerKt.traceEventStart(1543569547, changed, -1, "com.syratec.app.ui.auth.SocialAgeConfirmDialog.<anonymous> (LoginScreen.kt:457)");
                    }
                    // Only onDismiss and the label lambda carry values. The remaining arguments
                    // are null or false, and the two integers after the composer are fixed flag
                    // words passed as they are.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, AuthFormLambdaHolder.getSocialAgeConfirmLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is not run, skipToGroupEnd keeps what this group drew before,
                    // so the button stays on screen unchanged.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths, because Function2 must return an object.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1954179913, changed, -1, "com.syratec.app.ui.auth.SocialAgeConfirmDialog.<anonymous> (LoginScreen.kt:460)");
                    }
                    // This branch has the same shape as kind 0; only the trace key and the label
                    // lambda differ, here the dismiss label from AuthFormLambdaHolder.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, AuthFormLambdaHolder.getSocialAgeDismissLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1128376776, changed, -1, "com.syratec.app.ui.explore.BirthDatePickerSheet.<anonymous> (BirthChartScreen.kt:525)");
                    }
                    // The label comes from ExploreLambdas rather than an auth holder, and the
                    // trace name ties this kind to BirthDatePickerSheet.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, ExploreLambdas.getDateCancelLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1839802216, changed, -1, "com.syratec.app.ui.explore.CityField.<anonymous>.<anonymous> (BirthChartScreen.kt:422)");
                    }
                    // The icon-button call has one fewer null argument than the text-button calls
                    // and uses the different flag words 1572864 and 62.
                    NavGraphKt.compiledIconButton(this.onDismiss, null, false, null, null, ExploreLambdas.getClearIconLambda(), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1871035231, changed, -1, "com.syratec.app.ui.profile.DatePickerSheet.<anonymous> (ProfileNewScreen.kt:607)");
                    }
                    // This kind draws a text button with a label from ProfileComposableSingletons;
                    // its trace name ties it to the profile DatePickerSheet.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, ProfileComposableSingletons.getTimeCancelLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1425492362, changed, -1, "com.syratec.app.ui.profile.CityAutocomplete.<anonymous>.<anonymous> (ProfileNewScreen.kt:515)");
                    }
                    // This is the second icon-button kind. onDismiss is again the click handler,
                    // and the icon slot gets getTimeOkLambda.
                    NavGraphKt.compiledIconButton(this.onDismiss, null, false, null, null, ProfileComposableSingletons.getTimeOkLambda(), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(168481564, changed, -1, "com.syratec.app.ui.profile.TimePickerSheet.<anonymous> (ProfileNewScreen.kt:631)");
                    }
                    // This is a text button whose content comes from getBackIconLambda, traced
                    // under TimePickerSheet.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, ProfileComposableSingletons.getBackIconLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1205406080, changed, -1, "com.syratec.app.ui.reading.RefinedQuestionDialog.<anonymous> (ReadingFormScreen.kt:376)");
                    }
                    // This is the first of the two RefinedQuestionDialog buttons; it uses the
                    // getOriginalWordingLambda label from ReadingFormScreenSingletons.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, ReadingFormScreenSingletons.getOriginalWordingLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(940758590, changed, -1, "com.syratec.app.ui.reading.RefinedQuestionDialog.<anonymous> (ReadingFormScreen.kt:381)");
                    }
                    // This is the counterpart of kind 7. Any kind outside 0 to 7 ends here and
                    // shows the getBackLambda label from ReadingFormScreenSingletons.
                    NavGraphKt.compiledTextButton(this.onDismiss, null, false, null, null, null, ReadingFormScreenSingletons.getBackLambda(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
