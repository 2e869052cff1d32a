package com.syratec.app.ui.screens;

import functions.OneArgCallback;

/**
 * Shared key function that returns null for every item.
 */
public final class NullKeyLambda implements OneArgCallback {
    public static final NullKeyLambda INSTANCE = new NullKeyLambda();

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}
