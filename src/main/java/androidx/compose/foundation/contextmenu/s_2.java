package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.c2_2;
import androidx.compose.foundation.text.p0_2;
import androidx.compose.foundation.text.selection.x1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Alignment;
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

import kotlinx.coroutines.flow.i0;

import kotlinsupport.Unit;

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
            case 0:
                g menuModel = (g) this.g;
                Modifier modifier = (Modifier) this.h;
                functions.Function3 composableBlock = (functions.Function3) this.i;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 makes the restarted call run instead of skipping.
                v_2.a(menuModel, modifier, composableBlock, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 1:
                c2_2 stateHolder = (c2_2) this.g;
                kotlin.jvm.functions.Function2 composableFunction2 = (kotlin.jvm.functions.Function2) this.i;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                c2_2.a_2 companion = c2_2.Companion;
                stateHolder.SaveableStateProvider(this.h, composableFunction2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.h;
                x1_2 x1_2Value = (x1_2) this.g;
                kotlin.jvm.functions.Function2 composableFunction22 = (kotlin.jvm.functions.Function2) this.i;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                p0_2.b(modifier2, x1_2Value, composableFunction22, composer3, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 3:
                menus.ContextMenuSource menuSource = (menus.ContextMenuSource) this.g;
                androidx.compose.foundation.text.contextmenu.provider.g providerState = (androidx.compose.foundation.text.contextmenu.provider.g) this.h;
                kotlin.jvm.functions.Function0 actionFunction0 = (kotlin.jvm.functions.Function0) this.i;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.foundation.text.contextmenu.internal.r_2.c(menuSource, providerState, actionFunction0, composer4, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.foundation.text.selection.i_2.a((androidx.compose.foundation.text.selection.s_2) this.g, (Alignment) this.h, (kotlin.jvm.functions.Function2) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 5:
                androidx.compose.material3.internal.c_2.a((androidx.lifecycle.u_2) this.g, (functions.Function1) this.h, (kotlin.jvm.functions.Function0) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 pass the raw incoming int through, because the callee derives its
                // own flags from it.
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.g, this.h, this.i, this.f, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) this.g, this.h, (kotlin.jvm.functions.Function2) this.i, this.f, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                SessionViewModel sessionViewModel = (SessionViewModel) this.g;
                i0 sessionFlow = (i0) this.h;
                kotlin.jvm.functions.Function0 actionFunction02 = (kotlin.jvm.functions.Function0) this.i;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppRootKt.AppRoot(sessionViewModel, sessionFlow, actionFunction02, composer5, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 9:
                BirthChartScreenKt.BirthChartScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (BirthChartViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 10:
                ExploreComponentsKt.ExploreToolRow((String) this.g, (String) this.h, (kotlin.jvm.functions.Function0) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 11:
                HoraryScreenKt.HoraryScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (HoraryViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 12:
                RulingPlanetsScreenKt.RulingPlanetsScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (RulingPlanetsViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 13:
                PricingScreenKt.PricingScreen((kotlin.jvm.functions.Function0) this.g, (kotlin.jvm.functions.Function0) this.h, (PricingViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 14:
                GeneratingScreenKt.GeneratingScreen((functions.Function1) this.g, (kotlin.jvm.functions.Function0) this.h, (GeneratingViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
            case 15:
                HistoryScreenKt.HistoryScreen((kotlin.jvm.functions.Function0) this.g, (functions.Function1) this.h, (HistoryViewModel) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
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
                FormComponents.TextLink((String) this.g, (kotlin.jvm.functions.Function0) this.i, (Modifier) this.h, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixed to case 2; h and g are stored in swapped positions relative to the parameter order.
     */
    public s_2(Modifier modifier, x1_2 x1_2Value, kotlin.jvm.functions.Function2 composableFunction2, int i) {
        this.e = 2;
        this.h = modifier;
        this.g = x1_2Value;
        this.i = composableFunction2;
        this.f = i;
    }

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
