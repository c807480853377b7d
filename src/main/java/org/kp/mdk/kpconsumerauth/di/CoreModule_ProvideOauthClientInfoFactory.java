/*
 * Supplies OAuthClientInfo from the held CoreModule to anything that asks this Provider, and
 * consults the module on each get() call.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo;

public final class CoreModule_ProvideOauthClientInfoFactory implements Provider<OAuthClientInfo> {
  private final CoreModule module;

  public CoreModule_ProvideOauthClientInfoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public OAuthClientInfo get() {
    return provideOauthClientInfo(module);
  }

  public static CoreModule_ProvideOauthClientInfoFactory create(CoreModule module) {
    return new CoreModule_ProvideOauthClientInfoFactory(module);
  }

  public static OAuthClientInfo provideOauthClientInfo(CoreModule instance) {
    // The static form lets a caller with a module instance but no factory get the same checked
    // value; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOauthClientInfo());
  }
}
