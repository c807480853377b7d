/*
 * Builds a PreferenceController through the CoreModule from two other providers, one for
 * SharedPreferences and one for the KaiserDeviceLog. On each get() both dependency providers are
 * asked for a value first, then the module is called with them, and its result is null-checked
 * before it is returned.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvidePreferenceControllerFactory implements Provider<PreferenceController> {
  private final CoreModule module;

  /**
   * Held as a Provider and only asked for a value inside get(), so constructing the factory
   * resolves nothing.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvidePreferenceControllerFactory(CoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PreferenceController get() {
    // Arguments are evaluated left to right, so the SharedPreferences provider is asked before the
    // device log provider; if the first throws, the second is never called.
    return providePreferenceController(module, sharedPreferencesProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvidePreferenceControllerFactory create(CoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvidePreferenceControllerFactory(module, sharedPreferencesProvider, deviceLogProvider);
  }

  public static PreferenceController providePreferenceController(CoreModule instance,
      SharedPreferences sharedPreferences, KaiserDeviceLog deviceLog) {
    // Whatever the module returns must be non-null; a null makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceController(sharedPreferences, deviceLog));
  }
}
