/*
 * Click action that passes a captured geocode result to a one-argument callback; both kinds do the
 * same and return Unit whatever the callback returns.
 */
package com.syratec.app.ui.explore;

import com.syratec.app.network.dto.GeocodeResultDto;

public final class GeocodeResultClickAction implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final kotlin.jvm.functions.Function1 onResult;
  public final GeocodeResultDto result;
  public GeocodeResultClickAction(kotlin.jvm.functions.Function1 onResult, GeocodeResultDto result, int k) {
    kind = k;
    this.onResult = onResult;
    this.result = result;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: {
        // The stored result goes to onResult on every invocation, so repeated clicks deliver the
        // same object.
        onResult.invoke(result);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        onResult.invoke(result);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
