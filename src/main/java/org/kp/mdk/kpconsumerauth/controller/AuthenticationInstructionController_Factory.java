/*
 * Builds AuthenticationInstructionController objects from six javax.inject.Provider sources: the
 * context, auth repository, error builder, executor, network utilities and device log. create
 * wraps the providers in a factory. Each get() call asks every provider for its current value and
 * passes them through newInstance, which calls the constructor directly, so every call yields a
 * new controller. newInstance can also be used alone when the six dependencies are already at
 * hand.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.Context;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AuthenticationInstructionController_Factory implements Provider<AuthenticationInstructionController> {
  private final Provider<Context> contextProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<NativeAuthErrorBuilder> errorBuilderProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get() runs.
   */
  public AuthenticationInstructionController_Factory(Provider<Context> contextProvider,
                                                     Provider<AuthRepository> authRepositoryProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<Executor> executorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.errorBuilderProvider = errorBuilderProvider;
    this.executorProvider = executorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AuthenticationInstructionController get() {
    // Arguments go in the constructor's order; whether a provider returns a shared or a new object
    // each time is up to that provider.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), errorBuilderProvider.get(), executorProvider.get(), networkUtilsProvider.get(), deviceLogProvider.get());
  }

  public static AuthenticationInstructionController_Factory create(Provider<Context> contextProvider,
                                                                   Provider<AuthRepository> authRepositoryProvider, Provider<NativeAuthErrorBuilder> errorBuilderProvider, Provider<Executor> executorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AuthenticationInstructionController_Factory(contextProvider, authRepositoryProvider, errorBuilderProvider, executorProvider, networkUtilsProvider, deviceLogProvider);
  }

  public static AuthenticationInstructionController newInstance(Context context,
                                                                AuthRepository authRepository, NativeAuthErrorBuilder errorBuilder, Executor executor, NetworkUtils networkUtils, KaiserDeviceLog deviceLog) {
    // Creates the controller with plain new, without going through any provider.
    return new AuthenticationInstructionController(context, authRepository, errorBuilder, executor, networkUtils, deviceLog);
  }
}
