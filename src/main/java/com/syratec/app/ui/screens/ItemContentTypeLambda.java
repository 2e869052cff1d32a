/*
 * Turns an element-based content-type function into an index-based one: the index is unboxed, and
 * the element at that position is passed on.
 */
package com.syratec.app.ui.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeLambda implements Function1 {
    final Function1 contentType;
    final List items;

    public ItemContentTypeLambda(Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Number) index).intValue();
        // An index outside the list makes List.get throw before contentType runs.
        return contentType.invoke(items.get(i));
    }
}
