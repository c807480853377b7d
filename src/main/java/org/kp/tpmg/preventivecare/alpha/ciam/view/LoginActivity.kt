/*
 * Runs the signed-out sign-in screen: the sign-in and biometric buttons, locations, the advice
 * call, temporary video visit access, sign-in help, and the consent and in-app update prompts.
 * Taps arrive in onClick, which starts system status, app profile or authentication work in
 * CiamLoginViewModel, and observeLoginViewModel reacts to its LiveData results. A successful
 * session becomes a TTGUserResponse that passes through onSignOnSuccess and saveUserSession;
 * continueSignOn then runs the consent step before device registration. State is shared through
 * the RunTimeData and ConfigRuntime singletons and the "authcodePref" PreferenceStore, and the
 * loading overlay from loadingTransparentFrameLayout is closed by the recurring finishActivity(0)
 * and removeBlurScreen pair.
 */
package org.kp.tpmg.preventivecare.alpha.ciam.view

import androidx.lifecycle.Observer
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import kotlin.jvm.internal.FunctionAdapter
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import fireBaseServices.AnalyticsTracker
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import okhttp3.ResponseBody
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import app.session.SessionUtils
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.ciam.utils.AppProfileUtils
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginScreenLayoutBinding as LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchActivity
import org.kp.tpmg.preventivecare.alpha.model.json.Announcement
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper as NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper as ConfirmationDialog
import org.kp.tpmg.preventivecare.alpha.utilities.FileDownloadUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.view.KpNonUserMainActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.preventivecare.alpha.controller.FrontController as FacilityDbManager
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.p2c.constants.P2cConstants
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomTicketManager as WaitingRoomHelper
import org.kp.tpmg.preventivecare.alpha.ciam.utils.EnvironmentConfigUtils
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.notification.NotificationPromoScreen
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker as FirebaseTrackingHelper
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutType
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController as FacilityDatabaseManager
import sso.session.callback.CertificateStore as AuthController
import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse
import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.util.TokenHelper
import org.kp.tpmg.preventivecare.alpha.ciam.utils.BiometricUtils
import org.kp.tpmg.ttg.p2c.constants.P2cConstants as Constants
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.appointment.state.LookupMaps
import app.shared.core.main.base.env.EnvironmentPrefs as EnvironmentSwitchHelper
import org.kp.tpmg.preventivecare.alpha.view.PreffectiveMemberActivity
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.preventivecare.alpha.view.VVTemporaryWebView
import app.network.http.HttpRequestClient as SSL
import org.kp.tpmg.ttg.oneTrust.handlers.OneTrustHandler
import androidx.constraintlayout.widget.ConstraintLayout
import org.kp.tpmg.ttg.facility.utils.SearchStateStore
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2
import org.kp.tpmg.preventivecare.alpha.google.GoogleUpdateActivity
import org.kp.tpmg.preventivecare.alpha.model.KPError
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.view.VvTempAccessActivity
import app.common.util.Logger as NetworkLogger
import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.VVSessionEndAlertActivity
import org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.TimeUnit
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import app.common.util.GcmReceiverRegistry as GcmReceiverManager
import org.kp.tpmg.ttg.facility.utils.GpsAlertUtils
import org.kp.tpmg.ttg.facility.utils.LocationHandlerNetworkOrGPS
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.SigningHelpActivity
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.data.PregnancyDataStore
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import fireBaseServices.AnalyticsTrackerProvider
import java.security.MessageDigest
import org.kp.tpmg.preventivecare.alpha.SignInQueue
import org.kp.tpmg.preventivecare.alpha.ciam.utils.AppProfileChecker
import org.kp.tpmg.preventivecare.alpha.view.SplashActivity
import org.kp.tpmg.preventivecare.alpha.view.WebViewActivity


/**
 * Serves three roles. It is the click listener for the layout's buttons and the consent callback
 * for banner and preference center results. In onCreate it also becomes an observer of the process
 * lifecycle, so appInPausedState and appInResumeState follow the whole app entering and leaving
 * the foreground, not this activity alone.
 */
class LoginActivity : NewBaseActivity(), View.OnClickListener, OneTrustCallback, LifecycleObserver {

    object SigningFailureAction : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("signingUsingSigningButton_ Failure!!!")
        }
    }

    /**
     * Success callback passed to AppProfileUtils.appProfileStatusCheckWithoutRetry by the
     * APP_PROFILE receiver. Once the app profile has loaded, it rebuilds the consumer-auth
     * controller from the URLs now available and refreshes the sign-in layout before anything
     * reads them.
     */
    class AppProfileSuccessAction(private val activity: LoginActivity) : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("LoginActivity_ AppProfile_Success")
            activity.initializeKpConsumerAuth()
            activity.updateSignInUi()
            // Resumes biometric authentication only when both earlier failures happened.
            // isLoginClickable is set when initializeKpConsumerAuth had to use the placeholder
            // configuration, and isKeepAliveCalled is set when the app profile check in
            // signingWithBioMetric failed. With only one flag set, the user has to tap again.
            if (activity.isLoginClickable && activity.isKeepAliveCalled) {
                activity.handleAuthenticationFlow(true)
            }
            // Cleared so that a later status-100 dialog's OK button goes back to calling
            // signingWithBioMetric.
            activity.isSignInHelpFlow = false
        }
    }

    /**
     * Failure callback for the same check; it only logs and leaves the screen as it was.
     */
    object AppProfileFailureAction : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("LoginActivity_  AppProfile_failure!!!")
        }
    }

    /**
     * Listener for the bottom sheet built by showGenericBottomSheetDialog. The key is the
     * positiveButton text the caller passed, not the text the sheet displays; the two differ when
     * the universal-link texts were swapped in. The negative button does nothing.
     */
    class LoginNetworkErrorListener(private val key: String, private val activity: LoginActivity) :
        GenericDialogListener {

        override fun onNegativeButtonOfNetworkErrorClick() {
        }

        override fun onPositiveButtonOfNetworkErrorClick() {
            // A key equal to the localized "register" string opens the registration site; any
            // other key opens the stored universal link.
            if (key == Utils.getStringOnKey(
                    activity,
                    activity.mResourceMap, "register"
                )
            ) {
                if (Utils.checkNetworkAvailablity(activity.mContext)) {
                    Utils.launchKPorg(activity)
                }
            } else {
                // Falls back to a built-in default when no universal link has been stored. The
                // browser opens only when there is network and the URL passes isValidNetworkUrl.
                val universalLink = PreferenceStore.getInstance(
                    activity.mContext,
                    "authcodePref"
                ).getString("universal_link", "https://www.provider.example/")
                if (Utils.checkNetworkAvailablity(activity.mContext)) {
                    AppLogger.info("inside showGenericBottomSheetDialog method - launching external browser")
                    if (!Utils.isEmpty(universalLink) && Utils.isValidNetworkUrl(universalLink)) {
                        // this will open the link in external browser
                        Utils.launchExternalBrowser(activity, universalLink, "")
                    }
                }
            }
        }
    }

    object AppUpdateStatusChecker : Function1<AppUpdateInfo, Unit> {
        override fun invoke(appUpdateInfo: AppUpdateInfo) {
            if (appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) {
                appUpdateInfo.installStatus()
            }
        }
    }

    // Observer that forwards every change to the wrapped function
    class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) { function.invoke(value) }

        /**
         * Two adapters are equal when they wrap the same function, whichever adapter instance
         * carries it, so LiveData can match an observer by the lambda it delegates to. hashCode
         * uses the same delegate, keeping equals and hashCode consistent.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }


    /**
     * Holds the application context, not the activity. The APP_PROFILE receiver is registered on
     * it and is unregistered from it in onDestroy. The getter is renamed because Kotlin would
     * otherwise generate getMContext() for this property, clashing with the explicit
     * getMContext(), which returns the same context from appContextLazy.
     */
    @get:JvmName("mContextValue")
    private val mContext: Context by lazy { applicationContext }

    /**
     * Spinner looked up in onCreate. It is visible only while loadFacilityData's download runs,
     * and onBackPressed closes the database only when it is not visible.
     */
    var progressBar: ProgressBar? = null
    lateinit var loginViewModel: CiamLoginViewModel
    private var user: TTGUserResponse? = null
    private var isTimedOut = false
    lateinit var handler: Handler
    /**
     * Layout states for updateLayoutForIndicator: 0 (defaultLayoutState) is the default, 1 means
     * no prompt, 2 means prompt shown, and 3 hides the indicator space. The value 10 below also
     * serves as the minute threshold in appInResumeState.
     */
    private val layoutHeightStateNoPrompt = 1
    private val layoutHeightStatePromptShown = 2
    lateinit var mFrontController: FrontController
    private val layoutHeightStateIndicatorHidden = 3
    private val layoutHeightStateCompact = 10
    private var isPromptForTouchId = false
    private val defaultApiManagerTokenServiceId = 5
    private val serviceUnavailableCode = 503
    /**
     * Sent as the error code "20" in the SignOn_Failure_Sys_Error tracking event from
     * onSignInSystemError.
     */
    private val defaultErrorCode = 20
    lateinit var mResourceMap: Map<String, String>
    private val requestTimeoutMs = 125
    private val maxSignInAttempts = 5
    val uiHandler = Handler()
    private var signInCount = 0
    private var alertDialog1: AlertDialog? = null
    var bannerDisplayed = false
    private var defaultLayoutState: Int = 0
    var hiddenLayoutState: Int = 0
    /**
     * Request code for EnvironmentSwitchActivity, started in onEnvironmentSwitchClick.
     */
    private val environmentSwitchRequestCode = 3
    /**
     * Receives the toolbar views whose content description contains "up" in
     * onEnvironmentSwitchClick; the first one found is clicked a second later.
     */
    val buttonViews: ArrayList<View> = ArrayList()
    private var bNavigate = false

    private val cameraRequestCode = 4
    /**
     * Read by onAnnouncementClick; its navigate type and data decide where the announcement card
     * leads.
     */
    var announcement: Announcement? = null
    private var animationCompleted: Boolean = false
    var apiManagerCallInitiated = false
    /**
     * Set when the app profile check in signingWithBioMetric fails. AppProfileSuccessAction then
     * resumes authentication once the profile arrives.
     */
    var isKeepAliveCalled: Boolean = false
    /**
     * Set when initializeKpConsumerAuth falls back to the placeholder configuration because the
     * sign-in URLs were missing.
     */
    var isLoginClickable = false
    private var isBioMetricAcove30: Boolean = false
    lateinit var mSharedPrefManager: PreferenceStore
    private val appProfileErrorCode = "103"
    private val facilityErrorCode = "056"
    var alertDialog: ConfirmationDialog? = null
    /**
     * True when updateSignInUi offers neither the biometric layout nor the returning-user layout:
     * no saved user, a reset after an auth error, or no biometric hardware. False while one of
     * those two layouts may show. updateLayoutForIndicator sizes the spacers from this value.
     */
    private var bioMetricPromptShown = true
    /**
     * Compared with localClassName, which drops the app package prefix, to tell whether this
     * screen is the one in the foreground.
     */
    private val activityClassName = "ciam.view.LoginActivity"
    private var kpApplication: KPApplication? = null
    lateinit var notificationHelper: NotificationHelper2
    /**
     * Created in onCreate. performInAppUpdate and onResume use it to start update flows, and the
     * snackbar uses it to call completeUpdate.
     */
    var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    lateinit var binding: LoginActivityBinding
    private var isBiometricLoginPending: Boolean = true
    /**
     * True while a non-secure app profile call started from the video visit sign-in help link is
     * pending. While it is true, OK on the status-100 dialog skips signingWithBioMetric.
     */
    private var isSignInHelpFlow: Boolean = false
    var mMrn: String? = null
    private var lastSignInStatus: String? = null
    private lateinit var mAppProfileAlertDialog: ConfirmationDialog
    /**
     * Records which entry started the current sign-in. -1 means none; it is reset on every
     * accepted click and after 10 minutes in the background. 0 is the sign-in button, 1 a
     * biometric button, and 2 the automatic biometric start in proceedWithSignInFlow.
     * showErrorAlert shows its dialog only when this is not -1, and proceedWithSignInFlow starts
     * only from -1, so it cannot start twice without a reset.
     */
    var bannerDisplayState: Int = -1
    /**
     * Despite its name, holds the time of the last accepted tap; onClick ignores taps within 500
     * ms of it.
     */
    var appBackgroundTimestamp: Long = 0
    /**
     * Set just before the locations download starts. onFacilityLoadComplete acts only while this
     * is true and clears it, so the spinner and touch block are undone once per download.
     */
    var isFacilityDbLoading: Boolean = false
    

    /**
     * Registered with the update manager in performInAppUpdate and unregistered in onDestroy. A
     * DOWNLOADED state shows the restart snackbar.
     */
    private var installStateUpdatedListener = InstallStateUpdatedListener { state ->
        onInstallStateUpdate(this, state)
    }

    /**
     * receiver to receive info of App Profile.
     */
    private val handleAppProfileErrorCode: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered in onCreate for the "APP_PROFILE" action on the application context, not
        // exported to other apps. It first closes the loading overlay, then either shows the
        // status-100 alert or checks the profile status once more without retry.
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.info("LoginActivity_ This is place where all app profile is loaded correctly")
            // finishActivity(0) finishes every activity this screen started for result with
            // request code 0. That includes the TransparentFrameActivity overlay and also
            // VvTempAccessActivity, which is started with request code 0 as well.
            if (!this@LoginActivity.isFinishing) {
                this@LoginActivity.finishActivity(0)
                this@LoginActivity.removeBlurScreen()
            }

            if (RunTimeData.getInstance().isAppProfileStatusCode100) {
                postAppProfileErrorDialog()
            } else {
                AppProfileUtils.appProfileStatusCheckWithoutRetry(this@LoginActivity,
                    AppProfileSuccessAction(this@LoginActivity),
                    AppProfileFailureAction)
                RunTimeData.getInstance().setAppProfileStarted(false)
            }
        }
    }


    /**
     * OK action of the shared sign-on error dialog built in initUI. Besides dismissing the dialog,
     * it shows the universal-link sign-in alert to a signed-out user who came through a universal
     * link.
     */
    private val dismissListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
        onQuestionnaireClearUnivLink(this@LoginActivity, dialog, which)
    }

    /**
     * Shows the app profile status 100 alert through the handler.
     */
    private fun postAppProfileErrorDialog() {
        // Posting defers the dialog until the current callback (the broadcast receiver or
        // onResume) has returned. handler is assigned in onCreate, so this must not run before
        // that.
        handler.post { showAppProfileStatus100Dialog(this@LoginActivity) }
    }

    /**
     * Ends a running locations download and loads the facility module.
     */
    private fun onFacilityLoadComplete() {
        // The flag check makes repeated calls harmless. Only the first call after a download
        // started clears the spinner and the touch block and opens the module.
        if (isFacilityDbLoading) {
            isFacilityDbLoading = false
            showHideProgressBar(false)
            removeBlurScreen()
            loadFacilityModule()
        }
    }

    /**
     * Reached from the locations flow and, for request codes 104 and 114, from the permission
     * handlers, including when the permission was refused.
     */
    private fun openNonUserMain() {
        startActivity(Intent(this, KpNonUserMainActivity::class.java))
    }

    /**
     * Download locations zip file and load into database.
     */
    private fun loadFacilityData() {
        // Downloads only when the locations data is due for the day, a kpLocationsDBURL is
        // configured and there is network; the screen then stays blocked until
        // downloadLocationsZip reaches onFacilityLoadComplete. Without a URL or network, the local
        // database is loaded and the module opens straight away. When no download is due, the
        // module opens with the data already present.
        if (Utilities.needLocationsDBDownloadedForTheDay(this, mFrontController)) {
            Utilities.retrieveFavFacilityData(this)
            AppLogger.info("facDB: needLocationsDBDownloadedForTheDay true")
            val locationBaseUrl: String? = Utils
                .getKeyValueFromConFigMapAppProfile("kpLocationsDBURL")
            if (!Utils.isEmpty(locationBaseUrl) && Utils.isNetworkAvailable(this)) {
                isFacilityDbLoading = true
                showHideProgressBar(true)
                AppLogger.info("facDB: starting downloadKpLocationsZipFile")
                downloadLocationsZip(locationBaseUrl!!)
            } else {
                AppLogger.info("facDB: locationBaseUrl empty or network not available")
                FacilityDbManager.getInstance().loadFacDB(this)
                loadFacilityModule()
            }
        } else {
            AppLogger.info("facDB: needLocationsDBDownloadedForTheDay false")
            loadFacilityModule()
        }
    }

    private fun downloadLocationsZip(locationsBaseUrl: String) {
        if (Utils.isNetworkAvailable(mContext)
            && !Utils.isEmpty(locationsBaseUrl)) {
            // A stored Last-Modified date becomes an If-Modified-Since header, so the server can
            // answer 304 instead of sending the zip again.
            val lastModifiedDate = mFrontController.
            getLocationsLastModifiedDate(this)
            val headerMap: MutableMap<String, String> = HashMap()
            if (!Utils.isEmpty(lastModifiedDate)) {
                headerMap["If-Modified-Since"] = lastModifiedDate
            }
            val call: Call<ResponseBody> = NetworkServiceProvider.getNetworkServiceInstance()
                .api.downloadKPLocationZipFile(locationsBaseUrl, headerMap)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>,
                                        response: Response<ResponseBody>) {
                    // Only a 200 with a body is written; a 200 without a body falls through to the
                    // last branch. If writing fails, the existing database is loaded. If writing
                    // succeeds, the old database is deleted, the new Last-Modified value and
                    // download time are saved, and a failed unzip also falls back to loadFacDB.
                    if (response.body() != null && response.code() == 200) {
                        if (!FileDownloadUtils.writeResponseBodyToDisk(this@LoginActivity, response.body()!!)) {
                            FacilityDbManager.getInstance().loadFacDB(this@LoginActivity)
                        } else {
                            Utilities.deleteOldLocationsDB(this@LoginActivity)
                            Utilities.saveKPLocationsDBLastModified(this@LoginActivity, response)
                            mFrontController.updateLocationsDownLoadTimeStamp(this@LoginActivity)
                            if (!FileDownloadUtils.unzipPharmacyDBFile(this@LoginActivity)) {
                                FacilityDbManager.getInstance().loadFacDB(this@LoginActivity)
                            }
                        }
                        onFacilityLoadComplete()

                    } else if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        // A 304 means the stored data is current, so only the download timestamp
                        // is refreshed before the download state ends.
                        mFrontController.updateLocationsDownLoadTimeStamp(this@LoginActivity)
                        onFacilityLoadComplete()
                    }
                    else {
                        // Any other status, like a network failure, ends in loadFacilityDatabase.
                        // That method loads data only when no database file exists yet and then
                        // ends the download state.
                        loadFacilityDatabase()
                    }

                }

                override fun onFailure(call: Call<ResponseBody>,
                                       t: Throwable) {
                    // A failure is also recorded as an error in the current session.
                    RunTimeData.getInstance().setErrorInCurrentSession(mContext)
                    loadFacilityDatabase()
                }

            })
        } else {
            loadFacilityDatabase()
        }
    }

    /**
     * This method would trigger when activity goes into background mode.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun appInPausedState() {
        // The observer sits on the process lifecycle, so this runs when the whole app goes to the
        // background. The time is kept only if this login screen was in front, for
        // appInResumeState to measure how long the app was away.
        if ((application as KPApplication).getForegroundActivity().localClassName == activityClassName) {
            ConfigRuntime.appBackgroundTime = Date().time
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun appInResumeState() {
        if ((application as KPApplication).getForegroundActivity().localClassName == activityClassName) {
            if (ConfigRuntime.appBackgroundTime != null) {
                // Minutes in the background, as a float. Returning 750000 ms later gives 750000 /
                // 60000 = 12.5, which is over 10 and triggers the refresh; 9 minutes does nothing.
                // A refresh forgets the current sign-in entry, requests system status again and
                // shows the loading overlay.
                val minutesDiff = Date().time.minus(
                    ConfigRuntime.appBackgroundTime ?: 0L
                ).toFloat() / 60000
                AppLogger.info("@@Login Activity background time =======>$minutesDiff")
                if (minutesDiff > layoutHeightStateCompact) {
                    bannerDisplayState = -1
                    loginViewModel.callSystemStatusAPI(this)
                    loadingTransparentFrameLayout()
                }
            }
        }
    }


    lateinit var mBinding: LoginActivityBinding
    /**
     * Set when init shows the notification promo. It holds back the automatic prompt from the
     * onStart observers.
     */
    var isBiometricPromptSuppressed = false
    lateinit var notificationPromoScreen: NotificationPromoScreen



    /**
     * Backs getMContext() and holds the same application context as mContext.
     */
    private val appContextLazy = kotlin.lazy { applicationContext }
    /**
     * Outage banner first, app-update banner second. When either is non-null, updateSignInUi hides
     * the biometric and returning-user layouts and proceedWithSignInFlow does nothing.
     */
    var signInBannerPair: Pair<SignInBanner?, SignInBanner?>? = null
    private var userResponse: TTGUserResponse? = null
    /**
     * Cached from the view model in initializeKpConsumerAuth.
     */
    var isBioMetricAvailable = false

    /**
     * Clears the pending permission action and the click flag, then opens this app's page in
     * system settings from a package: URI, where the permission can be granted by hand. It is
     * attached to the dialog's OK button, not to a negative one.
     */
    private val negativeClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            RunTimeData.getInstance().pendingPermissionAction = null
            RunTimeData.getInstance().setClickFlg(false)
            dialog.dismiss()
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val packageUri =
                Uri.fromParts(
                    "package",
                    packageName,
                    null
                )
            intent.data = packageUri
            startActivity(intent)
        }
    }


    /**
     * Runs on a background thread from onCreate when the screen opens with the "performexit"
     * reason. It deletes the waiting room ticket, starts token revocation and signs off on the
     * server.
     */
    private fun revokeTokenAndSignOut() {
        WaitingRoomHelper().deleteTicket(this)
        TokenService.startRevokeTokenService(getMContext())
        SignOutUtil.signOut(SignOutType.ServerSignOffType(getMContext()))
    }

    private fun scrollToTop() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    private fun dismissTimeOutDialog() {
        if (timeOutDialog != null && timeOutDialog?.isShowing() == true) {
            timeOutDialog?.dismissDialog()
        }
    }

    /**
     * mResourceMap has to be loaded first, because every localized string below and in initUI
     * comes from it. initializeKpConsumerAuth at the end reads loginViewModel, which is why
     * onCreate calls initializeViewModel before init().
     */
    private fun init() {
        mResourceMap = Utils.initializeLocale(this@LoginActivity)
        sso.session.AppConfig.getInstance().setAppName("MDOApp " + Utils.getAppVersion(this))
        mFrontController = FrontController.getInstance()

        RunTimeData.getInstance().setClickFlg(false)

        val notificationHelper = NotificationHelper(this)

        // While the notification promo is shown, the automatic biometric prompt is held back. The
        // onStart observers skip it while isBiometricPromptSuppressed is true, unless
        // isBiometricSetUpPending is set.
        if (notificationHelper.canShowNotifPromoScreen()) {
            this.notificationPromoScreen = NotificationPromoScreen.newInstance()
            isBiometricPromptSuppressed = true
            this.notificationPromoScreen.show(supportFragmentManager, "NotificationPromoScreen")
        }
        initializeKpConsumerAuth()
    }

    /**
     * Sets the fonts and routes the buttons' taps to onClick. It also creates the single sign-on
     * error dialog with an empty title and message, which showErrorAlert fills in before showing;
     * alertDialog refers to the same instance.
     */
    private fun initUI() {
        mBinding.headerText.typeface =
            Utils.setFontStyle(this@LoginActivity.getMContext(), "Roboto-Regular.ttf")
        mBinding.buttonText.typeface =
            Utils.setFontStyle(this@LoginActivity.getMContext(), "Roboto-Medium.ttf")
        mBinding.messageText.typeface =
            Utils.setFontStyle(this@LoginActivity.getMContext(), "Roboto-Regular.ttf")
        mBinding.footerText.typeface =
            Utils.setFontStyle(this@LoginActivity.getMContext(), "Roboto-Regular.ttf")
        mBinding.noteText.typeface =
            Utils.setFontStyle(this@LoginActivity.getMContext(), "Roboto-Regular.ttf")

        mBinding.signInButton.setOnClickListener(this)
        mBinding.locationsButton.setOnClickListener(this)
        mBinding.helpButton.setOnClickListener(this)
        mBinding.registerButton.setOnClickListener(this)
        mBinding.termsButton.setOnClickListener(this)
        mBinding.privacyButton.setOnClickListener(this)
        mBinding.settingsButton.setOnClickListener(this)
        mBinding.bannerLayout.closeButton.setOnClickListener(this)

        mAltDlgSignOnError = AlertDialogHelper(
            this,
            "",
            "",
            Utils.getStringOnKey(this, mResourceMap, "ok_text"),
            dismissListener,
            null,
            null
        )
        alertDialog = mAltDlgSignOnError
    }

    /**
     * Takes the sign-in base and access URLs from the runtime app profile, falling back to the
     * values stored in the database. With both present, the view model builds the real environment
     * configuration. Otherwise a placeholder configuration lets the controller exist, and
     * isLoginClickable tells AppProfileSuccessAction to call this again once the profile arrives.
     * Biometric hardware availability is then cached for updateSignInUi and proceedWithSignInFlow.
     */
    fun initializeKpConsumerAuth() {
        val pingIdOauthBaseUrl =
            Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL")
        Utils.getKeyValueFromAppProfileRuntimeData("pingidInterruptURL")
        val pingIdAccessUrl =
            Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL")

        val pingIdBaseUrl =
            pingIdOauthBaseUrl ?: DatabaseUtils.getInstance(this).getValueFromAppProfile(
                this, "pingidOauthBaseURL"
            )
        val baseAccessUrl = pingIdAccessUrl ?: DatabaseUtils.getInstance(this).getValueFromAppProfile(
            this, "pingidAuthAccessURL"
        )
        if (!Utils.isEmpty(pingIdBaseUrl) && !Utils.isEmpty(baseAccessUrl)) {
            val config = loginViewModel.setEnvironmentConfig(this)
            loginViewModel.initializeController(config, this, this)
        } else {
            // App profile URLs are missing: fall back to a placeholder configuration
            isLoginClickable = true
            val config = EnvironmentConfigUtils.dummySetEnvironmentConfig(this)
            loginViewModel.initializeController(config, this, this)
        }

        isBioMetricAvailable = loginViewModel.isBioMetricHardwareAvailable(this)

    }

    /**
     * Reached through onSignOnError, which posts it on handler. It closes the overlay, then logs
     * and tracks the response with error code 20. It then sends the user to temporary video visit
     * access, or to the universal-link sheet, with the response's status code and no message.
     */
    private fun onSignInSystemError(baseResponse: TTGBaseResponse) {
        finishActivity(0)
        removeBlurScreen()
        AppLogger.error(
            """
                        Statuscode : ${baseResponse.statusCode}
                        
                        Message : ${baseResponse.statusMsg}
                        """.trimIndent()
        )
        val statusCode = baseResponse.statusCode
        FirebaseTrackingHelper.logFirebaseTracking(
            this,
            "SignOn_Failure_Sys_Error",
            Gson().toJson(baseResponse),
            "SSO",
            "",
            "",
            defaultErrorCode.toString(),
            "",
            "LoginActivity",
            "Signed Out"
        )
        navigateToVvTempAccessOnError("", statusCode)
    }

    /**
     * Called with status code 11 for accounts whose first role is "UNM". The non-member text is
     * shown in the bottom sheet without a title or button text, unless
     * showGenericBottomSheetDialog swaps in the universal-link texts.
     */
    private fun onNonMemberSignIn(userResponse: TTGUserResponse, statusCode: Int) {
        finishActivity(0)
        removeBlurScreen()
        ErrorDetailsProvider()
        val errorMessage: String =
            Utils.getStringOnKey(this, mResourceMap, "alert_non_member_error")
        FirebaseTrackingHelper.logFirebaseTracking(
            this,
            "SignOn_Failure_NMA",
            Gson().toJson(userResponse),
            "SSO",
            "",
            "",
            statusCode.toString(),
            errorMessage,
            "LoginActivity",
            "Signed Out"
        )
        showGenericBottomSheetDialog("", errorMessage, "")
    }

    /**
     * Used for the "PEM" role: the SSO session is signed off and PreffectiveMemberActivity opens
     * instead of the signed-in screens.
     */
    private fun signOffSession(userResponse: TTGUserResponse) {
        finishActivity(0)
        removeBlurScreen()
        AuthController.getInstance().performSignoff(userResponse.ssoSession, null)
        navigateToPreffectiveMember()
    }

    /**
     * Load Facility module UI
     */
    private fun loadFacilityModule() {
        // Logs the Locations click, then opens the non-user main screen. Both the download and the
        // no-download paths of loadFacilityData end here.
        val instance = AnalyticsTracker.getInstance()
        instance?.logCJAClickMartEvent(
            getMContext(),
            "click_mart_element", null,
            "",
            "LoginActivity",
            "Splash",
            "Signed Out",
            "Locations",
            "Sign In",
            "SSO",
            "Splash | Sign In",
            ""
        )
        openNonUserMain()
    }

    // Clears cached images from the content provider using a fresh time-based code
    private fun clearImageCache() {
        val code = "" + System.currentTimeMillis()
        RunTimeData.getInstance().setCpCode(code)
        getMContext().contentResolver.delete(
            ImageContentProvider.CONTENT_URI.buildUpon().appendQueryParameter("code", code).build(),
            null,
            null
        )
        RunTimeData.getInstance().setCpCode(code)
    }

    private fun onPermissionAlertDismissed(dialog: DialogInterface, which: Int) {
        RunTimeData.getInstance().setClickFlg(false)
        dialog.dismiss()
        if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this)) {
            Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, supportFragmentManager)
        }
    }

    /**
     * Called when a request was refused and the system will not show a rationale any more. Code
     * 101 gets the camera message, and 104 and 114 carry on to the non-user main screen anyway.
     * For 109 (video visit) with the camera missing and audio granted, the camera message shows,
     * except on API S and later with Bluetooth also missing, which gets the general message for
     * the request code. Every other combination and code gets that general message too.
     */
    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        when (requestCode) {
            101 -> PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                this,
                "camera_permission_denied_title",
                "camera_permission_denied_message"
            )

            104, 114 -> openNonUserMain()
            109 -> if (ContextCompat.checkSelfPermission(
                    getMContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    getMContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                        this,
                        "camera_permission_denied_title",
                        "camera_permission_denied_message"
                    )
                } else {
                    if (ContextCompat.checkSelfPermission(
                            getMContext(),
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                            this,
                            "camera_permission_denied_title",
                            "camera_permission_denied_message"
                        )
                    } else {
                        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
                            this,
                            PermissionUtils.permissionDeniedMessage(requestCode, this)
                        )
                    }
                }
            } else if (requestCode == 116) {
                notificationPromoScreen.dismiss()
                RunTimeData.getInstance().setNotificationPromoScreenOpened(false)
                showBioMetricPrompt()
            } else {
                PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
                    this,
                    PermissionUtils.permissionDeniedMessage(requestCode, this)
                )
            }

            else -> {
                val permissionDeniedMessage =
                    PermissionUtils.permissionDeniedMessage(requestCode, this)
                if (requestCode == 109) {
                    AlertDialogHelper(
                        this,
                        Utils.getStringOnKey(
                            getMContext(),
                            mResourceMap, "permission_denied"
                        ),
                        permissionDeniedMessage + " " + Utils.getStringOnKey(
                            getMContext(),
                            mResourceMap, "permission_denied_settings"
                        ),
                        Utils.getStringOnKey(
                            getMContext(),
                            mResourceMap, "ok_text"
                        ),
                        negativeClickListener,
                        Utils.getStringOnKey(
                            getMContext(),
                            mResourceMap,
                            "cancel_text"
                        ),
                        null
                    ).showDialog()
                } else {
                    PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, permissionDeniedMessage)
                }
            }
        }
    }

    /**
     * The view model signs out, and resetSignInbuttonOnAutherror makes updateSignInUi treat the
     * saved user as signed out. With relaunch, the cached data is cleared and authentication
     * restarts; without it, only the loading overlay is closed.
     */
    private fun onAuthError(relaunch: Boolean) {
        loginViewModel.signOut()
        mSharedPrefManager.putBoolean("resetSignInbuttonOnAutherror", true, false)
        updateSignInUi()
        if (relaunch) {
            clearCachedAppData(this)
        } else {
            finishActivity(0)
            removeBlurScreen()
        }
    }


    /**
     * Loads the locations database only when its file is missing, so an existing file is kept. It
     * then ends the download state through onFacilityLoadComplete.
     */
    private fun loadFacilityDatabase() {
        val facPath: File?
        facPath = getMContext().getDatabasePath("kp-locations.db")
        if (facPath != null && !facPath.exists()) {
            FacilityDatabaseManager.getInstance().loadFacDB(this@LoginActivity)
        }
        onFacilityLoadComplete()
    }

    private fun logException(exception: Exception) {
        AppLogger.error(exception.toString())
    }


    /**
     * FLAG_NOT_TOUCHABLE stops the window from receiving touch events, so nothing on the screen
     * reacts while the spinner shows. The flag has to be cleared again through
     * onFacilityLoadComplete.
     */
    private fun showHideProgressBar(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar?.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Remembers the advice number and places the call once call permission is available
    private fun onCallAdviceNumberClicked(dialog: DialogInterface, which: Int) {
        // The number and event label stay in RunTimeData while call permission is missing and are
        // cleared only once it is present. The call starts only when isCallOptionAvailable reports
        // a way to call.
        val adviceNumber: String =
            Utils.getStringOnKey(this, mResourceMap, "appt_advice_number")
        RunTimeData.getInstance().pendingCallNumber = adviceNumber
        RunTimeData.getInstance().setEventLabel("Call AACC")
        if (PermissionUtils.checkCallPermission(this)) {
            RunTimeData.getInstance().pendingCallNumber = null
            if (Utils.isCallOptionAvailable(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:" + adviceNumber)
                startActivity(intent)
            }
            RunTimeData.getInstance().setEventLabel(null)
        }
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }


    /**
     * Indefinite snackbar shown once a flexible update has downloaded; its action calls
     * completeUpdate, which installs that update.
     */
    private fun showAppUpdateSnackbar() {
        val snackbar = Snackbar.make(
            findViewById(R.id.parentLayout),
            Utils.getStringOnKey(getMContext(), mResourceMap, "app_update_message_for_playstore"),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            Utils.getStringOnKey(
                getMContext(),
                mResourceMap,
                "app_update_action"
            )
        ) { appUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(getResources().getColor(R.color.account_details_light_blue))
        snackbar.show()
    }

    fun getMContext(): Context {
        return appContextLazy.value
    }

    lateinit var  alertDialogBuilder: AlertDialog.Builder

    // Permissions are requested first only when the version check requires it.
    fun startVideoVisitWithPermissionCheck() {
        // checkAndRequestPermissions returns false after launching request 109. The visit then
        // continues from onRequestPermissionsResult, routed by idOfButtonClicked.
        if (PermissionUtils.checkVersionCode()) {
            if (checkAndRequestPermissions()) {
                onVideoVisitClicked()
            }
        } else {
            onVideoVisitClicked()
        }
    }

    /**
     * Coming back from temporary video visit access or from signing help switches off the
     * automatic biometric dialog that proceedWithSignInFlow would otherwise start.
     */
    fun disableBiometricDialogIfNeeded() {
        if (RunTimeData.getInstance().comingFromVVTempAccess
            || RunTimeData.getInstance().comingFromSigningHelp
        ) {
            RunTimeData.getInstance().showBiometricDialog = false
        }
    }

    /**
     * Vertical list of banners. Nested scrolling is off, so the list takes no part in its parent's
     * nested scroll handling.
     */
    fun setupSignInBanners(signInBannerList: ArrayList<SignInBanner>) {
        binding.signInBannerLayout.signInBannerRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.signInBannerLayout.signInBannerRecyclerView.isNestedScrollingEnabled = false
        binding.signInBannerLayout.signInBannerRecyclerView.adapter = SignInBannerAdapter(signInBannerList,this)
    }

    /**
     * Every observer is bound to this activity's lifecycle, so a result that arrives while the
     * screen is stopped is delivered as the latest value when it starts again.
     */
    fun observeLoginViewModel() {
        // On session success, resets both hit counters to 1 and clears the auth-error flag, then
        // reads the user's details from the ID token; startSignInFlow and onRevokeSignOutClick
        // reset the same counters.
        loginViewModel.sessionSuccessOAuthSession.observe(this) {
            Constants.apply {
                this.API_MANAGER_HIT_TIME = 1
                this.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
            }
            mSharedPrefManager.putBoolean("resetSignInbuttonOnAutherror", false, false)
            RunTimeData.getInstance().hasMoreMessages = false
            AppLogger.info("Session success")
            val tokenHelper = TokenHelper()
            val currentSession = SessionController
            var user = when (
                val result =
                    tokenHelper.decodeIDToken(currentSession.session?.idToken ?: "")
            ) {
                is TokenHelper.TokenDecodingResult.DecodeSuccess -> {
                    AppLogger.info("LoginActivity - getting-User-Details ${result.data}")
                    result.data
                }

                is TokenHelper.TokenDecodingResult.Failure -> {
                    AppLogger.info("LoginActivity - Token-Decoding-Failed " + result.message)
                    null
                }
            }

            // Without a GUID from the ID token, the user details are read from the access token
            if (user == null || user.kpGuid.isNullOrEmpty()) {
                when (
                    val result =
                        TokenHelper().decodeIDToken(currentSession.session?.accessToken ?: "")
                ) {
                    is TokenHelper.TokenDecodingResult.DecodeSuccess -> {
                        user = result.data
                        // Marks that the user details came from the access token rather than the
                        // ID token.
                        ConfigRuntime.olderVersion = true
                        AppLogger.info("LoginActivity - getting-User-Details $user")
                    }

                    is TokenHelper.TokenDecodingResult.Failure -> {
                        AppLogger.info("LoginActivity - Token-Decoding-Failed " + result.message)
                    }
                }

            }


            // mUserIdStr must be set here, before onSignOnSuccess. saveUserSession and
            // callSecureAppProfileAndContinueSignin read it, and reading it while unset throws
            // because it is lateinit.
            mUserIdStr = Utils.getKPLoginId(it.idToken, mContext)
            mMrn = user?.mrn
            val lTokenExpirationTime: Long = Utils.getTokenExpirationTime(this)
            if (!Utils.isEmpty(it.idToken)){
                it.idToken?.let { idToken -> ConfigRuntime.idToken = idToken }
            }
            // The expiration time is a non-null Long, so this block runs on every success. Its
            // result decides whether proceedWithSignInFlow may start biometric sign-in later.
            lTokenExpirationTime?.let {
                RunTimeData.getInstance().setPingAccessTokenExpired(
                    BiometricUtils.disableBiometricPromptIfAccessTokenExpired(
                        lTokenExpirationTime
                    )
                )
            }

            val userResponse=TTGUserResponse().apply {
                if (user != null) {
                     guid = user.kpGuid
                     firstName = user.firstName
                     preferredFirstName = user.preferredName
                     lastName = user.lastName
                     region = user.regionId
                     age = user.age
                     termsAndCondAccepted = user.termsAndCondAccepted
                     email = user.kpEmail
                     epicEmail = user.epicEmail
                     activationStatusCode = user.activationStatusCode
                     disabledReasonCode = user.disabledReasonCode
                     serviceArea = user.serviceArea
                     // The session id stays this fixed marker. saveUserSession stores it, builds
                     // the OBSSO cookie from it and starts the API manager call with it, and
                     // onSignOnSuccess saves it as "userName" when none is stored.
                     ssoSession = "NO_ACCESS_TOKEN_FOUND"
                    val ebizAccountRoles = user.ebizAccountRoles
                    // Only the first role counts: ["UNM", "PEM"] gives "UNM", which
                    // onSignOnSuccess routes to the non-member alert.
                    if (!ebizAccountRoles.isNullOrEmpty()) {
                        this.ebizAccountRoles = ebizAccountRoles[0]
                    }
                }
            }

            // User Object should not be null and OAM token can not be null or empty
            if (!Utils.isEmpty(it.accessToken) && user != null) {
                // save the access token cookie
                Utils.createAccessTokenCookie(it.accessToken, mContext)
                userResponse.oamAccessToken = it.accessToken
                onSignOnSuccess(userResponse)
            } else {
                // Without an access token or a decoded user, the overlay closes and the status 20
                // error is requested; that dialog appears only when bannerDisplayState is not -1.
                finishActivity(0)
                removeBlurScreen()
                showErrorAlert(
                    Utils.getStringOnKey(this, mResourceMap, "error_title"),
                    Utils.getStringOnKey(this, mResourceMap, "error_status_20")
                )
                onAuthCookiesReceived(
                    "NO_ACCESS_TOKEN_FOUND",
                    it.accessToken,
                     "false"
                )
            }
        }

        // Only a true value closes the overlay; false is just logged.
        loginViewModel.sessionCancelled.observe(this) {
            AppLogger.info("Session cancelled")
            if (it) {
                finishActivity(0)
                removeBlurScreen()
            }
        }

        // The error arrives as a three-part value. Only its third part, the message, is used, in
        // the custom alert from showUserAlert.
        loginViewModel.errorMessage.observe(this) { (_, _, message) ->
            AppLogger.info("Session_error: " + message)
            message?.let { it1 -> showUserAlert(it1) }


        }

        loginViewModel.siginHelpClicked.observe(this) {
            AppLogger.info("SigningHelpClicked ")
            finishActivity(0)
            removeBlurScreen()
            onSigningHelpClicked()
        }
        // Any error resets the wrong-biometric counter to 0 before the alert.
        loginViewModel.error.observe(this) { it ->
            AppLogger.info("Error: $it")
            loginViewModel.setTooManyWrongBiometricAttempts(0)
            finishActivity(0)
            removeBlurScreen()
            showErrorAlert("Alert", it)
        }

        // error5 shows the general status 20 error only when the value is true.
        loginViewModel.error5.observe(this) {
            if (it)
                showErrorAlert(
                    Utils.getStringOnKey(this, mResourceMap, "error_title"),
                    Utils.getStringOnKey(this, mResourceMap, "error_status_20")
                )
        }
        loginViewModel.refreshBiometrics.observe(this) {
            AppLogger.info("LoginFDActivity=>$it")
            updateSignInUi()
        }
        // After a biometric cancel, the automatic dialog stays off and the announcement card
        // becomes clickable. The overlay closes only for true, and a null value throws at !!.
        loginViewModel.biometricCancelled.observe(this) {
            RunTimeData.getInstance().showBiometricDialog = false
            if (it!!) {
                finishActivity(0)
                removeBlurScreen()
            }
            setOnClickListenerForTrackingConsent()
        }
        // The loading overlay follows isLoading: true opens it and false closes it.
        loginViewModel.isLoading.observe(this) {
            AppLogger.info("Loading_$it")
            if (it!!) {
                loadingTransparentFrameLayout()
            } else {
                finishActivity(0)
                removeBlurScreen()
            }
        }
        // Any biometric status closes the overlay; true is only logged further.
        loginViewModel.biometricStatus.observe(this) {
            finishActivity(0)
            removeBlurScreen()
            AppLogger.info("Biometric: 0")
            if (it!!) {
                AppLogger.info("Biometric: 1")
            }
        }
        loginViewModel.isInvalidOrSessionExpired.observe(this) {
            // The session is invalid or expired, so the user is asked to sign in again.
            finishActivity(0)
            removeBlurScreen()
            showAuthErrorDialog()
        }
    }
    /**
     * Hides the help, biometric, privacy and facility-loading parts and greys out both option rows
     * through disableControls.
     */
    fun hideSignInViews(){
        binding.signInHelpLayout.visibility = View.GONE
        binding.biometricLayout.visibility = View.GONE
        binding.privacyPolicyLayout.visibility = View.GONE
        binding.facilityLoadingLayout.visibility = View.GONE

        disableControls()
    }

    /**
     * This function displays the "authentication needed" dialog that lets
     * the user sign in again or close it.
     */
    fun showAuthErrorDialog() {
        // Allows at most one auth-error dialog at a time, and back or outside taps cannot cancel
        // it. Sign in goes through onSignInDialogConfirm to onAuthError(true), which restarts
        // authentication. Close goes through onSignInDialogCancel to onAuthError(false), which
        // only closes the overlay.
        if (authErrorDialog != null && authErrorDialog!!.isShowing) {
            return
        }
        alertDialogBuilder = AlertDialog.Builder(this)
            .setTitle(Utils.getStringOnKey(mContext, mResourceMap, "authentication_needed"))
        alertDialogBuilder.setMessage(
            Utils.getStringOnKey(mContext, mResourceMap, "authentication_needed_message")
        )
            .setCancelable(false)
            .setPositiveButton(
                Utils.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "signin_kpcl"
                )
            ) { dialog, which ->
                 onSignInDialogConfirm(
                    this,
                    dialog,
                    which
                )
            }.setNegativeButton(
                Utils.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "close"
                )
            ) { dialog, which ->
                 onSignInDialogCancel(
                    this,
                    dialog,
                    which
                )
            }
        authErrorDialog = alertDialogBuilder.create()
        // `authErrorDialog` was just created and is not yet showing, so the real guard is
        // `isFinishing`. Showing a dialog on a finishing activity fails.
        if (!isFinishing && (authErrorDialog == null || !authErrorDialog!!.isShowing)) {
            AnalyticsTracker.getInstance()
                ?.logCJAEvent(
                    mContext, "page_view", null,
                    "",
                    "LoginActivity",
                    "Splash",
                    "Signed Out",
                    "",
                    "Sign In",
                    "SSO",
                    "Splash | Sign In",
                    ""
                )
            authErrorDialog!!.show()
            // getButton returns the buttons only after show(), so the all-caps styling has to come
            // after it.
            authErrorDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps =
                false
            authErrorDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)?.isAllCaps =
                false
        }
    }





    

    private fun loadSignInBanners(){
        if (bannerDisplayState == -1) {
            val signInBannerList = FrontController.getInstance().getSignInBannerList(this@LoginActivity)
            val signInBanners = ArrayList<SignInBanner>()
            signInBannerPair = loginViewModel.getOutageAndAppUpdateBanner(signInBannerList)
            val otherBanners = loginViewModel.getOtherBanners(signInBannerList)

            signInBannerPair?.first?.let { signInBanners.add(it) }
            signInBannerPair?.second?.let { signInBanners.add(it) }
            otherBanners?.let { signInBanners.addAll(it) }
            if (signInBannerPair?.first == null) {
                if (signInBannerPair?.second != null) {
                    showBannerLayout()
                }
            }else{
                showBannerLayout()
            }
            if (signInBanners.isNotEmpty()) {
                mBinding.signInBannerLayout.bannerContainer.visibility = View.VISIBLE
                setupSignInBanners(signInBanners)
            }else{
                mBinding.signInBannerLayout.bannerContainer.visibility = View.GONE
            }
        }
    }

    /**
     *  This method checks if the required permissions (CAMERA, RECORD_AUDIO, and BLUETOOTH_CONNECT)
     *  have already been granted by the user. If not, it requests the missing permissions.
     *  @return true if all required permissions are granted, false otherwise.
     **/
    fun checkAndRequestPermissions(): Boolean {
        val cameraPermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
        val recordAudioPermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
        val bluetoothConnectPermissionCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            PackageManager.PERMISSION_GRANTED // Allow by default for versions below Android 12
        }
        val listPermissionsNeeded: MutableList<String> = ArrayList()

        if (recordAudioPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (bluetoothConnectPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        // Example on API S or later, with audio and Bluetooth granted but the camera refused: the
        // list is [CAMERA], request 109 is launched and false is returned, so callers wait for
        // onRequestPermissionsResult. The permission handlers switch on 109 to recognize this
        // request.
        if (listPermissionsNeeded.isEmpty()){
            return true
        }else if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this@LoginActivity,
                listPermissionsNeeded.toTypedArray(),
                109
            )
        }

        return  false
    }
    /**
     *  This function sets up the environment switch button on the login screen.
     *  It checks for available environment choices, keeps the button hidden and,
     *  when choices are available, sets the button text to the current environment.
     *  It also handles clicks on the button.
     */
    private fun setupEnvironmentSwitchButton(){
        // In both branches the button and divider stay GONE; with environment choices present,
        // only the label is prepared. The click listener is attached either way.
        if (!LookupMaps.nameToValue.keys.isEmpty()) {
            mBinding.signInLayout.environmentSwitchButton.visibility = View.GONE
            mBinding.signInLayout.environmentSwitchDivider.visibility = View.GONE
            val currentEnv = EnvironmentSwitchHelper.getCurrentEnvironmentFromSharedPrefs(this)
            val buttonLabel = "Environment - $currentEnv"
            AppLogger.info("Displaying the environment switch button with label: $buttonLabel")
            mBinding.signInLayout.environmentSwitchButton.text = buttonLabel
        }else {
            AppLogger.info("Not displaying the environment switch button since environment choices are not available.")
            mBinding.signInLayout.environmentSwitchButton.visibility = View.GONE
            mBinding.signInLayout.environmentSwitchDivider.visibility = View.GONE
        }
        mBinding.signInLayout.environmentSwitchButton.setOnClickListener { view: View ->
            onEnvironmentSwitchClick(this, view)
        }
    }

    fun onAuthCookiesReceived(obssoCookie: String?, accessToken: String?, isOAMRequired: String?) {
    }

    /**
     * Checked from onCreate. A problem the user can resolve shows the Play services error dialog,
     * while an unsupported device closes this screen.
     */
    private fun checkGooglePlayServices(){
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                val dialog = googleAPI.getErrorDialog(this, result, 9000)
                dialog?.show()
            }else {
                AppLogger.info("This device is not supported.")
                finish()
            }
        }
    }
    /**
     * Handles the authentication flow based on the provided parameters.
     *
     * This function manages the authentication process,
     * It checks various conditions,
     * Downloads app profiles if necessary,
     * Retrieves necessary keys,
     * And finally initiates the authentication process.
     *
     * @param isSystemStatusRequired A boolean indicating whether to perform a system status check.
     */
    private fun handleAuthenticationFlow(isSystemStatusRequired: Boolean) {
        // Marks the landing page download as incomplete and drops any stored SSO session id before
        // a new sign-in. Nothing happens when no browser is available and active.
        mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false",true)
        mSharedPrefManager.remove("ssoSessionId")
        if (loginViewModel.isBrowserAvailableAndActive()) {
            if (ConfigRuntime.getCommonConfigUrlListParams() != null) {

                // Fast path: app profile parameters are in memory, non-empty and downloaded at
                // most 15 minutes ago. Example: parameters loaded 20 minutes ago take the else
                // branch and fetch the non-secure profile first.
                if (ConfigRuntime.getCommonConfigUrlListParams()?.isEmpty() != true &&
                    !Utils.isAppProfileDownloadTimeMoreThan15Min(mContext)) {
                    if (isSystemStatusRequired) {
                        loginViewModel.callSystemStatusAPI(this@LoginActivity)
                    }
                    loginViewModel.authenticateWithBiometrics(this@LoginActivity)
                } else {
                    // After the call, the parameters are read again straight away. If
                    // ConfigRuntime still holds none at that moment, no authentication starts from
                    // this method.
                    loginViewModel.callNonSecureAppProfile(this@LoginActivity)
                    DatabaseUtils.getInstance(mContext).getAllKeyValueFromAppProfile()
                    if (ConfigRuntime.getCommonConfigUrlListParams() != null &&
                        (ConfigRuntime.getCommonConfigUrlListParams()?.size ?: 0) > 0) {
                        refreshAppProfileState()
                        if (isSystemStatusRequired) {
                            loginViewModel.callSystemStatusAPI(this@LoginActivity)
                        }
                        loginViewModel.authenticateWithBiometrics(this@LoginActivity)
                    }
                }
            } else {
                loginViewModel.callNonSecureAppProfile(this@LoginActivity)
                DatabaseUtils.getInstance(mContext).getAllKeyValueFromAppProfile()
                if (ConfigRuntime.getCommonConfigUrlListParams() != null &&
                    (ConfigRuntime.getCommonConfigUrlListParams()?.size ?: 0) > 0) {
                    refreshAppProfileState()
                    if (isSystemStatusRequired) {
                        loginViewModel.callSystemStatusAPI(this@LoginActivity)
                    }
                    loginViewModel.authenticateWithBiometrics(this@LoginActivity)
                }
            }
        }
    }


    /**
     * Initializes the view model for the login activity.
     * This function retrieves the CiamLoginViewModel instance using the ViewModelProvider,
     * sets up the initial state, and configures observers for data changes.
     * It also refreshes the app profile state.
     */
    private fun initializeViewModel() {
        // get the login view model from the view model provider using activity scope
        loginViewModel = ViewModelProvider(this).get(CiamLoginViewModel::class.java)
        // Has to run before init(), because initializeKpConsumerAuth uses loginViewModel. A
        // ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change.
        loginViewModel.initializeSplashVM(this@LoginActivity)
        loginViewModel.setupObservers(this@LoginActivity)
        refreshAppProfileState()
    }
    /**
     *  This function initializes the login session and starts the authentication process.
     *  It checks if the browser is available and active,
     *  initializes the SessionController if needed,
     *  and then triggers the authenticate function.
     */
    private fun initializeSessionAndAuthenticate() {
        if (loginViewModel.isBrowserAvailableAndActive()) {
            // The controller is built only when it is not already initialized, so an existing one
            // is reused for the next authenticate call.
            if (!SessionController.isInitialized()) {
                val envConfig = loginViewModel.setEnvironmentConfig(this)
                // Initialize session controller with environment config and context
                loginViewModel.initializeController(envConfig,this,this)
            }
            loginViewModel.authenticate(this)
        }
    }

    /**
     * Updates the UI for the sign-in screen based on user authentication state, biometric availability, and settings.
     * Handles biometric prompt display, button state management, and layout adjustments.
     */
    private fun updateSignInUi() {
        mSharedPrefManager.putString("isLandingPageDownloadCompleted","false",true)
        Utils.hideSoftKeyboard(this)
        // A user counts as signed in when a "userName" is stored and no auth error has reset the
        // button. If signed in with hardware and biometrics enabled, the biometric layout shows,
        // unless a banner is present, with the white button style. If signed in with hardware but
        // biometrics off, the form moves down and the returning-user layout shows. Otherwise both
        // layouts are hidden and the blue style is used.
        val isLoggedIn = mSharedPrefManager.getString("userName", null) != null &&
                !mSharedPrefManager.getBoolean("resetSignInbuttonOnAutherror", false)

        if (isLoggedIn) {
            if (isBioMetricAvailable) {
                if (loginViewModel.isBiometricEnabled() && !RunTimeData.getInstance().IsClearUserSession) {
                    RunTimeData.getInstance().IsClearUserSession = false
                    if (signInBannerPair?.first == null && signInBannerPair?.second == null) {
                        mBinding.biometricLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.biometricLayout.visibility = View.GONE
                    }
                    mBinding.returningUserLayout.visibility = View.GONE
                    isBiometricLoginPending = true
                    bioMetricPromptShown = false
                    updateButtonStyle(false)
                } else {
                    adjustTopMargin()
                    mBinding.biometricLayout.visibility = View.GONE
                    if (signInBannerPair?.first == null && signInBannerPair?.second == null) {
                        mBinding.returningUserLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.returningUserLayout.visibility = View.GONE
                    }
                    bioMetricPromptShown = false
                    updateButtonStyle(true)
                }
            } else {
                isBiometricLoginPending = false
                mBinding.biometricLayout.visibility = View.GONE
                mBinding.returningUserLayout.visibility = View.GONE
                bioMetricPromptShown = true
                updateButtonStyle(true)
            }
        } else {
            bioMetricPromptShown = true
            mBinding.biometricLayout.visibility = View.GONE
            mBinding.returningUserLayout.visibility = View.GONE
            isBiometricLoginPending = false
            updateButtonStyle(true)
        }
        updateLayoutForIndicator()
    }

    /**
     * Stops observing the OneTrust initialization result, initializes CJA analytics
     * and registers the member device.
     *
     * @param enableCJA  Whether the CJA initialization flag should be stored.
     */
    fun onOneTrustResult(enableCJA: Boolean? = null) {
        // Observers are removed first, so a later initialization result cannot run this again.
        // Only true stores initCJA; null and false leave the stored flag unchanged. CJA then
        // starts behind the loading overlay, the consent callback is dropped and the member device
        // is registered.
        apiManagerCallInitiated = false
        OneTrustHandler.isOneTrustInitializationSuccess().removeObservers(this)

        if (enableCJA != null && enableCJA) {
            mSharedPrefManager.putBoolean("initCJA", true ,false)
        }

        loadingTransparentFrameLayout()
        (application as KPApplication).initCJA()
        OneTrustHandler.setOneTrustResponseCallback(null)
        loginViewModel.callRegisterMemberDevicecAPI(this)
    }
    /**
     * Displays a user alert dialog with a custom message.
     *
     * @param message The message to be displayed in the alert dialog.
     */
    private fun showUserAlert(message: String) {
        // Non-cancelable alert with a custom layout. The OK label is rendered from HTML, and OK
        // shows the universal-link alert to a signed-out universal-link user.
        val builder = AlertDialog.Builder(this@LoginActivity)
        val customView = layoutInflater.inflate(R.layout.nma_user_alert, null)
        builder.setView(customView)

        val mesg = customView.findViewById<TextView>(R.id.nma_description)
        mesg.text = message

        builder.setCancelable(false)
        builder.setPositiveButton(Utils.formatHtmlText(OK_BUTTON)) { _, _ ->
            onUnivLinkErrorOk()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Handles the sign-on flow by checking the app status and initiating appropriate actions.
     */
    private fun handleSignOnFlow() {
        // Reached when request 105 is granted. Outside status 100, a configured "signon" entry
        // opens the transparent frame with the home-button extras under request code 0. It then
        // clears cached data on a new thread, which also restarts authentication from that thread.
        // Without that entry, temporary video visit access opens. Status 100 shows the overlay and
        // requests the app profile again.
        if (!RunTimeData.getInstance().isAppProfileStatusCode100) {
            if (Utils.getKeyValueFromConFigMapAppProfile("signon") != null) {
                mSharedPrefManager.putBoolean("isTCBAnnerToBeShown", false,false)
                val navigateIntent = Intent(this, TransparentFrameActivity::class.java)
                navigateIntent.putExtra("type", "simple")
                navigateIntent.putExtra("needHomeButtonEvent", true)
                // initialize SSL in the network library
                SSL.getInstance().initializeSSL()
                navigateIntent.putExtra("homeButtonEvent", 2)
                startActivityForResult(navigateIntent, 0)
                Thread { clearCachedAppData(this@LoginActivity) }.start()
            }else{
                showVvTempAccess()
            }

        } else {
            loadingTransparentFrameLayout()
            loginViewModel.callAppProfileApi(this)
        }
    }
    /**
     * Navigates to the PreffectiveMemberActivity and logs a CJA event for sign-in.
     */
    private fun navigateToPreffectiveMember() {
        AnalyticsTracker.getInstance()?.logCJAEvent(
            mContext, "page_view", null, "", "LoginActivity",
            "Splash", "Signed Out", "", "Sign In", "SSO", "Splash | Sign In", ""
        )
        startActivity(Intent(this, PreffectiveMemberActivity::class.java))
    }


    /**
     * Runs a sign-in help exit animation.
     * This function handles the animation for transitioning between the sign-in help screen and the sign-in form.
     * It utilizes an animation listener to manage visibility and trigger subsequent actions.
     * The animation itself involves sliding out elements to reveal the sign-in form.
     */
    fun runSignInHelpExitAnimation() {
        // Hides and clears the help views so the exit animation starts from a clean state. The
        // same Animation object then runs on two views, which is why the listener counts its ends.
        mBinding.signInLayout.signInHelpLayout.clearAnimation()
        mBinding.signInLayout.signInHelpLayout.visibility = View.GONE
        mBinding.signInLayout.signInHelpTitle.clearAnimation()
        mBinding.signInLayout.signInHelpTitle.visibility = View.GONE

        // slide the sign-in help views out
        val mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.left_out_signin_help)
        mAnimation.reset()
        mAnimation.fillAfter = true
        mBinding.signInLayout.signInHelpLayout.startAnimation(mAnimation)
        mBinding.signInLayout.signInHelpTitle.startAnimation(mAnimation)

        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            private var animationWatchDog = 0

            override fun onAnimationStart(animation: Animation) {
                mBinding.animationOverlay.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                mBinding.signInLayout.signInHelpLayout.clearAnimation()
                mBinding.signInLayout.signInHelpTitle.clearAnimation()
                mBinding.signInFormLayout.clearAnimation()
                mBinding.signInHeader.visibility = View.VISIBLE
                mBinding.signInOptionsLayout.visibility = View.VISIBLE
                mBinding.signInFormLayout.visibility = View.VISIBLE
                mBinding.signInLayout.signInHelpLayout.visibility = View.GONE
                mBinding.signInLayout.signInHelpTitle.visibility = View.GONE
                animationWatchDog++

                /*
                 * The same animation runs on two views, so the next screen is
                 * started only after it has ended more than once.
                 */
                if (animationWatchDog > 1) {
                    // The stored SSO session id is cleared before the temporary visit web view
                    // opens, and the counter goes back to 0 for the next run.
                    PreferenceStore.getInstance(this@LoginActivity, "authcodePref")
                        .putString("ssoSessionId", null, true)
                    val intent = Intent(this@LoginActivity, VVTemporaryWebView::class.java)

                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.bottom_in, R.anim.bottom_out
                    )
                    animationWatchDog = 0
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        RunTimeData.getInstance().setClickFlg(false)
    }




    /**
     * Logs the click event, clears the stored SSO session id and starts the
     * temporary video visit flow.
     */
    private fun startTempVideoVisitFlow() {

        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
            "", "LoginActivity", "Splash",
            "Signed Out", "Video Visit Temporary Access", "Sign In", "SSO", "Splash | Sign In", "")

        val sharedPreference =
            PreferenceStore.getInstance(this, "authcodePref")

        //clear ssoSu Session if Exists
        sharedPreference.putString("ssoSessionId", null, true)

        Utils.startTempVideoVisit(this, false)
        RunTimeData.getInstance().isClickFlg = false

    }

    fun onVideoVisitClicked() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The button id is recorded so that onRequestPermissionsResult returns here after
            // request 109. Example: a profile downloaded 16 minutes ago skips the fast path, so
            // the non-secure profile is requested, the biometric dialog is turned off,
            // appProfileStarted is cleared and the upgrade prompt is flagged to show.
            RunTimeData.getInstance().idOfButtonClicked = R.id.ll_vedio_visit
            // Check if appProfile is available in memory
            if (ConfigRuntime.commonConfigUrlListParams != null) {
                // In-memory profile available — ensure videoliteloginurl is present
                if (ConfigRuntime.commonConfigUrlListParams?.size != 0 && !Utils.isAppProfileDownloadTimeMoreThan15Min(
                        mContext
                    )
                ) {
                    if (Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                        startTempVideoVisitFlow()
                        return
                    }
                }
            }
            // Not in memory, outdated or videoliteloginurl missing — call non-secure appProfile first
            loginViewModel.callNonSecureAppProfile(this)
            RunTimeData.getInstance().setShowBiometricDialog(false)
            RunTimeData.getInstance().isAppProfileStarted = false
            RunTimeData.getInstance().setAppUpgradeToBeShown(true)
        } else {
            Utils.showNetworkAlert(this)
        }
    }

    /**
     * Shows an error alert when video visit join fails.
     */
    private fun showVideoVisitJoinError(msg: String) {
        // Its OK button resets the click flag, so onClick accepts taps again.
        AlertDialogHelper(
            this,
            Utils.getStringOnKey(this, mResourceMap, "vv_unable_to_join_vv_title"),
            msg,
            Utils.getStringOnKey(this, mResourceMap, "ok_text"),
            DialogInterface.OnClickListener { dialog, which ->
                onClickFlagReset(dialog, which)
            }, null, null
        ).showDialog()
    }

    private fun saveUserSession(userResponse: TTGUserResponse) {
        // Persists the session values from the decoded user, including the fixed session marker
        // set by the observer, and copies the region into SearchStateStore. The API manager call
        // then starts with the session and GUID.
        mFrontController.storeUserKpId(mContext, mUserIdStr)
        mFrontController.storeSsoSessionId(mContext, userResponse.ssoSession)
        mFrontController.storeGuid(mContext, userResponse.guid)
        mFrontController.storeUserEmail(mContext, userResponse.email)
        mFrontController.setUserRegion(mContext, userResponse.region)
        mFrontController.setOAMAccessToken(mContext, userResponse.oamAccessToken)
        SearchStateStore.getInstance().region = userResponse.region
        Utils.createObssoCookie(userResponse.ssoSession, mContext)

        loginViewModel.startAPIManagerWSCall(
            userResponse.ssoSession, userResponse.guid, this
        )

    }

    /**
     * Fades in the sign-in views, then slides the bottom panel up.
     */
    private fun fadeInLoginViews() {
        // Clears the cached get-care JSON and fades in the form and options. When the fade ends,
        // the bottom panel slides up through animateBottomUpView.
        RunTimeData.getInstance().setGetCareRootJsonObject(null)
        val animation =
            AnimationUtils.loadAnimation(mContext, R.anim.signin_fadein)
        animation.reset()
        animation.fillAfter = true
        binding.signInLayout.root.startAnimation(animation)
        binding.signInOptionsLayout.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.signInLayout.root.visibility =
                    View.VISIBLE
                binding.signInOptionsLayout.visibility =
                    View.VISIBLE
                animateBottomUpView()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Sets a fixed top margin on the sign-in layout.
     */
    private fun adjustTopMargin() {
        val params = binding.signInLayout.root.layoutParams as ConstraintLayout.LayoutParams
        // Layout margins are in pixels, so this is 40 px whatever the screen density.
        params.topMargin = 40
        binding.signInLayout.root.layoutParams = params
    }

    //animate the bottom panel up from bottom
    private fun animateBottomUpView() {
        val animation = AnimationUtils.loadAnimation(
            mContext,
            R.anim.bottom_up
        )
        animation.reset()
        binding.bottomPanel.clearAnimation()
        animation.fillAfter = true
        binding.bottomPanel.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.bottomPanel.visibility =
                    View.VISIBLE
                // signingWithBioMetric checks this flag: before the first slide-up has finished,
                // it delays authentication by 1000 ms.
                isAnimationCompletedOnce = true
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }

    /**
     * true gives a blue button with white text; false gives a white button with theme-blue text,
     * used while the biometric layout is offered.
     */
    private fun updateButtonStyle(startBackground: Boolean) {
        binding.actionButton.background = Utils.getDrawableWrapper(
            this, if (startBackground) R.drawable.blue_round_button_style
            else R.drawable.white_round_button_style
        )

        binding.actionButtonText.setTextColor(
            ContextCompat.getColor(
                this,
                if (startBackground) R.color.white else R.color.kp_theme_blue
            )
        )
    }

    /**
     * Disables both option rows and gives their icons and labels the disable colour.
     */
    private fun disableControls() {
        binding.primaryOptionLayout.isEnabled = false
        binding.secondaryOptionLayout.isEnabled = false

        binding.primaryOptionIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.primaryOptionText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.secondaryOptionIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
        binding.secondaryOptionText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.disable_color
            )
        )
    }


    private fun updateLayoutForIndicator() {
        // Indicator visible with bioMetricPromptShown true gives state 2 (spacers 60, 22, 60, 42
        // dp). Visible with false gives state 3 (42, 42, 32 dp, indicator space gone). Gone with
        // true keeps the default (168, 32, 166, 42 dp), and gone with false gives state 1 (138,
        // 22, 138, 42 dp). An INVISIBLE indicator matches no case and keeps the default.
        var newLayoutState = this.defaultLayoutState
        // Pick the layout state from the indicator visibility and whether the biometric prompt is shown
        if (binding.indicatorLayout.indicatorView.visibility == View.VISIBLE && bioMetricPromptShown) {
            newLayoutState = layoutHeightStatePromptShown
        } else if (binding.indicatorLayout.indicatorView.visibility == View.VISIBLE && !bioMetricPromptShown) {
            newLayoutState = layoutHeightStateIndicatorHidden
        } else if (binding.indicatorLayout.indicatorView.visibility == View.GONE && bioMetricPromptShown) {
            newLayoutState = defaultLayoutState
        } else if (binding.indicatorLayout.indicatorView.visibility == View.GONE && !bioMetricPromptShown) {
            newLayoutState = layoutHeightStateNoPrompt
        }
        if (newLayoutState == defaultLayoutState) {
            // getDimension converts the dp resource to pixels, and toInt drops the fraction.
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_168dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_32dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_166dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStateNoPrompt) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_138dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_22dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_138dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStatePromptShown) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_60dp).toInt())
            binding.indicatorSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_22dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_60dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.indicatorSpace.visibility = View.VISIBLE
        } else if (newLayoutState == layoutHeightStateIndicatorHidden) {
            binding.topSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.middleSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_42dp).toInt())
            binding.bottomSpace.layoutParams.height = (this.resources.getDimension(R.dimen.layout_height_32dp).toInt())
            binding.indicatorSpace.visibility = View.GONE
        }
    }





    private fun initOneTrustSdk() {
        // Starts the consent SDK with the stored access token and the GUID of the user saved by
        // onSignOnSuccess, so that method must have run first. The first initialization result
        // decides the path, and then the observer is removed. On success, either the banner shows
        // (after the overlay closes) and its callbacks continue, or the callback is dropped and
        // the device is registered at once. On failure, onOneTrustResult carries on in both
        // branches.
        var oneTrust = OneTrustHandler
        var wsToken =  FrontController.getInstance().getAccessToken(this)
        var guid = RunTimeData.getInstance().userResponse.guid
        oneTrust.initOneTrustSDK(this,wsToken,guid)
        oneTrust.isOneTrustInitializationSuccess().observe(this) { success ->

            if (success) {
                oneTrust.setOneTrustResponseCallback(this)
                if (oneTrust.shouldShowBanner()) {
                    finishActivity(0)
                    oneTrust.showBanner()
                } else {
                    oneTrust.setOneTrustResponseCallback(null)
                    loginViewModel.callRegisterMemberDevicecAPI(this)
                }
            } else {
                if (mSharedPrefManager.getBoolean("initCJA", false)) {
                    onOneTrustResult()
                } else {
                    AppLogger.info("One Trust SDK Init Failed")
                    onOneTrustResult(false)
                }
            }
            oneTrust.isOneTrustInitializationSuccess().removeObservers(this)

        }
    }
    
    /**
     * The single timeout alert. showTimeOutAlert returns early while it is showing, and onResume
     * closes it after an hour.
     */
    var timeOutDialog: AlertDialogHelper? = null
    /**
     * The single auth-error dialog, guarded in showAuthErrorDialog.
     */
    var authErrorDialog: AlertDialog? = null

    /**
     * Handles the video visit sign-in help click.
     */
    private fun onVideoVisitSignInHelpClicked() {
        // isSignInHelpFlow is cleared first and set again only on the fallback path, so the
        // status-100 dialog knows whether this link started the profile call.
        RunTimeData.getInstance().idOfButtonClicked = R.id.tvVedioVisitSiginHelp
        isSignInHelpFlow = false
        if (Utils.isNetworkAvailable(mContext)) {
            // Profile in memory, recent and with videoliteloginurl: proceed directly.
            if (ConfigRuntime.commonConfigUrlListParams != null) {
                if (ConfigRuntime.commonConfigUrlListParams?.isNotEmpty() != false && !Utils.isAppProfileDownloadTimeMoreThan15Min(
                        mContext
                    )) {
                    if (Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                        runSignInHelpExitAnimation()
                        return
                    }
                }
            }
            isSignInHelpFlow = true
            loginViewModel.callNonSecureAppProfile(this)
            RunTimeData.getInstance().isAppProfileStarted = false
        } else {
            Utils.showNetworkAlert(this)
        }
    }

    private fun incrementAppSessionCount() {
        // The count is stored as a string: "0" becomes 1, "2" becomes 3, and "3" stays 3. A stored
        // value that is not a number makes toInt throw.
        var nextSessionCount =
            mSharedPrefManager.getString("appThirdSession", "0")
                .toInt()

        // The stored count stops at 3
        if (nextSessionCount < 3) {
            nextSessionCount++
        }
        AppLogger.info("Session counts $nextSessionCount")
        mSharedPrefManager.putString("appThirdSession", nextSessionCount.toString(), false)

    }


    /**
     * Set when the bottom panel first finishes sliding up.
     */
    var isAnimationCompletedOnce = false
    var isAPIManagerCallInitiated = false
    /**
     * Created in initUI; showErrorAlert checks isInitialized before using it.
     */
    lateinit var mAltDlgSignOnError: AlertDialogHelper
    /**
     * The user response of the latest successful sign-on, set in onSignOnSuccess.
     */
    lateinit var mUserResponse: TTGUserResponse
    /**
     * Login id taken from the ID token in the session success observer.
     */
    lateinit var mUserIdStr: String
    /**
     * The onStart observers skip the biometric prompt when this is 2.
     */
    var loginType = 0
    /**
     * Reset to 0 when a secure app profile call starts.
     */
    var mVVTempAccessScreenDisplayCount = 0

    // request code used to start VvTempAccessActivity
    val vvTempAccessRequestCode: Int = 0

    // error code sent to tracking when the default sign in error is shown
    val systemStatusErrorCode: Int = 20

    var installStateListener: InstallStateUpdatedListener? = null

    fun blurLoginScreen() {
        // Nothing changes when the header cannot be captured. Otherwise the scroll view and video
        // visit frame are hidden and the blurred header snapshot takes their place;
        // removeBlurScreen brings the two views back. Each call builds a new BlurTransformation
        // and, with it, a new RenderScript context.
        captureHeaderBitmap()?.let { bitmap: Bitmap? ->
            val blurBackgroundImg = findViewById<ImageView>(R.id.fakeScreenImg)
            blurBackgroundImg.visibility = View.VISIBLE
            findViewById<View>(R.id.scroll_kp_login).visibility = View.GONE
            findViewById<View>(R.id.video_visit_frameLayout).visibility = View.GONE

            // Show the blurred header bitmap in place of the login screen
            Glide.with(this@LoginActivity)
                .load(bitmap)
                .transform(BlurTransformation(mContext))
                .into(blurBackgroundImg)
        }
    }

    /**
     * Calls the secure app profile API to continue the sign in,
     * or shows a network error alert when no network is available
     */
    fun callSecureAppProfileAndContinueSignin(mContext: Context) {
        NetworkLogger.error("CoroutineTest onChanged() invoked with continueSignOn() called")
        // Continues unless homeButtonPressed is 2 with no active session. Example:
        // homeButtonPressed 2 with an expired session goes straight to clearing the click flag.
        if (RunTimeData.getInstance().homeButtonPressed != 2 || SessionController2().isSessionActive(this)) {
            if (this::mAltDlgSignOnError.isInitialized) {
                val title = ""
                mAltDlgSignOnError.dialogTitle = title
            }
            // store the trimmed user id as the deeplink user name
            if (mUserIdStr != null) {
                mSharedPrefManager.putString(
                    "deeplinkUserName",
                    mUserIdStr.trim { it <= ' ' },
                    false
                )
            }
            mVVTempAccessScreenDisplayCount = 0
            // With network, the secure profile is requested and per-user state is reset: the
            // message list is cleared, the last check is set to 1, the timeout flag is turned off
            // and both lock times are pushed to Long.MAX_VALUE. Without network, the overlay
            // closes and the status 20 error is requested.
            if (Utils.isNetworkAvailable(this)) {
                loginViewModel.callSecureAppProfile(this)
                //messages and nofications based on user
                RunTimeData.getInstance().messagesNotifications.clear()
                RunTimeData.getInstance().lastCheckTimeStamp = 1
                mSharedPrefManager.putBoolean("timeOut", false, true)
                RunTimeData.getInstance()
                    .oldLockTime = Long.MAX_VALUE
                RunTimeData.getInstance()
                    .newLockTime = Long.MAX_VALUE
            } else {
                finishActivity(0)
                removeBlurScreen()
                ErrorDetailsProvider()
                showErrorAlert(
                    Utils.getStringOnKey(
                        this@LoginActivity,
                        mResourceMap,
                        "error_title"
                    ),
                    Utils.getStringOnKey(
                        this@LoginActivity,
                        mResourceMap,
                        "error_status_20"
                    )
                )
            }
        }
        RunTimeData.getInstance().setClickFlg(false)
    }

    fun continueSignOn(context: Context) {
        NetworkLogger.error("CoroutineTest ###continueSignOn###")
        // Copies the stored SSO session id into the cookie manager before the consent step, which
        // then leads to device registration.
        Utils.syncCookieManagerCookies(
            mFrontController.getSsoSessionId(mContext),
            mContext
        )
        initOneTrustSdk()
    }

    fun dispatchActivityRequest(requestCode: Int) {
        // Called when the first grant result is positive. 105 continues sign-on, 106 places the
        // call when calling is possible, 114 opens the non-user main screen and 116 moves on to
        // the biometric prompt. Other codes do nothing.
        when (requestCode) {
            105 -> handleSignOnFlow()
            106 -> {
                if (Utils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this)
                }
            }
            114 -> openNonUserMain()
            116 -> showBioMetricPrompt()
        }
    }

    fun defaultErrorMessage() {
        // Builds a TTGBaseResponse from the details for error 20, tracks it as
        // getSystemStatus_Fail and hands it to onSignOnError, which ends in temporary video visit
        // access or the universal-link sheet.
        RunTimeData.getInstance().setClickFlg(false)
        val errorDetailsProvider = ErrorDetailsProvider()
        val aErrorData: KPError =
            errorDetailsProvider.getErrorDetails(20, mContext)
        val tTGBaseResponse = TTGBaseResponse()
        tTGBaseResponse.statusCode = aErrorData.errorCode
        tTGBaseResponse.statusMsg = aErrorData.message
        tTGBaseResponse.statusTitle = aErrorData.title
        AppointmentTypeChecker.logFirebaseTracking(
            this, "getSystemStatus_Fail", Gson().toJson(tTGBaseResponse),
            "SSO", "", "",
            systemStatusErrorCode.toString(), aErrorData.message, "LoginActivity",
            "Signed Out"
        )
        onSignOnError(tTGBaseResponse)
    }

    /**
     * Initiates the half screen alert for app version unsupported
     */
    fun displayHalfScreenTakeoverAlertForAppVersionUnsupportedError() {
        // The update button opens GoogleUpdateActivity with COMING_FROM_APP_UPGRADE_DIALOG_SCREEN
        // set and AppUpdateType 50002, so that screen skips its own layout and starts the
        // immediate update flow. The browser button opens the stored universal link, or a default,
        // when it is a valid network URL.
        val title = Utils.getStringOnKey(
            mContext,
            mResourceMap,
            "app_version_unsupported_title"
        )
        val message = Utils.getStringOnKey(
            mContext,
            mResourceMap,
            "app_version_unsupported_description"
        )
        val positiveButton = Utils.getStringOnKey(
            mContext, mResourceMap, "text_btn_dialog_update"
        )
        val negativeButton = Utils.getStringOnKey(
            mContext, mResourceMap, "go_to_browser"
        )
        GenericDialogFragment(
            mContext,
            object : GenericDialogListener {
                override fun onPositiveButtonOfNetworkErrorClick() {
                    AppLogger.info("app version unsupported error - launching google in app update")

                    //Open google in app update screen
                    val googleInAppUpdateScreen =
                        Intent(this@LoginActivity, GoogleUpdateActivity::class.java).apply {
                            putExtra(
                                "COMING_FROM_APP_UPGRADE_DIALOG_SCREEN",
                                true
                            )

                            //pass the update message
                            putExtra(
                                "UPDATE_MESSAGE", Utils.getStringOnKey(
                                    mContext,
                                    mResourceMap,
                                    "app_update_msg"
                                )
                            )

                            //pass the app update type
                            putExtra(
                                "AppUpdateType",
                                50002
                            )
                        }
                    startActivity(googleInAppUpdateScreen)
                }

                override fun onNegativeButtonOfNetworkErrorClick() {
                    val prefManager =
                        PreferenceStore.getInstance(mContext, "authcodePref")
                    val urlToNavigate = prefManager.getString(
                        "universal_link", "https://healthapp.example/"
                    )
                    AppLogger.info("app version unsupported error - url to navigate => $urlToNavigate")
                    if (!Utils.isEmpty(urlToNavigate) && Utils.isValidNetworkUrl(urlToNavigate)) {
                        AppLogger.info("app version unsupported error - launching external browser")
                        Utils.launchExternalBrowser(this@LoginActivity, urlToNavigate, "")
                    }
                }
            },
            title,
            message,
            positiveButton,
            negativeButton,
            Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Medium.ttf"), R.drawable.icon_download_yellow,
            true
        )
            .show(supportFragmentManager, "LoginActivity")
    }

    fun enableButtonsAndShowViews() {
        // Re-enables the web and phone options with their normal colours, hides the included
        // layout and shows the sign-in button. The SSO banner stays hidden once a banner has been
        // displayed.
        mBinding.web.isEnabled = true
        mBinding.btPhone.isEnabled = true
        mBinding.desc.setColorFilter(
            ContextCompat.getColor(
                this, R.color.member_8
            )
        )
        mBinding.btGoToWeb.setTextColor(
            ContextCompat.getColor(
                this, R.color.signin_help
            )
        )
        mBinding.desc1.setColorFilter(
            ContextCompat.getColor(
                this, R.color.member_8
            )
        )
        mBinding.btPhoneText.setTextColor(
            ContextCompat.getColor(
                this, R.color.signin_help
            )
        )
        mBinding.include.root.visibility = View.GONE
        mBinding.signInButtonWrapper.visibility = View.VISIBLE
        if (bannerDisplayed) {
            mBinding.ssoBannerWrapper.visibility = View.GONE
        } else {
            mBinding.ssoBannerWrapper.visibility = View.VISIBLE
        }
        mBinding.versionNumber.visibility = View.VISIBLE
    }

    fun onCallOptionClicked() {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LoginActivity",
            "Splash",
            "Signed Out",
            "Call",
            "Sign In",
            "SSO",
            "Splash | Sign In",
            ""
        )
        // The click flag is cleared as soon as the dialog opens; neither of the dialog's buttons
        // clears it.
        phoneNubmerDialog()
        RunTimeData.getInstance().setClickFlg(false)
    }

    /**
     * Captures header bitmap.
     *
     * @return the bitmap
     */
    fun captureHeaderBitmap(): Bitmap? {
        // The cache bitmap is copied before caching is switched off, because disabling the cache
        // releases it. A view without a size has no cache; any exception then yields null, which
        // blurLoginScreen treats as nothing to blur.
        return try {
            val v = findViewById<ConstraintLayout>(R.id.header)
            v.isDrawingCacheEnabled = true
            val b = Bitmap.createBitmap(v.drawingCache)
            v.isDrawingCacheEnabled = false
            b
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Forgot password button click
     */
    fun onForgotPasswordClicked() {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LoginActivity",
            "Splash",
            "Signed Out",
            "Forgot Password",
            "Sign In",
            "SSO",
            "Splash | Sign In",
            ""
        )
        // A missing URL shows an error and frees the click flag. The browser path does not clear
        // the flag here; onResume clears it on return.
        var urlToNavigate =
            Utils.getKeyValueFromConFigMapAppProfile("kpForgotPasswordUrl")
        if (urlToNavigate == null) {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().setClickFlg(false)
        } else {
            Utils.loadExternalBrowser(this, urlToNavigate, "")
        }
    }

    fun loadingTransparentFrameLayout() {
        // Skipped while TransparentFrameActivity's login overlay flag is set. Otherwise the screen
        // is blurred and the overlay starts with request code 0, which finishActivity(0) together
        // with removeBlurScreen later undoes.
        if (!TransparentFrameActivity.isTransparentLayoutTriggeredForLogin) {
            blurLoginScreen()
            val videoIntent = Intent(this, TransparentFrameActivity::class.java)
            videoIntent.putExtra("type", "simple")
            videoIntent.putExtra("from", "LoginActivity")
            startActivityForResult(videoIntent, 0)
        }
    }

    fun signInAfterTransparentFrame(isSignInClicked: Boolean) {
        loadingTransparentFrameLayout()
        // onAuthError runs 200 ms after the overlay starts, on the looper of the thread that
        // called this.
        Handler().postDelayed({ onAuthError(isSignInClicked) }, 200)
    }

    /**
     * Shows the universal link sign in error for a universal link sign in,
     * else opens the VV temp access screen with the error
     */
    fun navigateToVvTempAccessOnError(message: String, statusCode: Int) {
        // The error screen receives the status code and message as extras and starts with request
        // code 0, which onActivityResult treats as a return from temporary access.
        if (RunTimeData.getInstance().universalLinkSignIn) {
            val title = Utils.getStringOnKey(
                this,
                mResourceMap,
                "univ_link_sign_in_error_dialog_title"
            )
            val bodyText =
                Utils.getStringOnKey(
                    mContext,
                    mResourceMap,
                    "univ_link_sign_in_error_dialog_body"
                )
            val positiveButton =
                Utils.getStringOnKey(mContext, mResourceMap, "go_to_browser")
            showGenericBottomSheetDialog(title, bodyText, positiveButton)
        } else {
            val vvTempAccessIntent = Intent(this, VvTempAccessActivity::class.java)
            vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", statusCode)
            vvTempAccessIntent.putExtra("sign in error message", message)
            startActivityForResult(vvTempAccessIntent, vvTempAccessRequestCode)
        }
    }

    fun notifyPromoDismissed() {
        // Toggles notificationPromoScreenOpened before asking for the prompt, and
        // proceedWithSignInFlow does nothing while the flag is true. Example: false becomes true
        // and the prompt is held back; true becomes false and sign-in can proceed.
        if (!RunTimeData.getInstance().notificationPromoScreenOpened) {
            RunTimeData.getInstance().notificationPromoScreenOpened = true
        } else if (RunTimeData.getInstance().notificationPromoScreenOpened) {
            RunTimeData.getInstance().notificationPromoScreenOpened = false
        }
        showBioMetricPrompt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 covers the temporary access screen and also the transparent overlay.
        // 50001 and 50002 are the flexible and immediate update flows started in
        // performInAppUpdate and onResume; their results are only logged.
        if (requestCode == vvTempAccessRequestCode) {
            if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this)) {
                Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, supportFragmentManager)
            }
        } else if (requestCode == 50001 || requestCode == 50002) {
            when (resultCode) {
                RESULT_OK -> AppLogger.info("@@Login page - app update was successful")
                RESULT_CANCELED -> {
                    AppLogger.info("@@Login page - app update was cancelled by user")
                }
                // in-app update failed
                1 -> AppLogger.info("@@landing page - app update failed")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the screen first. The database is then closed unless a locations download
        // is running with its spinner shown.
        if (progressBar == null || progressBar!!.visibility != View.VISIBLE) {
            mFrontController.closeDB(mContext)
        }
    }

    /**
     * Accept all stores initCJA before continuing.
     */
    override fun onBannerClickedAcceptAll() {
        onOneTrustResult(true)
    }



    var facilityDownloadRetries = 0
    var alertDialog3: AlertDialogHelper? = null

    lateinit var mKPApplication: KPApplication


    /**
     * Handles clicks on the login screen's links and buttons, ignoring taps that follow
     * the previous one within 500 ms.
     */
    override fun onClick(view: View) {

        // Taps within 500 ms of the last accepted tap are dropped: of taps at 1000 ms and 1300 ms,
        // only the first counts. The RunTimeData click flag then blocks further taps until a
        // handler or onResume clears it. Each accepted tap resets bannerDisplayState before the
        // sign-in buttons set it to 0 or 1.
        if ((System.currentTimeMillis() - appBackgroundTimestamp) < 500) {
            return
        }
        appBackgroundTimestamp = System.currentTimeMillis()
        if (!RunTimeData.getInstance().isClickFlg) {
            RunTimeData.getInstance().isClickFlg = true
            bannerDisplayState = -1
            when (view.id) {
                R.id.tv_terms_and_conditions -> {
                    showTermsAndConditions()
                }
                R.id.tv_privacy_statements -> {
                    showPrivacyPolicy()
                }
                R.id.tvRegSiginHelp -> {
                    openRegistrationPage()
                }
                R.id.tvForgotUserIdSiginHelp -> {
                    openForgotUserIdPage()
                }
                R.id.tvForgotPasswordSiginHelp -> {
                    onForgotPasswordClicked()
                }
                R.id.tvVedioVisitSiginHelp -> {
                    RunTimeData.getInstance().showBiometricDialog = false
                    // When checkVersionCode holds, the sign-in help visit waits for the video
                    // permissions and continues from onRequestPermissionsResult if any had to be
                    // requested.
                    if (PermissionUtils.checkVersionCode()) {
                        if (checkAndRequestPermissions()) {
                            onVideoVisitSignInHelpClicked()
                        }
                    } else {
                        onVideoVisitSignInHelpClicked()
                    }
                }
                R.id.ll_signin_help -> {
                    mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false", true)
                    RunTimeData.getInstance().showBiometricDialog = false
                    openSigningHelpActivity()
                }
                R.id.sign_in_policy_banner -> {
                    onSigningHelpClicked()
                }
                R.id.finger_print -> {
                    // The sign-in entries check network first; without it, only the network alert
                    // shows.
                    if (!Utils.isNetworkAvailable(this)) {
                        Utils.showNetworkAlert(this)
                    } else {
                        bannerDisplayState = 1
                        RunTimeData.getInstance().showBiometricDialog = true
                        startSignInFlow()
                    }
                }
                R.id.biometric_disabled -> {
                    if (!Utils.isNetworkAvailable(this)) {
                        Utils.showNetworkAlert(this)
                    } else {
                        // Also marks a banner as displayed, which hides the SSO banner in
                        // onResume.
                        bannerDisplayed = true
                        bannerDisplayState = 1
                        RunTimeData.getInstance().showBiometricDialog = true
                        startSignInFlow()
                    }
                }
                R.id.Au_sign_on_button -> {
                    if (!Utils.isNetworkAvailable(this)) {
                        Utils.showNetworkAlert(this)
                    } else {
                        bannerDisplayState = 0
                        startSignInFlow()
                    }
                }
                R.id.ll_location -> {
                    RunTimeData.getInstance().showBiometricDialog = false
                    loadFacilityData()
                }
                R.id.ll_call -> {
                    RunTimeData.getInstance().showBiometricDialog = false
                    onCallOptionClicked()
                }
                R.id.ll_vedio_visit -> {
                    RunTimeData.getInstance().showBiometricDialog = false
                    onVideoVisitClicked()
                }
            }
        }
    }

    /*
     *  references the layout
     * instantiates the class object
     * initializes the UI and handles the reason this screen was opened with
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters. The view model exists before init() uses it, the prefs and handler
        // exist before any dialog or observer needs them, and the layout is bound before initUI
        // and updateUIDynamicString touch views.
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance()?.logCJAEvent(mContext,"page_view",null,"","LoginActivity","Splash","Signed Out","", "Sign In","SSO","Splash | Sign In","")
        FontScaleHelper.adjustFontScale(this, this.resources.configuration)
        // Sends a launch that bypassed splash initialization to SplashActivity.
        navigateToSplashIfNeeded()
        initializeViewModel()
        // Registered on the application context and not exported; onDestroy unregisters it from
        // the same context.
        ContextCompat.registerReceiver(mContext, handleAppProfileErrorCode, IntentFilter("APP_PROFILE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        Utils.saveThePid(this)
        notificationClass = NotificationHelper(mContext)
        facilityDownloadRetries = 0
        AppConfig2.startState = 2
        // Closes any overlay still open under request code 0.
        if (!isFinishing) {
            finishActivity(0)
        }
        PreferenceHolder.getInstance().setRunningLateMessage("")
        RunTimeData.getInstance().appConfigProfileParsed = false
        checkGooglePlayServices()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if (AppConfig2.secureWindowEnabled) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
        }

        handler = Handler()
        mSharedPrefManager = PreferenceStore.getInstance(this, "authcodePref")
        // Clear the crash flag left by a previous run
        if (mSharedPrefManager.getBoolean("appCrashed", false)) {
            mSharedPrefManager.putBoolean("appCrashed", false, true)
        }
        mSharedPrefManager.putLong("appointment_last_fetched_time_in_milliseconds", 0, true)
        // A launch with a "tab" extra and an isAppLink value other than "applink", not from a
        // notification, drops the stored SSO session id.
        if (!RunTimeData.getInstance().isFromNotification && intent.getStringExtra("tab") != null &&
                intent.getStringExtra("isAppLink") != null &&
                !"applink".equals(intent.getStringExtra("isAppLink"), ignoreCase = true)) {
            mSharedPrefManager.remove("ssoSessionId")
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.login_screen_layout)
        binding = mBinding
        // Exposes this activity to the layout as its myhandler variable.
        mBinding.myhandler = this
        init()
        initUI()
        progressBar = findViewById<View>(R.id.progress_circular) as ProgressBar
        val loginIntent = Intent()
        // The exit reason picks one branch, ignoring case. "noFrontCamera" and "showErrorAlert"
        // show a video visit join error and reset the VV flags. "performexit" stops the timers,
        // signs out on a worker thread and marks a timeout. "showPromoAlert" after a VV session
        // ends resets the flags and opens the session-end alert unless it was already shown, and
        // "showVVtempAccess" opens temporary access. With no matching reason, an active, unexpired
        // session moves on to the signed-in screens.
        var performExitReason = intent.getStringExtra("performExit_ShowError")
        if (performExitReason != null && performExitReason.isNotEmpty() && "noFrontCamera".equals(performExitReason, ignoreCase = true)) {
            performExitReason = Utils.getStringOnKey(this, mResourceMap, "vv_nofront_camera_msg")
            showVideoVisitJoinError(performExitReason)
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
        } else if (performExitReason != null && performExitReason.isNotEmpty() && "performexit".equals(performExitReason, ignoreCase = true)) {
            mKPApplication = application as KPApplication
            mKPApplication.stopKeepAliveTimer()
            mKPApplication.stopAPIManagerTimer()
            val anApplication = application as KPApplication
            anApplication.resetTimerTask()
            val activity: LoginActivity = this
            Thread {
                activity.revokeTokenAndSignOut()
            }.start()
            mSharedPrefManager.putBoolean("timeOut", true, true)
        } else if (performExitReason != null && performExitReason.isNotEmpty() && "showErrorAlert".equals(performExitReason, ignoreCase = true)) {
            performExitReason = Utils.getStringOnKey(this, mResourceMap, "vv_trouble_in_join_vv__alert_msg")
            showVideoVisitJoinError(performExitReason)
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
        } else if (performExitReason != null && RunTimeData.getInstance().isVVSessionEnd && "showPromoAlert".equals(performExitReason, ignoreCase = true) && AppConfig2.promoAlertShown) {
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
            AppConfig2.promoAlertShown = false
        } else if (performExitReason != null && RunTimeData.getInstance().isVVSessionEnd && "showPromoAlert".equals(performExitReason, ignoreCase = true)) {
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
            loginIntent.setClass(this, VVSessionEndAlertActivity::class.java)
            startActivity(loginIntent)
        } else if (performExitReason != null && performExitReason.isNotEmpty() && "showVVtempAccess".equals(performExitReason, ignoreCase = true)) {
            showVvTempAccess()
        } else if (SessionController2().isSessionActive(this) && !mFrontController.checkForTimeOut(this) && intent.getStringExtra("isAppLink") != null &&
                intent.getStringExtra("isAppLink").equals("applink", ignoreCase = true)) {
            // An app link with an active, unexpired session opens the user main screen in a new
            // task, clearing activities above it.
            mSharedPrefManager.putBoolean("timeOut", false, true)
            if (!SessionController2().isSessionActive(this)) {
                finish()
            } else {
                Utils.saveThePid(this)
                loginIntent.setClass(this, KpUserMainActivity::class.java)
                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(loginIntent)
                finish()
            }
        } else if (SessionController2().isSessionActive(this) && !mFrontController.checkForTimeOut(this) && RunTimeData.getInstance().isUserLoggedIn) {
            // Otherwise a signed-in user with an active session lands on LandingPageActivity; a
            // tab extra marks the launch as coming from a push notification.
            AppLogger.info("SKK - 455 isSessionActive - " + SessionController2().isSessionActive(this))
            mSharedPrefManager.putBoolean("timeOut", false, true)
            loginIntent.putExtra("tab", intent.getStringExtra("tab"))
            if (intent.getStringExtra("tab") != null) {
                RunTimeData.getInstance().setIsFromPushNotification(true)
            }
            Utils.saveThePid(this)
            loginIntent.setClass(this, LandingPageActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(loginIntent)
            finish()
        }
        if (RunTimeData.getInstance().isShowTimeOutAlert) {
            AppLogger.info("Show timeout alert")
            showTimeOutAlert()
        }

        updateUIDynamicString()
        RunTimeData.getInstance().biometricSettingsHidden = false
        val db = FrontController.getInstance().getDataBaseUtilInstance(mContext)
        // Clears per-user leftovers: the message recipient table, the last failure case and user
        // switch data.
        db.clearDBTable("MESSAGE_RECIPIENT")
        RunTimeData.getInstance().failCase = null
        mFrontController.clearUserSwitchdata(mContext)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The process lifecycle outlives this activity, so onDestroy has to remove this observer
        // again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Counts this launch toward the stored session count, which stops at 3.
        incrementAppSessionCount()
    }

    override fun onDestroy() {
        // Undoes what onCreate registered: the APP_PROFILE receiver, the install listener and the
        // process lifecycle observer. Flags in RunTimeData and AppConfig2 return to their
        // defaults, and clearing appBackgroundTime stops a later screen from measuring from this
        // one's pause.
        if (handleAppProfileErrorCode != null && mContext != null) {
            mContext.unregisterReceiver(handleAppProfileErrorCode)
        }
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
        finishActivity(0)
        RunTimeData.getInstance().signInHelpClicked = false
        RunTimeData.getInstance().isClickFlg = false
        RunTimeData.getInstance().isAppProfileStarted = false
        facilityDownloadRetries = 0
        AppConfig2.appInForeground = false
        RunTimeData.getInstance().showBiometricDialog = true
        if (timeOutDialog != null) {
            timeOutDialog?.dismissDialog()
        }
        ConfigRuntime.appBackgroundTime = null
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Marks appfirstlaunch for the next start.
        mSharedPrefManager.putBoolean("appfirstlaunch", true, false)
        super.onDestroy()
    }

    /**
     * Reacts to a denied permission request, depending on the request code.
     * @param requestCode the request code.
     */
    fun onPermissionDenied(requestCode: Int) {
        // Called when a request was refused but the system may still ask again. 104 and 114 carry
        // on to the non-user main screen, and 101 shows the camera message. 109 shows a message
        // only when the camera is missing while audio is granted. 116 dismisses the notification
        // promo and moves on to the biometric prompt, and other codes get the general denial
        // message.
        when (requestCode) {
            104 -> openNonUserMain()
            114 -> openNonUserMain()
            101->{
                PermissionUtils.permissionDeniedDailogueWithKey(this, "camera_permission_denied_title", "camera_permission_denied_message")
            }

            109 -> {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                   if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                       if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED){
                           PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                               this, "camera_permission_denied_title", "camera_permission_denied_message"
                           )
                       }else{
                           PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
                               this, PermissionUtils.permissionDeniedMessage(requestCode, this)
                           )
                       }

                   }else{
                       PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                           this, "camera_permission_denied_title", "camera_permission_denied_message"
                       )
                   }
                }
            }

            116 -> {
                if (notificationPromoScreen != null) {
                    notificationPromoScreen.dismiss()
                }
                showBioMetricPrompt()
            }
            else -> PermissionUtils.permissionDeniedDailogue(this,
                    PermissionUtils.permissionDeniedMessage(requestCode, this))
        }
    }



    /**
     * Confirming choices and accepting all both continue through onOneTrustResult.
     */
    override fun onPreferenceCenterConfirmChoices() {
        onOneTrustResult()
    }
    /**
     * Unlike confirming choices, accepting all also stores the initCJA flag.
     */
    override fun onPreferenceCenterAcceptAll() {
        onOneTrustResult(true)
    }

    /**
     * Set in onCreate; onResume reads from it whether notifications are enabled.
     */
    lateinit var notificationClass: NotificationHelper



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            109 -> {
                // Each permission starts as granted and is overwritten by the results, so one that
                // was not requested counts as granted; this covers one already granted and
                // Bluetooth before API S. Example: requesting only CAMERA and being refused leaves
                // CAMERA denied and the others granted, so not all are granted.
                val permissionMap = HashMap<String, Int>()
                permissionMap[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                permissionMap[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
                //pre-android-12 for permission check
                permissionMap[Manifest.permission.BLUETOOTH_CONNECT] = PackageManager.PERMISSION_GRANTED
                // Fill with results
                for (i in permissions.indices) {
                    permissionMap[permissions[i]] = grantResults[i]
                }
                val allPermissionsGranted: Boolean =
                    permissionMap[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                            && permissionMap[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                            && permissionMap[Manifest.permission.BLUETOOTH_CONNECT] == PackageManager.PERMISSION_GRANTED
                // When all are granted, the visit resumes at whichever video visit entry recorded
                // its id before the request.
                if (allPermissionsGranted) {
                    //Navigate to Video Visit
                    if (R.id.ll_vedio_visit == RunTimeData.getInstance().idOfButtonClicked) {
                        onVideoVisitClicked()
                    } else {
                        onVideoVisitSignInHelpClicked()
                    }
                    return
                }
                // shouldShowRequestPermissionRationale is false for a permission that is granted
                // or refused for good. The never-ask-again path is therefore taken only when none
                // of the permissions involved can still be asked with a rationale; before API S,
                // Bluetooth is left out of the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    //there are any one of the permissions not granted, also none reason to ask again position
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT)
                    ) {
                        onPermissionDeniedNeverAskAgain(requestCode)
                    } else {
                        onPermissionDenied(requestCode)
                    }
                }
                else {
                    //there are any one of the permissions not granted, also none reason to ask again position
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                    ) {
                        onPermissionDeniedNeverAskAgain(requestCode)
                    } else {
                        onPermissionDenied(requestCode)
                    }
                }
            }
            116 -> {
                // The notification request moves on whatever the result: it records a denial,
                // clears the promo flag and continues to the biometric prompt.
                NotificationHelper(mContext).notificationPermissionDeniedAtleastOnce = true
                RunTimeData.getInstance().notificationPromoScreenOpened = false
                showBioMetricPrompt()
            }
            114 -> {
                // The location request is expected to return coarse then fine results. Either
                // grant is enough, with a GPS alert first when GPS is off.
                val coarseLocationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val fineLocationGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (coarseLocationGranted || fineLocationGranted) {
                    if (!LocationHandlerNetworkOrGPS(mContext).isGPSAvailable()) {
                        GpsAlertUtils.buildAlertMessageNoGps(mContext, mResourceMap)
                    }
                    openNonUserMain()
                } else {
                    // count permission alert max 2 times
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // Example on API Q or older: the first refusal with a rationale available
                        // counts 1 and requests again. The second counts 2, which passes the > 1
                        // test and ends in the denial or never-ask-again handling. On newer
                        // versions the count does not grow, so the request repeats while the
                        // system still offers a rationale.
                        RunTimeData.getInstance().permissionDialog =
                            RunTimeData.getInstance().permissionDialog + 1
                    }
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) || (RunTimeData.getInstance().permissionDialog > 1)) {
                        if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                            dispatchActivityRequest(requestCode)
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                permissions[0])) {
                            onPermissionDenied(requestCode)
                        } else {
                            onPermissionDeniedNeverAskAgain(requestCode)
                        }
                    } else {
                        PermissionUtils.requestPermissionForFacility(this, 114)
                    }
                }
            }
            else -> {
                // Other codes: a granted first result goes to dispatchActivityRequest, a refusal
                // that can be asked again to onPermissionDenied, and a final refusal to
                // onPermissionDeniedNeverAskAgain.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchActivityRequest(requestCode)
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[0])) {
                    onPermissionDenied(requestCode)
                } else {
                    onPermissionDeniedNeverAskAgain(requestCode)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        AppLogger.info("Trans LoginActivity : onRestart")
        // On return to this screen, a pending timeout alert is shown, and after the privacy or
        // help pages the leftover overlay is closed.
        if (RunTimeData.getInstance().isShowTimeOutAlert) {
            AppLogger.info("Show timeout alert")
            showTimeOutAlert()
        }
        if (loginViewModel.privacyOrHelpLaunched.value == true) {
            finishActivity(0)
            removeBlurScreen()
        }
    }

    override fun onResume() {
        // Clears the error flag for the new session and reloads the strings if the locale changed
        // while away.
        RunTimeData.getInstance().resetErrorInCurrentSession()
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(this)
            updateUIDynamicString()
        }
        if (!AppConfig2.ALLOW_SCREEN_SHOT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        RunTimeData.getInstance().isSplitWindowMode = false
        RunTimeData.getInstance().isDownloadActivityScreenDisplay = true
        // The SignInHelp and AppProfileAlert extras act once: each is removed before its action,
        // so later resumes with the same intent skip them.
        val show = intent.getBooleanExtra(LoginActivity.SHOW_CALLNEARBY_FIELDS, false)
        if (show) {
            intent.removeExtra(LoginActivity.SHOW_CALLNEARBY_FIELDS)
            binding.loginLayout.visibility = View.VISIBLE
            binding.signInHelpButton.performClick()
        }
        val alertForProfileError = intent.getBooleanExtra(LoginActivity.SHOW_APP_PROFILE_ALERT, false)
        if (alertForProfileError) {
            intent.removeExtra(LoginActivity.SHOW_APP_PROFILE_ALERT)
            postAppProfileErrorDialog()
        }

        // Registers the GCM receiver on every resume.
        GcmReceiverManager.getInstance().registerGCMReceiver(mContext)

        if (RunTimeData.getInstance().ismIsVVTempScreenLaunched()) {
            RunTimeData.getInstance().setmIsVVTempScreenLaunched(false)
        }
        // Scrolls back to the top 600 ms after resume.
        binding.scrollView.postDelayed(Runnable {
            scrollToTop()
        }, 600)

        if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this) && RunTimeData.getInstance().S2) {
            RunTimeData.getInstance().S2 = false
            Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, this.supportFragmentManager)
        }

        super.onResume()
        // Clears the click flag, so taps blocked by a flow that left this screen work again.
        RunTimeData.getInstance().setClickFlg(false)
        // A serialized KPError in the Error bundle is shown with its own title and message; OK
        // only dismisses it.
        val appErrorInfo = intent.getBundleExtra("Error")
        if (appErrorInfo != null) {
            val kpError = appErrorInfo.getSerializable("error") as KPError?
            if (null != kpError) {
                AlertDialogHelper(
                    this@LoginActivity, kpError.title, kpError.message, Utils.getStringOnKey(
                        this,
                        mResourceMap,
                        "ok_text"),
                    DialogInterface.OnClickListener { dialogInterface, which ->
                        onDialogDismissClick(dialogInterface, which)
                    },
                    null,
                    null
                ).showDialog()
            }
        }

        showIntentError()

        // Replacing the Error extra with an empty bundle means both error dialogs show once per
        // intent.
        intent.putExtra("Error", Bundle())

        if (AppConfig2.facilityRetryReset) {
            facilityDownloadRetries = 0
            AppConfig2.facilityRetryReset = false
        }

        // On arrival from the splash screen, the login and header layouts fade in. The rest stays
        // invisible until fadeInLoginViews and the bottom panel slide-up run.
        if (intent.getBooleanExtra("Splash Activity", false)
            && !animationCompleted) {
            this.intent.removeExtra("Splash Activity")
            val mAnim = AnimationUtils.loadAnimation(mContext, R.anim.signin_fadein)
            mAnim.reset()
            mAnim.fillAfter = true
            binding.loginLayout.startAnimation(mAnim)
            binding.headerLayout.startAnimation(mAnim)

            mAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.loginLayout.visibility = View.INVISIBLE
                    binding.headerLayout.visibility = View.INVISIBLE
                    binding.signInButtonLayout.visibility = View.INVISIBLE
                    binding.footerLayout.visibility = View.INVISIBLE
                    binding.biometricButton.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.loginLayout.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.VISIBLE
                    fadeInLoginViews()
                }
            })
        } else {
            // When sign-in help was opened, the views keep their state and the biometric dialog
            // stays off.
            if (RunTimeData.getInstance().isSignInHelpClicked) {
                RunTimeData.getInstance().setShowBiometricDialog(false)

            } else {
                binding.loginLayout.visibility = View.VISIBLE
                binding.signInButtonLayout.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.VISIBLE
                binding.biometricButton.visibility = View.VISIBLE

            }
        }
        if (RunTimeData.getInstance().isFPCancelled) {
            RunTimeData.getInstance().isFPCancelled = false
        }
        // A recorded missing app profile key or value sends the user to temporary video visit
        // access, once.
        if (RunTimeData.getInstance().isAppProfileKeyOrValueMissing) {
            RunTimeData.getInstance().isAppProfileKeyOrValueMissing = false
            showVvTempAccess()
        }

        // On each resume, the SSO banner and biometric button follow the current banner and
        // hardware state.
        updateBannerVisibility()
        updateBiometricButtonVisibility()

        // Timeout alert still open: dismiss it after an hour, otherwise schedule the remaining time
        timeOutDialog?.let {
            if (it.isShowing) {
                // Counts minutes since the stored timestamp. At 60 or more, the dialog closes and
                // sign-in proceeds; below that, dismissProgressDialog is scheduled for the rest of
                // the hour. Example: 45 minutes gives (60 - 45) * 60 * 1000 = 900000 ms. A
                // timestamp of 0, as startSignInFlow leaves it, counts from the epoch and closes
                // the dialog at once.
                val duration = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - RunTimeData.getInstance().timeoutALertDsiplayedTimeStamp)
                if (duration >= 60)
                {
                    RunTimeData.getInstance().setShowTimeOutAlert(false)
                    it.dismissDialog()
                    proceedWithSignInFlow()
                }
                else {
                    Handler().postDelayed( {
                        dismissProgressDialog(this)
                    },  (60 - duration) * 60 * 1000)
                }
            }
        }

        // A change in the system notification setting, compared with the stored "on"/"off" value,
        // is recorded and tracked only once the promo is closed. Nothing stored yet counts as a
        // change.
        var isGlobalNotificationOn = "on"
        if (!notificationClass.isNotificationEnabled) {
            isGlobalNotificationOn = "off"
        }

        AppLogger.info("Alex : Login - outside if value : "+mSharedPrefManager.getString("isGlobalNotificationonoroff",""))
        if (!mSharedPrefManager.getString("isGlobalNotificationonoroff","").equals(isGlobalNotificationOn,true)) {
            if (notificationClass.isNotifPromoClosed())  {
                AppLogger.info("Alex : Login - inside if value change")
                mSharedPrefManager.putString("isGlobalNotificationonoroff",isGlobalNotificationOn,true)
                if (isGlobalNotificationOn.equals("on",true))
                {
                    AppLogger.info("Alex : Login - on")
                    AnalyticsTracker.getInstance()?.logCJAEvent(mContext,
                        "page_view", null, "", "LoginActivity",
                        "Splash", "Signed Out", "",
                        "Sign In", "SSO",
                        "Splash | Sign In", "")
                }
                else
                {
                    AppLogger.info("Alex : Login - inside off")
                    AnalyticsTracker.getInstance()?.logCJAEvent(mContext,
                        "page_view", null, "", "LoginActivity",
                        "Splash", "Signed Out", "",
                        "Sign In", "SSO",
                        "Splash | Sign In", "")

                }
            }
        }

        // hiddenLayoutState starts at 0, which is SOFT_UPDATE's ordinal, so the soft branch runs
        // until performInAppUpdate records a hard update. Only after that does a resume restart an
        // immediate update that is still in progress.
        when (hiddenLayoutState) {
            GoogleAppUpdateType.SOFT_UPDATE.ordinal -> {
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { _: AppUpdateInfo ->
                }
            }
            else -> {
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        try {
                            appUpdateManager?.startUpdateFlowForResult(appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@LoginActivity,
                                50002)
                        } catch (ex: Exception) {
                            AppLogger.info(ex.message)
                        }
                    }
                }
            }
        }
    }

    fun onSignOnError(baseResponse: TTGBaseResponse) {
        // Records the session error, clears the cached get-care JSON and stops the API manager
        // timer, caching the application on first use. It then posts the system-error handling to
        // handler.
        RunTimeData.getInstance().setErrorInCurrentSession(mContext)
        RunTimeData.getInstance()
            .setGetCareRootJsonObject(null)
        if (kpApplication != null) {
            kpApplication?.stopAPIManagerTimer()
        } else {
            kpApplication = application as KPApplication
            kpApplication?.stopAPIManagerTimer()
        }

        handler.post {
            onSignInSystemError(baseResponse)
        }
    }













		/**
		 * When true, the onStart observers show the biometric prompt even while the notification
		 * promo suppresses it.
		 */
		@JvmField
		var isBiometricSetUpPending: Boolean = false




		var isSetUpBiometricClicked: Boolean = false

		var isNavigatedToSettingsScrens: Boolean = false





		/**
		 * Checked with isInitialized before its isShowing test, so a second sheet is not stacked
		 * on the first.
		 */
		lateinit var genericBottomSheetAlert: GenericDialogFragment







		/**
		 * In-App update will be started here. App update type will be passed here to decide if it has to hard update or soft update.
		 *
		 * @param appUpdateType Either hard update or soft update
		 */
		fun performInAppUpdate(appUpdateType: GoogleAppUpdateType) {
			// Registers the install listener, so a finished flexible download shows the snackbar,
			// and records the mode in hiddenLayoutState for onResume. Soft mode starts the
			// flexible flow with request code 50001 when an update is available and allowed. Hard
			// mode starts the immediate flow with 50002 and logs a failed info request. Exceptions
			// from starting a flow are logged, not rethrown.
			appUpdateInfoTask = appUpdateManager?.appUpdateInfo
			appUpdateManager?.registerListener(installStateUpdatedListener)
			if (appUpdateType === GoogleAppUpdateType.SOFT_UPDATE) {
				hiddenLayoutState = GoogleAppUpdateType.SOFT_UPDATE.ordinal

				if (appUpdateInfoTask != null) {
					appUpdateInfoTask!!
						.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
							AppLogger.info("@@Login page - performing the actual app update")
							if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
								appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
							) {
								// Start the flexible update flow
								try {
									if (appUpdateManager != null) appUpdateManager!!.startUpdateFlowForResult(
										appUpdateInfo,
										AppUpdateType.FLEXIBLE,
										this@LoginActivity,
										50001
									)
								} catch (exception: Exception) {
									AppLogger.info(exception.message)
								}
							}
						}
				}
			} else {
				hiddenLayoutState = GoogleAppUpdateType.HARD_UPDATE.ordinal
				if (appUpdateInfoTask != null) {
					val task = appUpdateInfoTask!!
						.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
							if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
								&& appUpdateInfo.isUpdateTypeAllowed(
									AppUpdateType.IMMEDIATE
								)
							) {
								// Start the immediate update flow
								try {
									if (appUpdateManager != null) appUpdateManager!!.startUpdateFlowForResult(
										appUpdateInfo,
										AppUpdateType.IMMEDIATE,
										this@LoginActivity,
										50002
									)
								} catch (exception: Exception) {
									AppLogger.info(exception.message)
								}
							}
						}

					task?.addOnFailureListener { e: Exception -> logException(e) }
				}
			}
		}

		fun phoneNubmerDialog() {
			// Non-cancelable dialog: Call goes to onCallAdviceNumberClicked and Cancel just
			// cancels the dialog.
			val dialog = AlertDialog.Builder(
				this, R.style.AppCompatAlertDialogStyle
			)
				.setTitle(Utils.getStringOnKey(this, mResourceMap, "title_app_adivce"))
				.setMessage(
					Utils.getStringOnKey(
						this, mResourceMap,
						"app_and_advice_text"
					)
				)
				.setCancelable(false)
				.setPositiveButton(
					Utils.getStringOnKey(this, mResourceMap, "call")
				) { dialog: DialogInterface, which: Int -> this.onCallAdviceNumberClicked(dialog, which) }
				.setNegativeButton(
					Utils.getStringOnKey(this, mResourceMap, "cancel")
				) { dialog: DialogInterface, which: Int ->
					this.cancelDialog(
						dialog,
						which
					)
				}.create()
			dialog.show()
		}

		override fun onStart() {
			super.onStart();
			// The environment endpoint is set up before the switch button reads the current
			// environment.
			EnvironmentSwitchHelper.initCurrentSelectedEnvironmentEndpoint(this@LoginActivity);
			setupEnvironmentSwitchButton();
			// First of all delete all images held by the image content provider
			mContext.contentResolver.delete(ImageContentProvider.CONTENT_URI, null, null);

			if (FrontController.getInstance()
					.isTermsAndConditionsAnnouncementCardShown(mContext) == true
			) {
				Utilities.dismissTermsAndConditionsAnnouncementCard(mContext);
			}

			// The broad delete above runs on the main thread; clearImageCache runs a second,
			// code-tagged delete on a worker thread.
			Thread { clearImageCache() }.start()
			/**
			 * Get the sharedPreferences reference from PreferenceStore
			 * successfulSignIns holds the number of successful sign-ins, with a default value of 0
			 */
			mSharedPrefManager = PreferenceStore.getInstance(this, "authcodePref")
			// The count is stored as a string; a value that is not a number makes toInt throw.
			RunTimeData.getInstance().noOfSuccessfulSignIns =
				mSharedPrefManager.getString("successfulSignIns", "0").toInt()

			val ttgConfigRuntimeInstance = ConfigRuntime
			// Existing observers are removed before observing again; otherwise each onStart would
			// add another one and the prompt could show several times. The prompt needs a true
			// value, a loginType other than 2, and either no suppression or a pending biometric
			// setup. A null value throws at !!.
			ttgConfigRuntimeInstance.isConfigUrlListLoaded.removeObservers(this@LoginActivity)
			ttgConfigRuntimeInstance.isConfigUrlListLoaded.observe(
				this@LoginActivity,
				Observer { isConfigUrlListLoaded: Boolean? ->
					if (isConfigUrlListLoaded!! &&
						loginType != 2 &&
						(!this.isBiometricPromptSuppressed || this.isBiometricSetUpPending)
					) {
						showBioMetricPrompt()
					}
				})

			ttgConfigRuntimeInstance.isDownloadTime.removeObservers(this@LoginActivity)
			ttgConfigRuntimeInstance.isDownloadTime.observe(
				this@LoginActivity,
				Observer { isDownLoadTime: Boolean? ->
					if (isDownLoadTime!! &&
						loginType != 2 &&
						(!this.isBiometricPromptSuppressed || this.isBiometricSetUpPending)
					) {
						showBioMetricPrompt()
					}
				})
		}

		/**
		 * To make the announcement card clickable
		 */
		fun setOnClickListenerForTrackingConsent() {
			// Hooked up when the biometric prompt is cancelled, not started, or replaced by the
			// timeout alert.
			mBinding.trackingConsentLayout.announcementCard.setOnClickListener { view: View -> onAnnouncementClick(this, view) }
		}

		/**
		 * To open forgot forgot uiserId URL
		 */
		fun openForgotUserIdPage() {
			// forgot user id - click
			val tracker = AnalyticsTracker.getInstance()
			// Same pattern as the other link buttons: a missing URL shows an error and frees the
			// click flag, and a failed browser launch is only logged.
			if (tracker != null) {
				tracker.logCJAClickMartEvent(
					mContext,
					"click_mart_element", null,
					"",
					"LoginActivity",
					"Splash",
					"Signed Out",
					"Forgot UserId",
					"Sign In",
					"SSO",
					"Splash | Sign In",
					""
				)
			}
			val forgotUserIdUrl = Utils.getKeyValueFromConFigMapAppProfile("kpForgotUserIdUrl")
			if (forgotUserIdUrl == null) {
				Utils.showErrorDialog(this)
				RunTimeData.getInstance().clickFlg = false
			} else {
				try {
					Utils.launchExternalBrowser(this, forgotUserIdUrl, "")
				} catch (e: Exception) {
					AppLogger.exception(e.message)
				}
			}
		}

		fun openSigningHelpActivity() {
			// Opens signing help with isFromNativeSignIn set to false and a slide-up transition.
			val signinHelpIntent = Intent(this@LoginActivity, SigningHelpActivity::class.java)
			signinHelpIntent.putExtra("isFromNativeSignIn", false)
			startActivity(signinHelpIntent)
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
		}


		/**
		 * Success method called when Sign On is successful
		 *
		 * @param userResponse Object includes the logged in user information
		 */
		fun onSignOnSuccess(userResponse: TTGUserResponse) {
			// Resets per-session state before the new user is stored: enrollment and biometric
			// flags, pregnancy data, landing failures, rescheduled appointments, the
			// DIRTY_APPOINTMENT_P2C table, DMC and waiting room data, and member MRNs. The
			// response then goes into RunTimeData, where initOneTrustSdk later reads its GUID.
			AppLogger.info("Alex------------ : onSignOnSuccess start time: " + Date())
			AppConfig2.enrollmentResponse = "false"
			AppConfig2.isBiometricEnabledLastAttempt = false
			PregnancyDataStore.flush()
			RunTimeData.getInstance().clearLandingApiFailureEndpoints()
			RunTimeData.getInstance().getDeletedAndRescheduledAppointments().clear()
			val dbUtils = DatabaseUtils.getInstance(mContext)
			dbUtils.clearDBTable("DIRTY_APPOINTMENT_P2C")

			this.mUserResponse = userResponse
			RunTimeData.getInstance().setGetCareRootJsonObject(null)

			DMCUtilities.resetDMCRunTimeAndImagesData(this@LoginActivity)
			Utils.resetWaitingRoomData()
			RunTimeData.getInstance().clearMemberMrns()
			RunTimeData.getInstance().userResponse = userResponse

			// A stored userName is kept; only an empty slot receives the session value.
			// updateSignInUi uses this value to decide whether the user has signed in before.
			if (mSharedPrefManager.getString(
					"userName", null
				) == null
			) {
				//username save
				mSharedPrefManager.putString(
					"userName", userResponse.getSsoSession(),
					false
				)
			}


			// Routes by role, ignoring case. "UNM" gets the non-member alert with code 11, "PEM"
			// is signed off, and any other role or none saves the session. Both alerts are posted
			// to handler and run on a later turn of the main loop.
			val nonememberID = userResponse.ebizAccountRoles
			if (nonememberID != null && "UNM".equals(nonememberID, ignoreCase = true)) {
				handler.post { onNonMemberSignIn(userResponse, 11) }
			} else {
				if (userResponse.getEbizAccountRoles() != null && "PEM".equals(
						userResponse.getEbizAccountRoles(),
						ignoreCase = true
					)
				) {
					handler.post {
						signOffSession(userResponse)
					}
				} else {
					saveUserSession(userResponse)
				}
			}
		}

		/**
		 * This method is used to show the sign-on error alert
		 *
		 * @param title title of the alert
		 * @param msg   message displayed in the alert
		 */
		fun showErrorAlert(title: String, msg: String) {
			// The dialog shows only after initUI has created it and while a sign-in entry is
			// recorded (bannerDisplayState is not -1); otherwise only the session error is
			// recorded.
			if (::mAltDlgSignOnError.isInitialized && bannerDisplayState != -1) {
				mAltDlgSignOnError.setDialogTitle(title)
				mAltDlgSignOnError.setMessage(msg)
				mAltDlgSignOnError.showDialog()
			}
			RunTimeData.getInstance().setErrorInCurrentSession(mContext)
		}

		/**
		 * show Authorize External Intent Failure Dialog
		 *
		 * @param context           context
		 * @param title             title
		 * @param message           message
		 * @param positiveButtonTxt positiveButtonTxt
		 * @param negativeButtonTxt negativeButtonTxt
		 * @param isProceedToLogin  isProceedToLogin
		 */
		fun showAuthorizeMemberFailureDialog(
			context: Context,
			title: String,
			message: String,
			positiveButtonTxt: String,
			negativeButtonTxt: String,
			isProceedToLogin: Boolean
		) {
			// Universal-link sign-ins get the generic sheet. Otherwise the automatic biometric
			// dialog is turned off and an alert shows. With no negative text it has a single OK
			// that dismisses. With negative text, the confirm button shows the overlay and calls
			// keep-alive when isProceedToLogin is true, and the negative button revokes, signs out
			// and opens the web site.
			finishActivity(0)
			removeBlurScreen()
			if (RunTimeData.getInstance().isUniversalLinkSignIn) {
				val genericDialogTitle = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_title"
				)
				val genericDialogDescription = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_body"
				)
				val genericDialogBtnTxt = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"go_to_browser"
				)
				showGenericBottomSheetDialog(
					genericDialogTitle,
					genericDialogDescription,
					genericDialogBtnTxt
				)
			} else {
				RunTimeData.getInstance().isShowBiometricDialog = false
				if (Utils.isEmpty(negativeButtonTxt)) {
					val okBtnTxt = AlertDialogHelper(
						context, title, message, positiveButtonTxt,
						{ dialog, which -> onDialogDismissClick(dialog, which) }, null, null
					)
					okBtnTxt.showDialog()
				} else {
					AlertDialogHelper(
						context, title, message, positiveButtonTxt,
						{ dialog, which ->
							onKeepAliveDialogConfirm(
								isProceedToLogin,
								this,
								dialog,
								which
							)
						},
						negativeButtonTxt,
						{ dialog, which ->
							onRevokeSignOutClick(
								this,
								context,
								dialog,
								which
							)
						}).showDialog()
				}
			}
		}

		fun showBioMetricPrompt() {
			// A pending timeout alert takes priority, and sign-in then waits for its OK.
			if (RunTimeData.getInstance().isShowTimeOutAlert()) {
				showTimeOutAlert()
				setOnClickListenerForTrackingConsent()
			} else {
				proceedWithSignInFlow()
			}
		}

		/**
		 * This method is used for removing blur screen on login screen.
		 */
		fun removeBlurScreen() {
			// Acts only while the blur layout is visible, so calling it again changes nothing.
			if (mBinding.blurLayout.visibility == View.VISIBLE) {
				mBinding.blurLayout.visibility = View.GONE
				// blur removal of scrollViews
				findViewById<View>(R.id.scroll_kp_login).visibility = View.VISIBLE
				// blur removal of videoVisitLayout
				findViewById<View>(R.id.video_visit_frameLayout).visibility = View.VISIBLE
			}
		}

		fun showGenericBottomSheetDialog(
			title: String,
			message: String,
			positiveButton: String
		) {
			// Closes the overlay and stops the automatic biometric dialog first. A universal-link
			// sign-in replaces all three texts and clears its flag, so the next sheet uses the
			// caller's texts. If a sheet is already showing, the method returns after those steps,
			// so only one sheet shows at a time.
			var dialogTitle = title
			var dialogDescription = message
			var genericDialogBtnTxt = positiveButton
			finishActivity(0)
			removeBlurScreen()
			RunTimeData.getInstance().isShowBiometricDialog = false
			if (RunTimeData.getInstance().isUniversalLinkSignIn) {
				dialogTitle = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_title"
				)
				dialogDescription = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"univ_link_sign_in_error_dialog_body"
				)
				genericDialogBtnTxt = Utils.getStringOnKey(
					mContext,
					mResourceMap,
					"go_to_browser"
				)
				RunTimeData.getInstance().isUniversalLinkSignIn = false
			}
			if (::genericBottomSheetAlert.isInitialized) {
				val appointmentTypeChecker = AppointmentTypeChecker
				if (appointmentTypeChecker.isShowing(
						genericBottomSheetAlert
					)
				) {
					return
				}
			}

			// The listener gets the caller's positiveButton text; passing the localized "register"
			// text makes its button open the registration site.
			val loginNetworkErrorListener =
				LoginNetworkErrorListener(positiveButton, this)
			genericBottomSheetAlert = GenericDialogFragment(
				mContext, loginNetworkErrorListener, dialogTitle,
				dialogDescription, genericDialogBtnTxt, "",
				Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
				Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
				Utils.setFontStyle(mContext, "Roboto-Medium.ttf"), R.drawable.icon_alert_yellow, true
			)
			genericBottomSheetAlert.show(supportFragmentManager, "LoginActivity")
		}


    fun showVvTempAccess() {
        // Universal-link launches get the sheet. Otherwise the temporary access screen opens under
        // request code 0 with status code 20 and the SSO-down message.
        if (RunTimeData.getInstance().isUniversalLinkType) {
            val errorTitle: String = Utils.getStringOnKey(mContext, mResourceMap, "univ_link_sign_in_error_dialog_title")
            val errorMessage: String =
                Utils.getStringOnKey(mContext, mResourceMap, "univ_link_sign_in_error_dialog_body")
            val textContinue: String =
                Utils.getStringOnKey(mContext, mResourceMap, "go_to_browser")

            showGenericBottomSheetDialog(errorTitle, errorMessage, textContinue)
        } else {
            val vvTempAccessIntent = Intent(this@LoginActivity, VvTempAccessActivity::class.java)
            vvTempAccessIntent.putExtra("INTENT_VV_TEMP_ACCESS_ERROR_STATUS_CODE", 20)
            vvTempAccessIntent.putExtra("sign in error message", getString(R.string.signin_error_sso_down))
            startActivityForResult(vvTempAccessIntent, 0)
        }
    }

    /**
     * Privacy and terms share WebViewActivity and are told apart by the Type extra.
     */
    fun showPrivacyPolicy() {
        val intent = Intent(
            this@LoginActivity,
            WebViewActivity::class.java
        )
        intent.putExtra("Type", "privacy")
        intent.putExtra("from", "SignIn")
        startActivity(intent)
    }

    fun showTermsAndConditions() {
        val intent = Intent(
            this@LoginActivity,
            WebViewActivity::class.java
        )
        intent.putExtra("Type", "terms")
        intent.putExtra("from", "SignIn")
        startActivity(intent)
    }

    fun signingUsingSigningButton() {
        // Clears the stored API manager values before a new sign-in. With network, the app profile
        // status is checked; on success the session controller is set up and authentication
        // starts, while a failed check does nothing here. The click flag is cleared at the end,
        // whether or not there is network.
        SessionUtils.clearSharedPreferenceAPIManagerValues(mContext)
        apiManagerCallInitiated = false
        RunTimeData.getInstance()
            .setIdOfButtonClicked(R.id.Au_sign_on_button)
        if (Utils.isNetworkAvailable(this)) {
            AppProfileChecker.checkAppProfileStatus(this, loginViewModel.splashVM, {
                AppLogger.info("signingUsingSigningButton_ Success!!!")
                initializeSessionAndAuthenticate()
            }, {})

        } else {
            Utils.showNetworkAlert(this)
        }
        if (!SignInQueue.items.isEmpty()) {
            RunTimeData.getInstance().setIdOfButtonClicked(R.id.Au_sign_on_button)
        }
        RunTimeData.getInstance().setGetCareRootJsonObject(null)
        RunTimeData.getInstance().isClickFlg = false
    }

    fun signingWithBioMetric(shouldCallAppProfile: Boolean) {
        // With false, as the status-100 dialog passes it, only the click flag is cleared. With
        // true and network, the profile check runs. On success it authenticates at once if the
        // bottom panel has finished its slide-up, otherwise 1000 ms later on the calling thread's
        // looper; a thread without a looper does not authenticate. On failure it sets
        // isKeepAliveCalled, so AppProfileSuccessAction can resume later.
        if (shouldCallAppProfile) {
            if (Utils.isNetworkAvailable(this)) {
                AppProfileChecker.checkAppProfileStatus(this, loginViewModel.splashVM, {
                    //success logic
                    AppLogger.info("signingWithBioMetric_ Success!!!")
                    if (isAnimationCompletedOnce) {
                        handleAuthenticationFlow(false)
                    } else {
                        Looper.myLooper()?.let {
                            Handler(it).postDelayed({
                                handleAuthenticationFlow(false)
                            }, 1000L)
                        }
                    }
                }, {
                    AppLogger.info("signingWithBioMetric_ Failure!!!")
                    isKeepAliveCalled = true
                })
            } else {
                Utils.showNetworkAlert(this)
            }
        }
        RunTimeData.getInstance().isClickFlg = false
    }

    fun showTimeOutAlert() {
        // Only one timeout dialog can be open at a time. OK stores the display time, proceeds with
        // sign-in and sends an AutoSignOut tracking event.
        if (timeOutDialog !=null && timeOutDialog!!.isShowing)return

        //Dismiss if terms and conditions announcement card is visible
        val isCardVisible = FrontController.getInstance().isTermsAndConditionsAnnouncementCardShown(mContext)
        if (isCardVisible) {
            Utilities.dismissTermsAndConditionsAnnouncementCard(mContext)
        }
        timeOutDialog = AlertDialogHelper(
            this,
            Utils.getStringOnKey(mContext, mResourceMap, "sign_in_session_time_out"),
            Utils.getStringOnKey(mContext, mResourceMap, "sign_in_time_out_alert_desc"),
            Utils.getStringOnKey(mContext, mResourceMap, "ok_text"),
            { di: DialogInterface?, which: Int ->
                di!!.dismiss()
                // Stored in milliseconds, as onResume reads it; startSignInFlow resets it to 0.
                RunTimeData.getInstance()
                    .setTimeoutALertDsiplayedTimeStamp(System.currentTimeMillis())
                proceedWithSignInFlow()
                sendCJAEvents(
                    mContext,
                    mContext.getString(R.string.signOut),
                    mContext.getString(R.string.signOut),
                    false,
                    AnalyticsTrackerProvider.NAVIGATION_PAGE_UNKNOWN,
                    AnalyticsTrackerProvider.HOSPITAL_UNKNOWN,
                    StringBuilder()
                        .append(AnalyticsTrackerProvider.NAVIGATION_PAGENAME_LOGIN_ACTIVITY)
                        .append("|Login Page").append("|AutoSignOut").toString()
                )
            },
            null, null
        )
        timeOutDialog!!.showDialog()

    }

    fun startSignInFlow() {
        // Starts a sign-in from the buttons. It resets both hit counters to 1, marks the landing
        // download incomplete, allows the biometric dialog, zeroes the timeout timestamp and drops
        // the stored session id. A profile that is present, non-empty and at most 15 minutes old
        // goes to system status; otherwise, for example after 20 minutes, the non-secure profile
        // is fetched first.
        P2cConstants.API_MANAGER_HIT_TIME = 1
        P2cConstants.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
        mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false", true)
        RunTimeData.getInstance().isShowBiometricDialog = true
        RunTimeData.getInstance().setTimeoutALertDsiplayedTimeStamp(0L)
        mSharedPrefManager.remove("ssoSessionId")
        if (ConfigRuntime.commonConfigUrlListParams != null &&
            ConfigRuntime.commonConfigUrlListParams?.isEmpty() != true &&
            !Utils.isAppProfileDownloadTimeMoreThan15Min(
                mContext
            )
        ) {
            apiManagerCallInitiated = false
            loginViewModel.callSystemStatusAPI(this)
        } else {
            loginViewModel.callNonSecureAppProfile(this)
        }
    }

    fun updateUIDynamicString() {
        // Refreshes the localized labels from mResourceMap. It runs in onCreate and again in
        // onResume after a locale change.
        if (mResourceMap != null) {
            mBinding.subtitleText.text = Utils.getStringOnKey(mContext, mResourceMap, "kppc_subtitle_txt")
            mBinding.signInHelpText.text =
                Utils.getStringOnKey(mContext, mResourceMap, "sign_in_help_caps_first_letters")
            mBinding.callText.text = Utils.getStringOnKey(mContext, mResourceMap, "call")
            mBinding.locateFacilityText.text =
                Utils.getStringOnKey(mContext, mResourceMap, "tab_title_locate_a_facility")
            val trustTagActivity = findViewById<View>(R.id.tv_vedio_vist) as TextView
            trustTagActivity.text =
                Utils.getStringOnKey(mContext, mResourceMap, "sign_in_txt_privacy_v_8_2")
            val signInTitle =
                findViewById<View>(R.id.login_screen_header) as TextView
            signInTitle.text = Utils.getStringOnKey(mContext, mResourceMap, "sign_in_txt_title")
            val txtSignInPolicyBannerBanner =
                findViewById<View>(R.id.txt_sign_in_policy_banner_banner) as TextView
            txtSignInPolicyBannerBanner.text =
                Utils.getStringOnKey(mContext, mResourceMap, "sign_in_banner_terms_condition")
            val setFontStyle =
                Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
            txtSignInPolicyBannerBanner.typeface = setFontStyle
            val singInButton = mBinding.signInButton
            singInButton.text = Utils.getStringOnKey(mContext, mResourceMap, "signin_kpcl")
            val biometricButton = findViewById<View>(R.id.biometric_button) as TextView
            biometricButton.text = Utils.getStringOnKey(mContext, mResourceMap, "signin_biometric")
        }
    }

    fun openRegistrationPage() {
        // Same pattern as forgot password: the click is tracked, a missing kpRegisterUserUrl shows
        // an error and frees the click flag, and a present one opens in the browser.
        val kpRegisterUserUrl =
            Utils.getKeyValueFromConFigMapAppProfile("kpRegisterUserUrl")
        val analyticsTrackerInstance = AnalyticsTrackerProvider.getInstance()
        analyticsTrackerInstance?.logCJAClickMartEvent(
            mContext,
            "click_mart_element", null,
            "",
            "LoginActivity",
            "Splash",
            "Signed Out",
            "Register for a kp.org account",
            "Sign In",
            "SSO",
            "Splash | Sign In",
            ""
        )


        if (kpRegisterUserUrl == null) {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().isClickFlg = false
        } else {
            Utils.launchExternalBrowser(this, kpRegisterUserUrl, "")
        }
    }

    /**
     * Glide transformation that blurs with RenderScript. The RenderScript context is created when
     * the transformation is built and destroyed at the end of transform.
     */
    internal class BlurTransformation(context: Context) : BitmapTransformation() {
        private val renderScript: RenderScript

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // The input is copied to a mutable ARGB_8888 bitmap, which matches the U8_4 element
            // the blur script works on, and the result is written back into it.
            val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
            val rsInBitmap = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
            )
            val rsOutBitmap = Allocation.createTyped(renderScript, rsInBitmap.type)
            val scriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            scriptIntrinsicBlur.setInput(rsInBitmap)
            // Radius 10; the intrinsic blur accepts radii above 0 up to 25.
            scriptIntrinsicBlur.setRadius(10f)
            scriptIntrinsicBlur.forEach(rsOutBitmap)
            rsOutBitmap.copyTo(bitmap)
            rsInBitmap.destroy()
            rsOutBitmap.destroy()
            scriptIntrinsicBlur.destroy()
            renderScript.destroy()
            return bitmap
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Every instance uses the same constant key, so Glide's disk cache treats all these
            // blurs as one transformation.
            messageDigest.update("blur transformation".toByteArray())
        }

        init {
            renderScript = RenderScript.create(context)
        }
    }

    /**
     * Opens signing help and frees the click flag.
     */
    fun onSigningHelpClicked() {
        openSigningHelpActivity()
        RunTimeData.getInstance().isClickFlg = false
    }

    fun proceedWithSignInFlow() {
        // Nothing happens while an outage or update banner exists or the notification promo is
        // open. Otherwise biometric sign-in starts automatically only when the dialog is allowed,
        // hardware and browser are available, the access token has not expired, biometrics are
        // enabled and no sign-in entry is recorded. Setting bannerDisplayState to 2 blocks a
        // second start until a tap or a long background resets it. In every other case the
        // announcement card just becomes clickable.
        if (signInBannerPair?.first == null && signInBannerPair?.second == null && !RunTimeData.getInstance()
                .notificationPromoScreenOpened
        ) {
            if (RunTimeData.getInstance().isShowBiometricDialog() && isBioMetricAvailable &&
                loginViewModel.isBrowserAvailableAndActive() &&
                !RunTimeData.getInstance().isPingAccessTokenExpired() &&
                loginViewModel.isBiometricEnabled()&&
                bannerDisplayState == -1
            ) {
                if (!isFinishing) {
                    mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false", true)
                    bannerDisplayState = 2
                    RunTimeData.getInstance().setTimeoutALertDsiplayedTimeStamp(0L)
                    mSharedPrefManager.remove("ssoSessionId")
                    if (ConfigRuntime.commonConfigUrlListParams != null &&
                        ConfigRuntime.commonConfigUrlListParams?.isEmpty() != true &&
                        !Utils.isAppProfileDownloadTimeMoreThan15Min(
                            mContext
                        )
                    ) {
                        apiManagerCallInitiated = false
                        loginViewModel.callSystemStatusAPI(this)
                    } else {
                        loginViewModel.callNonSecureAppProfile(this)
                    }
                }
            } else {
                setOnClickListenerForTrackingConsent()
            }
        }
    }

    /**
     * Called first in onCreate. When splash has not initialized, it starts the splash screen and
     * finishes this one; onCreate carries on afterwards, because finish() does not return.
     */
    fun navigateToSplashIfNeeded() {
        // Check if splashActivity is not initialized
        if (!RunTimeData.getInstance().isSplashActivityInitialized) {
            startActivity(Intent(this@LoginActivity, SplashActivity::class.java))
            finish()
        }
    }

    /**
     * Reloads the app profile's per-module values from the database.
     */
    private fun refreshAppProfileState() {
        DatabaseUtils.getInstance(this).getAllKeyValueForAppProfileModuleCode()
    }

    /**
     * An outage or app-update banner takes the place of the biometric and returning-user layouts.
     */
    private fun showBannerLayout() {
        mBinding.biometricLayout.visibility = View.GONE
        mBinding.returningUserLayout.visibility = View.GONE
    }

    /**
     * Once a banner has been displayed, the SSO banner stays hidden.
     */
    private fun updateBannerVisibility() {
        mBinding.ssoBannerWrapper.visibility = if (bannerDisplayed) View.GONE else View.VISIBLE
    }

    /**
     * Without biometric hardware there is no biometric button.
     */
    private fun updateBiometricButtonVisibility() {
        if (!isBioMetricAvailable) {
            binding.biometricButton.visibility = View.GONE
        }
    }

    /**
     * A signed-out member who came through a universal link is told to sign in on the web.
     */
    private fun onUnivLinkErrorOk() {
        if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this)) {
            Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, supportFragmentManager)
        }
    }

    private fun showPreferenceCenter() {
        OneTrustHandler.showPreferenceCenter(this)
    }

    /**
     * An "Error" bundle that carries only a message ("msg") is shown under the general error title.
     */
    private fun showIntentError() {
        val message = intent.getBundleExtra("Error")?.getString("msg")
        if (!message.isNullOrEmpty()) {
            showErrorAlert(Utils.getStringOnKey(this, mResourceMap, "error_title"), message)
        }
    }

    /**
     * Sends a click event with the signed state taken from signedIn, and the screen, link,
     * section, feature and page names in the tracker's argument order.
     */
    private fun sendCJAEvents(
        context: Context, linkName: String, feature: String, signedIn: Boolean,
        screenName: String, section: String, pageName: String
    ) {
        AnalyticsTracker.getInstance().logCJAClickMartEvent(
            context, "click_mart_element", null, "", screenName,
            if (signedIn) "Signed In" else "Signed Out", null, linkName, section, feature, pageName, ""
        )
    }

    /**
     * Static helpers that take the activity as a parameter; they serve as dialog and view
     * listeners and as handler callbacks.
     */
    companion object {

        /**
         * The timeout alert left open for an hour is closed and sign-in goes on.
         */
        fun dismissProgressDialog(activity: LoginActivity) {
            // Scheduled from onResume. The timeout flag is cleared first, so later prompts do not
            // reopen the alert.
            RunTimeData.getInstance().setShowTimeOutAlert(false)
            activity.timeOutDialog?.dismissDialog()
            activity.proceedWithSignInFlow()
        }

        /**
         * @param view the current view
         */
        fun onAnnouncementClick(activity: LoginActivity, view: View) {
            // Forwards the announcement's navigate type and data to
            // matchPatternsForCareManagement, with empty strings in place of null parts.
            if (!Utils.isEmpty(activity.announcement?.navigate?.type.toString())
                && !Utils.isEmpty(activity.announcement?.navigate?.typeData.toString())) {
                activity.announcement?.navigate?.let {
                    Utils.matchPatternsForCareManagement(activity, activity,
                        "",it.type ?: "",
                        it.typeData ?: "", "", null, false)
                }

            }
        }

        /**
         * Shows the app profile status 100 alert, replacing a previous one.
         */
        fun showAppProfileStatus100Dialog(activity: LoginActivity) {

            // Dismisses any open alert before the new one replaces it. The message from
            // RunTimeData is used when present, otherwise the localized status-100 text. OK calls
            // signingWithBioMetric(false), which only frees the click flag, unless the sign-in
            // help flow started the call, and then resets that flow flag.
            if (activity::mAppProfileAlertDialog.isInitialized && activity.mAppProfileAlertDialog.isShowing) {
                activity.mAppProfileAlertDialog.dismissDialog()
            }
            val appProfileStatus100Message = if ("".equals(Utils.handleStrNull(RunTimeData.getInstance().appProfileStatus100Message), ignoreCase = true)) {
                Utils.getStringOnKey(activity, activity.mResourceMap,
                    "alert_error_status_100")
            } else {
                RunTimeData.getInstance().appProfileStatus100Message
            }
            activity.mAppProfileAlertDialog = ConfirmationDialog(activity, Utils
                    .getStringOnKey(activity, activity.mResourceMap, "alert"),
                appProfileStatus100Message,
                Utils.getStringOnKey(activity, activity.mResourceMap, "ok_text"),
                DialogInterface.OnClickListener { dialog, _ ->
                    if (!activity.isSignInHelpFlow) {
                        activity.signingWithBioMetric(false)
                    }
                    activity.isSignInHelpFlow = false
                    dialog.dismiss()
                },
                null,
                null)
            activity.mAppProfileAlertDialog.showDialog()
        }

        /**
         * @param dialog the current dialog
         * @param which the clicked which
         */
        fun onSignInDialogConfirm(activity: LoginActivity, dialog: DialogInterface, which: Int) {
            // Sign in on the auth-error dialog is tracked, then onAuthError(true) runs behind the
            // overlay, clearing cached data and authenticating again.
            AnalyticsTracker.getInstance()?.logCJAClickMartEvent(activity.mContext, "click_mart_element", null,
                    "", "LoginActivity", "Splash",
                "Signed Out",
                "Sign In", "Sign In", "SSO", "Splash | Sign In", "")
            activity.signInAfterTransparentFrame(true)
            dialog.dismiss()
        }

        /**
         * @param dialog the current dialog
         * @param which the clicked which
         */
        fun onSignInDialogCancel(activity: LoginActivity, dialog: DialogInterface, which: Int) {
            // Close is tracked, then onAuthError(false) runs, which only signs out and closes the
            // overlay.
            AnalyticsTracker.getInstance()?.logCJAClickMartEvent(activity.mContext, "click_mart_element", null,
                    "", "LoginActivity", "Splash",
                "Signed Out",
                "Close", "Sign In", "SSO", "Splash | Sign In", "")
            activity.signInAfterTransparentFrame(false)
            dialog.dismiss()
        }

        /**
         *
         * @param dialog  the current dialog
         */
        fun onDialogDismissClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * @param view the current view
         */
        fun onEnvironmentSwitchClick(activity: LoginActivity, view: View) {
            // Starts the environment switch screen with request code 3. After 1000 ms it clicks
            // the first toolbar view whose content description contains "up", matched without
            // regard to case.
            activity.startActivityForResult(Intent(activity.mContext, EnvironmentSwitchActivity::class.java),
                activity.environmentSwitchRequestCode)
            val toolbar: View = activity.findViewById(R.id.sign_in_help_toolbar)
            toolbar.findViewsWithText(activity.buttonViews, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            Handler().postDelayed({ activity.buttonViews[0].performClick() }, 1000)

        }

        fun onKeepAliveDialogConfirm(shouldCallKeepAlive: Boolean,
                                     activity: LoginActivity,
                                     dialog: DialogInterface,
                                     which: Int) {
            // Dismisses first; only true shows the overlay and calls keep-alive, while false just
            // closes.
            dialog.dismiss()
            if (shouldCallKeepAlive) {
                AnalyticsTracker.getInstance()?.logCJAEvent(activity.mContext, "page_view", null,
                        "", "LoginActivity", "Splash",
                    "Signed Out",
                    "", "Sign In", "SSO", "Splash | Sign In", "")
                activity.loadingTransparentFrameLayout()
                activity.loginViewModel.callKeepAlive(activity)
            }
        }

        fun onRevokeSignOutClick(activity: LoginActivity, context: Context, dialog: DialogInterface, which: Int) {
            // Resets the hit counters and the MRN and revokes through the view model. 200 ms later
            // it signs out, sets the auth-error flag and refreshes the layout, so the saved user
            // no longer counts as signed in. Meanwhile kpWebUrl, when configured, opens in the
            // browser.
            dialog.dismiss()
            P2cConstants.API_MANAGER_HIT_TIME = 1
            P2cConstants.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
            activity.mMrn = ""
            activity.loginViewModel.callRevokeAPIs(activity)

            Handler().postDelayed({
                activity.loginViewModel.signOut()
                activity.mSharedPrefManager.putBoolean("resetSignInbuttonOnAutherror", true, false)
                activity.updateSignInUi()
            }, 200)

            if (!Utils
                    .isEmpty(Utils.getKeyValueFromConFigMapAppProfile("kpWebUrl"))) {
                Utils.launchExternalBrowser(context,
                    Utils.getKeyValueFromConFigMapAppProfile("kpWebUrl"), "")
            }
        }

        fun onQuestionnaireClearUnivLink(activity: LoginActivity,
                                                 dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Dismisses, then shows the universal-link alert to a signed-out universal-link user.
            if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(activity)) {
                Utils.showUnivLinkSignInErrorAlert(activity, activity.mResourceMap,
                    activity.supportFragmentManager)
            }
        }

        fun clearCachedAppData(activity: LoginActivity) {
            // Clears landing failures, rescheduled appointments, the DIRTY_APPOINTMENT_P2C table
            // and API manager values, then starts authentication again. It runs on the main thread
            // from onAuthError and on a new thread from handleSignOnFlow.
            RunTimeData.getInstance().clearLandingApiFailureEndpoints()
            RunTimeData.getInstance().deletedAndRescheduledAppointments.clear()
            DatabaseUtils.getInstance(activity.mContext).clearDBTable("DIRTY_APPOINTMENT_P2C")
            SessionUtils.clearSharedPreferenceAPIManagerValues(activity.mContext)
            activity.initializeSessionAndAuthenticate()
        }

        /**
         * @param dialog the current dialog
         * @param which the clicked which
         */
        fun onTimeoutAlertOk(activity: LoginActivity, dialog: DialogInterface, which: Int) {
            RunTimeData.getInstance().setShowTimeOutAlert(false)
            dialog.dismiss()
            activity.proceedWithSignInFlow()
        }

        private fun onInstallStateUpdate(activity: LoginActivity, state: InstallState) {
            // Only DOWNLOADED acts, by showing the restart snackbar; other install states are
            // ignored.
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    // Nothing to do while downloading
                }
                InstallStatus.DOWNLOADED -> {
                    activity.showAppUpdateSnackbar()
                }
            }
        }

        fun onClickFlagReset(dialog: DialogInterface, which: Int) {
            // Frees the click flag so onClick accepts taps again.
            RunTimeData.getInstance().setClickFlg(false)
            dialog.dismiss()
        }

        /**
         * Bold markup that formatHtmlText turns into the OK label of showUserAlert.
         */
        private const val OK_BUTTON = "<b>OK</b>"

        /**
         * Intent extra keys that onResume reads and then removes.
         */
        private const val SHOW_CALLNEARBY_FIELDS = "SignInHelp"
        private const val SHOW_APP_PROFILE_ALERT = "AppProfileAlert"
    }
}
