/*
 * Supplies the KaiserLogComponentProvider that the CoreModule returns; this is the type the API
 * log and device log factories take as their input.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserLogComponentProvider;

public final class CoreModule_ProvidesLogComponentProviderFactory implements Provider<KaiserLogComponentProvider> {
  private final CoreModule module;

  public CoreModule_ProvidesLogComponentProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public KaiserLogComponentProvider get() {
    return providesLogComponentProvider(module);
  }

  public static CoreModule_ProvidesLogComponentProviderFactory create(CoreModule module) {
    return new CoreModule_ProvidesLogComponentProviderFactory(module);
  }

  public static KaiserLogComponentProvider providesLogComponentProvider(CoreModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so only a
    // non-null component provider reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesLogComponentProvider());
  }
}
