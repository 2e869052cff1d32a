package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches on kind: 0 to 3 route the stored callback to one RetainedEffectKt helper each; any
 * other kind expects f to be a RetainContentPresenceIndicator.
 */
public final class a_2 implements Function0 {
    public final int e;
    public final Object f;

    public a_2(Object target, int kind) {
        this.e = kind;
        this.f = target;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 4 falls into default, so f must then really be an indicator or the
        // cast throws.
        switch (this.e) {
            case 0:
                return RetainedEffectKt.c((Function1) this.f);
            case 1:
                return RetainedEffectKt.b((Function1) this.f);
            case 2:
                return RetainedEffectKt.d((Function1) this.f);
            case 3:
                return RetainedEffectKt.a((Function1) this.f);
            default:
                return RetainContentPresenceIndicator.a((RetainContentPresenceIndicator) this.f);
        }
    }
}
