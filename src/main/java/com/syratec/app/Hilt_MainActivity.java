/*
 * Activity base that wires Hilt into MainActivity: the constructor registers a context listener
 * that triggers inject(), the activity component manager is created lazily under a lock on first
 * use, and onCreate then binds the saved-state holder from that manager, which onDestroy clears.
 * Its view model factory wraps the default one so that listed view models are built through a
 * ViewModelComponentBuilderImpl fed by the activity component's singleton and retained components.
 */
package com.syratec.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import java.util.Map;
import java.util.Objects;

/**
 * Base class of {@link MainActivity} that sets up its Hilt component and view model factory.
 */
public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in getOrCreateComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Null until onCreate runs; onDestroy tests for that.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Id 0 makes the listener call inject() once the activity has a context.
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  private void initSavedStateHandleHolder() {
    this.savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder();

    if (this.savedStateHandleHolder.isInvalid()) {
      CreationExtras extras = getDefaultViewModelCreationExtras();
      if (!(this instanceof androidx.activity.ComponentActivity)) {
        throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
      }
      this.savedStateHandleHolder.setExtras(extras);
    }
  }


  public GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be created from the activity component.
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

    // The cast requires the generated activity component to be ActivityComponentImpl, otherwise
    // ClassCastException is thrown.
    ActivityComponentImpl component = (ActivityComponentImpl) EntryPoints.get(
            this,
            DefaultViewModelFactories.ActivityEntryPoint.class
    );

    Map<Class<?>, Boolean> map = component.createViewModelMap();

    ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(
        component.singletonComponent,
        component.activityRetainedComponent
    );
    // requireNonNull throws if the superclass returns no default factory rather than passing null
    // on.
    return new HiltViewModelFactory(map, Objects.requireNonNull(defaultFactory), builder);

  }

  public void inject() {
    if (!injected) {
      injected = true;
      // MainActivity_GeneratedInjector declares no members, so nothing is assigned here; the flag
      // only makes repeated calls do nothing.
      MainActivity_GeneratedInjector injector =
          ((MainActivity_GeneratedInjector) generatedComponent());
      MainActivity uncheckedActivity = ((MainActivity) this);
      injector.getClass();
    }
  }


  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
    // The first check skips the lock once the manager exists; the second, under the lock, stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }
}
