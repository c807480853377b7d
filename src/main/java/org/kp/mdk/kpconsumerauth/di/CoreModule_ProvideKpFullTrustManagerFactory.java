/*
 * Hands out the KpFullTrustManager that the held CoreModule builds, for code that depends on it
 * through a Provider. Each get() call asks the module again, and nothing is cached here.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager;

public final class CoreModule_ProvideKpFullTrustManagerFactory implements Provider<KpFullTrustManager> {
  private final CoreModule module;

  public CoreModule_ProvideKpFullTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpFullTrustManager get() {
    return provideKpFullTrustManager(module);
  }

  public static CoreModule_ProvideKpFullTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpFullTrustManagerFactory(module);
  }

  public static KpFullTrustManager provideKpFullTrustManager(CoreModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideKpFullTrustManager());
  }
}
