package com.syratec.app.ui.explore;

import com.syratec.app.network.dto.GeocodeResultDto;

/**
 * Click action that hands the captured geocode result to onResult; both kinds behave the same.
 */
public final class GeocodeResultClickAction implements h7.a_2 {
  public final int kind;
  public final h7.k_2 onResult;
  public final GeocodeResultDto result;
  public GeocodeResultClickAction(h7.k_2 onResult, GeocodeResultDto result, int k) {
    kind = k;
    this.onResult = onResult;
    this.result = result;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: {
        onResult.invoke(result);
        return w6.a0_2.INSTANCE;
      }
      default: {
        onResult.invoke(result);
        return w6.a0_2.INSTANCE;
      }
    }
  }
}
