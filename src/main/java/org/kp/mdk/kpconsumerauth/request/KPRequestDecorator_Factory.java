/*
 * Builds KPRequestDecorator objects for dependency injection. Each get call takes a SecurityUtil
 * from the stored provider and passes it to newInstance, so every call returns a new decorator.
 * The static create and newInstance methods let callers build either the factory or a decorator
 * directly.
 */
package org.kp.mdk.kpconsumerauth.request;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;

public final class KPRequestDecorator_Factory implements Provider {
  private final Provider<SecurityUtil> securityUtilProvider;

  public KPRequestDecorator_Factory(Provider<SecurityUtil> securityUtilProvider) {
    this.securityUtilProvider = securityUtilProvider;
  }

  @Override
  public KPRequestDecorator get() {
    return newInstance(securityUtilProvider.get());
  }

  public static KPRequestDecorator_Factory create(Provider<SecurityUtil> securityUtilProvider) {
    return new KPRequestDecorator_Factory(securityUtilProvider);
  }

  public static KPRequestDecorator newInstance(SecurityUtil securityUtil) {
    return new KPRequestDecorator(securityUtil);
  }
}
