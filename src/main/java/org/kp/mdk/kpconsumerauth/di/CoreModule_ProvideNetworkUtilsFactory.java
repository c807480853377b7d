/*
 * Wraps the CoreModule's NetworkUtils method in a Provider. create() and the constructor both just
 * bind the module, and get() reaches it through the static provide method.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class CoreModule_ProvideNetworkUtilsFactory implements Provider<NetworkUtils> {
  private final CoreModule module;

  public CoreModule_ProvideNetworkUtilsFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtils get() {
    return provideNetworkUtils(module);
  }

  public static CoreModule_ProvideNetworkUtilsFactory create(CoreModule module) {
    return new CoreModule_ProvideNetworkUtilsFactory(module);
  }

  public static NetworkUtils provideNetworkUtils(CoreModule instance) {
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils());
  }
}
