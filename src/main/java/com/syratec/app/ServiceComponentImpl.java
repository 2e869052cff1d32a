/*
 * Hilt service component that holds only a reference to SingletonComponentImpl, whose service
 * builder creates a new one on each build.
 */
package com.syratec.app;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
  public final SingletonComponentImpl singletonComponent;

  public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;

  }

}
