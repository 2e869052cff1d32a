/*
 * Adapts an item-based content-type function into an index-based one: the index is unboxed, the
 * item is read from the list, and the function is applied to that item.
 */
package com.syratec.app.ui.pricing;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeLookup implements Function1 {
   final Function1 contentType;
   final List items;

   public ItemContentTypeLookup(Function1 contentType, List items) {
      this.contentType = contentType;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int position = ((Number) index).intValue();
      return this.contentType.invoke(this.items.get(position));
   }
}
