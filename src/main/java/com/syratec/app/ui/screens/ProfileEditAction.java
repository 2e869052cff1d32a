/*
 * Binds one profile to an edit callback, giving a no-argument action that calls onEditProfile with
 * that profile each time it runs.
 */
package com.syratec.app.ui.screens;

import com.syratec.app.network.dto.ProfileDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileEditAction implements Function0 {
    final ProfileDto profile;
    final Function1 onEditProfile;

    public ProfileEditAction(Function1 onEditProfile, ProfileDto profile) {
        this.onEditProfile = onEditProfile;
        this.profile = profile;
    }

    @Override
    public Object invoke() {
        onEditProfile.invoke(profile);
        return Unit.INSTANCE;
    }
}
