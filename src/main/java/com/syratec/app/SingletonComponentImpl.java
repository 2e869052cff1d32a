package com.syratec.app;

import com.syratec.app.work.ReadingRepositoryEntryPoint;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.Provider;

/**
 * Application-wide graph; every provider is built once, here, and shared by all child components.
 */
public final class SingletonComponentImpl implements ApplicationComponent, ReadingRepositoryEntryPoint, dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i_2, GeneratedComponent {
  public final ApplicationContextModule appModule;

  public final SingletonComponentImpl self = this;

  public final Provider provideTokenStoreProvider;

  public final Provider provideAstroApiServiceProvider;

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

  public SingletonComponentImpl(ApplicationContextModule appModule) {
    this.appModule = appModule;
    // The numeric argument picks which binding the returned provider builds; it must not be reused
    // for another field.
    provideTokenStoreProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 0);
    provideAstroApiServiceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 5);
    // Placeholder for a binding that sits in a dependency cycle; it is filled in below, after its
    // dependents exist.
    delegateProvider = new DelegateFactory();
    provideAuthServiceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 8);
    authDataSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 9);
    authRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 7);
    sharedClientProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 6);
    // This provider and those above may point at delegateProvider before it is set; calling get()
    // on them this early would fail.
    delegateDependencyProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 4);
    // The delegate may be set only once.
    DelegateFactory delegate = delegateProvider;
    Provider delegated = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 3);
    // Setting the delegate twice is treated as a bug and throws.
    if (delegate.a != null) {
      throw new IllegalStateException();
    }
    delegate.a = delegated;
    // Providers from here on are created after the delegate is set, so their order no longer
    // matters for the cycle.
    pushTokenSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 2);
    internalPushTokenRegistrarProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 1);
    localSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 13);
    remoteSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 12);
    readingApiProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 11);
    readingRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 10);
    provideGoogleCredentialAuthProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 14);
    exploreApiProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 18);
    exploreRemoteSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 17);
    exploreLocalSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 16);
    // A repository is created after the sources it needs, e.g. id 15 after 16 to 18.
    exploreRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 15);
    dashboardApiProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 20);
    dashboardRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 19);
    billingClientProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 22);
    billingRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 21);
    profileRepositoryProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 23);
    searchApiProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 25);
    profileLocalSourceProvider = androidx.compose.runtime.composer.gapbuffer.a_2.n(this, 24);
  }
}
