/*
 * Supplies RefreshTokenController objects through javax.inject.Provider: the factory from create
 * keeps providers for a Context and the device log, and each get() reads both and builds a new
 * controller via newInstance.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class RefreshTokenController_Factory implements Provider<RefreshTokenController> {
  private final Provider<Context> contextProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public RefreshTokenController_Factory(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public RefreshTokenController get() {
    return newInstance(contextProvider.get(), deviceLogProvider.get());
  }

  public static RefreshTokenController_Factory create(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new RefreshTokenController_Factory(contextProvider, deviceLogProvider);
  }

  /**
   * Usable without a factory when the context and log are already at hand.
   */
  public static RefreshTokenController newInstance(Context context, KaiserDeviceLog deviceLog) {
    return new RefreshTokenController(context, deviceLog);
  }
}
