/*
 * Application base that lazily creates the application-wide Hilt component and, on the first
 * onCreate, copies the token store and push-token registrar from it into the KPApplication fields
 * before the platform's own onCreate runs. Subclasses must be KPApplication, since onCreate casts
 * this to it.
 */
package com.syratec.app;

import android.app.Application;

import com.syratec.app.data.auth.TokenStore;
import com.syratec.app.data.push.PushTokenRegistrar;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Base class of the application that injects its fields on creation.
 */
public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new SingletonComponentSupplier(this, 7));

  /**
   * Guards the injection so a repeated onCreate does not fetch and assign the fields again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
      KPApplication uncheckedKPApplication = ((KPApplication) this);
      SingletonComponentImpl injector = ((SingletonComponentImpl) component);
      uncheckedKPApplication.tokenStore = (TokenStore) injector.provideTokenStoreProvider.get();
      uncheckedKPApplication.pushRegistrar = (PushTokenRegistrar) injector.internalPushTokenRegistrarProvider.get();
    }

    super.onCreate();
  }
}
