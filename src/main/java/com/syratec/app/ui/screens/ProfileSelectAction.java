/*
 * Binds one profile to a selection callback, giving a no-argument action that calls
 * onProfileSelected with that profile each time it runs.
 */
package com.syratec.app.ui.screens;

import com.syratec.app.network.dto.ProfileDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileSelectAction implements Function0 {
    final ProfileDto profile;
    final Function1 onProfileSelected;

    /**
     * The callback comes before the profile here, the reverse of the field order.
     */
    public ProfileSelectAction(Function1 onProfileSelected, ProfileDto profile) {
        this.onProfileSelected = onProfileSelected;
        this.profile = profile;
    }

    @Override
    public Object invoke() {
        onProfileSelected.invoke(profile);
        return Unit.INSTANCE;
    }
}
