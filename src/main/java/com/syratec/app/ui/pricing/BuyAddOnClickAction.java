/*
 * Click callback that passes only the add-on's SKU string to onBuyAddOn, not the product itself;
 * getSku is read when the click happens, not at construction.
 */
package com.syratec.app.ui.pricing;

import com.syratec.app.data.billing.AddOnProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BuyAddOnClickAction implements Function0 {
   final Function1 onBuyAddOn;
   final AddOnProduct addOn;

   public BuyAddOnClickAction(Function1 onBuyAddOn, AddOnProduct addOn) {
      this.onBuyAddOn = onBuyAddOn;
      this.addOn = addOn;
   }

   @Override
   public final Object invoke() {
      this.onBuyAddOn.invoke(this.addOn.getSku());
      return Unit.INSTANCE;
   }
}
