/*
 * A composable lambda that renders either the profile edit screen or the new-profile screen. Both
 * receive the same captured save and cancel callbacks and view model. Kind 0 selects the edit
 * screen, and any other kind selects the new-profile screen.
 */
package com.syratec.app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileFormSectionComposable implements Function2 {
   // Selects which screen this shared lambda renders.
   public final int kind;
   public final Function0 onSave;
   public final Function0 onCancel;
   public final ProfileFormViewModel viewModel;
   public final int changedFlags;

   public ProfileFormSectionComposable(Function0 onSave, Function0 onCancel, ProfileFormViewModel viewModel, int changedFlags, int kind) {
      this.kind = kind;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.viewModel = viewModel;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object object, Object object1) {
      Composer $composer = (Composer) object;

      switch (kind) {
         case 0: {
            ((Integer) object1).getClass();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ProfileEditScreenKt.profileEditScreen(onSave, onCancel, viewModel, $composer, $changed);
            return Unit.INSTANCE;
         }
         // Any kind other than 0 lands here, so a mistyped kind shows the new-profile screen
         // rather than failing.
         default: {
            ((Integer) object1).getClass();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            ProfileNewScreenKt.ProfileNewScreen(onSave, onCancel, viewModel, $composer, $changed);
            return Unit.INSTANCE;
         }
      }
   }
}
