/*
 * Supplies the Android SharedPreferences object that the held CoreModule returns, asking the
 * module afresh on every get().
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSharedPreferenceFactory implements Provider<SharedPreferences> {
  private final CoreModule module;

  public CoreModule_ProvideSharedPreferenceFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module);
  }

  public static CoreModule_ProvideSharedPreferenceFactory create(CoreModule module) {
    return new CoreModule_ProvideSharedPreferenceFactory(module);
  }

  public static SharedPreferences provideSharedPreference(CoreModule instance) {
    // A null from the module makes this throw NullPointerException, so consumers can rely on a
    // non-null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference());
  }
}
