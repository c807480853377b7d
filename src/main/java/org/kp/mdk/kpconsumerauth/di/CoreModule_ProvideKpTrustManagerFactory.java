/*
 * Supplies the KpTrustManager built by the held CoreModule through the Provider interface. get()
 * delegates to the static method, so both routes share one null check.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager;

public final class CoreModule_ProvideKpTrustManagerFactory implements Provider<KpTrustManager> {
  private final CoreModule module;

  public CoreModule_ProvideKpTrustManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KpTrustManager get() {
    return provideKpTrustManager(module);
  }

  public static CoreModule_ProvideKpTrustManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideKpTrustManagerFactory(module);
  }

  public static KpTrustManager provideKpTrustManager(CoreModule instance) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideKpTrustManager());
  }
}
