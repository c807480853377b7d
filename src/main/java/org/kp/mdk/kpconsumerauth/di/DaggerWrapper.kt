/*
 * Holds the library's configuration in a singleton and builds the Dagger MainComponent from it.
 * initialize stores the context, environment, client and OAuth info, event handler and optional
 * business errors, then builds the component and records an analytics event through it.
 * getComponent returns the stored component or builds one on first use. Building before the
 * lateinit configuration is set fails with MDKDeveloperRequest. initializationCheck can copy
 * missing configuration from SessionController while isInitialized reports false.
 */
package org.kp.mdk.kpconsumerauth.di

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The object keeps a Context and a FragmentActivity in static fields, which is what the lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak") object DaggerWrapper {

    private lateinit var context: Context
    /**
     * Shared by every caller; set only by daggerComponent, so read it through getComponent unless
     * initialize has already run.
     */
    internal lateinit var component: MainComponent
    private var eventHandler: EventHandler? = null
    private var optionalBusinessError: Array<OptionalBusinessError>? = null
    private lateinit var envConfig: EnvironmentConfig
    private var activity: FragmentActivity? = null
    private lateinit var clientInfo: ClientInfo
    private lateinit var oauthClientInfo: OAuthClientInfo
    private var deviceLog: KaiserDeviceLog? = null
    var changePassword: ChangePassword? = null
    var updateUserIdController: UpdateUserIdController? = null

    private fun daggerComponent(context: Context) {
        // Reading envConfig, clientInfo or oauthClientInfo before they are assigned throws
        // UninitializedPropertyAccessException. That exception is turned into the library's
        // developer error.
        try {
            component = DaggerMainComponent.builder()
                    .coreModule(CoreModule(
                            context,
                            envConfig,
                            clientInfo, oauthClientInfo, eventHandler, optionalBusinessError))
                    .build()
        } catch (ex: UninitializedPropertyAccessException) {
            // The required configuration has not been supplied yet
            throw MDKDeveloperRequest()
        }
    }

    private fun initComponent() {
        initializationCheck()
        component.getKPAnalytics().recordEvent("DaggerWrapper_initComponent() finished initialization")
    }

    private fun initializationCheck() {
        // Only when envConfig or clientInfo is unset, and only if SessionController reports its
        // own values valid.
        if (!isInitialized()) {

            SessionController.apply {
                if (daggerInitRequirementsValid()) {
                    envConfig = mEnvironmentConfig
                    clientInfo = mClientInfo
                    oauthClientInfo = mOAuthClientInfo
                    // A handler or error array already passed to initialize is kept and not
                    // replaced by SessionController's.
                    if (eventHandler == null) {
                        eventHandler = mEventHandler
                    }
                    if (optionalBusinessError == null){
                        optionalBusinessError = optionalBizErrors
                    }
                }
            }
        }
    }

    fun getComponent(context: Context): MainComponent {
        deviceLog?.d(DaggerWrapper::class.java.name, "getComponent")
        // Builds only on the first call, so later calls return the same component until initialize
        // rebuilds it.
        if (!this::component.isInitialized) {
            deviceLog?.d(DaggerWrapper::class.java.name, "daggerComponent getting intialized.")
            daggerComponent(context)
        }
        return component
    }

    fun initialize(
            ctx: Context,
            eConfig: EnvironmentConfig,
            cInfo: ClientInfo,
            oAuthClientInfo: OAuthClientInfo,
            evHandler: EventHandler? = null, optBizErrors: Array<OptionalBusinessError>?
    ) {
        this.context = ctx
        this.envConfig = eConfig
        this.clientInfo = cInfo
        this.oauthClientInfo = oAuthClientInfo
        this.eventHandler = evHandler
        this.optionalBusinessError = optBizErrors
        // Needs the fields above already assigned, otherwise getComponent throws
        // MDKDeveloperRequest.
        deviceLog = getComponent(context).getKaiserDeviceLog()
        daggerComponent(ctx)
        initComponent()
    }

    internal fun isInitialized(): Boolean {
        // oauthClientInfo is not part of this check.
        return (this::envConfig.isInitialized && this::clientInfo.isInitialized)
    }

}
