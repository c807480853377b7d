/*
 * Produces a KaiserDeviceLog from the CoreModule, handing it the KaiserLogComponentProvider drawn
 * from the injected provider on each get(). The preference and refresh token controller factories
 * take a Provider of this same KaiserDeviceLog type as an input.
 */
package org.kp.mdk.kpconsumerauth.di;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesKaiserDeviceLogFactory implements Provider<KaiserDeviceLog> {
  private final CoreModule module;

  /**
   * Only asked for a value inside get(), so constructing this factory resolves no component
   * provider.
   */
  private final Provider<KaiserLogComponentProvider> providerProvider;

  public CoreModule_ProvidesKaiserDeviceLogFactory(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KaiserDeviceLog get() {
    // The component provider is obtained before the module call; nothing here checks it for null
    // before it is passed on.
    return providesKaiserDeviceLog(module, providerProvider.get());
  }

  public static CoreModule_ProvidesKaiserDeviceLogFactory create(CoreModule module,
      Provider<KaiserLogComponentProvider> providerProvider) {
    return new CoreModule_ProvidesKaiserDeviceLogFactory(module, providerProvider);
  }

  /**
   * Unlike the API log factory, this returns the module's device log as is, without
   * Preconditions.checkNotNullFromProvides. A null log can reach whoever injects it.
   */
  public static KaiserDeviceLog providesKaiserDeviceLog(CoreModule instance,
      KaiserLogComponentProvider provider) {
    return instance.providesKaiserDeviceLog(provider);
  }
}
