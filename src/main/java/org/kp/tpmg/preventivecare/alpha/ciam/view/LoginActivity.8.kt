package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.z
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.controller.SessionController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationPromoScreen
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.VVSessionEndAlertActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

class LoginActivity : NewBaseActivity(), View.OnClickListener, z,
    OneTrustCallback {


    lateinit var notificationPromoScreen: NotificationPromoScreen
    var handler: Handler? = null
    var facilityDownloadRetries = 0
    var alertDialog2: AlertDialogHelper? = null
    var alertDialog3: AlertDialogHelper? = null

    lateinit var mKPApplication: KPApplication
    /**
     * -1 means no sign-in started, 0 the plain sign-on button, 1 a biometric entry.
     */
    var bannerDisplayState: Int = -1
    var bannerDisplayed = false

    var progressBar: ProgressBar? = null
    lateinit var mBinding: LoginActivityBinding
    val broadcastReceiver: BroadcastReceiver
    var appBackgroundTimestamp: Long = 0
    var notificationClass: NotificationHelper? = null
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Handles clicks on the login screen's links and buttons, ignoring taps that follow
     * the previous one within 500 ms.
     */
    override fun onClick(view: View) {

        // appBackgroundTimestamp holds the time of the last accepted tap. A tap at 1300 ms after
        // one accepted at 1000 ms is dropped and does not move the window.
        if ((System.currentTimeMillis() - appBackgroundTimestamp) < 500) {
            return
        }
        appBackgroundTimestamp = System.currentTimeMillis()
        // This is a process-wide gate: once set, every later tap on this screen is ignored until
        // it is cleared again, which onDestroy does.
        if (!RunTimeData.getInstance().isClickFlg) {
            RunTimeData.getInstance().isClickFlg = true
            // Each accepted tap clears the sign-in mode. Only the sign-in branches set it again: 0
            // for the plain button, 1 for either biometric entry.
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
                    // On versions where checkVersionCode is true, the help page opens here only
                    // when checkAndRequestPermissions returns true.
                    if (PermissionUtils.checkVersionCode()) {
                        if (checkAndRequestPermissions()) {
                            onVideoVisitSignInHelpClicked()
                        }
                    } else {
                        onVideoVisitSignInHelpClicked()
                    }
                }
                R.id.ll_signin_help -> {
                    // Stored as the string "false", not as a boolean.
                    mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false", true)
                    RunTimeData.getInstance().showBiometricDialog = false
                    openSigningHelpActivity()
                }
                R.id.sign_in_policy_banner -> {
                    onSigningHelpClicked()
                }
                R.id.finger_print -> {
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
                        // Unlike finger_print, this entry also records that the banner was shown.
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
                        // The plain button leaves showBiometricDialog as it was.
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
                    openVideoVisit()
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
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance()?.logCJAEvent(mContext,"page_view",null,"","LoginActivity","Splash","Signed Out","", "Sign In","SSO","Splash | Sign In","")
        FontScaleHelper.adjustFontScale(this, this.resources.configuration)
        navigateToSplashIfNeeded()
        initializeViewModel()
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver. It is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(mContext, broadcastReceiver, IntentFilter("APP_PROFILE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        Utils.saveThePid(this)
        notificationClass = NotificationHelper(mContext)
        facilityDownloadRetries = 0
        AppConfig.startState = 2
        if (!isFinishing) {
            // Finishes any activity this one started for result with request code 0.
            finishActivity(0)
        }
        PreferenceHolder.getInstance().setRunningLateMessage("")
        RunTimeData.getInstance().appConfigProfileParsed = false
        checkGooglePlayServices()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (AppConfig.secureWindowEnabled) {
            // FLAG_SECURE keeps the window out of screenshots and the recents thumbnail.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Handler() binds to the looper of the calling thread, which in onCreate is the main
        // thread.
        handler = Handler()
        // Replaces the inherited preference store with the "authcodePref" one. Every later read
        // and write in this class uses it.
        mSharedPrefManager = PreferenceStore.getInstance(this, "authcodePref")
        // Clear the crash flag left by a previous run
        if (mSharedPrefManager.getBoolean("appCrashed", false)) {
            mSharedPrefManager.putBoolean("appCrashed", false, true)
        }
        // Zero makes the next appointment fetch see the last one as never done.
        mSharedPrefManager.putLong("appointment_last_fetched_time_in_milliseconds", 0, true)
        // Drops the stored SSO session when the launch carries a tab and an isAppLink value other
        // than "applink", unless it came from a notification.
        if (!RunTimeData.getInstance().isFromNotification && intent.getStringExtra("tab") != null &&
                intent.getStringExtra("isAppLink") != null &&
                !"applink".equals(intent.getStringExtra("isAppLink"), ignoreCase = true)) {
            mSharedPrefManager.remove("ssoSessionId")
        }

        // The layout must be set before init, initUI and findViewById, which look up its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.login_screen_layout)
        mBinding.myhandler = this
        init()
        initUI()
        progressBar = findViewById<View>(R.id.progress_circular) as ProgressBar
        val loginIntent = Intent()
        // The branches below are checked in order and only the first match runs. Both
        // showPromoAlert branches need isVVSessionEnd; the one that also needs promoAlertShown
        // must come first, or the end-of-visit alert would open again after it was already shown.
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
            // This is the same application object as mKPApplication.
            val anApplication = application as KPApplication
            anApplication.resetTimerTask()
            val activity: LoginActivity = this
            // Sign-out runs on a background thread so onCreate is not blocked, so the timeOut flag
            // below is written before sign-out has finished.
            Thread {
                signOutAndRevoke(activity)
            }.start()
            mSharedPrefManager.putBoolean("timeOut", true, true)
        } else if (performExitReason != null && performExitReason.isNotEmpty() && "showErrorAlert".equals(performExitReason, ignoreCase = true)) {
            performExitReason = Utils.getStringOnKey(this, mResourceMap, "vv_trouble_in_join_vv__alert_msg")
            showVideoVisitJoinError(performExitReason)
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
        } else if (performExitReason != null && RunTimeData.getInstance().isVVSessionEnd && "showPromoAlert".equals(performExitReason, ignoreCase = true) && AppConfig.promoAlertShown) {
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
            AppConfig.promoAlertShown = false
        } else if (performExitReason != null && RunTimeData.getInstance().isVVSessionEnd && "showPromoAlert".equals(performExitReason, ignoreCase = true)) {
            RunTimeData.getInstance().isVVSessionEnd = false
            RunTimeData.getInstance().vvGuestFlag = false
            mFrontController.resetVVFlags()
            loginIntent.setClass(this, VVSessionEndAlertActivity::class.java)
            startActivity(loginIntent)
        } else if (performExitReason != null && performExitReason.isNotEmpty() && "showVVtempAccess".equals(performExitReason, ignoreCase = true)) {
            showVvTempAccess()
        } else if (SessionController().isSessionActive(this) && !mFrontController.checkForTimeOut(this) && intent.getStringExtra("isAppLink") != null &&
                intent.getStringExtra("isAppLink").equals("applink", ignoreCase = true)) {
            mSharedPrefManager.putBoolean("timeOut", false, true)
            if (SessionController().isSessionActive(this)) {
                finish()
            } else {
                Utils.saveThePid(this)
                loginIntent.setClass(this, KpUserMainActivity::class.java)
                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(loginIntent)
                finish()
            }
        } else if (SessionController().isSessionActive(this) && !mFrontController.checkForTimeOut(this) && RunTimeData.getInstance().isUserLoggedIn) {
            AppLogger.info("SKK - 455 isSessionActive - " + SessionController().isSessionActive(this))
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
        // finish() in the branches above does not end onCreate, so this alert and the setup below
        // still run after a redirect.
        if (RunTimeData.getInstance().isShowTimeOutAlert) {
            AppLogger.info("Show timeout alert")
            showTimeOutAlert()
        }

        updateUIDynamicString()
        RunTimeData.getInstance().biometricSettingsHidden = false
        val db = ApplicationController.getInstance().getDataBaseUtilInstance(mContext)
        // Message recipients are cleared each time this screen is created.
        db.clearDBTable("MESSAGE_RECIPIENT")
        RunTimeData.getInstance().failCase = null
        mFrontController.clearUserSwitchdata(mContext)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registers this screen as a process lifecycle observer. onDestroy removes it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        incrementAppSessionCount()
    }

    override fun onDestroy() {
        if (broadcastReceiver != null && mContext != null) {
            mContext.unregisterReceiver(broadcastReceiver)
        }
        finishActivity(0)
        RunTimeData.getInstance().signInHelpClicked = false
        RunTimeData.getInstance().isClickFlg = false
        RunTimeData.getInstance().appProfileStarted = false
        facilityDownloadRetries = 0
        AppConfig.appInForeground = false
        // Restores the default so the next login screen may show the biometric prompt.
        RunTimeData.getInstance().showBiometricDialog = true
        if (alertDialog2 != null) {
            alertDialog2?.dismissDialog()
        }
        ConfigRuntime.appBackgroundTime = null
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        mSharedPrefManager.putBoolean("appfirstlaunch", true, false)
        super.onDestroy()
    }

    /**
     * Reacts to a denied permission request, depending on the request code.
     * @param requestCode the request code.
     */
    fun onPermissionDenied(requestCode: Int) {
        when (requestCode) {
            // Request codes 104 and 114 both fall back to the non-user main screen.
            104 -> openNonUserMain()
            114 -> openNonUserMain()
            101->{
                PermissionUtils.permissionDeniedDailogueWithKey(this, "camera_permission_denied_title", "camera_permission_denied_message")
            }

            109 -> {
                // Something is shown only when camera is denied while audio is granted. With both
                // denied, or camera granted, nothing is shown here.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                   // From Android 12 (S) on, BLUETOOTH_CONNECT is a runtime permission, so its
                   // state picks between the camera-only dialog and the combined message.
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

            // Closes the notification promo before showing the biometric prompt.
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
     * Confirming choices and accepting all both reopen the preference center.
     */
    override fun onPreferenceCenterConfirmChoices() {
        showPreferenceCenter()
    }
    override fun onPreferenceCenterAcceptAll() {
        showPreferenceCenter()
    }
}
