package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.z
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.gson.Gson
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.controller.SessionController2
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.google.GoogleUpdateActivity
import org.kp.tpmg.preventivecare.alpha.model.KPError
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.preventivecare.alpha.view.VvTempAccessActivity
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.networklib.NetworkLogger
import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import fireBaseServices.AnalyticsTracker

class LoginActivity: NewBaseActivity(), View.OnClickListener, z, OneTrustCallback {

    private lateinit var mBinding: LoginActivityBinding
    lateinit var loginViewModel: CiamLoginViewModel
    lateinit var mSharedPrefManager: PreferenceStore
    lateinit var mResourceMap: Map<String, String>
    lateinit var mFrontController: FrontController
    lateinit var notificationHelper: NotificationHelper2
    var appUpdateManager: AppUpdateManager? = null
    var isAnimationCompletedOnce = false
    var progressBar: ProgressBar? = null
    var isAPIManagerCallInitiated = false
    lateinit var mAltDlgSignOnError: AlertDialogHelper
    var mMrn: String? = null
    lateinit var mUserResponse: TTGUserResponse
    lateinit var mUserIdStr: String
    var loginType = 0
    var mVVTempAccessScreenDisplayCount = 0
    val mDefaultAPIManagerTokenServiceID: Int
    val NON_MEMBER_ACCESS_ERROR_CODE: String
    val TERMINATED_MEMBERSHIP_ERROR_CODE: String

    // request code used to start VvTempAccessActivity
    val vvTempAccessRequestCode: Int

    // error code sent to tracking when the default sign in error is shown
    val systemStatusErrorCode: Int

    var bannerDisplayed = false
    private var bioMetricPromptShown = false
    private var installStateListener: com.google.android.play.core.install.b? = null

    fun blurLoginScreen() {
        // When the header capture returns null, nothing is hidden and no blur is shown, so the
        // login views stay visible.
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
        // Sign-in continues unless homeButtonPressed is 2 and there is no active session. The
        // click flag below is cleared on both paths, so the sign-in button is released even when
        // this step is skipped.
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
            // Each sign-in attempt restarts the VV temp access display count at zero.
            mVVTempAccessScreenDisplayCount = 0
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
                // Request code 0 is the one loadingTransparentFrameLayout uses to start
                // TransparentFrameActivity, so this closes that overlay before the blur is removed
                // and the network error alert is shown.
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
        // Runs on every path, including when sign-in is skipped.
        RunTimeData.getInstance().setClickFlg(false)
    }

    fun continueSignOn(context: Context) {
        NetworkLogger.error("CoroutineTest ###continueSignOn###")
        // The SSO session id is synced into the cookie manager before the OneTrust SDK is started.
        Utils.syncCookieManagerCookies(
            mFrontController.getSsoSessionId(mContext),
            mContext
        )
        initOneTrustSdk()
    }

    fun dispatchActivityRequest(requestCode: Int) {
        // Request codes without a branch are ignored.
        when (requestCode) {
            105 -> handleSignOnFlow()
            106 -> {
                // The call is placed only when the device offers a call option.
                if (Utils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this)
                }
            }
            114 -> openNonUserMain()
            116 -> showBioMetricPrompt()
        }
    }

    /**
     * Error details for code 20 are sent to tracking as JSON along with systemStatusErrorCode,
     * then shown through onSignOnError.
     */
    fun defaultErrorMessage() {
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
        // The update button opens GoogleUpdateActivity. The browser button opens the stored
        // universal link.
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
                    // With no stored universal_link the default address is used. Nothing opens
                    // unless the value is a non-empty, valid network URL.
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
        // Once the banner has been displayed, the SSO banner stays hidden.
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
        phoneNubmerDialog()
        RunTimeData.getInstance().setClickFlg(false)
    }

    /**
     * Captures header bitmap.
     *
     * @return the bitmap
     */
    fun captureHeaderBitmap(): Bitmap? {
        return try {
            val v = findViewById<ConstraintLayout>(R.id.header)
            v.isDrawingCacheEnabled = true
            // Any exception, such as a null drawing cache passed to createBitmap, makes this
            // return null. The drawing cache is enabled only long enough to build the bitmap.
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
        var urlToNavigate =
            Utils.getKeyValueFromConFigMapAppProfile("kpForgotPasswordUrl")
        // When kpForgotPasswordUrl is missing, an error dialog is shown and the click flag is
        // released. On the browser path the flag is left as it is.
        if (urlToNavigate == null) {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().setClickFlg(false)
        } else {
            Utils.loadExternalBrowser(this, urlToNavigate, "")
        }
    }

    fun loadingTransparentFrameLayout() {
        // The blur and overlay are skipped while
        // TransparentFrameActivity.isTransparentLayoutTriggeredForLogin is set, so repeated calls
        // start at most one overlay per trigger.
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
        // Handler() binds to the calling thread's looper. handleAuthError runs 200 ms after the
        // overlay start has been requested, or runs alone if the overlay was already triggered.
        Handler().postDelayed({ handleAuthError(isSignInClicked) }, 200)
    }

    /**
     * Shows the universal link sign in error for a universal link sign in,
     * else opens the VV temp access screen with the error
     */
    fun navigateToVvTempAccessOnError(message: String, statusCode: Int) {
        // A universal link sign-in gets a bottom sheet instead of the temp access screen. The
        // message and status code are only passed on in the other branch.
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
            vvTempAccessIntent.putExtra("sign_in_error_message", message)
            startActivityForResult(vvTempAccessIntent, vvTempAccessRequestCode)
        }
    }

    fun notifyPromoDismissed() {
        // Each call flips notificationPromoScreenOpened, then shows the biometric prompt.
        if (!RunTimeData.getInstance().notificationPromoScreenOpened) {
            RunTimeData.getInstance().notificationPromoScreenOpened = true
        } else if (RunTimeData.getInstance().notificationPromoScreenOpened) {
            RunTimeData.getInstance().notificationPromoScreenOpened = false
        }
        showBioMetricPrompt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the temp access screen returns, a user who is signed out and came through a
        // universal link gets the universal link error alert, whatever the result code.
        if (requestCode == vvTempAccessRequestCode) {
            if (Utils.checkIfUserIsSignedOutAndViaUniversalLink(this)) {
                Utils.showUnivLinkSignInErrorAlert(this, mResourceMap, supportFragmentManager)
            }
        } else if (requestCode == 50001 || requestCode == 50002) {
            // Update results are only logged, and any other result code is ignored.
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
        // The database stays open while the progress bar is visible. A null progress bar counts as
        // not visible.
        if (progressBar == null || progressBar!!.visibility != View.VISIBLE) {
            mFrontController.closeDB(mContext)
        }
    }

    /**
     * Accepting all in the consent banner continues through proceedAfterConsent.
     */
    override fun onBannerClickedAcceptAll() {
        proceedAfterConsent()
    }
}
