package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.z
import androidx.recyclerview.widget.LinearLayoutManager
import fireBaseServices.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.util.TokenHelper
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.utils.BiometricUtils
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.model.json.Announcement
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustCallback
import org.kp.tpmg.ttg.p2c.constants.Constants
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

class LoginActivity : NewBaseActivity(), View.OnClickListener, z,
    OneTrustCallback {
    lateinit var  alertDialogBuilder: AlertDialog.Builder
    var isBioMetricAvailable: Boolean = false
    var isFacilityDbLoading: Boolean = false
    lateinit var binding: LoginActivityBinding
    var alertDialog4: AlertDialog? = null
    var announcement: Announcement? = null
    var alertDialog2: AlertDialogHelper? = null
    var notificationHelper: NotificationHelper2? = null
    var notificationClass: NotificationHelper? = null

    // Permissions are requested first only when the version check requires it.
    fun startVideoVisitWithPermissionCheck() {
        if (PermissionUtils.checkVersionCode()) {
            if (checkAndRequestPermissions()) {
                onVideoVisitClicked()
            }
        } else {
            onVideoVisitClicked()
        }
    }

    /**
     * Either flag turns the biometric dialog off. This never turns it back on.
     */
    fun disableBiometricDialogIfNeeded() {
        if (RunTimeData.getInstance().comingFromVVTempAccess
            || RunTimeData.getInstance().comingFromSigningHelp
        ) {
            RunTimeData.getInstance().showBiometricDialog = false
        }
    }

    fun setupSignInBanners(signInBannerList: ArrayList<SignInBanner>) {
        binding.signInBannerLayout.signInBannerRecyclerView.layoutManager = LinearLayoutManager(this)
        // The banner list does not scroll on its own and moves with the enclosing layout.
        binding.signInBannerLayout.signInBannerRecyclerView.isNestedScrollingEnabled = false
        binding.signInBannerLayout.signInBannerRecyclerView.adapter = SignInBannerAdapter(signInBannerList,this)
    }

    fun observeLoginViewModel() {
        loginViewModel.sessionSuccessOAuthSession.observe(this) {
            Constants.apply {
                // Both hit counters restart at 1 on every successful session.
                this.API_MANAGER_HIT_TIME = 1
                this.REGISTER_MEMBER_DEVICE_HIT_TIME = 1
            }
            mSharedPrefManager.putBoolean("resetSignInbuttonOnAutherror", false, false)
            RunTimeData.getInstance().hasMoreMessages = false
            AppLogger.info("Session success")
            val tokenHelper = TokenHelper()
            val currentSession = SessionController
            // `user` is null when the ID token cannot be decoded. A session with no ID token is
            // decoded as an empty string rather than being skipped.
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
            if (user == null || user.guid.isNullOrEmpty()) {
                // The access token is decoded with the same ID-token decoder; if that fails too,
                // `user` keeps its earlier value, which is either null or an ID-token user without
                // a GUID.
                when (
                    val result =
                        TokenHelper().decodeIDToken(currentSession.session?.accessToken ?: "")
                ) {
                    is TokenHelper.TokenDecodingResult.DecodeSuccess -> {
                        user = result.data
                        // This flag is set only when the access-token fallback succeeds. It is
                        // never reset here, so it stays true for the rest of the run.
                        ConfigRuntime.olderVersion = true
                        AppLogger.info("LoginActivity - getting-User-Details $user")
                    }

                    is TokenHelper.TokenDecodingResult.Failure -> {
                        AppLogger.info("LoginActivity - Token-Decoding-Failed " + result.message)
                    }
                }

            }


            // The login id comes from the observed session's ID token, not from the decoded
            // `user`. It is therefore set even when decoding failed.
            mUserIdStr = Utils.getKPLoginId(it.idToken, mContext)
            mMrn = user?.mrn
            val lTokenExpirationTime: Long = Utils.getTokenExpirationTime(this)
            // The stored ID token is overwritten only with a non-empty value; otherwise the
            // previous value stays.
            if (!Utils.isEmpty(it.idToken)){
                it.idToken?.let { idToken -> ConfigRuntime.idToken = idToken }
            }
            // The expiration time is a non-null Long, so this block runs on every successful
            // session.
            lTokenExpirationTime?.let {
                RunTimeData.getInstance().setPingAccessTokenExpired(
                    BiometricUtils.disableBiometricPromptIfAccessTokenExpired(
                        lTokenExpirationTime
                    )
                )
            }

            val userResponse=TTGUserResponse().apply {
                if (user != null) {
                     guid = user.guid
                     firstName = user.firstName
                     preferredFirstName = user.preferredName
                     lastName = user.lastName
                     region = user.region
                     age = user.age
                     termsAndCondAccepted = user.termsAndCondAccepted
                     email = user.email
                     epicEmail = user.epicEmail
                     activationStatusCode = user.activationStatusCode
                     disabledReasonCode = user.disabledReasonCode
                     serviceArea = user.serviceArea
                     // Set only when `user` is non-null. The same literal is passed to
                     // onAuthCookiesReceived on the failure path below.
                     ssoSession = "NO_ACCESS_TOKEN_FOUND"
                    val ebizAccountRoles = user.ebizAccountRoles
                    if (!ebizAccountRoles.isNullOrEmpty()) {
                        // Only the first role is kept. A null or empty list leaves the field at
                        // its default.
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
                // This branch is reached when either the access token is empty or no user could be
                // decoded from either token.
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

        loginViewModel.sessionCancelled.observe(this) {
            AppLogger.info("Session cancelled")
            if (it) {
                finishActivity(0)
                removeBlurScreen()
            }
        }

        // Only the third component is used; a null message shows no alert.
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
        loginViewModel.error.observe(this) { it ->
            AppLogger.info("Error: $it")
            // Any generic error also clears the wrong-biometric-attempt count.
            loginViewModel.setTooManyWrongBiometricAttempts(0)
            finishActivity(0)
            removeBlurScreen()
            showErrorAlert("Alert", it)
        }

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
        loginViewModel.biometricCancelled.observe(this) {
            RunTimeData.getInstance().showBiometricDialog = false
            // A null value here throws. `true` hides the blur; the dialog flag is cleared for
            // either value.
            if (it!!) {
                finishActivity(0)
                removeBlurScreen()
            }
            setOnClickListenerForTrackingConsent()
        }
        loginViewModel.isLoading.observe(this) {
            AppLogger.info("Loading_$it")
            // A null value throws. `false` ends loading by removing the blur overlay.
            if (it!!) {
                loadingTransparentFrameLayout()
            } else {
                finishActivity(0)
                removeBlurScreen()
            }
        }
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
    fun hideSignInViews(){
        binding.signInHelpLayout.visibility = View.GONE
        binding.biometricLayout.visibility = View.GONE
        binding.privacyPolicyLayout.visibility = View.GONE
        binding.facilityLoadingLayout.visibility = View.GONE

        // Hiding the views is not enough on its own; the remaining controls are disabled as well.
        disableControls()
    }

    /**
     * This function displays the "authentication needed" dialog that lets
     * the user sign in again or close it.
     */
    fun showAuthErrorDialog() {
        // Keeps a second auth dialog from stacking on one that is already visible.
        if (alertDialog4 != null && alertDialog4!!.isShowing) {
            return
        }
        alertDialogBuilder = AlertDialog.Builder(this)
            .setTitle(Utils.getStringOnKey(mContext, mResourceMap, "authentication_needed"))
        // With setCancelable(false), back press and outside touches do not dismiss the dialog; the
        // user must pick a button.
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
        alertDialog4 = alertDialogBuilder.create()
        // `alertDialog4` was just created and is not yet showing, so the real guard is
        // `isFinishing`. Showing a dialog on a finishing activity fails.
        if (!isFinishing && (alertDialog4 == null || !alertDialog4!!.isShowing)) {
            AnalyticsTracker.getInstance()
                ?.logCJAEvent(
                    mContext, "page_view",
                    linkName = "",
                    screenName = "LoginActivity",
                    journeyName = "Splash",
                    subJourneyName = "Signed Out",
                    eventAction = "",
                    functionName = "Sign In",
                    moduleName = "SSO",
                    templateName = "Splash | Sign In",
                    errorName = ""
                )
            alertDialog4!!.show()
            // getButton returns the buttons only after show(), so the all-caps override must come
            // after it.
            alertDialog4!!.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps =
                false
            alertDialog4!!.getButton(AlertDialog.BUTTON_NEGATIVE)?.isAllCaps =
                false
        }
    }

}
