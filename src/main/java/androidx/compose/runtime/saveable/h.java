package androidx.compose.runtime.saveable;

import functions.OneArgCallback;

import java.util.Map;

/**
 * Stateless restore callback; kind 0 requires a Map value, any other kind passes the value through
 * SaverKt.b.
 */
public final class h implements OneArgCallback {
    public final int e;

    public h(int kind) {
        this.e = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.e) {
            case 0:
                return SaveableStateHolderImpl.a((Map) value);
            default:
                return SaverKt.b(value);
        }
    }
}
