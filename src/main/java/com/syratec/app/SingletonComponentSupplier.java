package com.syratec.app;

import android.app.Application;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component to its ApplicationComponentManager, which calls
 * it once, on first use.
 */
public final class SingletonComponentSupplier implements ComponentSupplier {
  private final Application application;

  public SingletonComponentSupplier(Application application, int kind) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Each call would build a separate component with its own singletons. There is one per app
    // only because the manager calls this once.
    return new SingletonComponentImpl(new ApplicationContextModule(application));
  }
}
