package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.syratec.app.ui.reading.ReadingFormScreenKt;

import kotlin.Unit;

/**
 * Restart lambdas that call a composable again with its original arguments; kind selects which
 * composable and how the fields are cast.
 */
public final class RestartLambdaDispatcher implements kotlin.jvm.functions.Function2 {
    // selects which lambda body invoke runs
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final int firstInt;
    public final int secondInt;

    /**
     * Field roles depend on the tag: firstInt and secondInt are either a changed mask or a defaults mask,
     * depending on the case that reads them.
     */
    public RestartLambdaDispatcher(Object first, int firstInt, kotlin.jvm.functions.Function1 oneArgCallback, Object second, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.firstInt = firstInt;
        // The one-argument callback goes into third, which the default case passes as
        // MonthYearPicker's first Function1, while second holds the other one.
        this.third = oneArgCallback;
        this.second = second;
        this.secondInt = secondInt;
    }

    public RestartLambdaDispatcher(Object first, Object second, kotlin.Function functionBase, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        // Case 5 casts third to Function0, so this constructor must receive a no-argument function
        // when used with that tag.
        this.third = functionBase;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    // The constructors fixed to cases 1, 2 and 4 built the libraries' own restart lambdas (see invoke).

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Cases 0 to 4 (the context-menu column, lazy layout items and pinning, material3's internal
            // layouts) are the libraries' own restart lambdas, left to them.
            case 5:
                // As in case 0, firstInt holds the changed flags and secondInt holds the defaults mask.
                ReadingFormScreenKt.DateValueRow((String) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Every tag other than 5 lands here and reads first as a String, so the fields must
            // suit MonthYearPicker.
            default:
                String str = (String) this.first;
                kotlin.jvm.functions.Function1 oneArgCallback2 = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.functions.Function1 oneArgCallback3 = (kotlin.jvm.functions.Function1) this.second;
                // obj2 is unboxed and dropped, and a non-Integer there throws ClassCastException.
                // The stored masks are used instead.
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here firstInt is an argument rather than a mask, and secondInt carries the
                // changed flags. OR-ing 1 sets bit 0, so the restarted call runs instead of
                // skipping.
                ReadingFormScreenKt.MonthYearPicker(str, this.firstInt, oneArgCallback2, oneArgCallback3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
        }
    }
}
