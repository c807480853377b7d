/*
 * Declares the singleton-scoped Dagger component built from five modules. DaggerWrapper builds the
 * generated DaggerMainComponent with a CoreModule carrying the configuration. Its provision
 * methods let code outside injection pull repositories, controllers, helpers and platform objects
 * out of the graph.
 */
package org.kp.mdk.kpconsumerauth.di

import android.content.SharedPreferences
import dagger.Component
import javax.inject.Singleton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.repository.AccessStatusRepository
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository
import org.kp.mdk.kpconsumerauth.repository.V4ForgotUserIdRepository
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

@Singleton
@Component(modules = [LibUtilModule::class, PreferencesModule::class, CoreModule::class, HttpModule::class, APIModule::class])
interface MainComponent {
    fun getNativeAuthErrorBuilder(): NativeAuthErrorBuilder
    /**
     * Returns the KPAnalytics companion object rather than an instance. DaggerWrapper calls
     * recordEvent on it after initialization.
     */
    fun getKPAnalytics(): KPAnalytics.Companion
    fun getAuthRepository(): AuthRepository
    fun getForgotUserIdRepository(): ForgotUserIdRepository
    fun getV4ForgotUserIDRepository(): V4ForgotUserIdRepository
    fun getChangePasswordRepository(): ChangePasswordRepository
    fun getAccessStatusRepository(): AccessStatusRepository
    fun getAEMRepository(): AEMRepository
    fun getAuditLogRepository(): AuditLogRepository
    /**
     * DaggerWrapper keeps this logger and writes debug messages from getComponent.
     */
    fun getKaiserDeviceLog(): KaiserDeviceLog
    fun getSessionController(): SessionController
    fun getAuthenticationInstructionController(): AuthenticationInstructionController
    fun getRefreshTokenController(): RefreshTokenController
    fun getNetworkUtils(): NetworkUtils
    fun getExecutor(): Executor
    fun getLibUtil(): LibUtil
    /**
     * The SharedPreferences binding comes from the module graph, so every caller of this component
     * shares the same preferences.
     */
    fun getSharedPreference(): SharedPreferences
    fun getFragmentHelper(): FragmentHelper
    fun getPreferenceController():PreferenceController
    fun getAuditLogHelper():AuditLogHelper
}
