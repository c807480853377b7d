/*
 * Wraps the consumer-auth SessionController for the sign-in screens. initializeController sets it
 * up; sign-in, biometric sign-in, sign-out and deactivation then go through it, and each outcome
 * returns through sessionHandler as a value posted to the live data the screen observes. After a
 * session is granted, the screen drives the next steps through this model: startAPIManagerWSCall
 * gets the API manager token, then callSecureAppProfile marks the member signed in and opens the
 * landing page. In parallel, callSystemStatusAPI checks on its own thread whether sign-in is open.
 * The AppProfileViewModel created by initializeSplashVM downloads the pre-sign-in profile, whose
 * banners the last methods split into outage, app-update and other lists.
 */
package org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.AndroidViewModel
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import app.network.http.SessionClient
import app.network.http.SessionResponseHandler
import android.content.Intent
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.ciam.utils.EnvironmentConfigUtils
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository
import org.kp.tpmg.preventivecare.alpha.splash.viewmodel.AppProfileViewModelFactory
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * State of the CIAM sign-in screens: starts the consumer-auth session, reports its outcome through
 * the live data the screens observe, and sorts the pre-sign-in banners.
 */
class CiamLoginViewModel(application: Application) : AndroidViewModel(application) {

    val sessionSuccessOAuthSession = MutableLiveData<OAuthSession>()
    val sessionCancelled = MutableLiveData<Boolean>()
    /** Error code, title and message of a failed sign-in. */
    val errorMessage = MutableLiveData<Triple<String?, String?, String?>>()
    val siginHelpClicked = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    /**
     * Set true when the system status check or the API manager token request fails.
     */
    val error5 = MutableLiveData<Boolean>()
    /**
     * Set true after a downloaded app profile, when biometric sign-in is not ready, and after
     * either sign-out completion.
     */
    val refreshBiometrics = MutableLiveData<Boolean>()
    val biometricCancelled = MutableLiveData<Boolean?>()
    /**
     * Set true on the calling thread when an authentication starts. Set false when the session
     * handler answers or the token request fails.
     */
    val isLoading = MutableLiveData<Boolean?>()
    val biometricStatus = MutableLiveData<Boolean?>()
    val isInvalidOrSessionExpired = MutableLiveData<Boolean>()
    /**
     * Starts as false, unlike the other fields, which hold no value until first set.
     */
    val privacyOrHelpLaunched = MutableLiveData<Boolean>(false)

    /** Downloads the app profile for the sign-in screens (the splash screen's app profile model). */
    var splashVM: AppProfileViewModel? = null
        /**
         * Only initializeSplashVM sets it. Until that runs, setupObservers and
         * callNonSecureAppProfile skip their app-profile work.
         */
        private set

    private var tooManyWrongBiometricAttempts = 0

    /**
     * One handler serves both password and biometric sign-in for the life of the model. Its
     * methods use postValue, so they may be called from any thread.
     */
    private val sessionHandler = object : OAuthSessionHandler {
        override fun success(session: OAuthSession) {
            isLoading.postValue(false)
            sessionSuccessOAuthSession.postValue(session)
        }

        override fun failure(authError: AuthError) {
            isLoading.postValue(false)
            // A failure clears loading and posts the error's code, title and description as one
            // Triple, so observers get all three at once.
            errorMessage.postValue(Triple(authError.code, authError.title, authError.description))
        }

        override fun canceled() {
            isLoading.postValue(false)
            sessionCancelled.postValue(true)
        }

        // isMFARequired is not read here. Every such call reports the session as invalid or
        // expired and leaves isLoading unchanged.
        override fun oLoginHandler(isMFARequired: Boolean) {
            isInvalidOrSessionExpired.postValue(true)
        }
    }

    fun initializeSplashVM(activity: AppCompatActivity) {
        val repository = AppProfileRepository(NetworkServiceProvider.getNetworkServiceInstance())
        // The model is scoped to the activity's ViewModelStore, so later requests for
        // AppProfileViewModel from the same activity get this same instance.
        splashVM = ViewModelProvider(activity, AppProfileViewModelFactory(repository))[AppProfileViewModel::class.java]
    }

    /** A downloaded app profile refreshes the sign-in screen. */
    fun setupObservers(activity: AppCompatActivity) {
        // The observer is bound to the activity's lifecycle, and every call to setupObservers adds
        // another one.
        splashVM?.isAppProfileSuccess()?.observe(activity) { response ->
            if (response != null) {
                refreshBiometrics.value = true
            }
        }
    }

    fun setEnvironmentConfig(context: Context): EnvironmentConfig =
        EnvironmentConfigUtils.setEnvironmentConfig(context)

    fun initializeController(config: EnvironmentConfig, context: Context, activity: AppCompatActivity) {
        // The first initialization must hand in the client and OAuth client; later ones keep them.
        val clientInfo = ClientInfo(APP_NAME, Utils.getAppVersion(context), API_KEY)
        // The OAuth client asks for the openid and mobileConsumer scopes and returns through
        // REDIRECT_URI, the app-scheme URI defined in the companion.
        val oauthClientInfo = OAuthClientInfo(CLIENT_ID, REDIRECT_URI, listOf("openid", "mobileConsumer"))
        SessionController.initialize(context, config, clientInfo, oauthClientInfo, null)
        AppLogger.info("SessionController ready for " + activity.localClassName)
    }

    fun isBioMetricHardwareAvailable(context: Context): Boolean =
        SessionController.isBiometricHardwareAvailable(context)

    /** The web sign-in needs an app that can open web pages. */
    fun isBrowserAvailableAndActive(): Boolean =
        IntentResolver.checkForBrowserAvailable(getApplication())

    fun isBiometricEnabled(): Boolean =
        SessionController.isInitialized() && SessionController.isReadyToGateCheckWithBiometrics()

    fun setTooManyWrongBiometricAttempts(count: Int) {
        tooManyWrongBiometricAttempts = count
    }

    fun authenticate(activity: Activity) {
        // value is used rather than postValue, so the flag changes at once; LiveData requires
        // setValue to be called on the main thread.
        isLoading.value = true
        SessionController.authenticate(sessionHandler)
    }

    fun authenticateWithBiometrics(activity: Activity) {
        // When biometrics are not ready, no authentication starts and only refreshBiometrics is
        // set.
        if (isBiometricEnabled()) {
            isLoading.value = true
            SessionController.authenticateWithBiometrics(sessionHandler)
        } else {
            refreshBiometrics.value = true
        }
    }

    /**
     * Asks the server whether sign-in is open; as for the sign-on itself, only the status codes
     * 0 and 75 let it go on, any other answer (or none) reports the system error.
     */
    fun callSystemStatusAPI(activity: Activity) {
        val appVersion = Utils.getAppVersion(activity)
        // The status request blocks, so it runs on a thread of its own and reports back only
        // through postValue.
        Thread {
            val status = try {
                SessionResponseHandler.getInstance().handleHttpUrlConnectionSystemStatusResponse(
                    SessionClient.getInstance().performSystemStatusCheck(appVersion, APP_ID, null)
                )?.get("statusCode")
            } catch (e: Exception) {
                AppLogger.info("SystemStatus failed: " + e.message)
                null
            }
            // Worked cases: "0" or "75" post nothing. "12", a missing statusCode, a null response
            // map or any thrown exception each post error5 as true.
            if (status != "0" && status != "75") {
                error5.postValue(true)
            }
        }.start()
    }

    /** The app profile as it stands before sign-in: the stored copy now, a fresh one downloaded. */
    fun callNonSecureAppProfile(activity: Activity) {
        DatabaseUtils.getInstance(activity).getAllKeyValueFromAppProfile()
        // Skipped when splashVM is null. The downloaded profile arrives through
        // isAppProfileSuccess, which setupObservers observes.
        splashVM?.callAppProfileApi(activity, AppConfig2.APP_PROFILE_URL, HeaderUtils.contentBaseHeaders)
    }

    /**
     * The signed-in member's app profile, then the home screen, as when the app starts with an
     * active session.
     */
    fun callSecureAppProfile(activity: Activity) {
        DatabaseUtils.getInstance(activity).getAllKeyValueForAppProfileModuleCode()
        // The signed-in flag and the saved pid are set before the landing page starts.
        RunTimeData.getInstance().isUserLoggedIn = true
        Utils.saveThePid(activity)
        val intent = Intent(activity, LandingPageActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing landing page in the task,
        // and finish removes the sign-in screen so Back does not return to it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.finish()
    }

    fun callAppProfileApi(activity: Activity) {
        callNonSecureAppProfile(activity)
    }

    /**
     * No device-registration service is reachable from this app's code, so sign-in goes straight
     * on to the member's app profile.
     */
    fun callRegisterMemberDevicecAPI(activity: Activity) {
        (activity as? LoginActivity)?.callSecureAppProfileAndContinueSignin(activity)
    }

    /**
     * Gets the API manager's access token for the new session; with it the API manager timer
     * starts and sign-on goes on, without it the system error is reported.
     */
    fun startAPIManagerWSCall(ssoSession: String?, guid: String?, activity: Activity) {
        // Both listener methods switch to the UI thread, because they touch the activity and set
        // live data with value, which must happen on the main thread.
        TokenService.startGetAccessTokenService(activity, 0, false, object : TokenService.TokenRefreshListener {
            override fun tokenRefreshSuccess(retryServiceId: Int, isLoadingInBackGround: Boolean) {
                activity.runOnUiThread {
                    (activity.application as? KPApplication)?.startAPIManagerTimer(activity)
                    (activity as? LoginActivity)?.continueSignOn(activity)
                }
            }

            override fun tokenRefreshError(retryServiceId: Int, isLoadingInBackGround: Boolean) {
                activity.runOnUiThread {
                    // Loading is cleared together with the error, so the screen is not left in its
                    // loading state.
                    isLoading.value = false
                    error5.value = true
                }
            }
        })
    }

    fun callKeepAlive(activity: Activity) {
        (activity.application as? KPApplication)?.startKeepAliveTimer()
    }

    fun callRevokeAPIs(activity: Activity) {
        // Revocation is handed to TokenService; this model posts nothing about its result.
        TokenService.startRevokeTokenService(activity)
    }

    fun signOut() {
        // Without an initialized SessionController, sign-out is skipped and no refreshBiometrics
        // value is posted.
        if (!SessionController.isInitialized()) return
        SessionController.signOut(object : SignOutHandler {
            override fun onSessionSignOutCompletion() {
                // Both completions post the same value, so observers cannot tell which one fired.
                refreshBiometrics.postValue(true)
            }

            override fun onSignOutCompletion() {
                refreshBiometrics.postValue(true)
            }
        })
    }

    fun deactivateAccount() {
        if (SessionController.isInitialized()) SessionController.showDeactivateAccount()
    }

    /** The outage banner first and the app-update banner second; either may be absent. */
    fun getOutageAndAppUpdateBanner(banners: List<AppAlertsBanner>?): Pair<SignInBanner?, SignInBanner?> {
        // Matching ignores case and takes the first hit. For example, actionIds "promo",
        // "Outage_A", "OUTAGE_B" give Outage_A as the outage banner. An id containing both words
        // fills both slots.
        val outage = banners?.firstOrNull { it.actionId.contains(OUTAGE, true) }
        val appUpdate = banners?.firstOrNull { it.actionId.contains(APP_UPDATE, true) }
        return Pair(outage?.let { toSignInBanner(it) }, appUpdate?.let { toSignInBanner(it) })
    }

    fun getOtherBanners(banners: List<AppAlertsBanner>?): List<SignInBanner>? =
        banners?.filterNot { it.actionId.contains(OUTAGE, true) || it.actionId.contains(APP_UPDATE, true) }
            ?.map { toSignInBanner(it) }

    /**
     * A null title becomes "", and only "true", in any letter case, makes the banner dismissible.
     * sentDate is copied as given.
     */
    private fun toSignInBanner(banner: AppAlertsBanner) = SignInBanner(
        actionId = banner.actionId,
        title = banner.title ?: "",
        isDismissible = banner.dismissable.equals("true", true),
        sentDate = banner.sentDate
    )

    companion object {
        // OUTAGE and APP_UPDATE are matched as substrings of actionId, ignoring case.
        private const val OUTAGE = "outage"
        private const val APP_UPDATE = "appupdate"
        private const val APP_NAME = "MDOApp"
        private const val API_KEY = "YOUR_API_KEY"
        private const val APP_ID = "YOUR_APP_ID"
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val REDIRECT_URI = "org.kp.tpmg.preventivecare://oauth"
    }
}
