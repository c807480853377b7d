/*
 * Supplies AccessStatusRepository objects by resolving four javax.inject.Provider fields, for the
 * context, environment config, network utilities and request decorator, each time get() is called.
 * get() passes the resolved values to newInstance(), which alone invokes the repository
 * constructor, while create() is a static wrapper around this class's constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class AccessStatusRepository_Factory implements Provider<AccessStatusRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<EnvironmentConfig> environmentConfigProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<KPRequestDecorator> decoratorProvider;

  /**
   * No provider is called or null-checked here; resolution is put off until get().
   */
  public AccessStatusRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<KPRequestDecorator> decoratorProvider) {
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AccessStatusRepository get() {
    // The argument order here must match newInstance() and the repository constructor; a fresh
    // AccessStatusRepository results on every call because this class keeps no instance.
    return newInstance(contextProvider.get(), environmentConfigProvider.get(), networkUtilsProvider.get(), decoratorProvider.get());
  }

  public static AccessStatusRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<KPRequestDecorator> decoratorProvider) {
    return new AccessStatusRepository_Factory(contextProvider, environmentConfigProvider, networkUtilsProvider, decoratorProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this directly and skip the providers.
   */
  public static AccessStatusRepository newInstance(Context context,
      EnvironmentConfig environmentConfig, NetworkUtils networkUtils,
      KPRequestDecorator decorator) {
    return new AccessStatusRepository(context, environmentConfig, networkUtils, decorator);
  }
}
