/*
 * Maps a list index to a content type: it fetches the item at that index and passes it to
 * contentType. List.get throws for an index out of range.
 */
package com.syratec.app.ui.reading;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemContentTypeLookup implements Function1 {
    final Function1 contentType;
    final List items;

    @Override
    public final Object invoke(Object p0) {
        return this.contentType.invoke(this.items.get(((Number) p0).intValue()));
    }

    public ItemContentTypeLookup(Function1 contentType, List list) {
        this.contentType = contentType;
        this.items = list;
    }
}
