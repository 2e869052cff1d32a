/*
 * A no-argument callback that turns a captured source object into a value and passes it to
 * onResult. When empty is set, kind 0 sends an empty string and every other kind sends null.
 */
package com.syratec.app.ui.profile;

import com.syratec.app.network.dto.ProfileDto;
import com.syratec.app.ui.reading.DeepDiveTheme;
import com.syratec.app.ui.reading.MuhurtaEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileFieldValueAction implements Function0 {
   // Selects how the source is turned into the value passed on.
   public final int kind;
   public final Function1 onResult;
   public final boolean empty;
   public final Object source;

   public ProfileFieldValueAction(Function1 onResult, boolean empty, Object source, int kind) {
      this.kind = kind;
      this.onResult = onResult;
      this.empty = empty;
      this.source = source;
   }

   /**
    * The casts assume the source type matches kind, so a mismatched source throws
    * ClassCastException. No cast happens when empty is true.
    */
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            onResult.invoke(empty ? "" : (String) source);
            return Unit.INSTANCE;
         case 1:
            onResult.invoke(empty ? null : ((DeepDiveTheme) source).getKey());
            return Unit.INSTANCE;
         case 2:
            onResult.invoke(empty ? null : ((MuhurtaEvent) source).getKey());
            return Unit.INSTANCE;
         default:
            // Every kind other than 0, 1 and 2 is treated as a profile, and its id is boxed into a
            // Long before it is passed on.
            onResult.invoke(empty ? null : Long.valueOf(((ProfileDto) source).getId()));
            return Unit.INSTANCE;
      }
   }
}
