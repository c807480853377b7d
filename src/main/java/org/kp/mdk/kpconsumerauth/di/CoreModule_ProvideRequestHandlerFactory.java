/*
 * Supplies the CoreModule's request handler from the networking library through the Provider
 * interface, calling the module on each get().
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

/**
 * javax.inject.Provider and the request handler are written out in full.
 */
public final class CoreModule_ProvideRequestHandlerFactory implements javax.inject.Provider<org.kp.kpnetworking.dispatcher.RequestHandler> {
  private final CoreModule module;

  public CoreModule_ProvideRequestHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public org.kp.kpnetworking.dispatcher.RequestHandler get() {
    return provideRequestHandler(module);
  }

  public static CoreModule_ProvideRequestHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideRequestHandlerFactory(module);
  }

  public static org.kp.kpnetworking.dispatcher.RequestHandler provideRequestHandler(CoreModule instance) {
    // A null handler from the module becomes a NullPointerException thrown by
    // checkNotNullFromProvides, so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestHandler());
  }
}
