/*
 * Supplies AuditLogRepository by passing a ClientInfo, read from its provider on each get, to
 * CoreModule.provideAuditLogRepository. The static method lets the same module call be made
 * without a factory instance.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;

public final class CoreModule_ProvideAuditLogRepositoryFactory implements Provider<AuditLogRepository> {
  private final CoreModule module;

  private final Provider<ClientInfo> clientInfoProvider;

  public CoreModule_ProvideAuditLogRepositoryFactory(CoreModule module,
      Provider<ClientInfo> clientInfoProvider) {
    this.module = module;
    this.clientInfoProvider = clientInfoProvider;
  }

  @Override
  public AuditLogRepository get() {
    // The ClientInfo provider is asked on every call, so whether successive repositories share one
    // ClientInfo depends on that provider.
    return provideAuditLogRepository(module, clientInfoProvider.get());
  }

  public static CoreModule_ProvideAuditLogRepositoryFactory create(CoreModule module,
      Provider<ClientInfo> clientInfoProvider) {
    return new CoreModule_ProvideAuditLogRepositoryFactory(module, clientInfoProvider);
  }

  public static AuditLogRepository provideAuditLogRepository(CoreModule instance,
      ClientInfo clientInfo) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditLogRepository(clientInfo));
  }
}
