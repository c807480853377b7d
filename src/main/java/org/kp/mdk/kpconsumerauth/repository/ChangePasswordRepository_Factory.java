/*
 * Builds ChangePasswordRepository objects from three javax.inject.Provider fields holding the
 * context, the request decorator and the device log. get() resolves them and passes the values to
 * newInstance(), which alone calls the repository constructor; create() is a static wrapper around
 * this class's constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ChangePasswordRepository_Factory implements Provider<ChangePasswordRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<KPRequestDecorator> decoratorProvider;
  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Nothing is resolved or null-checked at construction; each provider is first called inside
   * get().
   */
  public ChangePasswordRepository_Factory(Provider<Context> contextProvider,
      Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.decoratorProvider = decoratorProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ChangePasswordRepository get() {
    // A new repository is built per call; the device log provider is asked last, after the context
    // and decorator providers.
    return newInstance(contextProvider.get(), decoratorProvider.get(), deviceLogProvider.get());
  }

  public static ChangePasswordRepository_Factory create(Provider<Context> contextProvider,
      Provider<KPRequestDecorator> decoratorProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new ChangePasswordRepository_Factory(contextProvider, decoratorProvider, deviceLogProvider);
  }

  public static ChangePasswordRepository newInstance(Context context, KPRequestDecorator decorator,
      KaiserDeviceLog deviceLog) {
    return new ChangePasswordRepository(context, decorator, deviceLog);
  }
}
