/*
 * Creates the app's Hilt view models: get() switches on viewModelId and calls the chosen
 * constructor with dependencies from SingletonComponentImpl's providers and, for four classes, the
 * SavedStateHandle held by the owning ViewModelComponentImpl. Those providers are
 * DoubleCheck-cached, so repositories and other dependencies are shared across view models while
 * each view model object is new. Ids outside 0 to 11 throw AssertionError.
 */
package com.syratec.app;

import com.syratec.app.data.auth.AuthRepository;
import com.syratec.app.data.auth.GoogleCredentialAuth;
import com.syratec.app.data.auth.TokenStore;
import com.syratec.app.data.billing.PlayBillingManager;
import com.syratec.app.data.dashboard.DashboardRepository;
import com.syratec.app.data.dashboard.ProfileRepository;
import com.syratec.app.data.dashboard.SearchRepository;
import com.syratec.app.data.explore.ExploreRepository;
import com.syratec.app.data.reading.ReadingRepository;
import com.syratec.app.ui.SessionViewModel;
import com.syratec.app.ui.auth.AuthViewModel;
import com.syratec.app.ui.dashboard.DashboardViewModel;
import com.syratec.app.ui.explore.BirthChartViewModel;
import com.syratec.app.ui.explore.HoraryViewModel;
import com.syratec.app.ui.explore.RulingPlanetsViewModel;
import com.syratec.app.ui.pricing.PricingViewModel;
import com.syratec.app.ui.profile.ProfileFormViewModel;
import com.syratec.app.ui.reading.GeneratingViewModel;
import com.syratec.app.ui.reading.HistoryViewModel;
import com.syratec.app.ui.reading.PredictionViewModel;
import com.syratec.app.ui.reading.ReadingFormViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Builds one view model per call; viewModelId selects the class and matches the keys in
 * ActivityComponentImpl.
 */
public final class ViewModelSupplier implements Provider {
  public final SingletonComponentImpl singletonComponent;

  /**
   * Only its savedStateHandle is read, so view models from one component share the same handle.
   */
  public final ViewModelComponentImpl viewModelComponent;

  /**
   * Fixed at construction; ViewModelComponentImpl assigns 0 to 11 in the same order as its map
   * entries.
   */
  public final int viewModelId;

  public ViewModelSupplier(SingletonComponentImpl singletonComponent,
      ViewModelComponentImpl viewModelComponent, int viewModelId) {
    this.singletonComponent = singletonComponent;
    this.viewModelComponent = viewModelComponent;
    this.viewModelId = viewModelId;
  }

  @Override
  public final Object get() {
    switch (viewModelId) {
      case 0: // com.syratec.app.ui.auth.AuthViewModel 
      // Takes the same AuthRepository and TokenStore instances that SessionViewModel receives in
      // case 11.
      return new AuthViewModel((AuthRepository) singletonComponent.authRepositoryProvider.get(), (TokenStore) singletonComponent.provideTokenStoreProvider.get(), (GoogleCredentialAuth) singletonComponent.provideGoogleCredentialAuthProvider.get());

      case 1: // com.syratec.app.ui.explore.BirthChartViewModel 
      return new BirthChartViewModel((ExploreRepository) singletonComponent.exploreRepositoryProvider.get());

      case 2: // com.syratec.app.ui.dashboard.DashboardViewModel 
      // The billing provider's object is cast to PlayBillingManager; PricingViewModel in case 7
      // gets that same instance.
      return new DashboardViewModel((DashboardRepository) singletonComponent.dashboardRepositoryProvider.get(), (PlayBillingManager) singletonComponent.billingRepositoryProvider.get());

      case 3: // com.syratec.app.ui.reading.GeneratingViewModel 
      // The application context is passed from the application context module as the third argument.
      return new GeneratingViewModel(viewModelComponent.savedStateHandle, (ReadingRepository) singletonComponent.readingRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

      case 4: // com.syratec.app.ui.reading.HistoryViewModel 
      // HistoryViewModel, GeneratingViewModel, PredictionViewModel and ReadingFormViewModel all
      // share one cached ReadingRepository.
      return new HistoryViewModel((ReadingRepository) singletonComponent.readingRepositoryProvider.get());

      case 5: // com.syratec.app.ui.explore.HoraryViewModel 
      // Cases 1, 5 and 10 each take only the shared ExploreRepository.
      return new HoraryViewModel((ExploreRepository) singletonComponent.exploreRepositoryProvider.get());

      case 6: // com.syratec.app.ui.reading.PredictionViewModel 
      return new PredictionViewModel(viewModelComponent.savedStateHandle, (ReadingRepository) singletonComponent.readingRepositoryProvider.get());

      case 7: // com.syratec.app.ui.pricing.PricingViewModel 
      return new PricingViewModel((PlayBillingManager) singletonComponent.billingRepositoryProvider.get());

      case 8: // com.syratec.app.ui.profile.ProfileFormViewModel 
      // The SearchRepository comes from profileLocalSourceProvider; an object of another type
      // there would make this cast throw ClassCastException.
      return new ProfileFormViewModel(viewModelComponent.savedStateHandle, (ProfileRepository) singletonComponent.profileRepositoryProvider.get(), (SearchRepository) singletonComponent.profileLocalSourceProvider.get());

      case 9: // com.syratec.app.ui.reading.ReadingFormViewModel 
      // Gets the same DashboardRepository instance as DashboardViewModel in case 2.
      return new ReadingFormViewModel(viewModelComponent.savedStateHandle, (ReadingRepository) singletonComponent.readingRepositoryProvider.get(), (DashboardRepository) singletonComponent.dashboardRepositoryProvider.get());

      case 10: // com.syratec.app.ui.explore.RulingPlanetsViewModel 
      return new RulingPlanetsViewModel((ExploreRepository) singletonComponent.exploreRepositoryProvider.get());

      case 11: // com.syratec.app.ui.SessionViewModel 
      return new SessionViewModel((TokenStore) singletonComponent.provideTokenStoreProvider.get(), (AuthRepository) singletonComponent.authRepositoryProvider.get());

      // An id outside 0 to 11, for example 12, reaches here and throws AssertionError carrying
      // that id.
      default: throw new AssertionError(viewModelId);
    }
  }
}
