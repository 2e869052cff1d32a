package com.syratec.app;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl implements b6.a_2, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final Provider stateHolderProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck memoizes, so the retained lifecycle is created once per retained component.
    stateHolderProvider = DoubleCheck.provider(new StateHolderProvider());

  }
}
