package org.kp.tpmg.preventivecare.alpha.ciam.view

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
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import fireBaseServices.AnalyticsTracker
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import okhttp3.ResponseBody
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.SsoEnvironmentMapper
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.ciam.utils.AppProfileUtils
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchActivity
import org.kp.tpmg.preventivecare.alpha.model.json.Announcement
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.ConfirmationDialog
import org.kp.tpmg.preventivecare.alpha.utilities.FileDownloadUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.KpNonUserMainActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.facility.database.FacilityDbManager
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.p2c.constants.P2cConstants
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Login Activity class for displaying the signIn page
 */
public class LoginActivity : NewBaseActivity(), View.OnClickListener,
    OneTrustCallback, LifecycleObserver {

    /**
     * Lazy because applicationContext is unavailable until the activity is attached to its base
     * context.
     */
    private val mContext: Context by lazy { applicationContext }

    private var progressBar: ProgressBar? = null
    lateinit var loginViewModel: CiamLoginViewModel
    private var user: TTGUserResponse? = null
    private var isTimedOut = false
    private lateinit var handler: Handler
    private val layoutHeightStateNoPrompt = 1
    private val layoutHeightStatePromptShown = 2
    lateinit var mFrontController: FrontController
    private val layoutHeightStateIndicatorHidden = 3
    private val layoutHeightStateCompact = 10
    private var isPromptForTouchId = false
    private val defaultApiManagerTokenServiceId = 5
    private val serviceUnavailableCode = 503
    private val defaultErrorCode = 20
    lateinit var mResourceMap: Map<String, String>
    private val requestTimeoutMs = 125
    private val maxSignInAttempts = 5
    val uiHandler = Handler()
    private var signInCount = 0
    private var alertDialog1: AlertDialog? = null
    private var bannerDisplayed = false
    private var defaultLayoutState: Int = 0
    private var hiddenLayoutState: Int = 0
    private val environmentSwitchRequestCode = 3
    private val buttonViews: ArrayList<View> = ArrayList()
    private var genericBottomSheetAlert: GenericDialogFragment? = null
    private var bNavigate = false

    private val cameraRequestCode = 4
    private lateinit var announcement: Announcement
    private var alertDialogBuilder: AlertDialog.Builder? = null
    private var animationCompleted: Boolean = false
    private var apiManagerCallInitiated = false
    private var isKeepAliveCalled: Boolean = false
    private var isLoginClickable = false
    private var isBioMetricAcove30: Boolean = false
    lateinit var mSharedPrefManager: PreferenceStore
    private val appProfileErrorCode = "103"
    private val facilityErrorCode = "056"
    private var notificationClass: NotificationHelper? = null
    private var alertDialog: ConfirmationDialog? = null
    private var bioMetricPromptShown = true
    private val activityClassName = "ciam.view.LoginActivity"
    private lateinit var kpApplication: KPApplication
    private lateinit var notificationHelper: NotificationHelper2
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var appUpdateInfoTask: Task<AppUpdateInfo>
    lateinit var binding: LoginActivityBinding
    private var signInBannerPair: Pair<SignInBanner?, SignInBanner?>? = null
    private var isBiometricLoginPending: Boolean = true
    private var alertDialog2: ConfirmationDialog? = null
    private var isSignInHelpFlow: Boolean = false
    private var mMrn: String? = null
    private var lastSignInStatus: String? = null
    private lateinit var mAppProfileAlertDialog: ConfirmationDialog
    private var bannerDisplayState: Int = -1
    private var appBackgroundTimestamp: Long = 0
    private var isFacilityDbLoading: Boolean = false
    companion object {

        /**
         * @param view the current view
         */
        fun onAnnouncementClick(activity: LoginActivity, view: View) {
            if (!Utils.isEmpty(activity.announcement.navigate?.type.toString())
                && !Utils.isEmpty(activity.announcement.navigate?.typeData.toString())) {
                // A null navigate skips matching. Null type or typeData is passed as an empty
                // string.
                activity.announcement.navigate?.let {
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

            if (activity::mAppProfileAlertDialog.isInitialized && !activity.mAppProfileAlertDialog.isShowing) {
                activity.mAppProfileAlertDialog.dismissDialog()
            }
            // The configured runtime message is preferred. The localized "alert_error_status_100"
            // string is used only when handleStrNull yields an empty string.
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
            AnalyticsTracker.getInstance()?.logCJAClickMartEvent(activity.mContext, "click_mart_element", null,
                    "", "LoginActivity", "Splash",
                "Signed Out",
                "Sign In", "Sign In", "SSO", "Splash | Sign In", "")
            // true continues sign-in after the transparent frame; cancel passes false.
            activity.signInAfterTransparentFrame(true)
            dialog.dismiss()
        }

        /**
         * @param dialog the current dialog
         * @param which the clicked which
         */
        fun onSignInDialogCancel(activity: LoginActivity, dialog: DialogInterface, which: Int) {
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
            activity.startActivityForResult(Intent(activity.mContext, EnvironmentSwitchActivity::class.java),
                activity.environmentSwitchRequestCode)
            val toolbar: View = activity.findViewById(R.id.sign_in_help_toolbar)
            toolbar.findViewsWithText(activity.buttonViews, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            // This waits one second after launching the switch screen, then clicks the first view
            // collected for the "up" content description. buttonViews is never cleared, so matches
            // from earlier calls stay at the front of the list.
            Handler().postDelayed({ activity.buttonViews[0].performClick() }, 1000)

        }

        fun onKeepAliveDialogConfirm(shouldCallKeepAlive: Boolean,
                                     activity: LoginActivity,
                                     dialog: DialogInterface,
                                     which: Int) {
            dialog.dismiss()
            if (shouldCallKeepAlive) {
                AnalyticsTracker.getInstance()?.logCJAEvent(activity.mContext, "page_view", null,
                        "", "LoginActivity", "Splash",
                    "Signed Out",
                    "", "Sign In", "SSO", "Splash | Sign In", "")
                // The loading frame is shown before the keep-alive call starts, and only when the
                // caller asked for the call.
                activity.loadingTransparentFrameLayout()
                activity.loginViewModel.callKeepAlive(activity)
            }
        }

        fun onRevokeSignOutClick(activity: LoginActivity, context: Context, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The hit counters are reset to 1 and the MRN is blanked before revoking, so the next
            // sign-in starts from a fresh count.
            P2cConstants.API_MANAGER_HIT_TIME = 1
            P2cConstants.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
            activity.mMrn = ""
            activity.loginViewModel.callRevokeAPIs(activity)

            // Sign-out and the UI reset run 200 ms after the revoke calls start. The browser
            // launch below does not wait for them.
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
            // The universal link error is shown only when the user is signed out and arrived
            // through a universal link.
            if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(activity)) {
                Utils.showUnivLinkSignInErrorAlert(activity, activity.mResourceMap,
                    activity.supportFragmentManager)
            }
        }

        /**
         * Cached failures, rescheduled appointments, dirty appointment rows and API manager
         * preferences are cleared before re-authenticating, so the new session does not reuse
         * them.
         */
        fun clearCachedAppData(activity: LoginActivity) {
            RunTimeData.getInstance().clearLandingApiFailureEndpoints()
            RunTimeData.getInstance().deletedAndRescheduledAppointments.clear()
            DatabaseUtils.getInstance(activity.mContext).clearDBTable("DIRTY_APPOINTMENT_P2C")
            SsoEnvironmentMapper.clearSharedPreferenceAPIManagerValues(activity.mContext)
            activity.initializeSessionAndAuthenticate()
        }

        /**
         * @param dialog the current dialog
         * @param which the clicked which
         */
        fun onTimeoutAlertOk(activity: LoginActivity, dialog: DialogInterface, which: Int) {
            // The timeout flag is cleared before continuing, so the alert is not shown again in
            // the same flow.
            RunTimeData.getInstance().setShowTimeOutAlert(false)
            dialog.dismiss()
            activity.proceedWithSignInFlow()
        }

        private fun onInstallStateUpdate(activity: LoginActivity, state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    // Nothing to do while downloading
                }
                InstallStatus.DOWNLOADED -> {
                    // Only a finished download prompts the user. Every other install status is
                    // ignored.
                    activity.showAppUpdateSnackbar()
                }
            }
        }

        fun onClickFlagReset(dialog: DialogInterface, which: Int) {
            // Clearing the click flag lets the next click be handled again.
            RunTimeData.getInstance().setClickFlg(false)
            dialog.dismiss()
        }


    }

    /**
     * Held as a property so the same listener instance can be registered and later unregistered.
     */
    private var installStateUpdatedListener = InstallStateUpdatedListener { state ->
        onInstallStateUpdate(this, state)
    }

    /**
     * receiver to receive info of App Profile.
     */
    private val handleAppProfileErrorCode: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLogger.info("LoginActivity_ This is place where all app profile is loaded correctly")
            // UI calls are skipped once the activity is finishing. finishActivity(0) closes any
            // activity this one started for result with request code 0.
            if (!this@LoginActivity.isFinishing) {
                this@LoginActivity.finishActivity(0)
                this@LoginActivity.removeBlurScreen()
            }

            // Status 100 shows the blocking alert. Any other status runs a single check without
            // retry and then marks app profile loading as no longer started.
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

    private val negativeClickListener = DialogInterface.OnClickListener { di, which ->
        openAppSettings(this, di, which)
    }

    private val dismissListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
        onUniversalLinkDismissed(this@LoginActivity, dialog, which)
    }

    /**
     * Shows the app profile status 100 alert through the handler.
     */
    private fun postAppProfileErrorDialog() {
        // Posting through handler moves the dialog out of onReceive. handler must be initialized
        // before this receiver can fire.
        handler.post { showAppProfileStatus100Dialog(this@LoginActivity) }
    }

    /**
     * Ends a running locations download and loads the facility module.
     */
    private fun onFacilityLoadComplete() {
        // The flag makes this act once per download. A second completion call, or one without a
        // download started, does nothing.
        if (isFacilityDbLoading) {
            isFacilityDbLoading = false
            showHideProgressBar(false)
            removeBlurScreen()
            loadFacilityModule()
        }
    }

    private fun openNonUserMain() {
        startActivity(Intent(this, KpNonUserMainActivity::class.java))
    }

    /**
     * Download locations zip file and load into database.
     */
    private fun loadFacilityData() {
        if (Utilities.needLocationsDBDownloadedForTheDay(this, mFrontController)) {
            Utilities.retrieveFavFacilityData(this)
            AppLogger.info("facDB: needLocationsDBDownloadedForTheDay true")
            val locationBaseUrl: String? = Utils
                .getKeyValueFromConFigMapAppProfile("kpLocationsDBURL")
            if (!Utils.isEmpty(locationBaseUrl) && Utils.isNetworkAvailable(this)) {
                // The flag must be set before the request starts, or onFacilityLoadComplete would
                // skip hiding the progress bar and loading the module.
                isFacilityDbLoading = true
                showHideProgressBar(true)
                AppLogger.info("facDB: starting downloadKpLocationsZipFile")
                downloadLocationsZip(locationBaseUrl!!)
            } else {
                AppLogger.info("facDB: locationBaseUrl empty or network not available")
                // Without a URL or a network, the locally stored facility database is loaded
                // instead of being downloaded.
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
            val lastModifiedDate = mFrontController.
            getLocationsLastModifiedDate(this, "")
            // If-Modified-Since is sent only when a previous download date exists, so the server
            // can answer 304 instead of sending the zip again.
            val headerMap: MutableMap<String, String> = HashMap()
            if (!Utils.isEmpty(lastModifiedDate)) {
                headerMap["If-Modified-Since"] = lastModifiedDate
            }
            val call: Call<ResponseBody> = NetworkServiceProvider.getNetworkServiceInstance()
                .api.downloadKPLocationZipFile(locationsBaseUrl, headerMap)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>,
                                        response: Response<ResponseBody>) {
                    // Only a 200 with a body is written. If writing or unzipping fails, the
                    // existing facility database is loaded instead. The old database is deleted
                    // only after a write succeeds.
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
                        // This runs after both the success and the fallback branch, so the loading
                        // state always ends on a 200.
                        onFacilityLoadComplete()

                    } else if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        // A 304 still updates the download timestamp, so the daily check does not
                        // request the file again.
                        mFrontController.updateLocationsDownLoadTimeStamp(this@LoginActivity)
                        onFacilityLoadComplete()
                    }
                    else {
                        // Any other status goes to loadFacilityDatabase, which skips
                        // onFacilityLoadComplete here.
                        loadFacilityDatabase()
                    }

                }

                override fun onFailure(call: Call<ResponseBody>,
                                       t: Throwable) {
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
        // localClassName is relative to the application package, which is why it is compared with
        // "ciam.view.LoginActivity". Pauses while another activity is in front leave the stored
        // time unchanged.
        if ((application as KPApplication).getForegroundActivity().localClassName == activityClassName) {
            ConfigRuntime.appBackgroundTime = Date().time
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun appInResumeState() {
        if ((application as KPApplication).getForegroundActivity().localClassName == activityClassName) {
            if (ConfigRuntime.appBackgroundTime != null) {
                // Converts the elapsed milliseconds to fractional minutes, e.g. 90000 ms / 60000 =
                // 1.5. The null check above means a resume with no recorded pause does nothing.
                val minutesDiff = Date().time.minus(
                    ConfigRuntime.appBackgroundTime ?: 0L
                ).toFloat() / 60000
                AppLogger.info("@@Login Activity background time =======>$minutesDiff")
                // layoutHeightStateCompact is 10, so this refreshes only after more than ten
                // minutes away. For example, 750000 ms gives 12.5 and triggers the refresh, while
                // 540000 ms gives 9.0 and does not.
                if (minutesDiff > layoutHeightStateCompact) {
                    // Resetting to -1 before the system status call lets the banner state be
                    // decided again from the fresh response.
                    bannerDisplayState = -1
                    loginViewModel.callSystemStatusAPI(this)
                    loadingTransparentFrameLayout()
                }
            }
        }
    }

}
