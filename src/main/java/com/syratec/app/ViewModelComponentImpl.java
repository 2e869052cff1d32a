/*
 * Hilt view-model component that holds one SavedStateHandle and twelve ViewModelSupplier
 * instances, ids 0 to 11, and exposes them to HiltViewModelFactory as a map keyed by view-model
 * class. A lookup for a class goes through the map to its supplier, whose get() builds the view
 * model from singleton bindings and, for some classes, this component's handle. The assisted map
 * is empty.
 */
package com.syratec.app;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Shared by each view model this component builds that takes a handle: GeneratingViewModel,
   * PredictionViewModel, ProfileFormViewModel and ReadingFormViewModel.
   */
  public final SavedStateHandle savedStateHandle;

  public final ViewModelSupplier authViewModelSupplier;

  public final ViewModelSupplier birthChartViewModelSupplier;

  public final ViewModelSupplier dashboardViewModelSupplier;

  public final ViewModelSupplier generatingViewModelSupplier;

  public final ViewModelSupplier historyViewModelSupplier;

  public final ViewModelSupplier horaryViewModelSupplier;

  public final ViewModelSupplier predictionViewModelSupplier;

  public final ViewModelSupplier pricingViewModelSupplier;

  public final ViewModelSupplier profileFormViewModelSupplier;

  public final ViewModelSupplier readingFormViewModelSupplier;

  public final ViewModelSupplier rulingPlanetsViewModelSupplier;

  public final ViewModelSupplier sessionViewModelSupplier;

  public ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {
    // Stored before the suppliers are made, though they read it only when get() runs.
    this.savedStateHandle = savedStateHandleParam;
    // Each id must match the case in ViewModelSupplier.get() for the same class; for example id 9
    // makes readingFormViewModelSupplier build a ReadingFormViewModel from the handle and the
    // reading and dashboard repositories.
    authViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 0);
    birthChartViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 1);
    dashboardViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 2);
    generatingViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 3);
    historyViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 4);
    horaryViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 5);
    predictionViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 6);
    pricingViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 7);
    profileFormViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 8);
    readingFormViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 9);
    rulingPlanetsViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 10);
    sessionViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 11);

  }

  /** The view model suppliers under the class names that ActivityComponentImpl lists as keys. */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // A raw map keyed by class-name strings in the same order as the suppliers; LazyClassKeyMap.of
    // then answers lookups by Class through that class's name, so each string must equal the real
    // fully qualified name or the lookup for that class finds nothing.
    Map entries = new LinkedHashMap();
    entries.put("com.syratec.app.ui.auth.AuthViewModel", authViewModelSupplier);
    entries.put("com.syratec.app.ui.explore.BirthChartViewModel", birthChartViewModelSupplier);
    entries.put("com.syratec.app.ui.dashboard.DashboardViewModel", dashboardViewModelSupplier);
    entries.put("com.syratec.app.ui.reading.GeneratingViewModel", generatingViewModelSupplier);
    entries.put("com.syratec.app.ui.reading.HistoryViewModel", historyViewModelSupplier);
    entries.put("com.syratec.app.ui.explore.HoraryViewModel", horaryViewModelSupplier);
    entries.put("com.syratec.app.ui.reading.PredictionViewModel", predictionViewModelSupplier);
    entries.put("com.syratec.app.ui.pricing.PricingViewModel", pricingViewModelSupplier);
    entries.put("com.syratec.app.ui.profile.ProfileFormViewModel", profileFormViewModelSupplier);
    entries.put("com.syratec.app.ui.reading.ReadingFormViewModel", readingFormViewModelSupplier);
    entries.put("com.syratec.app.ui.explore.RulingPlanetsViewModel", rulingPlanetsViewModelSupplier);
    entries.put("com.syratec.app.ui.SessionViewModel", sessionViewModelSupplier);
    return LazyClassKeyMap.of(entries);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // None of the twelve suppliers is registered for assisted creation, so this map is empty.
    return Collections.emptyMap();
  }
}
