package org.kp.mdk.kpconsumerauth.di;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;

public final class CoreModule_ProvideOptionalBusinessErrorFactory implements Provider<OptionalBusinessError[]> {
  private final CoreModule module;

  public CoreModule_ProvideOptionalBusinessErrorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public OptionalBusinessError[] get() {
    return provideOptionalBusinessError(module);
  }

  public static CoreModule_ProvideOptionalBusinessErrorFactory create(CoreModule module) {
    return new CoreModule_ProvideOptionalBusinessErrorFactory(module);
  }

  /**
   * Unlike the other provide methods here, this returns the module's array as is, without
   * Preconditions.checkNotNullFromProvides. A null array reaches the caller unchanged.
   */
  public static OptionalBusinessError[] provideOptionalBusinessError(CoreModule instance) {
    return instance.provideOptionalBusinessError();
  }
}
