/*
 * Turns an element-based key function into one taking an index: items.get(index) is fetched and
 * its key returned.
 */
package com.syratec.app.ui.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyLambda implements Function1 {
    final Function1 key;
    final List items;

    public ItemKeyLambda(Function1 key, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        return key.invoke(items.get(i));
    }
}
