/*
 * Supplies the EventHandler returned by CoreModule.provideEventHandler, calling the module on each
 * get.
 */
package org.kp.mdk.kpconsumerauth.di;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EventHandler;

public final class CoreModule_ProvideEventHandlerFactory implements Provider<EventHandler> {
  private final CoreModule module;

  public CoreModule_ProvideEventHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventHandler get() {
    return provideEventHandler(module);
  }

  public static CoreModule_ProvideEventHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideEventHandlerFactory(module);
  }

  public static EventHandler provideEventHandler(CoreModule instance) {
    // No checkNotNullFromProvides wraps this result, so a null from the module is passed on to the
    // caller unchanged.
    return instance.provideEventHandler();
  }
}
