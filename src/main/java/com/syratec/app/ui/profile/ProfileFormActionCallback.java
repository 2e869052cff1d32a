/*
 * A no-argument callback that runs one view model action chosen by the action code: load for edit,
 * submit an edit, or submit.
 */
package com.syratec.app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileFormActionCallback implements Function0 {
   // Selects which view model action this shared callback runs.
   public final int action;
   public final ProfileFormViewModel viewModel;

   public ProfileFormActionCallback(ProfileFormViewModel vm, int action) {
      this.action = action;
      this.viewModel = vm;
   }

   @Override
   public final Object invoke() {
      switch (action) {
         case 0:
            this.viewModel.loadProfileForEdit();
            break;
         case 1:
            this.viewModel.submitEdit();
            break;
         // Every code other than 0 and 1 falls through to submit, so an unknown code still
         // triggers a plain submission.
         default:
            this.viewModel.submit();
      }
      return Unit.INSTANCE;
   }
}
