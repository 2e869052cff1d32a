/*
 * Maps each SocialProvider ordinal to a switch label: GOOGLE to 1, MICROSOFT to 2 and any other
 * constant to 0.
 */
package com.syratec.app.ui.auth;

public abstract /* synthetic */ class ProviderSwitchMap {
  public static final /* synthetic */ int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[SocialProvider.values().length];
    // Each entry is guarded on its own, so a missing constant leaves its slot at 0 instead of
    // stopping initialisation.
    try {
      mapping[SocialProvider.GOOGLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[SocialProvider.MICROSOFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
