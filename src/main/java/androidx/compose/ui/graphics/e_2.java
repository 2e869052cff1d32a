package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapts a Function1 to a DoubleUnaryOperator; kind 0 and any other kind use different
 * verification helpers.
 */
public final class e_2 implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public e_2(Function1 function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        switch (this.a) {
            case 0:
                return ColorSpaceVerificationHelper.a(this.b, operand);
            default:
                return ColorSpaceVerificationHelper.b(this.b, operand);
        }
    }
}
