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
 * Restart lambdas for many composables with three object arguments; f always holds the changed
 * flags, and e selects the target and field casts.
 */
public final class s_2 implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int e;
    public final Object g;
    public final Object h;
    public final Object i;
    public final int f;

    /**
     * The tag comes second here, while the other constructors fix their own tags; swapping i and
     * i2 would select the wrong case.
     */
    public s_2(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.e = i2;
        this.g = obj;
        this.h = obj2;
        this.i = obj3;
        this.f = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            // Cases 0 to 7 (the context-menu column, saveable state, text selection handles and toolbar,
            // lifecycle effects, composable lambdas and retained values) are the libraries' own restart
            // lambdas, left to them.
            case 8:
                SessionViewModel sessionViewModel = (SessionViewModel) this.g;
                StateFlow sessionFlow = (StateFlow) this.h;
                kotlin.jvm.functions.Function0 actionFunction02 = (kotlin.jvm.functions.Function0) this.i;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppRootKt.AppRoot(sessionViewModel, sessionFlow, actionFunction02, composer5, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 9:
                BirthChartScreenKt.BirthChartScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (BirthChartViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 10:
                ExploreComponentsKt.ExploreToolRow((String) this.g, (String) this.h, (kotlin.jvm.functions.Function0) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 11:
                HoraryScreenKt.HoraryScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (HoraryViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 12:
                RulingPlanetsScreenKt.RulingPlanetsScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (RulingPlanetsViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 13:
                PricingScreenKt.PricingScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (PricingViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 14:
                GeneratingScreenKt.GeneratingScreen((kotlin.jvm.functions.Function1) this.g, (kotlin.jvm.functions.Function0) this.h, (GeneratingViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 15:
                HistoryScreenKt.HistoryScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function1) this.h, (HistoryViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
            case 16:
                DashboardScreenKt.ProfileRow((ProfileDto) this.g, (kotlin.jvm.functions.Function0) this.h, (kotlin.jvm.functions.Function0) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 17:
                WelcomeScreenKt.WelcomeScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (kotlin.jvm.functions.Function0) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            default:
                // The field order differs from the call order: i supplies the action and h the
                // modifier, matching the constructor at the end of the class.
                FormComponents.TextLink((String) this.g, (kotlin.jvm.functions.Function0) this.i, (Modifier) this.h, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), 0);
                return Unit.INSTANCE;
        }
    }

    // The constructor fixed to case 2 built a library restart lambda (see invoke).

    /**
     * Tag 18 reaches the default case; any tag above 17 also lands there.
     */
    public s_2(String str, kotlin.jvm.functions.Function0 actionFunction0, Modifier modifier, int i) {
        this.e = 18;
        this.g = str;
        this.i = actionFunction0;
        this.h = modifier;
        this.f = i;
    }
}
