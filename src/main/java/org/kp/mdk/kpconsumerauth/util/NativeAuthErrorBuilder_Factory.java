/*
 * Supplies NativeAuthErrorBuilder objects through javax.inject. get asks the stored provider for a
 * Context and passes it to newInstance, which builds a new builder on every call. create is a
 * static shortcut for the constructor.
 */
package org.kp.mdk.kpconsumerauth.util;

import android.content.Context;

import javax.inject.Provider;

public final class NativeAuthErrorBuilder_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public NativeAuthErrorBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeAuthErrorBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static NativeAuthErrorBuilder_Factory create(Provider<Context> contextProvider) {
    return new NativeAuthErrorBuilder_Factory(contextProvider);
  }

  public static NativeAuthErrorBuilder newInstance(Context context) {
    return new NativeAuthErrorBuilder(context);
  }
}
