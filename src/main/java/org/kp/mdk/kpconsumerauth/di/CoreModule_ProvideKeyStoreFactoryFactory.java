/*
 * Supplies the KeyStoreFactory from the util.security package by calling
 * CoreModule.provideKeyStoreFactory on every get; the factory holds only its module.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory;

public final class CoreModule_ProvideKeyStoreFactoryFactory implements Provider<KeyStoreFactory> {
  private final CoreModule module;

  public CoreModule_ProvideKeyStoreFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreFactory get() {
    return provideKeyStoreFactory(module);
  }

  public static CoreModule_ProvideKeyStoreFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideKeyStoreFactoryFactory(module);
  }

  public static KeyStoreFactory provideKeyStoreFactory(CoreModule instance) {
    // A null KeyStoreFactory from the module is turned into a NullPointerException rather than
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStoreFactory());
  }
}
