/*
 * Supplies PreferenceController objects through javax.inject.Provider: create stores providers for
 * the SharedPreferences and the device log, and each get() fetches both and passes them to
 * newInstance, which builds a new controller with them.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.SharedPreferences;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class PreferenceController_Factory implements Provider<PreferenceController> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public PreferenceController_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PreferenceController get() {
    // Both providers are read on every call, so each controller gets whatever they return at that
    // moment.
    return newInstance(sharedPreferencesProvider.get(), deviceLogProvider.get());
  }

  public static PreferenceController_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new PreferenceController_Factory(sharedPreferencesProvider, deviceLogProvider);
  }

  public static PreferenceController newInstance(SharedPreferences sharedPreferences,
      KaiserDeviceLog deviceLog) {
    return new PreferenceController(sharedPreferences, deviceLog);
  }
}
