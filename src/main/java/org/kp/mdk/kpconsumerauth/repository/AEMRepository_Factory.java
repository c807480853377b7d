/*
 * Builds AEMRepository objects on demand from three javax.inject.Provider fields. get() resolves
 * each provider and hands the values to newInstance(), the single place that calls the
 * AEMRepository constructor, while create() only wraps this class's constructor.
 */
package org.kp.mdk.kpconsumerauth.repository;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.kpnetworking.dispatcher.RequestHandler;

public final class AEMRepository_Factory implements Provider<AEMRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
  private final Provider<RequestHandler> requestHandlerProvider;

  /**
   * The providers are stored without being called or checked, so a null one surfaces as a
   * NullPointerException only when get() runs.
   */
  public AEMRepository_Factory(Provider<Context> contextProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<RequestHandler> requestHandlerProvider) {
    this.contextProvider = contextProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.requestHandlerProvider = requestHandlerProvider;
  }

  @Override
  public AEMRepository get() {
    // Java evaluates arguments left to right, so if a provider throws, later ones are not asked;
    // nothing is cached, so each call builds a new repository.
    return newInstance(contextProvider.get(), errorBuilderProvider.get(), requestHandlerProvider.get());
  }

  public static AEMRepository_Factory create(Provider<Context> contextProvider,
      Provider<NativeAuthErrorBuilder> errorBuilderProvider,
      Provider<RequestHandler> requestHandlerProvider) {
    return new AEMRepository_Factory(contextProvider, errorBuilderProvider, requestHandlerProvider);
  }

  public static AEMRepository newInstance(Context context,
      NativeAuthErrorBuilder errorBuilder, RequestHandler requestHandler) {
    return new AEMRepository(context, errorBuilder, requestHandler);
  }
}
