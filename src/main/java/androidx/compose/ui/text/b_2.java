package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

/**
 * Computes an intrinsic width lazily; kind 0 uses helper b, any other kind helper a, and the float
 * is boxed for the generic return.
 */
public final class b_2 implements Function0 {
    public final int e;
    public final MultiParagraphIntrinsics f;

    public b_2(MultiParagraphIntrinsics intrinsics, int kind) {
        this.e = kind;
        this.f = intrinsics;
    }

    @Override
    public final Object invoke() {
        float value;
        switch (this.e) {
            case 0:
                value = MultiParagraphIntrinsics.b(this.f);
                break;
            default:
                value = MultiParagraphIntrinsics.a(this.f);
                break;
        }
        return Float.valueOf(value);
    }
}
