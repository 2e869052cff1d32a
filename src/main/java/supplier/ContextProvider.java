package supplier;

import android.app.Application;
import com.syratec.app.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component to its ApplicationComponentManager, which calls
 * it once, on first use.
 */
public final class ContextProvider implements ComponentSupplier {
  private final Application application;

  public ContextProvider(Application application, int kind) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new SingletonComponentImpl(new ApplicationContextModule(application));
  }
}
