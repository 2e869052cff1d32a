/*
 * Hilt activity-retained component that hands out one lazily created retained lifecycle and builds
 * activity components sharing this component and the application-wide SingletonComponentImpl.
 */
package com.syratec.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  /**
   * Same object as this, kept so the anonymous builder can pass the enclosing component.
   */
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final Provider retainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck caches the first RetainedLifecycleImpl, so every getActivityRetainedLifecycle
    // call returns that one instance.
    retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());

  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(android.app.Activity activity) {
        // The activity is not stored; each build() makes a new ActivityComponentImpl linked to
        // this retained component.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, self);
      }
    };
  }
}
