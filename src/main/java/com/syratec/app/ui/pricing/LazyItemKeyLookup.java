/*
 * Resolves a position to a key through the captured list; a null index fails when it is unboxed,
 * and an out-of-range index makes get throw.
 */
package com.syratec.app.ui.pricing;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemKeyLookup implements Function1 {
   final Function1 key;
   final List items;

   public LazyItemKeyLookup(Function1 key, List items) {
      this.key = key;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int position = ((Number) index).intValue();
      return this.key.invoke(this.items.get(position));
   }
}
