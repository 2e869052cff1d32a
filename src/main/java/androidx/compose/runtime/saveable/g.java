package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

/**
 * Stateless saver lambda; kind 0 saves a SaveableStateHolderImpl, any other kind goes to
 * SaverKt.a.
 */
public final class g implements Function2 {
    public final int e;

    public g(int kind) {
        this.e = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.e) {
            case 0:
                return SaveableStateHolderImpl.d((SaverScope) scope, (SaveableStateHolderImpl) value);
            default:
                return SaverKt.a((SaverScope) scope, value);
        }
    }
}
