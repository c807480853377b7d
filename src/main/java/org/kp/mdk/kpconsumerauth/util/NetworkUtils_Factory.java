/*
 * Supplies NetworkUtils objects through javax.inject. Each get call takes a Context from the
 * stored provider and passes it to newInstance, which constructs a new NetworkUtils every time.
 */
package org.kp.mdk.kpconsumerauth.util;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
