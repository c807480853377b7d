/*
 * Produces V4ForgotUserIdRepository objects from seven javax.inject.Provider fields whose types
 * and order are the same as those used for ForgotUserIdRepository in this package: context,
 * environment config, client info, request decorator, user id error factory, error builder and
 * device log. get() resolves them and hands them to newInstance(), the only caller of the
 * V4ForgotUserIdRepository constructor; create() wraps this class's constructor.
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

public final class V4ForgotUserIdRepository_Factory implements Provider<V4ForgotUserIdRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<EnvironmentConfig> envConfigProvider;
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<KPRequestDecorator> decoratorProvider;
  private final Provider<UserIdErrorFactory> userIdErrorFactoryProvider;
  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Construction only stores the providers; none is called or null-checked until get(), where a
   * null one causes a NullPointerException.
   */
  public V4ForgotUserIdRepository_Factory(Provider<Context> contextProvider,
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
  public V4ForgotUserIdRepository get() {
    // Providers are called left to right in field order, so an exception from one stops the rest
    // and no repository is returned. Each call constructs a new V4ForgotUserIdRepository because
    // nothing is cached here.
    return newInstance(contextProvider.get(), envConfigProvider.get(), clientInfoProvider.get(), decoratorProvider.get(), userIdErrorFactoryProvider.get(), errorBuilderProvider.get(), deviceLogProvider.get());
  }

  public static V4ForgotUserIdRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider, Provider<KPRequestDecorator> decoratorProvider,
      Provider<UserIdErrorFactory> userIdErrorFactoryProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new V4ForgotUserIdRepository_Factory(contextProvider, envConfigProvider, clientInfoProvider, decoratorProvider, userIdErrorFactoryProvider, errorBuilderProvider, deviceLogProvider);
  }

  /**
   * Callers that already hold all seven dependencies can use this method directly; the arguments
   * go to the constructor unchanged and in the same order.
   */
  public static V4ForgotUserIdRepository newInstance(Context context,
      EnvironmentConfig envConfig, ClientInfo clientInfo, KPRequestDecorator decorator,
      UserIdErrorFactory userIdErrorFactory, NativeAuthErrorBuilder errorBuilder,
      KaiserDeviceLog deviceLog) {
    return new V4ForgotUserIdRepository(context, envConfig, clientInfo, decorator, userIdErrorFactory, errorBuilder, deviceLog);
  }
}
