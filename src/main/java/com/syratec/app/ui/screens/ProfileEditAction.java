package com.syratec.app.ui.screens;

import com.syratec.app.network.dto.ProfileDto;

import core.KotlinUnitValue;
import functions.ActionFunction0;
import functions.OneArgCallback;

/**
 * Edit handler bound to one profile; it is remembered per row and rebuilt when the callback or
 * profile changes.
 */
public final class ProfileEditAction implements ActionFunction0 {
    final ProfileDto profile;
    final OneArgCallback onEditProfile;

    public ProfileEditAction(OneArgCallback onEditProfile, ProfileDto profile) {
        this.onEditProfile = onEditProfile;
        this.profile = profile;
    }

    @Override
    public Object invoke() {
        onEditProfile.invoke(profile);
        return KotlinUnitValue.INSTANCE;
    }
}
