/*
 * Exposes the CoreModule's LibUtil as a Provider, calling the module anew on every get() rather
 * than storing the result.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.LibUtil;

public final class CoreModule_ProvideLibUtilFactory implements Provider<LibUtil> {
  private final CoreModule module;

  public CoreModule_ProvideLibUtilFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LibUtil get() {
    return provideLibUtil(module);
  }

  public static CoreModule_ProvideLibUtilFactory create(CoreModule module) {
    return new CoreModule_ProvideLibUtilFactory(module);
  }

  public static LibUtil provideLibUtil(CoreModule instance) {
    // A null from the module ends in a NullPointerException here, so injected LibUtil values are
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLibUtil());
  }
}
