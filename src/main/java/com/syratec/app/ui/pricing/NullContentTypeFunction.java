/*
 * Shared stateless function that returns a null content type for any item, including a null one.
 */
package com.syratec.app.ui.pricing;

import kotlin.jvm.functions.Function1;

public final class NullContentTypeFunction implements Function1 {
   public static final NullContentTypeFunction INSTANCE = new NullContentTypeFunction();

   @Override
   public final Object invoke(Object item) {
      return null;
   }
}
