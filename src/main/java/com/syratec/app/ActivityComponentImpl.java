package com.syratec.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One object serves as both the activity injector and the view model entry point for this
 * activity.
 */
public final class ActivityComponentImpl implements MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {

  /**
   * Passed on to every view model builder this component creates, so view models share these two
   * parent components.
   */
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /** Keys of all Hilt view models available to this activity. */
  public Map<Class<?>, Boolean> createViewModelMap() {
    // Each key maps to TRUE; the map only marks which view model classes Hilt can build.
    Boolean present = Boolean.TRUE;
    // Keys are class names as strings, not Class objects. A view model that is renamed or moved is
    // found only if its entry here changes with it.
    Map entries = new LinkedHashMap();
    entries.put("com.syratec.app.ui.auth.AuthViewModel", present);
    entries.put("com.syratec.app.ui.explore.BirthChartViewModel", present);
    entries.put("com.syratec.app.ui.dashboard.DashboardViewModel", present);
    entries.put("com.syratec.app.ui.reading.GeneratingViewModel", present);
    entries.put("com.syratec.app.ui.reading.HistoryViewModel", present);
    entries.put("com.syratec.app.ui.explore.HoraryViewModel", present);
    entries.put("com.syratec.app.ui.reading.PredictionViewModel", present);
    entries.put("com.syratec.app.ui.pricing.PricingViewModel", present);
    entries.put("com.syratec.app.ui.profile.ProfileFormViewModel", present);
    entries.put("com.syratec.app.ui.reading.ReadingFormViewModel", present);
    entries.put("com.syratec.app.ui.explore.RulingPlanetsViewModel", present);
    entries.put("com.syratec.app.ui.SessionViewModel", present);
    // The empty check keeps a no-key build on the shared empty map; otherwise callers get a
    // read-only view.
    Map map = entries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(entries);
    // LazyClassKeyMap.of lets callers look these entries up by Class while the keys stay strings.
    return LazyClassKeyMap.of(map);
  }



  /**
   * A new map and a new builder are created on every call; nothing here is cached.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createViewModelMap(),
        new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  /** Read by hiltViewModel(): the same keys and builder the activity's factory uses. */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return createViewModelMap();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A fresh builder per call, so a handle set on one builder does not reach builders from later
    // calls.
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }
}
