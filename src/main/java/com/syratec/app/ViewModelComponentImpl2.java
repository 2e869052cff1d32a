package com.syratec.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model scoped component, built once per view model with its own SavedStateHandle.
 */
public final class ViewModelComponentImpl2 implements d6.e_2, GeneratedComponent {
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

  public ViewModelComponentImpl2(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {
    // Assigned before the suppliers, which read savedStateHandle from this component when they
    // build.
    this.savedStateHandle = savedStateHandleParam;
    // The ids must match the switch in ViewModelSupplier; a shifted number builds the wrong class.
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
    // The retained component parameter is not stored; view models need only singletons and the
    // handle.
    sessionViewModelSupplier = new ViewModelSupplier(singletonComponent, this, 11);

  }
}
