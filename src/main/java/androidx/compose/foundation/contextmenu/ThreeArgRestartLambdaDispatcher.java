/*
 * Lets Compose re-run app composables when a recompose scope restarts, by calling each target
 * again with the arguments stored when it first ran. Each instance keeps three objects and a
 * changed mask, and the tag in kind picks the target. invoke casts the three fields to that
 * target's parameter types, passes the Composer it receives as obj, and returns Unit. The last
 * constructor sets the tag to 18, which has no case of its own and so reaches the default branch.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.syratec.app.AppRootKt;
import com.syratec.app.network.dto.ProfileDto;
import com.syratec.app.ui.SessionViewModel;
import com.syratec.app.ui.explore.BirthChartScreenKt;
import com.syratec.app.ui.explore.BirthChartViewModel;
import com.syratec.app.ui.explore.ExploreComponentsKt;
import com.syratec.app.ui.explore.HoraryScreenKt;
import com.syratec.app.ui.explore.HoraryViewModel;
import com.syratec.app.ui.explore.RulingPlanetsScreenKt;
import com.syratec.app.ui.explore.RulingPlanetsViewModel;
import com.syratec.app.ui.pricing.PricingScreenKt;
import com.syratec.app.ui.pricing.PricingViewModel;
import com.syratec.app.ui.reading.GeneratingScreenKt;
import com.syratec.app.ui.reading.GeneratingViewModel;
import com.syratec.app.ui.reading.HistoryScreenKt;
import com.syratec.app.ui.reading.HistoryViewModel;
import com.syratec.app.ui.screens.DashboardScreenKt;
import com.syratec.app.ui.screens.WelcomeScreenKt;

import app.ui.form.FormComponents;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

/**
 * Restart lambdas for many composables with three object arguments; changed always holds the
 * changed flags, and kind selects the target and field casts.
 */
public final class ThreeArgRestartLambdaDispatcher implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int kind;
    /**
     * The roles of first, second and third depend on kind; in case 8, for example, they are a
     * SessionViewModel, a StateFlow and an action.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The changed bits recorded at the first call; invoke ORs in 1 before each restart.
     */
    public final int changed;

    /**
     * The tag comes second here, while the other constructors fix their own tags; swapping changed
     * and kind would select the wrong case.
     */
    public ThreeArgRestartLambdaDispatcher(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * obj is always the Composer, and obj2 is the boxed changed Integer from the runtime.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Cases 0 to 7 (the context-menu column, saveable state, text selection handles and toolbar,
            // lifecycle effects, composable lambdas and retained values) are the libraries' own restart
            // lambdas, left to them.
            case 8:
                SessionViewModel sessionViewModel = (SessionViewModel) this.first;
                StateFlow sessionFlow = (StateFlow) this.second;
                kotlin.jvm.functions.Function0 actionFunction02 = (kotlin.jvm.functions.Function0) this.third;
                // Case 8 unboxes obj2 but still takes its restart mask from the stored changed
                // field.
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is the force flag that the callee checks before it skips its body, so
                // OR-ing in 1 makes the restart run it; a stored 6 becomes 7 before
                // updateChangedFlags.
                AppRootKt.AppRoot(sessionViewModel, sessionFlow, actionFunction02, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // The trailing 0 is an empty defaults mask, so all three stored arguments are used
                // as passed and none is replaced by a default.
                BirthChartScreenKt.BirthChartScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (BirthChartViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 10:
                // ExploreToolRow takes no defaults mask, so only the changed flags follow the
                // Composer.
                ExploreComponentsKt.ExploreToolRow((String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                HoraryScreenKt.HoraryScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (HoraryViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 12:
                RulingPlanetsScreenKt.RulingPlanetsScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (RulingPlanetsViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 13:
                PricingScreenKt.PricingScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (PricingViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 14:
                // Here first is cast to a one-argument callback rather than an action, unlike the
                // screens around it.
                GeneratingScreenKt.GeneratingScreen((kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function0) this.second, (GeneratingViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 15:
                // In this case the one-argument callback is second, and first is the action.
                HistoryScreenKt.HistoryScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, (HistoryViewModel) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 16:
                // first must be a ProfileDto; a tag that does not match the stored objects throws
                // ClassCastException at this cast.
                DashboardScreenKt.ProfileRow((ProfileDto) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                // All three fields are actions, so their order alone decides which callback goes
                // to which parameter.
                WelcomeScreenKt.WelcomeScreen((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The field order differs from the call order: third supplies the action and second the
                // modifier, matching the constructor at the end of the class.
                FormComponents.TextLink((String) this.first, (kotlin.jvm.functions.Function0) this.third, (Modifier) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }

    // The constructor fixed to case 2 built a library restart lambda (see invoke).

    public ThreeArgRestartLambdaDispatcher(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed) {
        // Tag 18 has no case in the switch, so invoke sends it to the default branch, which is the
        // only path that calls TextLink.
        this.kind = 18;
        this.first = text;
        // If onClick and modifier were stored the other way round, the casts in the default branch
        // would throw ClassCastException.
        this.third = onClick;
        this.second = modifier;
        this.changed = changed;
    }
}
