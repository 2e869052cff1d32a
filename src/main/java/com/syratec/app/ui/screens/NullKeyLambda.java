/*
 * A function that returns null for every argument, shared through the single INSTANCE.
 */
package com.syratec.app.ui.screens;

import kotlin.jvm.functions.Function1;

public final class NullKeyLambda implements Function1<Object, Object> {
    public static final NullKeyLambda INSTANCE = new NullKeyLambda();

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}
