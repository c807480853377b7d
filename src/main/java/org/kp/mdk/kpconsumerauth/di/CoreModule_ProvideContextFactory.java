/*
 * Supplies the Context returned by CoreModule.provideContext, calling it on each get without
 * caching.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideContextFactory implements Provider<Context> {
  private final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CoreModule instance) {
    // checkNotNullFromProvides turns a null Context from the module into a NullPointerException,
    // so dependents that take a Context never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
