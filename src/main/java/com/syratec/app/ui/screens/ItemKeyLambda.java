package com.syratec.app.ui.screens;

import java.util.List;

import functions.OneArgCallback;

/**
 * Adapts a per-item key function to the index-based form; an index outside items throws.
 */
public final class ItemKeyLambda implements OneArgCallback {
    final OneArgCallback key;
    final List items;

    public ItemKeyLambda(OneArgCallback key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        return key.invoke(items.get(i));
    }
}
