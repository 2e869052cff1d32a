/*
 * Application-wide Hilt component that sets up its singleton bindings as providers and hands out
 * activity-retained and service components linked back to itself. Each binding is a
 * ServiceProvider chosen by an integer id and wrapped in DoubleCheck, so its object is created on
 * the first get() and reused afterwards; HiltApplicationBase and ViewModelSupplier read these
 * provider fields directly. One binding goes through a DelegateFactory whose target is set partway
 * through the constructor.
 */
package com.syratec.app;

import com.syratec.app.data.reading.ReadingRepository;
import com.syratec.app.work.ReadingRepositoryEntryPoint;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponentImpl implements ApplicationComponent, ReadingRepositoryEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Source of the application Context that ViewModelSupplier passes to GeneratingViewModel.
   */
  public final ApplicationContextModule appModule;

  /**
   * Same object as this, kept so the anonymous builders can pass the enclosing component.
   */
  public final SingletonComponentImpl self = this;

  public final Provider provideTokenStoreProvider;

  public final Provider provideAstroApiServiceProvider;

  /**
   * Created empty and pointed at its real provider later in the constructor, so any provider
   * constructed before that point can already hold a reference to it.
   */
  public final DelegateFactory delegateProvider;

  public final Provider provideAuthServiceProvider;

  public final Provider authDataSourceProvider;

  public final Provider authRepositoryProvider;

  public final Provider sharedClientProvider;

  public final Provider delegateDependencyProvider;

  public final Provider pushTokenSourceProvider;

  public final Provider internalPushTokenRegistrarProvider;

  public final Provider localSourceProvider;

  public final Provider remoteSourceProvider;

  public final Provider readingApiProvider;

  public final Provider readingRepositoryProvider;

  public final Provider provideGoogleCredentialAuthProvider;

  public final Provider exploreApiProvider;

  public final Provider exploreRemoteSourceProvider;

  public final Provider exploreLocalSourceProvider;

  public final Provider exploreRepositoryProvider;

  public final Provider dashboardApiProvider;

  public final Provider dashboardRepositoryProvider;

  public final Provider billingClientProvider;

  public final Provider billingRepositoryProvider;

  public final Provider profileRepositoryProvider;

  public final Provider searchApiProvider;

  public final Provider profileLocalSourceProvider;

  /**
   * Nothing here calls get(), so no provider runs before every field below is assigned; ids are
   * handed out of numeric order.
   */
  public SingletonComponentImpl(ApplicationContextModule appModule) {
    this.appModule = appModule;
    // HiltApplicationBase, AuthViewModel and SessionViewModel all take their TokenStore from this
    // one cached provider.
    provideTokenStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
    provideAstroApiServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
    delegateProvider = new DelegateFactory();
    provideAuthServiceProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
    authDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
    authRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
    sharedClientProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
    delegateDependencyProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
    // The delegate may be set only once.
    DelegateFactory delegate = delegateProvider;
    // The id 3 provider, wrapped in DoubleCheck, becomes the delegate's target; a get() on
    // delegateProvider before this point would throw IllegalStateException.
    Provider delegated = DoubleCheck.provider(new ServiceProvider(this, 3));
    DelegateFactory.setDelegate(delegate, delegated);
    pushTokenSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
    // This is the registrar HiltApplicationBase assigns to the application at startup.
    internalPushTokenRegistrarProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
    localSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 13));
    remoteSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 12));
    readingApiProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
    readingRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
    provideGoogleCredentialAuthProvider = DoubleCheck.provider(new ServiceProvider(this, 14));
    exploreApiProvider = DoubleCheck.provider(new ServiceProvider(this, 18));
    exploreRemoteSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 17));
    exploreLocalSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 16));
    exploreRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 15));
    dashboardApiProvider = DoubleCheck.provider(new ServiceProvider(this, 20));
    dashboardRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 19));
    billingClientProvider = DoubleCheck.provider(new ServiceProvider(this, 22));
    billingRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 21));
    profileRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 23));
    searchApiProvider = DoubleCheck.provider(new ServiceProvider(this, 25));
    profileLocalSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 24));
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // The holder is not stored; every build() returns a new ActivityRetainedComponentImpl
        // linked to this component.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(self);
      }
    };
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(android.app.Service service) {
        // The service is not stored; each build() returns a new ServiceComponentImpl linked to
        // this component.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceComponentImpl(self);
      }
    };
  }

  @Override
  public ReadingRepository readingRepository() {
    // Returns the single cached repository, the same instance the reading view models receive from
    // ViewModelSupplier.
    return (ReadingRepository) readingRepositoryProvider.get();
  }
}
