package androidx.compose.foundation.contextmenu;

import kotlin.Unit;

/**
 * A deferred action that runs its target only if f was true when the lambda was built, so the flag
 * is fixed at creation.
 */
public final class t_2 implements kotlin.jvm.functions.Function0 {
    // selects which lambda body invoke runs
    public final int e;
    public final boolean f;
    public final Object g;

    public t_2(int i, boolean z, Object obj) {
        this.e = i;
        this.f = z;
        this.g = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.e) {
            // Case 0 treats g as a zero-argument action. The other tag (the text field's own
            // action) is the library's lambda, left to it.
            case 0:
                if (this.f) {
                    ((kotlin.jvm.functions.Function0) this.g).invoke();
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
