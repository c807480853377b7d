package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.b;

/**
 * Both javax.inject.a and the dispatcher's a share the simple name a, so neither is imported and
 * both are written out in full.
 */
public final class CoreModule_ProvideRequestHandlerFactory implements javax.inject.a<org.kp.kpnetworking.dispatcher.a> {
  private final CoreModule module;

  public CoreModule_ProvideRequestHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public org.kp.kpnetworking.dispatcher.a get() {
    return provideRequestHandler(module);
  }

  public static CoreModule_ProvideRequestHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideRequestHandlerFactory(module);
  }

  public static org.kp.kpnetworking.dispatcher.a provideRequestHandler(CoreModule instance) {
    return b.checkNotNullFromProvides(instance.provideRequestHandler());
  }
}
