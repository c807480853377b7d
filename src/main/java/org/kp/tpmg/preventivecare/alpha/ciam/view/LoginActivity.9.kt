package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.lifecycle.z
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import fireBaseServices.AnalyticsTracker
import java.util.concurrent.TimeUnit
import org.kp.tpmg.preventivecare.alpha.AppConfig
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.model.KPError
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.GcmReceiverManager
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.facility.utils.GpsAlertUtils
import org.kp.tpmg.ttg.facility.utils.LocationHandlerNetworkOrGPS
import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback

class LoginActivity : NewBaseActivity(),
    View.OnClickListener,
    z,
    OneTrustCallback {
    private lateinit var binding: LoginActivityBinding
    private lateinit var handler: Handler
    private val uiHandler = Handler()
    private var alertDialog: AlertDialogHelper? = null
    private var alertDialog2: AlertDialogHelper? = null
    private val appContextLazy = lazy { mContext }
    private var appUpdateManager: AppUpdateManager? = null
    private var hiddenLayoutState: Int = 0
    private var animationCompleted: Boolean = false
    private lateinit var notificationClass: NotificationHelper
    private var kpApplication: KPApplication? = null
    private val appProfileErrorCode = "APR 5512"
    private val layoutHeightStateNoPrompt: Int = 0
    private val layoutHeightStateIndicatorHidden: Int = 1
    private val layoutHeightStateCompact: Int = 3
    private lateinit var notificationHelper: NotificationHelper2
    private var isBiometricLoginPending: Boolean = false



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Every checked permission starts as granted, so one left out of the request passes.
            // BLUETOOTH_CONNECT is only checked here through this default when it was not
            // requested.
            109 -> {
                val permissionMap = HashMap<String, Int>()
                permissionMap[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                permissionMap[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
                //pre-android-12 for permission check
                permissionMap[Manifest.permission.BLUETOOTH_CONNECT] = PackageManager.PERMISSION_GRANTED
                // Fill with results
                for (i in permissions.indices) {
                    // Actual results overwrite the defaults. This relies on permissions and
                    // grantResults having matching indices.
                    permissionMap[permissions[i]] = grantResults[i]
                }
                val allPermissionsGranted: Boolean =
                    permissionMap[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                            && permissionMap[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                            && permissionMap[Manifest.permission.BLUETOOTH_CONNECT] == PackageManager.PERMISSION_GRANTED
                if (allPermissionsGranted) {
                    //Navigate to Video Visit
                    if (R.id.ll_vedio_visit == RunTimeData.getInstance().idOfButtonClicked) {
                        onVideoVisitClicked()
                    } else {
                        onVideoVisitSignInHelpClicked()
                    }
                    return
                }
                // On S and above BLUETOOTH_CONNECT is a runtime permission, so its rationale
                // counts too. "Never ask again" is assumed only when none of the permissions would
                // show a rationale.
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
                // This runs whatever the result was, then the flow moves on to the biometric
                // prompt.
                NotificationHelper(mContext).notificationPermissionDeniedAtleastOnce = true
                RunTimeData.getInstance().isNotificationPromoScreenOpened = false
                showBioMetricPrompt()
            }
            114 -> {
                // Reads index 0 as coarse and index 1 as fine, so the 114 request must list them
                // in that order and return at least two results.
                val coarseLocationGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val fineLocationGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (coarseLocationGranted || fineLocationGranted) {
                    if (!LocationHandlerNetworkOrGPS(mContext).isGPSAvailable) {
                        GpsAlertUtils.buildAlertMessageNoGps(mContext, mResourceMap)
                    }
                    openNonUserMain()
                } else {
                    // count permission alert max 2 times
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        RunTimeData.getInstance().permissionDialog =
                            RunTimeData.getInstance().permissionDialog + 1
                    }
                    // Re-asking stops once neither location rationale would show, or once the
                    // counter is above 1 (from the second counted denial on Q and below).
                    // Otherwise the facility permission is requested again with the same code.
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
                // Only the first permission's result decides the outcome for any other request
                // code.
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
        if (RunTimeData.getInstance().isShowTimeOutAlert) {
            AppLogger.info("Show timeout alert")
            showTimeOutAlert()
        }
        // After returning from privacy or help, the activity started with request code 0 is closed
        // and the blur removed.
        if (loginViewModel.privacyOrHelpLaunched.value == true) {
            finishActivity(0)
            removeBlurScreen()
        }
    }

    override fun onResume() {
        RunTimeData.getInstance().resetErrorInCurrentSession()
        // Strings are reloaded only when the locale changed since they were last built.
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(this)
            updateUIDynamicString()
        }
        if (AppConfig.ALLOW_SCREEN_SHOT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        RunTimeData.getInstance().isSplitWindowMode = false
        RunTimeData.getInstance().isDownloadActivityScreenDisplay = true
        val show = intent.getBooleanExtra(LoginActivity.SHOW_CALLNEARBY_FIELDS, false)
        if (show) {
            // The extra is removed so a later resume on the same intent does not click sign-in
            // help again.
            intent.removeExtra(LoginActivity.SHOW_CALLNEARBY_FIELDS)
            binding.loginLayout.visibility = View.VISIBLE
            binding.signInHelpButton.performClick()
        }
        val alertForProfileError = intent.getBooleanExtra(LoginActivity.SHOW_APP_PROFILE_ALERT, false)
        if (alertForProfileError) {
            // Removed for the same reason, so the profile error dialog is posted once.
            intent.removeExtra(LoginActivity.SHOW_APP_PROFILE_ALERT)
            postAppProfileErrorDialog()
        }

        GcmReceiverManager.getInstance().registerGCMReceiver(mContext)

        if (RunTimeData.getInstance().ismIsVVTempScreenLaunched()) {
            RunTimeData.getInstance().setmIsVVTempScreenLaunched(false)
        }
        // Delayed so the scroll happens after layout and the visibility changes below.
        binding.scrollView.postDelayed(Runnable {
            scrollToTop(this@LoginActivity)
        }, 600)

        // The flag is cleared before the alert so it shows once per universal-link attempt.
        if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this) && RunTimeData.getInstance().S2) {
            RunTimeData.getInstance().S2 = false
            Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, this.supportFragmentManager)
        }

        super.onResume()
        RunTimeData.getInstance().setClickFlg(false)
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
                        onDismissClicked(dialogInterface, which)
                    },
                    null,
                    null
                ).showDialog()
            }
        }

        showIntentError()

        // Replacing the bundle with an empty one makes the error dialog show once. On the next
        // resume getSerializable("error") returns null.
        intent.putExtra("Error", Bundle())

        if (AppConfig.facilityRetryReset) {
            // The retry counter is reset only when the app config asks for it, then the request is
            // consumed.
            facilityDownloadRetries = 0
            AppConfig.facilityRetryReset = false
        }

        // The fade-in runs once per splash launch. The extra is removed, and animationCompleted
        // also guards it.
        if (intent.getBooleanExtra("Splash Activity", false)
            && !animationCompleted) {
            this.intent.removeExtra("Splash Activity")
            val mAnim = AnimationUtils.loadAnimation(mContext, R.anim.signin_fadein)
            mAnim.reset()
            // Keeps the end state of the animation, so the views do not jump back when it
            // finishes.
            mAnim.fillAfter = true
            binding.loginLayout.startAnimation(mAnim)
            binding.headerLayout.startAnimation(mAnim)

            mAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Views start hidden and the two animated layouts are shown on end.
                    // fadeInLoginViews takes care of the rest.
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
            // On the sign-in help path the login views keep their visibility and the biometric
            // dialog is suppressed.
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
        if (RunTimeData.getInstance().isAppProfileKeyOrValueMissing) {
            RunTimeData.getInstance().isAppProfileKeyOrValueMissing = false
            showVvTempAccess()
        }

        updateBannerVisibility()
        updateBiometricButtonVisibility()

        // Timeout alert still open: dismiss it after an hour, otherwise schedule the remaining time
        alertDialog2?.let {
            if (it.isShowing) {
                // Whole minutes since the timeout alert was shown. For example, shown 45 min ago
                // gives 45, so the delay below is (60 - 45) * 60 * 1000 = 900000 ms.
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

        var isGlobalNotificationOn = "on"
        if (!notificationClass.isNotificationEnabled) {
            isGlobalNotificationOn = "off"
        }

        AppLogger.info("Alex : Login - outside if value : "+mSharedPrefManager.getString("isGlobalNotificationonoroff",""))
        // Compares the system notification state with the last stored "on"/"off". An empty stored
        // value never matches, so the first run always counts as a change.
        if (!mSharedPrefManager.getString("isGlobalNotificationonoroff","").equals(isGlobalNotificationOn,true)) {
            // The new state is stored only after the promo is closed. Until then the change stays
            // pending and is checked again on each resume.
            if (notificationClass.isNotifPromoClosed())  {
                AppLogger.info("Alex : Login - inside if value change")
                mSharedPrefManager.putString("isGlobalNotificationonoroff",isGlobalNotificationOn,true)
                if (isGlobalNotificationOn.equals("on",true))
                {
                    AppLogger.info("Alex : Login - on")
                    AnalyticsTracker.getInstance()?.logCJAEvent(mContext,
                        "page_view", linkName = "", screenName = "LoginActivity",
                        siteSection = "Splash", loginStatus = "Signed Out", subSection = "",
                        feature = "Sign In", contentType = "SSO",
                        pageName = "Splash | Sign In", errorMessage = "")
                }
                else
                {
                    AppLogger.info("Alex : Login - inside off")
                    AnalyticsTracker.getInstance()?.logCJAEvent(mContext,
                        "page_view", linkName = "", screenName = "LoginActivity",
                        siteSection = "Splash", loginStatus = "Signed Out", subSection = "",
                        feature = "Sign In", contentType = "SSO",
                        pageName = "Splash | Sign In", errorMessage = "")

                }
            }
        }

        // hiddenLayoutState holds a GoogleAppUpdateType ordinal.
        when (hiddenLayoutState) {
            GoogleAppUpdateType.SOFT_UPDATE.ordinal -> {
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { _: AppUpdateInfo ->
                }
            }
            else -> {
                // An immediate update already started by the app is resumed, so the user cannot
                // get past it by leaving and returning.
                appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an in-app update is already running, resume the update.
                        try {
                            // Starting the flow can throw. The failure is only logged and the
                            // screen stays usable.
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
        // Marks the session as failed and drops the cached get-care JSON before the error is
        // handled.
        RunTimeData.getInstance().setErrorInCurrentSession(mContext)
        RunTimeData.getInstance()
            .setGetCareRootJsonObject(null)
        // The application is fetched lazily and cached for later calls.
        if (kpApplication != null) {
            kpApplication?.stopAPIManagerTimer()
        } else {
            kpApplication = application as KPApplication
            kpApplication?.stopAPIManagerTimer()
        }

        // The error is handled on the handler's thread rather than the caller's. handler must be
        // initialised before this is called.
        handler.post {
            handleSystemError(
                this@LoginActivity,
                baseResponse)
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    private val negativeClickListener =
        DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
    private var facilityDownloadRetries = 0
    private var installStateListener: com.google.android.play.core.install.b? = null
    private val dismissListener =
        DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }

    companion object {
        /**
         * Intent extra keys read once in onResume and removed after use.
         */
        private const val SHOW_CALLNEARBY_FIELDS = "SignInHelp"
        private const val SHOW_APP_PROFILE_ALERT = "AppProfileAlert"
    }
}
