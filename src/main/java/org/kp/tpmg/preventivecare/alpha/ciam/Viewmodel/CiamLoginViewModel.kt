package org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.ciam.utils.EnvironmentConfigUtils
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * State of the CIAM sign-in screens: starts the consumer-auth session, reports its outcome through
 * the live data the screens observe, and sorts the pre-sign-in banners.
 */
class CiamLoginViewModel : ViewModel() {

    val sessionSuccessOAuthSession = MutableLiveData<OAuthSession>()
    val sessionCancelled = MutableLiveData<Boolean>()
    /** Error code, title and message of a failed sign-in. */
    val errorMessage = MutableLiveData<Triple<String?, String?, String?>>()
    val siginHelpClicked = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val error5 = MutableLiveData<Boolean>()
    val refreshBiometrics = MutableLiveData<Boolean>()
    val biometricCancelled = MutableLiveData<Boolean?>()
    val isLoading = MutableLiveData<Boolean?>()
    val biometricStatus = MutableLiveData<Boolean?>()
    val isInvalidOrSessionExpired = MutableLiveData<Boolean>()
    val privacyOrHelpLaunched = MutableLiveData<Boolean>(false)

    /** The screen that started the splash/app-profile checks. */
    var splashVM: Activity? = null
        private set

    private var tooManyWrongBiometricAttempts = 0

    private val sessionHandler = object : OAuthSessionHandler {
        override fun success(session: OAuthSession) {
            isLoading.postValue(false)
            sessionSuccessOAuthSession.postValue(session)
        }

        override fun failure(authError: AuthError) {
            isLoading.postValue(false)
            errorMessage.postValue(Triple(authError.code, authError.title, authError.description))
        }

        override fun canceled() {
            isLoading.postValue(false)
            sessionCancelled.postValue(true)
        }

        override fun oLoginHandler(isMFARequired: Boolean) {
            isInvalidOrSessionExpired.postValue(true)
        }
    }

    fun initializeSplashVM(activity: Activity) {
        splashVM = activity
    }

    fun setupObservers(activity: AppCompatActivity) {
        AppLogger.info("CiamLoginViewModel observers for " + activity.localClassName)
    }

    fun setEnvironmentConfig(context: Context): EnvironmentConfig =
        EnvironmentConfigUtils.setEnvironmentConfig(context)

    fun initializeController(config: EnvironmentConfig, context: Context, activity: AppCompatActivity) {
        // The first initialization must hand in the client and OAuth client; later ones keep them.
        val clientInfo = ClientInfo(APP_NAME, Utils.getAppVersion(context), API_KEY)
        val oauthClientInfo = OAuthClientInfo(CLIENT_ID, REDIRECT_URI, listOf("openid", "mobileConsumer"))
        SessionController.initialize(context, config, clientInfo, oauthClientInfo, null)
        AppLogger.info("SessionController ready for " + activity.localClassName)
    }

    fun isBioMetricHardwareAvailable(context: Context): Boolean =
        SessionController.isBiometricHardwareAvailable(context)

    fun isBrowserAvailableAndActive(): Boolean = SessionController.isInitialized()

    fun isBiometricEnabled(): Boolean =
        SessionController.isInitialized() && SessionController.isReadyToGateCheckWithBiometrics()

    fun setTooManyWrongBiometricAttempts(count: Int) {
        tooManyWrongBiometricAttempts = count
    }

    fun authenticate(activity: Activity) {
        isLoading.value = true
        SessionController.authenticate(sessionHandler)
    }

    fun authenticateWithBiometrics(activity: Activity) {
        if (isBiometricEnabled()) {
            isLoading.value = true
            SessionController.authenticateWithBiometrics(sessionHandler)
        } else {
            refreshBiometrics.value = true
        }
    }

    fun callSystemStatusAPI(activity: Activity) {
        AppLogger.info("SystemStatus: " + Utils.getUrlForSystemStatus(activity))
    }

    fun callNonSecureAppProfile(activity: Activity) {
        org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils.getInstance(activity).getAllKeyValueFromAppProfile()
    }

    fun callSecureAppProfile(activity: Activity) {
        org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils.getInstance(activity).getAllKeyValueForAppProfileModuleCode()
    }

    fun callAppProfileApi(activity: Activity) {
        callNonSecureAppProfile(activity)
    }

    fun callRegisterMemberDevicecAPI(activity: Activity) {
        AppLogger.info("RegisterMemberDevice requested")
    }

    fun startAPIManagerWSCall(ssoSession: String?, guid: String?, activity: Activity) {
        (activity.application as? KPApplication)?.startAPIManagerTimer(activity)
    }

    fun callKeepAlive(activity: Activity) {
        (activity.application as? KPApplication)?.startKeepAliveTimer()
    }

    fun callRevokeAPIs(activity: Activity) {
        TokenService.startRevokeTokenService(activity)
    }

    fun signOut() {
        if (!SessionController.isInitialized()) return
        SessionController.signOut(object : SignOutHandler {
            override fun onSessionSignOutCompletion() {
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
        val outage = banners?.firstOrNull { it.actionId.contains(OUTAGE, true) }
        val appUpdate = banners?.firstOrNull { it.actionId.contains(APP_UPDATE, true) }
        return Pair(outage?.let { toSignInBanner(it) }, appUpdate?.let { toSignInBanner(it) })
    }

    fun getOtherBanners(banners: List<AppAlertsBanner>?): List<SignInBanner>? =
        banners?.filterNot { it.actionId.contains(OUTAGE, true) || it.actionId.contains(APP_UPDATE, true) }
            ?.map { toSignInBanner(it) }

    private fun toSignInBanner(banner: AppAlertsBanner) = SignInBanner(
        actionId = banner.actionId,
        title = banner.title ?: "",
        isDismissible = banner.dismissable.equals("true", true),
        sentDate = banner.sentDate
    )

    companion object {
        private const val OUTAGE = "outage"
        private const val APP_UPDATE = "appupdate"
        private const val APP_NAME = "MDOApp"
        private const val API_KEY = "YOUR_API_KEY"
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val REDIRECT_URI = "org.kp.tpmg.preventivecare://oauth"
    }
}
