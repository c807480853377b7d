/*
 * Produces a RefreshTokenController from the CoreModule and feeds it a KaiserDeviceLog drawn from
 * a second provider each time get() runs. The result is null-checked before it leaves.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideRefreshTokenControllerFactory implements Provider<RefreshTokenController> {
  private final CoreModule module;

  /**
   * Only read in get(); the log value itself is not kept here, so each get() asks this provider
   * again.
   */
  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideRefreshTokenControllerFactory(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public RefreshTokenController get() {
    return provideRefreshTokenController(module, deviceLogProvider.get());
  }

  public static CoreModule_ProvideRefreshTokenControllerFactory create(CoreModule module,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideRefreshTokenControllerFactory(module, deviceLogProvider);
  }

  public static RefreshTokenController provideRefreshTokenController(CoreModule instance, KaiserDeviceLog deviceLog) {
    // Fails with NullPointerException if the module returns null. The device log argument is
    // passed as is, with no check here.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenController(deviceLog));
  }
}
