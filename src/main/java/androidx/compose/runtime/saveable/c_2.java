package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

/**
 * No-argument action; kind 0 expects a SaveableHolder, any other kind a
 * SaveableStateRegistryWrapper.
 */
public final class c_2 implements Function0 {
    public final int e;
    public final Object f;

    public c_2(Object target, int kind) {
        this.e = kind;
        this.f = target;
    }

    @Override
    public final Object invoke() {
        switch (this.e) {
            case 0:
                return SaveableHolder.a((SaveableHolder) this.f);
            default:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.f);
        }
    }
}
