/*
 * Produces ForgotUserIdRepository objects from seven javax.inject.Provider fields: context,
 * environment config, client info, request decorator, a user id error factory, the error builder
 * and the device log. get() resolves each provider once per call and passes the results to
 * newInstance(), the one place that calls the repository constructor. create() wraps this class's
 * constructor, and newInstance() can also be called directly with dependencies already in hand.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ForgotUserIdRepository_Factory implements Provider<ForgotUserIdRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<EnvironmentConfig> envConfigProvider;
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<KPRequestDecorator> decoratorProvider;
  private final Provider<UserIdErrorFactory> userIdErrorFactoryProvider;
  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Providers are stored as passed; a null provider is not caught here and only throws a
   * NullPointerException when get() reaches it.
   */
  public ForgotUserIdRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider,
      Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.decoratorProvider = decoratorProvider;
    this.userIdErrorFactoryProvider = userIdErrorFactoryProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ForgotUserIdRepository get() {
    // Arguments are evaluated left to right, so the providers are called in field order from
    // context to device log; if one throws, the later ones are not called and no repository is
    // built. No instance is kept, so every call returns a new one.
    return newInstance(contextProvider.get(), envConfigProvider.get(), clientInfoProvider.get(), decoratorProvider.get(), userIdErrorFactoryProvider.get(), errorBuilderProvider.get(), deviceLogProvider.get());
  }

  public static ForgotUserIdRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider,
      Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ForgotUserIdRepository_Factory(contextProvider, envConfigProvider, clientInfoProvider, decoratorProvider, userIdErrorFactoryProvider, errorBuilderProvider, deviceLogProvider);
  }

  /**
   * The error factory and the error builder are both passed on unchanged, in this order, matching
   * the repository constructor.
   */
  public static ForgotUserIdRepository newInstance(Context context, EnvironmentConfig envConfig,
      ClientInfo clientInfo, KPRequestDecorator decorator, UserIdErrorFactory userIdErrorFactory,
      NativeAuthErrorBuilder errorBuilder, KaiserDeviceLog deviceLog) {
    return new ForgotUserIdRepository(context, envConfig, clientInfo, decorator, userIdErrorFactory, errorBuilder, deviceLog);
  }
}
