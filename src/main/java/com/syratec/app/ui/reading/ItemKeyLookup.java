/*
 * Maps a list index to a key by fetching that item and applying the key function. The index
 * arrives as any Number and is narrowed with intValue.
 */
package com.syratec.app.ui.reading;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemKeyLookup implements Function1 {
    final Function1 key;
    final List items;

    @Override
    public final Object invoke(Object p0) {
        return this.key.invoke(this.items.get(((Number) p0).intValue()));
    }

    public ItemKeyLookup(Function1 key, List list) {
        this.key = key;
        this.items = list;
    }
}
