/*
 * Supplies ChangePasswordRepository by forwarding a request decorator and a device log to
 * CoreModule.provideChangePasswordRepository. Both providers are kept from construction and
 * queried in get on every call, decorator first, so this class adds no caching or scoping of its
 * own.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideChangePasswordRepositoryFactory implements Provider<ChangePasswordRepository> {
  private final CoreModule module;

  private final Provider<KPRequestDecorator> decoratorProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CoreModule_ProvideChangePasswordRepositoryFactory(CoreModule module,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    return provideChangePasswordRepository(module, decoratorProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvideChangePasswordRepositoryFactory create(CoreModule module,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // create does the same as the public constructor; it only wraps construction.
    return new CoreModule_ProvideChangePasswordRepositoryFactory(module, decoratorProvider, deviceLogProvider);
  }

  public static ChangePasswordRepository provideChangePasswordRepository(CoreModule instance,
      KPRequestDecorator decorator, KaiserDeviceLog deviceLog) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangePasswordRepository(decorator, deviceLog));
  }
}
