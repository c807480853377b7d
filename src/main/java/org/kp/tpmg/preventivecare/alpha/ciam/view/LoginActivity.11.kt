package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.TextView
import androidx.lifecycle.z
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import fireBaseServices.AnalyticsTrackerProvider
import java.security.MessageDigest
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.SignInQueue
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.SsoEnvironmentMapper
import org.kp.tpmg.preventivecare.alpha.ciam.utils.AppProfileChecker
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.SplashActivity
import org.kp.tpmg.preventivecare.alpha.view.VvTempAccessActivity
import org.kp.tpmg.preventivecare.alpha.view.WebViewActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.p2c.constants.P2cConstants

class LoginActivity : NewBaseActivity(), View.OnClickListener, z, OneTrustCallback {
    var isBioMetricAvailable = false
    var isFacilityDbLoading = false
    var signInBannerPair: Pair<SignInBanner?, SignInBanner?>? = null
    lateinit var mBinding: LoginActivityBinding
    var notificationHelper: NotificationHelper2? = null
    var bannerDisplayState = 0
    var apiManagerCallInitiated = false
    var alertDialog2: AlertDialogHelper? = null
    var alertDialog3: AlertDialogHelper? = null
    var alertDialog4: AlertDialog? = null
    var appBackgroundTimestamp: Long = 0
    var isKeepAliveCalled = false

    fun showVvTempAccess() {
        // A universal-link launch shows a bottom sheet pointing to the browser instead of opening
        // the temporary access screen.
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
            vvTempAccessIntent.putExtra("sign_in_error_message", "signin_error_sso_down")
            startActivityForResult(vvTempAccessIntent, 0)
        }
    }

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
        // Clears stored API manager values and the initiated flag so this sign-in starts from
        // fresh values.
        SsoEnvironmentMapper.clearSharedPreferenceAPIManagerValues(mContext)
        apiManagerCallInitiated = false
        RunTimeData.getInstance()
            .setIdOfButtonClicked(R.id.Au_sign_on_button)
        if (Utils.isNetworkAvailable(this)) {
            // The failure callback is empty, so a failed profile check leaves the screen as it is.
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

    /**
     * With shouldCallAppProfile false, the only effect is clearing the click flag.
     */
    fun signingWithBioMetric(shouldCallAppProfile: Boolean) {
        if (shouldCallAppProfile) {
            if (Utils.isNetworkAvailable(this)) {
                AppProfileChecker.checkAppProfileStatus(this, loginViewModel.splashVM, {
                    //success logic
                    AppLogger.info("signingWithBioMetric_ Success!!!")
                    // Until the animation has completed once, authentication waits 1000 ms; if the
                    // current thread has no Looper, myLooper() is null and
                    // handleAuthenticationFlow is not called at all.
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
                    // A failed app profile check only sets the keep-alive flag; no authentication
                    // is started.
                    isKeepAliveCalled = true
                })
            } else {
                Utils.showNetworkAlert(this)
            }
        }
        RunTimeData.getInstance().isClickFlg = false
    }

    fun showTimeOutAlert() {
        // Returns early so a second timeout dialog is never stacked over one that is already
        // showing.
        if (alertDialog2 !=null && alertDialog2!!.isShowing)return

        //Dismiss if terms and conditions announcement card is visible
        val isCardVisible = ApplicationController.getInstance().isTermsAndConditionsAnnouncementCardShown(mContext)
        // The announcement card is dismissed first so it does not stay on screen behind the
        // timeout dialog.
        if (isCardVisible) {
            Utilities.dismissTermsAndConditionsAnnouncementCard(mContext)
        }
        alertDialog2 = AlertDialogHelper(
            this,
            Utils.getStringOnKey(mContext, mResourceMap, "sign_in_session_time_out"),
            Utils.getStringOnKey(mContext, mResourceMap, "sign_in_time_out_alert_desc"),
            Utils.getStringOnKey(mContext, mResourceMap, "ok_text"),
            { di: DialogInterface?, which: Int ->
                di!!.dismiss()
                // Stored in seconds, e.g. 5000 ms becomes 5; startSignInFlow resets it to 0.
                RunTimeData.getInstance()
                    .setTimeoutALertDsiplayedTimeStamp((System.currentTimeMillis() / 1000))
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
        alertDialog2!!.showDialog()

    }

    fun startSignInFlow() {
        P2cConstants.API_MANAGER_HIT_TIME = 1
        P2cConstants.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
        // Marks the landing page download as incomplete and drops the stored SSO session id so the
        // new sign-in does not reuse the previous session.
        mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false", true)
        RunTimeData.getInstance().isShowBiometricDialog = true
        RunTimeData.getInstance().setTimeoutALertDsiplayedTimeStamp(0L)
        mSharedPrefManager.remove("ssoSessionId")
        // The system status call is used only when the config URL list is non-null and non-empty
        // and the app profile was downloaded at most 15 minutes ago; a null or empty list, or an
        // older download, fetches the non-secure app profile again.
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
        // With no resource map, none of the texts below are changed.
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
        val kpRegisterUserUrl =
            Utils.getKeyValueFromConFigMapAppProfile("kpRegisterUserUrl")
        val analyticsTrackerInstance = AnalyticsTrackerProvider.getInstance()
        // The click event is logged before the URL is checked, so it is recorded even when the URL
        // is missing.
        analyticsTrackerInstance?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            pageUrl = "",
            screenClass = "LoginActivity",
            pageName = "Splash",
            loginStatus = "Signed Out",
            linkText = "Register for a kp.org account",
            interactionArea = "Sign In",
            authenticationType = "SSO",
            pageTitle = "Splash | Sign In",
            actionDetails = ""
        )


        // With no registration URL an error dialog is shown and the click flag is cleared; on
        // success the flag stays as it is.
        if (kpRegisterUserUrl == null) {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().isClickFlg = false
        } else {
            Utils.launchExternalBrowser(this, kpRegisterUserUrl, "")
        }
    }

    /**
     * Glide transformation that returns a blurred copy of the loaded bitmap and leaves the input
     * bitmap unmodified.
     */
    internal class BlurTransformation(context: Context) : BitmapTransformation() {
        private val renderScript: RenderScript

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // A mutable ARGB_8888 copy is needed because the blurred pixels are written back into
            // it, and its four bytes per pixel match Element.U8_4.
            val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
            val rsInBitmap = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
            )
            // The output allocation has the same type and size as the input, so copyTo below fills
            // the whole bitmap.
            val rsOutBitmap = Allocation.createTyped(renderScript, rsInBitmap.type)
            val scriptIntrinsicBlur =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            scriptIntrinsicBlur.setInput(rsInBitmap)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            scriptIntrinsicBlur.setRadius(10f)
            scriptIntrinsicBlur.forEach(rsOutBitmap)
            rsOutBitmap.copyTo(bitmap)
            return bitmap
        }

        /**
         * The key is a fixed string, so every instance shares the same disk cache entries; this
         * holds only while the radius stays fixed.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("blur transformation".toByteArray())
        }

        init {
            // Each transformation instance creates its own RenderScript context.
            renderScript = RenderScript.create(context)
        }
    }

    fun onSigningHelpClicked() {
        openSigningHelpActivity()
        RunTimeData.getInstance().isClickFlg = false
    }

    /**
     * Proceeds only when neither banner is present and the promo screen was not opened; a null
     * signInBannerPair counts as both banners absent, and otherwise nothing happens.
     */
    fun proceedWithSignInFlow() {
        if (signInBannerPair?.first == null && signInBannerPair?.second == null && !RunTimeData.getInstance()
                .notificationPromoScreenOpened
        ) {
            // The automatic biometric path runs only while bannerDisplayState is -1; setting it to
            // 2 below means a second call takes the else branch and wires up the tracking-consent
            // click listener instead.
            if (RunTimeData.getInstance().isShowBiometricDialog() && isBioMetricAvailable &&
                loginViewModel.isBrowserAvailableAndActive() &&
                !RunTimeData.getInstance().isPingAccessTokenExpired() &&
                loginViewModel.isBiometricEnabled()&&
                bannerDisplayState == -1
            ) {
                if (!isFinishing) {
                    // These steps repeat startSignInFlow, except that the hit-time counters and
                    // the biometric dialog flag are not reset here.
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

    fun navigateToSplashIfNeeded() {
        // Check if splashActivity is not initialized
        if (!RunTimeData.getInstance().isSplashActivityInitialized) {
            startActivity(Intent(this@LoginActivity, SplashActivity::class.java))
            finish()
        }
    }
}
