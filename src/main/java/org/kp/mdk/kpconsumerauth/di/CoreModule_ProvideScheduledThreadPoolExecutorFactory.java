/*
 * Hands out the ScheduledThreadPoolExecutor that the held CoreModule returns. get() and the static
 * method share one path to the module and its null check.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

public final class CoreModule_ProvideScheduledThreadPoolExecutorFactory implements Provider<ScheduledThreadPoolExecutor> {
  private final CoreModule module;

  public CoreModule_ProvideScheduledThreadPoolExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ScheduledThreadPoolExecutor get() {
    return provideScheduledThreadPoolExecutor(module);
  }

  public static CoreModule_ProvideScheduledThreadPoolExecutorFactory create(CoreModule module) {
    return new CoreModule_ProvideScheduledThreadPoolExecutorFactory(module);
  }

  public static ScheduledThreadPoolExecutor provideScheduledThreadPoolExecutor(CoreModule instance) {
    // Whether each call yields the same executor depends on the module, because this factory adds
    // no caching. A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduledThreadPoolExecutor());
  }
}
