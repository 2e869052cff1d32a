package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.reading.ReadingFormScreenKt;

import kotlin.Unit;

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
    public r_2(Object obj, int i, kotlin.jvm.functions.Function1 oneArgCallback, Object obj2, int i2, int i3) {
        this.e = i3;
        this.h = obj;
        this.f = i;
        this.j = oneArgCallback;
        this.i = obj2;
        this.g = i2;
    }

    public r_2(Object obj, Object obj2, kotlin.Function functionBase, int i, int i2, int i3) {
        this.e = i3;
        this.h = obj;
        this.i = obj2;
        this.j = functionBase;
        this.f = i;
        this.g = i2;
    }

    // The constructors fixed to cases 1, 2 and 4 built the libraries' own restart lambdas (see invoke).

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.e) {
            // Cases 0 to 4 (the context-menu column, lazy layout items and pinning, material3's internal
            // layouts) are the libraries' own restart lambdas, left to them.
            case 5:
                // As in case 0, f holds the changed flags and g holds the defaults mask.
                ReadingFormScreenKt.DateValueRow((String) this.h, (String) this.i, (kotlin.jvm.functions.Function0) this.j, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                return Unit.INSTANCE;
            default:
                String str = (String) this.h;
                kotlin.jvm.functions.Function1 oneArgCallback2 = (kotlin.jvm.functions.Function1) this.j;
                kotlin.jvm.functions.Function1 oneArgCallback3 = (kotlin.jvm.functions.Function1) this.i;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReadingFormScreenKt.MonthYearPicker(str, this.f, oneArgCallback2, oneArgCallback3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
                return Unit.INSTANCE;
        }
    }
}
