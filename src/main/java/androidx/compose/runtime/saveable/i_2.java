package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

/**
 * Stateless factory; kind 0 calls SaveableStateHolderKt.a, every other kind
 * SaveableStateRegistryKt.a.
 */
public final class i_2 implements Function0 {
    public final int e;

    public i_2(int kind) {
        this.e = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.e) {
            case 0:
                return SaveableStateHolderKt.a();
            default:
                return SaveableStateRegistryKt.a();
        }
    }
}
