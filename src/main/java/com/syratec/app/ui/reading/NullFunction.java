package com.syratec.app.ui.reading;

import kotlin.jvm.functions.Function1;

/**
 * A shared one-argument function that ignores its input and always returns null.
 */
public final class NullFunction implements Function1 {
    public static final NullFunction INSTANCE = new NullFunction();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
