/*
 * Supplies the UserIdErrorFactory from the held CoreModule, delegating get() to the static method
 * so both entry points behave the same.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;

public final class CoreModule_ProvideUserIdErrorFactoryFactory implements Provider<UserIdErrorFactory> {
  private final CoreModule module;

  public CoreModule_ProvideUserIdErrorFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public UserIdErrorFactory get() {
    return provideUserIdErrorFactory(module);
  }

  public static CoreModule_ProvideUserIdErrorFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideUserIdErrorFactoryFactory(module);
  }

  public static UserIdErrorFactory provideUserIdErrorFactory(CoreModule instance) {
    // Throws NullPointerException via checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserIdErrorFactory());
  }
}
