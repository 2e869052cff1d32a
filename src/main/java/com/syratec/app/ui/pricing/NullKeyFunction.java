/*
 * Shared stateless function that returns a null key for every item.
 */
package com.syratec.app.ui.pricing;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1 {
   public static final NullKeyFunction INSTANCE = new NullKeyFunction();

   @Override
   public final Object invoke(Object item) {
      return null;
   }
}
