/*
 * Creates AuthRepository objects from seven javax.inject.Provider fields covering context,
 * environment and client configuration, OAuth client details, error building, request decoration
 * and network utilities. get() resolves all seven in order and forwards them to newInstance(), the
 * only spot that calls the AuthRepository constructor. create() just wraps this class's
 * constructor so the factory can be built from a static call.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class AuthRepository_Factory implements Provider<AuthRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<EnvironmentConfig> envConfigProvider;
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<OAuthClientInfo> oAuthClientInfoProvider;
  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
  private final Provider<KPRequestDecorator> decoratorProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Providers are kept as given; a null one is not detected here and fails with a
   * NullPointerException once get() calls it.
   */
  public AuthRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<OAuthClientInfo> oAuthClientInfoProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.contextProvider = contextProvider;
    this.envConfigProvider = envConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.oAuthClientInfoProvider = oAuthClientInfoProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.decoratorProvider = decoratorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are evaluated left to right, so the context provider is called first and the
    // network utilities provider last; if one throws, the rest are skipped and no repository is
    // built. Each call yields a new repository, since no result is stored.
    return newInstance(contextProvider.get(), envConfigProvider.get(), clientInfoProvider.get(), oAuthClientInfoProvider.get(), errorBuilderProvider.get(), decoratorProvider.get(), networkUtilsProvider.get());
  }

  public static AuthRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<ClientInfo> clientInfoProvider,
      Provider<OAuthClientInfo> oAuthClientInfoProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<KPRequestDecorator> decoratorProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AuthRepository_Factory(contextProvider, envConfigProvider, clientInfoProvider, oAuthClientInfoProvider, errorBuilderProvider, decoratorProvider, networkUtilsProvider);
  }

  /**
   * The seven parameters go to the AuthRepository constructor unchanged and in the order shown; a
   * caller holding resolved dependencies can use this method without any providers.
   */
  public static AuthRepository newInstance(Context context, EnvironmentConfig envConfig,
      ClientInfo clientInfo, OAuthClientInfo oAuthClientInfo,
      NativeAuthErrorBuilder errorBuilder, KPRequestDecorator decorator,
      NetworkUtils networkUtils) {
    return new AuthRepository(context, envConfig, clientInfo, oAuthClientInfo, errorBuilder, decorator, networkUtils);
  }
}
