/*
 * Returns a new RetainedLifecycleImpl per call; ActivityRetainedComponentImpl wraps it in
 * DoubleCheck to keep one.
 */
package com.syratec.app;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class RetainedLifecycleProvider implements Provider {

  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
