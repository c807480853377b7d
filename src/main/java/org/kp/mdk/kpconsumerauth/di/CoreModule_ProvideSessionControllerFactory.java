/*
 * Exposes the CoreModule's SessionController as a Provider. Each get() asks the module and returns
 * what it gives after a null check.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.SessionController;

public final class CoreModule_ProvideSessionControllerFactory implements Provider<SessionController> {
  private final CoreModule module;

  public CoreModule_ProvideSessionControllerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SessionController get() {
    return provideSessionController(module);
  }

  public static CoreModule_ProvideSessionControllerFactory create(CoreModule module) {
    return new CoreModule_ProvideSessionControllerFactory(module);
  }

  public static SessionController provideSessionController(CoreModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionController());
  }
}
