/*
 * A no-argument callback that reports a neighbouring value of a counter: one step down when kind
 * is 0, one step up otherwise. The change is reported only if the control is enabled.
 */
package com.syratec.app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileCounterAction implements Function0 {
   // 0 decrements the value, anything else increments it.
   public final int kind;
   public final boolean enabled;
   public final Function1 onChange;
   public final int value;

   public ProfileCounterAction(int value, int kind, Function1 onChange, boolean enabled) {
      this.kind = kind;
      this.enabled = enabled;
      this.onChange = onChange;
      this.value = value;
   }

   /**
    * If enabled is false, onChange is never called, but Unit is still returned. For example, value
    * 3 with kind 0 sends 2, and value 3 with kind 1 sends 4. The int arithmetic wraps at the int
    * limits.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            if (enabled) {
               onChange.invoke(Integer.valueOf(value - 1));
            }
            return Unit.INSTANCE;
         default:
            if (enabled) {
               onChange.invoke(Integer.valueOf(value + 1));
            }
            return Unit.INSTANCE;
      }
   }
}
