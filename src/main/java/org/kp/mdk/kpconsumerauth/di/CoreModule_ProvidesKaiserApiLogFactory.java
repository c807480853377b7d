/*
 * Produces a KaiserAPILog from the CoreModule, given a KaiserLogComponentProvider pulled from the
 * injected provider on each get(). The module turns that component provider into the API log.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserApiLogFactory implements Provider<KaiserAPILog> {
  private final CoreModule module;

  /**
   * A Provider of KaiserLogComponentProvider; its get() is only called inside this factory's
   * get().
   */
  private final Provider<KaiserLogComponentProvider> providerProvider;

  public CoreModule_ProvidesKaiserApiLogFactory(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KaiserAPILog get() {
    // Resolves the component provider first and then passes it to the static method, so a failure
    // in that provider surfaces before the module is called.
    return providesKaiserApiLog(module, providerProvider.get());
  }

  public static CoreModule_ProvidesKaiserApiLogFactory create(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    return new CoreModule_ProvidesKaiserApiLogFactory(module, providerProvider);
  }

  /**
   * The result goes through Preconditions.checkNotNullFromProvides, unlike in the device log
   * factory beside it.
   */
  public static KaiserAPILog providesKaiserApiLog(CoreModule instance,
      KaiserLogComponentProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providesKaiserApiLog(provider));
  }
}
