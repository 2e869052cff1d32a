package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument block receiving text and a start and end index; kind picks which
 * AnnotatedStringKt helper builds the result.
 */
public final class a_2 implements Function3 {
    public final int e;
    public final LocaleList f;

    public a_2(int kind, LocaleList localeList) {
        this.e = kind;
        this.f = localeList;
    }

    @Override
    public final Object invoke(Object text, Object start, Object end) {
        switch (this.e) {
            case 0:
                // start and end arrive boxed as Integer and are unboxed here, so a null index
                // throws.
                return AnnotatedStringKt.d(this.f, (String) text, ((Integer) start).intValue(), ((Integer) end).intValue());
            case 1:
                return AnnotatedStringKt.a(this.f, (String) text, ((Integer) start).intValue(), ((Integer) end).intValue());
            case 2:
                return AnnotatedStringKt.b(this.f, (String) text, ((Integer) start).intValue(), ((Integer) end).intValue());
            default:
                return AnnotatedStringKt.c(this.f, (String) text, ((Integer) start).intValue(), ((Integer) end).intValue());
        }
    }
}
