package com.syratec.app.ui.screens;

import com.syratec.app.network.dto.ProfileDto;

import core.KotlinUnitValue;
import functions.ActionFunction0;
import functions.OneArgCallback;

/**
 * Click handler bound to one profile, so each row calls back with its own item rather than a
 * shared variable.
 */
public final class ProfileSelectAction implements ActionFunction0 {
    final ProfileDto profile;
    final OneArgCallback onProfileSelected;

    public ProfileSelectAction(OneArgCallback onProfileSelected, ProfileDto profile) {
        this.onProfileSelected = onProfileSelected;
        this.profile = profile;
    }

    @Override
    public Object invoke() {
        onProfileSelected.invoke(profile);
        return KotlinUnitValue.INSTANCE;
    }
}
