/*
 * Supplies FragmentHelper by calling CoreModule.provideFragmentHelper on every get; no instance is
 * kept, so reuse across callers depends on the module.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.FragmentHelper;

public final class CoreModule_ProvideFragmentHelperFactory implements Provider<FragmentHelper> {
  private final CoreModule module;

  public CoreModule_ProvideFragmentHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public FragmentHelper get() {
    return provideFragmentHelper(module);
  }

  public static CoreModule_ProvideFragmentHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideFragmentHelperFactory(module);
  }

  public static FragmentHelper provideFragmentHelper(CoreModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentHelper());
  }
}
