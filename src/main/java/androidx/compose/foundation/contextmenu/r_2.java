package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.foundation.lazy.layout.s0_2;
import androidx.compose.foundation.lazy.layout.v1_2;
import androidx.compose.material3.b2_2;
import androidx.compose.material3.n4_2;
import androidx.compose.material3.r8_2;
import androidx.compose.material3.t9;
import androidx.compose.material3.w9_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.syratec.app.ui.reading.ReadingFormScreenKt;

import kotlinsupport.Unit;

/**
 * Restart lambdas that call a composable again with its original arguments; e selects which
 * composable and how the fields are cast.
 */
public final class r_2 implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int e;
    public final Object i;
    public final Object h;
    public final Object j;
    public final int f;
    public final int g;

    /**
     * Field roles depend on the tag: f and g are either a changed mask or a defaults mask,
     * depending on the case that reads them.
     */
    public r_2(Object obj, int i, functions.Function1 oneArgCallback, Object obj2, int i2, int i3) {
        this.e = i3;
        this.h = obj;
        this.f = i;
        this.j = oneArgCallback;
        this.i = obj2;
        this.g = i2;
    }

    public r_2(Object obj, Object obj2, kotlinsupport.FunctionBase functionBase, int i, int i2, int i3) {
        this.e = i3;
        this.h = obj;
        this.i = obj2;
        this.j = functionBase;
        this.f = i;
        this.g = i2;
    }

    /**
     * Fixed to case 2; the int g here becomes the changed flags.
     */
    public r_2(Object obj, int i, j1_2 j1_2Value, kotlin.jvm.functions.Function2 composableFunction2, int i2) {
        this.e = 2;
        this.h = obj;
        this.f = i;
        this.i = j1_2Value;
        this.j = composableFunction2;
        this.g = i2;
    }

    /**
     * Fixed to case 1.
     */
    public r_2(s0_2 s0_2Value, Object obj, int i, Object obj2, int i2) {
        this.e = 1;
        this.h = s0_2Value;
        this.i = obj;
        this.f = i;
        this.j = obj2;
        this.g = i2;
    }

    /**
     * Fixed to case 4; f is passed as a plain argument and g supplies the changed flags.
     */
    public r_2(int i, int i2, r8_2 r8_2Value, w9_2 w9_2Value, Modifier modifier) {
        this.e = 4;
        this.i = w9_2Value;
        this.h = modifier;
        this.j = r8_2Value;
        this.f = i;
        this.g = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            case 0:
                Modifier modifier = (Modifier) this.h;
                g menuModel = (g) this.i;
                functions.Function1 oneArgCallback = (functions.Function1) this.j;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 forces the callee not to skip on restart; updateChangedFlags
                // converts the stored bits to the form the callee expects. g is passed unchanged
                // as the defaults mask.
                v_2.b(modifier, menuModel, oneArgCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                return Unit.INSTANCE;
            case 1:
                // Here g, not f, holds the changed flags, because f is an ordinary parameter of
                // the callee.
                v1_2.b((s0_2) this.h, this.i, this.f, this.j, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
            case 2:
                v1_2.a(this.h, this.f, (j1_2) this.i, (kotlin.jvm.functions.Function2) this.j, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
            case 3:
                n4_2.f((Modifier) this.h, this.f, (functions.Function1) this.j, (b2_2) this.i, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
            case 4:
                w9_2 w9_2Value = (w9_2) this.i;
                Modifier modifier2 = (Modifier) this.h;
                r8_2 r8_2Value = (r8_2) this.j;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                t9.j(w9_2Value, modifier2, r8_2Value, this.f, composer2, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
            case 5:
                // As in case 0, f holds the changed flags and g holds the defaults mask.
                ReadingFormScreenKt.DateValueRow((String) this.h, (String) this.i, (kotlin.jvm.functions.Function0) this.j, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                return Unit.INSTANCE;
            default:
                String str = (String) this.h;
                functions.Function1 oneArgCallback2 = (functions.Function1) this.j;
                functions.Function1 oneArgCallback3 = (functions.Function1) this.i;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReadingFormScreenKt.MonthYearPicker(str, this.f, oneArgCallback2, oneArgCallback3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
        }
    }
}
