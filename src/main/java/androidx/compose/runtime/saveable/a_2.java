package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument saver lambda; kind picks list, map or rememberSaveable saving for the stored
 * target.
 */
public final class a_2 implements Function2 {
    public final int e;
    public final Object f;

    public a_2(Object target, int kind) {
        this.e = kind;
        this.f = target;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.e) {
            case 0:
                return ListSaverKt.a((Function2) this.f, (SaverScope) scope, value);
            case 1:
                return MapSaverKt.b((Function2) this.f, (SaverScope) scope, value);
            // Default expects f to be a Saver and value a MutableState; other kinds need a
            // Function2 target.
            default:
                return RememberSaveableKt.c((Saver) this.f, (SaverScope) scope, (MutableState) value);
        }
    }
}
