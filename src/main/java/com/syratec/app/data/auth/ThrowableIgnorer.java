package com.syratec.app.data.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callback that accepts a throwable and discards it. */
public final class ThrowableIgnorer implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public final Object invoke(Object obj) {
        // The throwable is cast and then dropped. A non-Throwable argument throws
        // ClassCastException.
        Throwable it = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
