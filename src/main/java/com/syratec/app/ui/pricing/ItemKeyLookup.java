/*
 * Maps a list position to an item's key by unboxing the index, reading that item from the list and
 * passing it to the key function.
 */
package com.syratec.app.ui.pricing;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyLookup implements Function1 {
   final Function1 key;
   final List items;

   public ItemKeyLookup(Function1 key, List items) {
      this.key = key;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int position = ((Number) index).intValue();
      return this.key.invoke(this.items.get(position));
   }
}
