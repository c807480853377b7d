/*
 * Supplies AccessStatusRepository instances to the dependency graph by forwarding to
 * CoreModule.provideAccessStatusRepository. The four dependency providers are stored at
 * construction and read only in get. Get asks each of them for a value on every call, in the order
 * context, environment config, network utils, decorator. Nothing is cached here, so each get
 * returns whatever the module method produces for that call.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.repository.AccessStatusRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;

public final class CoreModule_ProvideAccessStatusRepositoryFactory implements Provider<AccessStatusRepository> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> envConfigProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<KPRequestDecorator> decoratorProvider;

  public CoreModule_ProvideAccessStatusRepositoryFactory(CoreModule module,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<KPRequestDecorator> decoratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.envConfigProvider = envConfigProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AccessStatusRepository get() {
    // All four provider calls happen before the module method runs, so a provider that throws
    // stops the call before the module is reached.
    return provideAccessStatusRepository(module, contextProvider.get(), envConfigProvider.get(), networkUtilsProvider.get(), decoratorProvider.get());
  }

  public static CoreModule_ProvideAccessStatusRepositoryFactory create(
      CoreModule module, Provider<Context> contextProvider,
      Provider<EnvironmentConfig> envConfigProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<KPRequestDecorator> decoratorProvider) {
    return new CoreModule_ProvideAccessStatusRepositoryFactory(module, contextProvider, envConfigProvider, networkUtilsProvider, decoratorProvider);
  }

  public static AccessStatusRepository provideAccessStatusRepository(CoreModule instance,
      Context context, EnvironmentConfig envConfig, NetworkUtils networkUtils,
      KPRequestDecorator decorator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessStatusRepository(context, envConfig, networkUtils, decorator));
  }
}
