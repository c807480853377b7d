/*
 * Process-wide singleton that drives the MyChart SDK session. initialize sets up the SDK once,
 * installs the idle-timeout activity and the locale, and hooks activity pause and resume to start
 * and stop the SDK idle timer while the user is fully authenticated. loginToMyChart stores the
 * config in MDOMyChartLoginData, points the SDK at a URL built from that config, and starts login
 * with request code 1022. The listener's onActivityResult reports the outcome through the shared
 * isChartLogin LiveData (1 for success, -1 for failure) and through the optional LoginCallback set
 * by init. Logout sets AppSessionState.isAppSessionTimedOut to true when the SDK finishes, and the
 * next successful login clears it. init must be called before login for callbacks to fire, and
 * initialize must come before logout, which does nothing otherwise.
 */
package com.brilavo.mdo.epicmychart.session

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brilavo.mdo.epicmychart.AppSessionState
import com.brilavo.mdo.epicmychart.LoginCallback
import com.brilavo.mdo.epicmychart.model.MDOMyChartConfig
import com.brilavo.mdo.epicmychart.utils.AppLogger
import com.brilavo.mdo.epicmychart.utils.ScreenUtils
import epic.mychart.android.library.api.classes.WPAPIApplication
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIIdleTimer
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.classes.WPAPIServer
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener
import java.util.Locale

/**
 * The private constructor forces all access through getInstance, so the initialized flag and the
 * callback listener are shared by every caller.
 */
class MDOMyChartSessionManagerImpl private constructor() : MDOMyChartSessionManager {

    /**
     * Set by init, and a later init replaces it. While it is null, login results are published
     * only through isChartLogin.
     */
    @VisibleForTesting
    internal var callBackListener: LoginCallback? = null

    /**
     * Guards initialize against repeated SDK setup and gates logoutFromMyChart. It is set before
     * the SDK calls, so a failed initialization is not retried.
     */
    private var isMyChartInitialized = false

    companion object {
        private var instance: MDOMyChartSessionManagerImpl? = null
        /**
         * Login outcome stream, written with postValue so it can be set from any thread: 1 after a
         * successful login, -1 after a failed or thrown login. Nothing is posted while the SDK
         * reports continue-login.
         */
        var isChartLogin: MutableLiveData<Int> = MutableLiveData()

        /**
         * Lazily creates the instance under a lock on the companion object, so concurrent first
         * calls receive the same object.
         */
        fun getInstance(): MDOMyChartSessionManagerImpl {
            synchronized(this){
                if (instance == null) {
                    instance = MDOMyChartSessionManagerImpl()
                }
                return instance!!
            }
        }
    }


    private fun setLocale(context: Context) {
        // The first locale of the current configuration is used as the override, so the SDK
        // follows the device's primary language.
        val locale: Locale = context.resources.configuration.locales[0]
        WPAPIApplication.getApplication()?.setCurrentLocaleOverride(context, locale)
        AppLogger.info("Locale sending to sdk: = $locale")
        AppLogger.info("Locale set in sdk: = ${WPAPIApplication.getApplication()?.currentLocale}")
    }

    /**
     * Sets the testing URL before login into chart
     */
    private fun setURL() {
        // Reads the config stored by loginToMyChart, so this must run after configData is
        // assigned. The URL is instanceUrl followed directly by deploymentId with no separator, so
        // "base/" and "42" give "base/42".
        val configdata = MDOMyChartLoginData.configData
        val url = configdata?.instanceUrl + "${configdata?.deploymentId}"
        WPAPIServer.setInterconnectTestingUrl(
            url
        )
        WPAPIServer.setInterconnectTestingOrgId(configdata?.organizationId)
        AppLogger.info("setInterconnectTestingUrl: $url")
    }

    fun init(callBack: LoginCallback) {
        callBackListener = callBack
    }

    /**
     * Initialize
     */

    override fun initialize(application: Application, idleActivity: Class<out Activity>) {
        // Only the first call does any work; later calls just log.
        if (!isMyChartInitialized) {
            isMyChartInitialized = true
            try {
                WPAPIApplication.initializeApplication(application)
                WPAPIApplication.getApplication()
                    ?.setIdleTimeoutActivityClass(idleActivity)

                val context: Context = application.applicationContext
                setLocale(context)

                // These callbacks are registered once on the application, so they span all of its
                // activities. Pausing any activity while fully authenticated starts the SDK idle
                // timer, and resuming one stops it. The timer therefore keeps running only when no
                // activity resumes after a pause.
                application.registerActivityLifecycleCallbacks(object :
                    Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {
                        if (isAuthenticated()) {
                            AppLogger.info("onActivityResumed: stopping logout timer= ${isAuthenticated()}")
                            WPAPIIdleTimer.stopTimer()
                        }
                    }

                    override fun onActivityPaused(activity: Activity) {
                        if (isAuthenticated()) {
                            AppLogger.info("onActivityPaused: starting logout timer: isAuthenticated = ${isAuthenticated()}")
                            WPAPIIdleTimer.startTimer()
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {}
                })
            } catch (e: Exception) {
                AppLogger.error("My chart initializeApplication error:${e.message}")
            }

        } else {
            AppLogger.info("My chart SDK already initialized")
        }

    }

    /**
     * MyChart Login Status Check
     */

    override fun isAuthenticated(): Boolean {
        return try {
            WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED
        } catch (e: java.lang.Exception) {
            AppLogger.error("Error fetching status: ${e.message}")
            false
        }
    }

    /**
     * MyChart Login
     *
     */

    override fun loginToMyChart(activity: FragmentActivity, config: MDOMyChartConfig) {

        // Listener handed to the SDK login. It supplies the caller's activity as host and no
        // fragment.
        val myChartLogin = object :
            IWPOnLoginListener {

            override fun getFragmentActivity(): FragmentActivity? {
                return activity
            }

            override fun getFragment(): Fragment? {
                return null
            }

            override fun onActivityResult(
                requestCode: Int,
                resultCode: Int,
                data: Intent?,
                deepLink: IWPDeepLink?,
            ) {

                AppLogger.info("resultCode = $resultCode")
                AppLogger.info("requestCode = $requestCode")
                if (deepLink != null) {
                    val deepLinkStr = deepLink.toString()
                    AppLogger.info("deepLink $deepLinkStr")
                }
                // Results with other request codes are ignored. On RESULT_OK the person list is
                // cached for the UI, success is posted, and the timed-out flag is cleared so
                // EpicMyChartActivity will open.
                if (requestCode == 1022 && resultCode == Activity.RESULT_OK) {
                    AppLogger.info("isAuthenticated = ${isAuthenticated()}")
                    val myChartProxyList = WPAPIPersonManager.getPersonList()
                    MDOMyChartLoginData.myChartProxyList = myChartProxyList!!
                    isChartLogin.postValue(1)
                    callBackListener?.loginSuccess()
                    AppSessionState.isAppSessionTimedOut = false
                } else if (requestCode == 1022 && resultCode == WPAPIAuthentication.WP_RESULT_CONTINUE_LOGIN) {
                    AppLogger.info("MyChart login is in progress")
                } else if (requestCode == 1022) {
                    // Any other result code is a final failure. The SDK's login result is read
                    // from the returned intent only for logging.
                    val loginResult = WPAPIAuthentication.getLoginResult(data)
                    AppLogger.error("MyChart login failed. Reason: ${loginResult.name}")
                    // For all other result codes except WP_RESULT_CONTINUE_LOGIN, login is complete from SDK's perspective. We update the UI and let the user know what happened.
                    isChartLogin.postValue(-1)
                    callBackListener?.loginFailed(activity)
                }

            }

            // The SDK's request to launch an activity is only logged here; no activity is started.
            override fun startActivityForResult(intent: Intent?, requestCode: Int) {
                AppLogger.info("MyChart startActivityForResult....$requestCode")
            }

        }
        try {
            // The config is stored before setURL because setURL reads it back from
            // MDOMyChartLoginData.
            val savedConfigObj = MDOMyChartLoginData
            savedConfigObj.configData = config
            setURL()
            // The request code passed here is the one onActivityResult checks for.
            WPAPIAuthentication.login(
                myChartLogin,
                config.guid,
                config.accessToken,
                1022
            )
            // Applies the stored screenshot setting, which EpicMyChartActivity writes from its
            // launch extras.
            ScreenUtils.enableOrDisableScreenShot(activity, savedConfigObj.disableScreenShot)
        } catch (e: java.lang.Exception) {
            AppLogger.error("My Chart LOGIN FAILED  ${e.message}")
            isChartLogin.postValue(-1)
            callBackListener?.loginFailed(activity)
        }
    }

    /**
     *  MyChart Logout
     */

    override fun logoutFromMyChart(activity: FragmentActivity) {

        if (isMyChartInitialized) {
            // A new listener is set on every logout call.
            WPAPIAuthentication.setOnLogoutListener(object : IWPOnLogoutListener {

                override fun onLogoutStarted(activity: Activity?) {
                    AppLogger.info("onStarted")
                }

                override fun onLogoutFinished(activity: Activity?) {
                    AppLogger.info("onLogoutFinished")
                    // Marks the session as timed out, so EpicMyChartActivity finishes at once if
                    // it is opened again before the next successful login.
                    AppSessionState.isAppSessionTimedOut = true
                }

                override fun shouldUseCustomUI(): Boolean {
                    //This method should return true if you want to use your own UI to announce to the user that
                    // they were logged out, or false if you want MyChart to announce to the user that they were logged out.
                    //If false, MyChart will display a modal Dialog as part of its logout process.
                    return true
                }

                override fun canDismissUI() {
                    AppLogger.info("DismissUI")
                }

            })
                // Logout is posted to the activity's UI thread, so this method can be called from
                // any thread.
                activity.runOnUiThread {
                    AppLogger.info("WPAPIAuthentication.logout onStarted")
                    WPAPIAuthentication.logout(activity)
                }

        }
    }

}
