/*
 * Supplies KPAnalytics.Companion by handing a Context, an EnvironmentConfig and a ClientInfo to
 * CoreModule.provideKPAnalytics. The three providers are stored at construction. Each get reads
 * them in that order before calling the module, so the module sees each provider's current value,
 * and this class caches nothing.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

public final class CoreModule_ProvideKPAnalyticsFactory implements Provider<KPAnalytics.Companion> {
  private final CoreModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<EnvironmentConfig> mEnvironmentConfigProvider;

  private final Provider<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideKPAnalyticsFactory(CoreModule module,
      Provider<Context> mContextProvider,
      Provider<EnvironmentConfig> mEnvironmentConfigProvider,
      Provider<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mEnvironmentConfigProvider = mEnvironmentConfigProvider;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public KPAnalytics.Companion get() {
    // All three provider reads finish before the module call, so a failure in any of them means
    // provideKPAnalytics is not invoked.
    return provideKPAnalytics(module, mContextProvider.get(), mEnvironmentConfigProvider.get(), clientInfoProvider.get());
  }

  public static CoreModule_ProvideKPAnalyticsFactory create(CoreModule module,
      Provider<Context> mContextProvider,
      Provider<EnvironmentConfig> mEnvironmentConfigProvider,
      Provider<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideKPAnalyticsFactory(module, mContextProvider, mEnvironmentConfigProvider, clientInfoProvider);
  }

  public static KPAnalytics.Companion provideKPAnalytics(CoreModule instance, Context mContext,
      EnvironmentConfig mEnvironmentConfig, ClientInfo clientInfo) {
    // The returned value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideKPAnalytics(mContext, mEnvironmentConfig, clientInfo));
  }
}
