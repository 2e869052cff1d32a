package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/**
 * Stateless restore callback; kind 0 requires a Map value, any other kind passes the value through
 * SaverKt.b.
 */
public final class h implements Function1 {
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
