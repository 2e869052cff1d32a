package androidx.compose.ui.text;

import androidx.compose.foundation.layout.p2_2;
import androidx.compose.material3.k5_2;
import androidx.compose.material3.m7_2;
import androidx.compose.material3.q8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.syratec.app.ui.auth.AuthFormLambdaHolder;
import com.syratec.app.ui.explore.ExploreLambdas;

import kotlin.jvm.functions.Function2;

import icons.IconSet;

import lang.Unit;

import app.theme.AppColors;

import vectors.ClearIcon;
import vectors.SignInPromptIcon;

/**
 * One dispatcher for many lambdas: kinds 0 to 23 are savers taking a SaverScope, kinds 24 and up
 * are composable content taking a Composer and changed flags.
 */
public final class c_2 implements Function2 {
    public final int e;

    public c_2(int kind) {
        this.e = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.e) {
            case 0:
                // Each saver case casts the second argument to the exact type its SaversKt
                // function saves; reordering kinds breaks every caller that passes a kind number.
                return SaversKt.m((SaverScope) first, (FontStyle) second);
            case 1:
                return SaversKt.i((SaverScope) first, (FontSynthesis) second);
            case 2:
                return SaversKt.N((SaverScope) first, (TextUnit) second);
            case 3:
                return SaversKt.t((SaverScope) first, (LinkAnnotation.Clickable) second);
            case 4:
                return SaversKt.u((SaverScope) first, (TextUnitType) second);
            case 5:
                return SaversKt.K((SaverScope) first, (Offset) second);
            case 6:
                return SaversKt.Q((SaverScope) first, (AnnotatedString.Range) second);
            case 7:
                return SaversKt.M((SaverScope) first, (LocaleList) second);
            case 8:
                return SaversKt.a0((SaverScope) first, (Locale) second);
            case 9:
                return SaversKt.l((SaverScope) first, (LineHeightStyle) second);
            case 10:
                return SaversKt.O((SaverScope) first, (LineHeightStyle.Alignment) second);
            case 11:
                return SaversKt.R((SaverScope) first, (LineHeightStyle.Trim) second);
            case 12:
                return SaversKt.V((SaverScope) first, (LineHeightStyle.Mode) second);
            case 13:
                return SaversKt.r((SaverScope) first, (VerbatimTtsAnnotation) second);
            case 14:
                return SaversKt.e0((SaverScope) first, (ParagraphStyle) second);
            case 15:
                return SaversKt.H((SaverScope) first, (UrlAnnotation) second);
            case 16:
                return SaversKt.j((SaverScope) first, (SpanStyle) second);
            case 17:
                return SaversKt.s((SaverScope) first, (TextLinkStyles) second);
            case 18:
                // Kinds 18 to 22 use the Android-specific savers.
                return Savers_androidKt.d((SaverScope) first, (PlatformParagraphStyle) second);
            case 19:
                return Savers_androidKt.i((SaverScope) first, (EmojiSupportMatch) second);
            case 20:
                return Savers_androidKt.g((SaverScope) first, (LineBreak) second);
            case 21:
                return Savers_androidKt.e((SaverScope) first, (TextMotion) second);
            case 22:
                return Savers_androidKt.c((SaverScope) first, (TextMotion.Linearity) second);
            case 23:
                return TextFieldValue.a((SaverScope) first, (TextFieldValue) second);
            case 24:
                // Composable cases: first is the Composer, second the packed changed bits.
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                AuthFormLambdaHolder authFormLambdaHolder = AuthFormLambdaHolder.INSTANCE;
                // Bits 0 and 1 equal to 2 mean the parameters are unchanged; then the body is
                // skipped unless bit 0 forces execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing calls bracket the body only while a trace is active; start and
                        // end must stay paired.
                        ComposerKt.traceEventStart(1805950900, intValue, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$1805950900.<anonymous> (LoginScreen.kt:129)");
                    }
                    IconSet.Style iconStyle = IconSet.Style.INSTANCE;
                    // Draws the sign-in prompt icon with no content description, tinted with the
                    // accent color.
                    k5_2.b(SignInPromptIcon.getVector(), null, null, AppColors.accent(), composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still close the group so the composer's slot table stays
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                AuthFormLambdaHolder authFormLambdaHolder2 = AuthFormLambdaHolder.INSTANCE;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1439147181, intValue2, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-1439147181.<anonymous> (LoginScreen.kt:131)");
                    }
                    // The 6 flag marks the literal text as stable; the large mask says most
                    // optional parameters keep defaults.
                    q8_2.b("Faster sign-in next time?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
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
                AuthFormLambdaHolder authFormLambdaHolder3 = AuthFormLambdaHolder.INSTANCE;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-389277966, intValue3, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-389277966.<anonymous> (LoginScreen.kt:133)");
                    }
                    // Long body text passes 0 flags, unlike the short headings above.
                    q8_2.b("Enable fingerprint or face unlock so you don't have to type your password every time you open the app. You can always turn this off later in Settings.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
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
                AuthFormLambdaHolder authFormLambdaHolder4 = AuthFormLambdaHolder.INSTANCE;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1930177017, intValue4, -1, "com.syratec.app.ui.auth.ComposableSingletons$LoginScreenKt.lambda$-1930177017.<anonymous> (LoginScreen.kt:447)");
                    }
                    q8_2.b("One quick confirmation", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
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
                ExploreLambdas exploreLambdas = ExploreLambdas.INSTANCE;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(928785462, intValue5, -1, "com.syratec.app.ui.explore.ComposableSingletons$BirthChartScreenKt.lambda$928785462.<anonymous> (BirthChartScreen.kt:423)");
                    }
                    IconSet.INSTANCE.getClass();
                    // Clear icon carries the Clear description for accessibility.
                    k5_2.b(ClearIcon.getVector(), "Clear", null, AppColors.iconTint(), composer5, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) first;
                int intValue6 = ((Integer) second).intValue();
                ExploreLambdas exploreLambdas2 = ExploreLambdas.INSTANCE;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(91670721, intValue6, -1, "com.syratec.app.ui.explore.ComposableSingletons$BirthChartScreenKt.lambda$91670721.<anonymous> (BirthChartScreen.kt:428)");
                    }
                    // An 18 dp sized indicator with a 2 dp stroke in the accent color.
                    Modifier modifier = p2_2.m(Modifier.Companion_2, Dp.constructor_impl(18));
                    float strokeWidth = Dp.constructor_impl(2);
                    m7_2.a(modifier, AppColors.accent(), strokeWidth, 0L, 0, 0.0f, composer6, 438, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                // Every composable case returns Unit whether it ran or skipped.
                return Unit.INSTANCE;
        }
    }
}
