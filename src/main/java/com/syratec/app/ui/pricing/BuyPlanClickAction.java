/*
 * Click callback that passes the whole captured PlanCard to onBuyPlan, unlike the add-on variant,
 * which passes a SKU, and then returns Unit.
 */
package com.syratec.app.ui.pricing;

import com.syratec.app.data.billing.PlanCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BuyPlanClickAction implements Function0 {
   final Function1 onBuyPlan;
   final PlanCard card;

   public BuyPlanClickAction(Function1 onBuyPlan, PlanCard card) {
      this.onBuyPlan = onBuyPlan;
      this.card = card;
   }

   @Override
   public final Object invoke() {
      this.onBuyPlan.invoke(this.card);
      return Unit.INSTANCE;
   }
}
