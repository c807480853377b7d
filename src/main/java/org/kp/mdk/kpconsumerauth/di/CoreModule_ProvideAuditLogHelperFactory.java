/*
 * Supplies AuditLogHelper by calling CoreModule.provideAuditLogHelper, which takes no
 * dependencies; get calls it afresh each time and holds no cached instance.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;

public final class CoreModule_ProvideAuditLogHelperFactory implements Provider<AuditLogHelper> {
  private final CoreModule module;

  public CoreModule_ProvideAuditLogHelperFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AuditLogHelper get() {
    return provideAuditLogHelper(module);
  }

  public static CoreModule_ProvideAuditLogHelperFactory create(CoreModule module) {
    return new CoreModule_ProvideAuditLogHelperFactory(module);
  }

  public static AuditLogHelper provideAuditLogHelper(CoreModule instance) {
    // A null result from the module is rejected with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuditLogHelper());
  }
}
