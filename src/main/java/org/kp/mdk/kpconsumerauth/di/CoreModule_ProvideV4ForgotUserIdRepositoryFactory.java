/*
 * Assembles a V4ForgotUserIdRepository through the CoreModule from seven dependencies, each held
 * as its own Provider, from the Android Context through to the device log. Nothing is resolved
 * when the factory is built. Every get() asks each provider once and passes all seven values to
 * the module, and the module's result is null-checked before it is returned.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;
import org.kp.mdk.kpconsumerauth.repository.V4ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoreModule_ProvideV4ForgotUserIdRepositoryFactory implements Provider<V4ForgotUserIdRepository> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> envConfigProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  private final Provider<KPRequestDecorator> decoratorProvider;

  private final Provider<UserIdErrorFactory> userIdErrorFactoryProvider;

  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers creation of
   * any dependency.
   */
  public CoreModule_ProvideV4ForgotUserIdRepositoryFactory(CoreModule module,
      Provider<Context> contextProvider, Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider,
      Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.decoratorProvider = decoratorProvider;
    this.userIdErrorFactoryProvider = userIdErrorFactoryProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public V4ForgotUserIdRepository get() {
    // Providers are called left to right in parameter order, context first and device log last. A
    // provider that throws stops the rest from being asked, and no repository is built.
    return provideV4ForgotUserIdRepository(module, contextProvider.get(), envConfigProvider.get(), clientInfoProvider.get(), decoratorProvider.get(), userIdErrorFactoryProvider.get(), errorBuilderProvider.get(), deviceLogProvider.get());
  }

  public static CoreModule_ProvideV4ForgotUserIdRepositoryFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider,
      Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CoreModule_ProvideV4ForgotUserIdRepositoryFactory(module, contextProvider, envConfigProvider, clientInfoProvider, decoratorProvider, userIdErrorFactoryProvider, errorBuilderProvider, deviceLogProvider);
  }

  /**
   * Usable without a factory instance when all seven values are already at hand. None of the seven
   * is null-checked here; only the result is.
   */
  public static V4ForgotUserIdRepository provideV4ForgotUserIdRepository(CoreModule instance,
      Context context, EnvironmentConfig envConfig, ClientInfo clientInfo,
      KPRequestDecorator decorator, UserIdErrorFactory userIdErrorFactory,
      NativeAuthErrorBuilder errorBuilder, KaiserDeviceLog deviceLog) {
    // A null repository from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideV4ForgotUserIdRepository(context, envConfig, clientInfo, decorator, userIdErrorFactory, errorBuilder, deviceLog));
  }
}
