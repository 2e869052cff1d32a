package androidx.compose.runtime.saveable;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * One-argument callback; kind decides both the type of f and the type the incoming value is cast
 * to.
 */
public final class d_2 implements Function1 {
    public final int e;
    public final Object f;

    public d_2(Object target, int kind) {
        this.e = kind;
        this.f = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.e) {
            case 0:
                return SaveableStateHolderImpl.c((SaveableStateHolderImpl) this.f, value);
            case 1:
                // The value must be a List here, matching what MapSaverKt expects to restore from.
                return MapSaverKt.a((Function1) this.f, (List) value);
            default:
                // Default casts f to Saver and value to MutableState, so a mismatched kind fails
                // with ClassCastException.
                return RememberSaveableKt.a((Saver) this.f, (MutableState) value);
        }
    }
}
