/*
 * Supplies ClientInfo from CoreModule.provideClientInfo, calling the module on every get, so
 * whether callers share one instance depends on the module method or on scoping applied outside
 * this class.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;

public final class CoreModule_ProvideClientInfoFactory implements Provider<ClientInfo> {
  private final CoreModule module;

  public CoreModule_ProvideClientInfoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ClientInfo get() {
    return provideClientInfo(module);
  }

  public static CoreModule_ProvideClientInfoFactory create(CoreModule module) {
    return new CoreModule_ProvideClientInfoFactory(module);
  }

  public static ClientInfo provideClientInfo(CoreModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientInfo());
  }
}
