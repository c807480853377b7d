package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.z
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.gson.Gson
import fireBaseServices.AnalyticsTracker
import java.io.File
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomHelper
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.ciam.utils.EnvironmentConfigUtils
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationPromoScreen
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.FirebaseTrackingHelper
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutHelper
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider
import org.kp.tpmg.ttg.facility.database.FacilityDatabaseManager
import org.kp.tpmg.ttg.networklib.tpmg.NetworkClient
import org.kp.tpmg.ttg.networklib.tpmg.controller.AuthController
import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

class LoginActivity : NewBaseActivity(), View.OnClickListener, z, OneTrustCallback {

    private lateinit var mBinding: LoginActivityBinding
    lateinit var loginViewModel: CiamLoginViewModel
    var progressBar: ProgressBar? = null
    private var animationCompleted = false
    private var isBiometricPromptSuppressed = false
    private lateinit var notificationPromoScreen: NotificationPromoScreen

    var isLoginClickable = false
    var alertDialog: AlertDialogHelper? = null
    var alertDialog2: AlertDialogHelper? = null

    // Play Store in-app update manager
    var appUpdateManager: AppUpdateManager? = null

    private val appContextLazy = kotlin.lazy { applicationContext }
    private val defaultErrorCode = 5070
    private var bannerDisplayed = false
    private lateinit var signInBannerPair: Pair<SignInBanner, SignInBanner>
    lateinit var mSharedPrefManager: PreferenceStore
    private val appProfileErrorCode = "1004"
    private var userResponse: TTGUserResponse? = null
    private var isBioMetricAvailable = false
    /**
     * Every broadcast delivered here signs the user out, whatever the intent holds.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Utils.performSignOutUtility(getMContext(), TokenService.TokenType.TOKEN)
        }
    }

    /**
     * Clears the pending permission state, then opens this app's system settings page ("package:"
     * plus packageName). This lets the user grant a permission denied with "never ask again".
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

    private val dismissListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Order: the waiting-room ticket is deleted and token revocation started before the local
     * sign-out.
     */
    private fun revokeTokenAndSignOut() {
        WaitingRoomHelper().deleteTicket(this)
        TokenService.startRevokeTokenService(getMContext())
        SignOutUtil.signOut(SignOutHelper.Request(getMContext()))
    }

    private fun scrollToTop() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    private fun dismissSecondAlertDialog() {
        if (alertDialog2 != null && alertDialog2?.isShowing() == true) {
            alertDialog2?.dismissDialog()
        }
    }

    private fun init() {
        mResourceMap = Utils.initializeLocale(this@LoginActivity)
        // Network requests are labelled "MDOApp " followed by the app version string.
        NetworkClient.getInstance().setAppName("MDOApp " + Utils.getAppVersion(this))
        mFrontController = FrontController.getInstance()

        RunTimeData.getInstance().setClickFlg(false)

        val notificationHelper = NotificationHelper(this)

        if (notificationHelper.canShowNotifPromoScreen()) {
            this.notificationPromoScreen = NotificationPromoScreen.newInstance()
            // Set before the promo screen shows, so the biometric prompt does not open over it.
            isBiometricPromptSuppressed = true
            this.notificationPromoScreen.show(supportFragmentManager, "NotificationPromoScreen")
        }
        // Runs last and reads loginViewModel, which must already be assigned, or lateinit access
        // throws.
        initializeKpConsumerAuth()
    }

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

        // Created with empty title and message; its single OK button only dismisses.
        alertDialog = AlertDialogHelper(
            this,
            "",
            "",
            Utils.getStringOnKey(this, mResourceMap, "ok_text"),
            dismissListener,
            null,
            null
        )
    }

    fun initializeKpConsumerAuth() {
        val pingIdOauthBaseUrl =
            Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL")
        Utils.getKeyValueFromAppProfileRuntimeData("pingidInterruptURL")
        val pingIdAccessUrl =
            Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL")

        // The runtime app-profile value wins. The database copy is read only when the runtime
        // lookup returns null.
        val pingIdBaseUrl =
            pingIdOauthBaseUrl ?: DatabaseUtils.getInstance(this).getValueFromAppProfile(
                this, "pingidOauthBaseURL"
            )
        val baseAccessUrl = pingIdAccessUrl ?: DatabaseUtils.getInstance(this).getValueFromAppProfile(
            this, "pingidAuthAccessURL"
        )
        // Both URLs must be non-empty to use the real environment config.
        if (!Utils.isEmpty(pingIdBaseUrl) && !Utils.isEmpty(baseAccessUrl)) {
            val config = loginViewModel.setEnvironmentConfig(this)
            loginViewModel.initializeController(config, this, this)
        } else {
            // App profile URLs are missing: fall back to a placeholder configuration
            isLoginClickable = true
            val config = EnvironmentConfigUtils.dummySetEnvironmentConfig(this)
            loginViewModel.initializeController(config, this, this)
        }

        // Checked after either branch, so biometric availability is known whichever config was
        // chosen.
        isBioMetricAvailable = loginViewModel.isBioMetricHardwareAvailable(this)

    }

    private fun onSignInSystemError(baseResponse: TTGBaseResponse) {
        // finishActivity(0) closes any activity this screen started for result with request code
        // 0.
        finishActivity(0)
        removeBlurScreen()
        AppLogger.error(
            """
                        Statuscode : ${baseResponse.statusCode}
                        
                        Message : ${baseResponse.statusMsg}
                        """.trimIndent()
        )
        val statusCode = baseResponse.statusCode
        // The fixed defaultErrorCode (5070) is logged here, while the real status code goes to
        // navigation below.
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

    private fun signOffSession(userResponse: TTGUserResponse) {
        finishActivity(0)
        removeBlurScreen()
        // A null callback is passed, so onSignOffComplete runs right away rather than after the
        // sign-off finishes.
        AuthController.getInstance().performSignoff(userResponse.ssoSession, null)
        onSignOffComplete()
    }

    /**
     * Load Facility module UI
     */
    private fun loadFacilityModule() {
        val instance = AnalyticsTracker.getInstance()
        instance?.logCJAClickMartEvent(
            getMContext(),
            "click_mart_element",
            screenType = "",
            className = "LoginActivity",
            pageName = "Splash",
            loginStatus = "Signed Out",
            linkText = "Locations",
            flowName = "Sign In",
            authType = "SSO",
            pageTitle = "Splash | Sign In",
            extraInfo = ""
        )
        openNonUserMain()
    }

    // Clears cached images from the content provider using a fresh time-based code
    private fun clearImageCache() {
        // The current time in milliseconds as a string, e.g. 1234567890123 becomes
        // "1234567890123". The same value is stored in RunTimeData and sent as the "code" query
        // parameter.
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
        // After a denial, a signed-out user who arrived by universal link also sees the sign-in
        // error alert.
        if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this)) {
            Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, supportFragmentManager)
        }
    }

    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        when (requestCode) {
            101 -> PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                this,
                "camera_permission_denied_title",
                "camera_permission_denied_message"
            )

            // For 104 and 114 no denial dialog is shown; the user continues to the non-member main
            // screen.
            104, 114 -> openNonUserMain()
            // Request 109 gets the camera-specific dialog only when camera is denied while
            // microphone is granted. Any other combination falls through to the generic message
            // for the request code.
            109 -> if (ContextCompat.checkSelfPermission(
                    getMContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    getMContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // BLUETOOTH_CONNECT is a runtime permission only from Android S (API 31). Below S,
                // the camera check above decides alone.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PermissionUtils.permissionDeniedDailogueForNeverAskAgainWithKey(
                        this,
                        "camera_permission_denied_title",
                        "camera_permission_denied_message"
                    )
                } else {
                    // On S and later, Bluetooth must also be granted for camera to be the only
                    // missing permission. Otherwise the generic message is shown.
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

    private fun onAuthError(relaunch: Boolean) {
        loginViewModel.signOut()
        // The reset flag is persisted before the button is reset. relaunch chooses between
        // restarting login and just closing the child screen.
        mSharedPrefManager.putBoolean("resetSignInbuttonOnAutherror", true, false)
        resetSignInButton()
        if (relaunch) {
            relaunchLogin()
        } else {
            finishActivity(0)
            removeBlurScreen()
        }
    }


    private fun loadFacilityDatabase() {
        val facPath: File?
        facPath = getMContext().getDatabasePath("kp-locations.db")
        // The bundled facility database is loaded only when its file does not exist yet.
        // onFacilityLoadComplete runs in every case.
        if (facPath != null && !facPath.exists()) {
            FacilityDatabaseManager.getInstance().loadFacDB(this@LoginActivity)
        }
        onFacilityLoadComplete()
    }

    private fun logException(exception: Exception) {
        AppLogger.error(exception.toString())
    }


    private fun showHideProgressBar(isVisible: Boolean) {
        if (isVisible) {
            progressBar?.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE blocks every touch on the window while the spinner shows. It must
            // be cleared in the hidden branch, or the screen stays unresponsive.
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
        val adviceNumber: String =
            Utils.getStringOnKey(this, mResourceMap, "appt_advice_number")
        // The number stays pending when call permission is missing, so the call can be placed
        // after the grant. It is cleared only once permission is present.
        RunTimeData.getInstance().pendingCallNumber = adviceNumber
        RunTimeData.getInstance().setEventLabel("Call AACC")
        if (PermissionUtils.checkCallPermission(this)) {
            RunTimeData.getInstance().pendingCallNumber = null
            if (Utils.isCallOptionAvailable(this)) {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel: (555) 555-0100")
                startActivity(intent)
            }
            // The event label is cleared only on the path where permission was already granted.
            RunTimeData.getInstance().setEventLabel(null)
        }
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }


    private fun showAppUpdateSnackbar() {
        val snackbar = Snackbar.make(
            findViewById(R.id.parentLayout),
            Utils.getStringOnKey(getMContext(), mResourceMap, "app_update_message_for_playstore"),
            Snackbar.LENGTH_INDEFINITE
        )
        // completeUpdate installs an already downloaded update and restarts the app. The
        // indefinite snackbar stays until acted on or dismissed.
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

    /**
     * The application context is read lazily because applicationContext is not available until the
     * activity is attached. Handing it out avoids holding the activity itself in long-lived
     * helpers.
     */
    fun getMContext(): Context {
        return appContextLazy.value
    }

}
