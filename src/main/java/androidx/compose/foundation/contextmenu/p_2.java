package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.text.contextmenu.internal.j_2;
import androidx.compose.material3.m0_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.syratec.app.ui.auth.AuthFormLambdaHolder;
import com.syratec.app.ui.auth.AuthViewModel;

import layouthelpers.ComposeLayoutHelper;

import kotlinsupport.Unit;

/**
 * One class holds several composable lambda bodies; the tag in e picks the body and fixes how f, g
 * and h must be cast, so a mismatched tag causes a ClassCastException inside invoke.
 */
public final class p_2 implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int e;
    public final Object f;
    public final Object g;
    public final Object h;

    /**
     * The constructor does no type checks; callers must pass objects in the order that the chosen
     * tag's case reads them.
     */
    public p_2(Object obj, Object obj2, Object obj3, int i) {
        this.e = i;
        this.f = obj;
        this.g = obj2;
        this.h = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts as "should run" and is cleared only when the changed bits say the body can be
        // skipped.
        boolean z = true;
        switch (this.e) {
            case 0:
                Modifier modifier = (Modifier) this.f;
                g menuModel = (g) this.g;
                androidx.compose.foundation.text.g g3 = (androidx.compose.foundation.text.g) this.h;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags equal 2 when nothing the body reads has
                // changed; the body may then be skipped if the composer allows it.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // The second argument is bit 0 of the flags; it lets the composer decide whether a
                // skip is allowed for this call.
                if (composer.shouldExecute(z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1271367778, intValue, -1, "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous> (ContextMenuUi.kt:123)");
                    }
                    // The zero flag arguments make the callee compare its inputs itself instead of
                    // relying on the caller's change bits.
                    v_2.b(modifier, menuModel, g3, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still close the group so the slot table stays aligned with the
                    // previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.f;
                MutableState mutableState = (MutableState) this.g;
                kotlin.jvm.functions.Function2 composableFunction2 = (kotlin.jvm.functions.Function2) this.h;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This case inverts z, so here z means "skippable" and the call below passes !z;
                // the effect matches the other cases.
                if ((intValue2 & 3) != 2) {
                    z = false;
                }
                if (composer2.shouldExecute(!z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-291176396, intValue2, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:98)");
                    }
                    // The positioning callback is created once per composition slot and reused, so
                    // the modifier below keeps the same callback instance across recompositions.
                    Object rememberedValue = composer2.rememberedValue();
                    // The empty sentinel marks a slot that has never been written; any other value
                    // is the callback stored by an earlier composition.
                    if (rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new j_2(mutableState, 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Modifier onGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier2, (functions.Function1) rememberedValue);
                    // A top-start aligned box policy; the true argument is passed straight through
                    // to the policy factory.
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.k_2.d(Alignment.Companion_2.getTopStart(), true);
                    // The composite key hash is reduced to an int here because the node setter
                    // takes an int key.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, onGloballyPositioned);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
                    kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
                    // Nodes can only be emitted when an applier is attached; invalidApplier
                    // reports the failure otherwise.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // While inserting, a new layout node is built with the companion's
                    // constructor; during recomposition the existing node is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer2);
                    // Measure policy and composition locals are written before the modifier, so
                    // the modifier chain is materialized against the current locals.
                    ComposeLayoutHelper.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    Updater.set_impl_2(updater, materializeModifier, ComposeLayoutHelper.setKeyHashAndGetModifierSetter(companion, updater, hashCode, updater));
                    androidx.compose.foundation.layout.o_2 scopeInstance = androidx.compose.foundation.layout.o_2.INSTANCE;
                    // The helper runs the content and ends the node; a true result means a trace
                    // section is still open and must be closed here.
                    if (ComposeLayoutHelper.invokeContentAndEndNode(composer2, 0, composableFunction2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AuthViewModel authViewModel = (AuthViewModel) this.f;
                kotlin.jvm.functions.Function0 actionFunction0 = (kotlin.jvm.functions.Function0) this.g;
                MutableState mutableState2 = (MutableState) this.h;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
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
                    if (changedInstance || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                        rememberedValue3 = new androidx.compose.foundation.lazy.t_2(authViewModel, actionFunction0, mutableState2, 7);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 actionFunction02 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    AuthFormLambdaHolder.INSTANCE.getClass();
                    // The leading 805306368 and trailing 510 are change and default bitmasks for
                    // the callee's parameters and must stay in step with its parameter list.
                    m0_2.c(actionFunction02, null, false, null, null, null, AuthFormLambdaHolder.getSocialAgeTitleLambda(), composer3, 805306368, 510);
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
