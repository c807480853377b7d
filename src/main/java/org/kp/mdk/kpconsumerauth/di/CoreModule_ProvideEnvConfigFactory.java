/*
 * Supplies EnvironmentConfig from CoreModule.provideEnvConfig on every get; the factory keeps only
 * the module reference and no config of its own.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

public final class CoreModule_ProvideEnvConfigFactory implements Provider<EnvironmentConfig> {
  private final CoreModule module;

  public CoreModule_ProvideEnvConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentConfig get() {
    return provideEnvConfig(module);
  }

  public static CoreModule_ProvideEnvConfigFactory create(CoreModule module) {
    return new CoreModule_ProvideEnvConfigFactory(module);
  }

  public static EnvironmentConfig provideEnvConfig(CoreModule instance) {
    // A null config from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvConfig());
  }
}
