package androidx.compose.foundation.contextmenu;

import kotlin.Unit;

/**
 * A deferred action that runs its target only if enabled was true when the lambda was built, so the flag
 * is fixed at creation.
 */
public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    // selects which lambda body invoke runs
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ConditionalAction(int kind, boolean enabled, Object target) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Case 0 treats target as a zero-argument action. The other tag (the text field's own
            // action) is the library's lambda, left to it.
            case 0:
                // enabled is final, so a later change to the flag it was built from has no effect
                // on this instance.
                if (this.enabled) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            // Any other kind does nothing and returns Unit without touching target.
            default:
                return Unit.INSTANCE;
        }
    }
}
