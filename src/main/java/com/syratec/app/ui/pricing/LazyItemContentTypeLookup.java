/*
 * Resolves a position to a content type through the captured list, so index 2 applies contentType
 * to items.get(2); an index outside the list makes get throw.
 */
package com.syratec.app.ui.pricing;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemContentTypeLookup implements Function1 {
   final Function1 contentType;
   final List items;

   public LazyItemContentTypeLookup(Function1 contentType, List items) {
      this.contentType = contentType;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int position = ((Number) index).intValue();
      return this.contentType.invoke(this.items.get(position));
   }
}
