/*
 * Assembles SecurityUtil objects from three injected providers. get resolves the key store
 * factory, the trust manager and the full trust manager in that order, then passes them to
 * newInstance. newInstance calls the SecurityUtil constructor directly, so code without providers
 * can build one too.
 */
package org.kp.mdk.kpconsumerauth.util.security;

import javax.inject.Provider;

public final class SecurityUtil_Factory implements Provider {
  private final Provider<KeyStoreFactory> keyStoreFactoryProvider;

  private final Provider<KpTrustManager> trustManagerProvider;

  private final Provider<KpFullTrustManager> fullTrustManagerProvider;

  public SecurityUtil_Factory(Provider<KeyStoreFactory> keyStoreFactoryProvider,
      Provider<KpTrustManager> trustManagerProvider, Provider<KpFullTrustManager> fullTrustManagerProvider) {
    this.keyStoreFactoryProvider = keyStoreFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.fullTrustManagerProvider = fullTrustManagerProvider;
  }

  @Override
  public SecurityUtil get() {
    // All three providers are queried again on every get call. Whether the parts are shared or
    // fresh therefore depends on how those providers are scoped.
    return newInstance(keyStoreFactoryProvider.get(), trustManagerProvider.get(), fullTrustManagerProvider.get());
  }

  public static SecurityUtil_Factory create(Provider<KeyStoreFactory> keyStoreFactoryProvider,
      Provider<KpTrustManager> trustManagerProvider, Provider<KpFullTrustManager> fullTrustManagerProvider) {
    return new SecurityUtil_Factory(keyStoreFactoryProvider, trustManagerProvider, fullTrustManagerProvider);
  }

  public static SecurityUtil newInstance(KeyStoreFactory keyStoreFactory, KpTrustManager trustManager,
      KpFullTrustManager fullTrustManager) {
    return new SecurityUtil(keyStoreFactory, trustManager, fullTrustManager);
  }
}
