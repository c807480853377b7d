/*
 * Supplies the objects the library's dependency graph needs, either by returning values handed to
 * the constructors or by building new instances. The constructors chain, so each fuller one first
 * stores the context and then the environment, client and OAuth settings, which the plain provide
 * methods hand back as stored. Some factories receive their collaborators as parameters, while
 * others read the stored context. The audit-log repository reads the environment from
 * SessionController instead of the stored field. When fetching the device log throws
 * IllegalStateException, the device-log provider initializes the log component and tries again.
 */
package org.kp.mdk.kpconsumerauth.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.DynatraceInfo
import org.kp.kpnetworking.dispatcher.RequestHandler
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.repository.AccessStatusRepository
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.V4ForgotUserIdRepository
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory
import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager
import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserAPILog
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mdk.log.config.LogConfig

/**
 * The settings are lateinit, so an instance built with the no-argument or context-only constructor
 * throws UninitializedPropertyAccessException on any getter for a field it never set.
 */
open class CoreModule() {

    private lateinit var context: Context
    private lateinit var envConfig: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    private lateinit var oauthClientInfo: OAuthClientInfo
    private var eventHandler: EventHandler? = null
    private var optionalBusinessError: Array<OptionalBusinessError> ? = null

    constructor(ctx: Context): this() {
        context = ctx
    }

    constructor(ctx: Context, eConfig: EnvironmentConfig, cInfo: ClientInfo, oClientInfo: OAuthClientInfo): this(ctx) {
        envConfig =  eConfig
        clientInfo = cInfo
        oauthClientInfo = oClientInfo
    }

    /**
     * evHandler has a default, but optBizErrors has none and comes after it, so positional callers
     * still pass the event handler and then the error array.
     */
    constructor(ctx: Context, eConfig: EnvironmentConfig, cInfo: ClientInfo, oClientInfo: OAuthClientInfo, evHandler: EventHandler? = null,
                optBizErrors: Array<OptionalBusinessError> ?): this(ctx, eConfig, cInfo, oClientInfo) {

        eventHandler = evHandler
        optionalBusinessError = optBizErrors
    }

    private fun setupDynatrace(mContext: Context, clientInfo: ClientInfo?) {
        try {
            val dynatraceInfo = clientInfo?.dynatraceInfo
            val config = if (dynatraceInfo != null) {
                DynatraceConfigurationBuilder(dynatraceInfo.applicationId, dynatraceInfo.url)
                        .withCrashReporting(true)
                        .withDebugLogging(dynatraceInfo.debugLevelDebugging ?: false)
                        .withUserOptIn(dynatraceInfo.userOptIn ?: false)
                        .buildConfiguration()
            } else
                DynatraceConfigurationBuilder(SessionController.dynatraceApplicationID, SessionController.dynatraceURL)
                        .withDebugLogging(true)
                        .withCrashReporting(true)
                        .buildConfiguration()

            Dynatrace.startup(mContext, config)
        } catch (e: Exception) {
            Log.e(CoreModule::class.simpleName, "Unable to start Dynatrace")
        }
    }

    /**
     * This builds the repository from its parameters, not from the stored context and environment,
     * so the graph decides which ones it gets.
     */
    open fun provideAccessStatusRepository(
                    context: Context,
                    envConfig: EnvironmentConfig,
                    networkUtils: NetworkUtils,
                    decorator: KPRequestDecorator
    ): AccessStatusRepository{

       return AccessStatusRepository(
           context,
           envConfig,
           networkUtils,
           decorator
       )
    }

    open fun provideAuditLogHelper(): AuditLogHelper{
        return AuditLogHelper()
    }

    fun provideAuditLogRepository(clientInfo: ClientInfo): AuditLogRepository{
        // The environment comes from SessionController's current mEnvironmentConfig, not the
        // envConfig field. After UpdateEnvironmentAction swaps the environment, a new repository
        // therefore uses the new one while envConfig keeps the constructor value.
        return AuditLogRepository(provideSessionController().mEnvironmentConfig, clientInfo)
    }

    open fun provideChangePasswordRepository(
                    decorator: KPRequestDecorator,
                    deviceLog: KaiserDeviceLog?): ChangePasswordRepository{

       // Unlike the access-status factory, this one uses the stored context field.
       return ChangePasswordRepository(
           context,
           decorator,
           deviceLog
       )
    }

    fun provideClientInfo(): ClientInfo{
        return clientInfo
    }

    fun provideContext(): Context{
        return context
    }

    fun provideEnvConfig(): EnvironmentConfig{
        return envConfig
    }

    fun provideEventHandler(): EventHandler? {
        return eventHandler
    }

    open fun provideExecutor(): Executor {
        // Each call returns a new ExecutorImpl.
        return ExecutorImpl()
    }

    fun provideFragmentHelper(): FragmentHelper{
        return FragmentHelper()
    }

    open fun provideKPAnalytics(mContext: Context, mEnvironmentConfig: EnvironmentConfig, clientInfo: ClientInfo): KPAnalytics.Companion {

        // The client's Dynatrace settings are copied into the analytics DynatraceInfo type. If the
        // client has none, null is passed on.
        val dynatraceInfo = clientInfo.dynatraceInfo?.let {
            DynatraceInfo(it.applicationId, it.url, it.debugLevelDebugging, it.userOptIn)
        }

        with(KPAnalytics) {
            // getSharedInstance may return null; the safe calls then skip configuring and starting
            // providers without failing.
            getSharedInstance()?.configureProviders(dynatraceInfo)
            getSharedInstance()?.startProviders(mContext, mEnvironmentConfig.isProd())

            // Inside with, this is the KPAnalytics companion object, so the companion itself is
            // returned, not a new object.
            return this
        }
    }

    fun provideKeyStoreFactory(): KeyStoreFactory{
        return KeyStoreFactory()
    }

    fun provideKpFullTrustManager(): KpFullTrustManager{
        return KpFullTrustManager()
    }

    fun provideKpTrustManager(): KpTrustManager{
        return KpTrustManager()
    }

    open fun provideLibUtil(): LibUtil {
        // LibUtil is returned as the object itself, so every caller shares the same instance.
        return LibUtil
    }
    open fun provideNetworkUtils(): NetworkUtils {
        return NetworkUtils(context)
    }

    fun provideOauthClientInfo(): OAuthClientInfo{
        return oauthClientInfo
    }

    fun provideOptionalBusinessError(): Array<OptionalBusinessError>? {
        return optionalBusinessError
    }

    open fun providePreferenceController(
                    sharedPreferences: SharedPreferences,
                    deviceLog: KaiserDeviceLog?)

    : PreferenceController {

        return PreferenceController(
            sharedPreferences,
            deviceLog
        )
    }

    fun provideRefreshTokenController(deviceLog: KaiserDeviceLog?): RefreshTokenController{
        return RefreshTokenController(context, deviceLog)
    }

    fun provideRequestHandler(): RequestHandler {
        // The handler is built with a default RequestHandler.Config.
        return RequestHandler(RequestHandler.Config())
    }

    fun provideScheduledThreadPoolExecutor(): ScheduledThreadPoolExecutor {
        // A core pool size of 1 means scheduled tasks run on a single worker thread.
        return ScheduledThreadPoolExecutor(1)
    }

    open fun provideSessionController(): SessionController{
        // Returns the SessionController object itself, the same one whose fields
        // UpdateEnvironmentAction and provideAuditLogRepository read.
        return SessionController
    }

    open fun provideSharedPreference(): SharedPreferences {
        // Android returns the same SharedPreferences instance for the same name within a process.
        // MODE_PRIVATE limits the file to this app.
        val sharedPreference = context.getSharedPreferences("kpconsumerauth", Context.MODE_PRIVATE)
        return sharedPreference
    }

    fun provideUserIdErrorFactory(): UserIdErrorFactory{
        return UserIdErrorFactory()
    }

    fun provideV4ForgotUserIdRepository(
                context: Context,
                envConfig: EnvironmentConfig,
                clientInfo: ClientInfo,
                decorator: KPRequestDecorator,
                userIdErrorFactory: UserIdErrorFactory,
                errorBuilder: NativeAuthErrorBuilder,
                deviceLog: KaiserDeviceLog?
    ): V4ForgotUserIdRepository{
        return V4ForgotUserIdRepository(
            context,
            envConfig,
            clientInfo,
            decorator,
            userIdErrorFactory,
            errorBuilder,
            deviceLog
        )
    }

    open fun providesKaiserApiLog(provider: KaiserLogComponentProvider): KaiserAPILog {
        return provider.getKaiserAPILog()
    }

    open fun providesKaiserDeviceLog(provider: KaiserLogComponentProvider): KaiserDeviceLog?{
        try {
            // The first attempt assumes the log component is already set up; IllegalStateException
            // is the only exception that leads to the retry path.
            return provider.getKaiserDeviceLog()
        }
        catch (e: IllegalStateException){
            try {
              // The cast requires the stored context to be an Application. If it is an activity or
              // another context, the cast throws, and the catch below makes the method return
              // null. Initialization uses verbose logging.
              provider.init(context as Application, LogConfig(EnabledLogLevel.VERBOSE))
                return provider.getKaiserDeviceLog()
            }
            catch (e: Exception){}
            // If initialization or the second fetch throws, the device log is null, and callers
            // receive a nullable KaiserDeviceLog.
            return null
        }
    }

    open fun providesLogComponentProvider(): KaiserLogComponentProvider{
        // Returns the KaiserLogComponentProvider object itself, which both logging providers above
        // receive.
        return KaiserLogComponentProvider
    }
}
