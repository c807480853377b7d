/*
 * Declares the provision methods through which the library pulls its repositories, controllers,
 * loggers and helpers out of the dependency graph. Callers call these getters instead of
 * constructing the objects, and the component implements each one from the module's bindings.
 * Whether two calls return the same instance depends on each binding's scope, because the
 * Singleton scope on the component only shares the bindings that are themselves scoped Singleton.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.Component;

import javax.inject.Singleton;

import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController;
import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.repository.AEMRepository;
import org.kp.mdk.kpconsumerauth.repository.AccessStatusRepository;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;
import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.repository.V4ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.LibUtil;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The dependency graph of the library (DaggerMainComponent builds it from CoreModule). The Java
 * form of MainComponent.kt: its Kotlin callers reach each dependency both as getX() and as the
 * property x, which only a Java interface offers.
 */
@Singleton
@Component(modules = CoreModule.class)
public interface MainComponent {
    NativeAuthErrorBuilder getNativeAuthErrorBuilder();

    /**
     * Returns the KPAnalytics Companion object rather than an instance, so analytics calls go
     * through the companion's members.
     */
    KPAnalytics.Companion getKPAnalytics();

    AuthRepository getAuthRepository();

    ForgotUserIdRepository getForgotUserIdRepository();

    V4ForgotUserIdRepository getV4ForgotUserIDRepository();

    ChangePasswordRepository getChangePasswordRepository();

    AccessStatusRepository getAccessStatusRepository();

    AEMRepository getAEMRepository();

    AuditLogRepository getAuditLogRepository();

    KaiserDeviceLog getKaiserDeviceLog();

    SessionController getSessionController();

    AuthenticationInstructionController getAuthenticationInstructionController();

    RefreshTokenController getRefreshTokenController();

    NetworkUtils getNetworkUtils();

    /**
     * This is the library's own util Executor type, not java.util.concurrent.Executor, so callers
     * must import it from the util package.
     */
    Executor getExecutor();

    LibUtil getLibUtil();

    /**
     * Every caller receives the same SharedPreferences binding the component resolves.
     */
    SharedPreferences getSharedPreference();

    FragmentHelper getFragmentHelper();

    PreferenceController getPreferenceController();

    AuditLogHelper getAuditLogHelper();
}
