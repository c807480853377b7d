package org.kp.tpmg.preventivecare.alpha.ciam.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.z
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import fireBaseServices.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.tpmg.preventivecare.alpha.EnvironmentList
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.NewBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.databinding.LoginActivityBinding
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchHelper
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper2
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.PreffectiveMemberActivity
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.preventivecare.alpha.view.VVTemporaryWebView
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.networklib.tpmg.service.SSL
import org.kp.tpmg.ttg.oneTrust.callback.OneTrustResponseCallback
import org.kp.tpmg.ttg.oneTrust.handlers.OneTrustHandler

class LoginActivity : NewBaseActivity(), View.OnClickListener, z, OneTrustResponseCallback {

    private lateinit var mBinding: LoginActivityBinding
    private var signInBannerPair: Pair<SignInBanner, SignInBanner?>? = null
    private var isBiometricLoginPending = false

    private var alertDialog: AlertDialogHelper? = null
    private var defaultLayoutState = 0
    private var bannerDisplayed = false

    private var bannerDisplayState = -1
    private var apiManagerCallInitiated = false
    private var notificationHelper: NotificationHelper2? = null
    private var isBioMetricAvailable = false
    private var bioMetricPromptShown = false

    companion object {
        private const val OK_BUTTON = "<b>OK</b>"
    }

    private fun loadSignInBanners(){
        // Banners are built only while bannerDisplayState is still -1.
        if (bannerDisplayState == -1) {
            val signInBannerList = ApplicationController.getInstance().getSignInBannerList(this@LoginActivity)
            val signInBanners = ArrayList<SignInBanner>()
            signInBannerPair = loginViewModel.getOutageAndAppUpdateBanner(signInBannerList)
            val otherBanners = loginViewModel.getOtherBanners(signInBannerList)

            // List order is the pair's first banner, then its second, then all other banners.
            signInBannerPair?.first?.let { signInBanners.add(it) }
            signInBannerPair?.second?.let { signInBanners.add(it) }
            otherBanners?.let { signInBanners.addAll(it) }
            // showBannerLayout runs when either element of the pair is non-null. Other banners
            // alone only make the container visible.
            if (signInBannerPair?.first == null) {
                if (signInBannerPair?.second != null) {
                    showBannerLayout()
                }
            }else{
                showBannerLayout()
            }
            if (signInBanners.isNotEmpty()) {
                mBinding.signInBannerLayout.bannerContainer.visibility = View.VISIBLE
                showSignInBanners(signInBanners)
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
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31). Below that it
        // counts as granted, so it is never requested there.
        val bluetoothConnectPermissionCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            PackageManager.PERMISSION_GRANTED // Allow by default for versions below Android 12
        }
        val listPermissionsNeeded: MutableList<String> = ArrayList()

        // Missing permissions are requested in this order: RECORD_AUDIO, CAMERA,
        // BLUETOOTH_CONNECT.
        if (recordAudioPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (bluetoothConnectPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        if (listPermissionsNeeded.isEmpty()){
            return true
        }else if (listPermissionsNeeded.isNotEmpty()) {
            // Request code 109 identifies this request when the result comes back to
            // onRequestPermissionsResult. The grant arrives asynchronously, so this call returns
            // false even if the user then allows everything.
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
        if (!EnvironmentList.environments.keys.isEmpty()) {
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
        // The click listener is attached whether or not environment choices exist.
        mBinding.signInLayout.environmentSwitchButton.setOnClickListener { view: View ->
            onEnvironmentSwitchClick(view)
        }
    }

    fun onAuthCookiesReceived(obssoCookie: String?, accessToken: String?, isOAMRequired: String?) {
    }

    private fun checkGooglePlayServices(){
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                // Request code 9000 identifies the resolution dialog. getErrorDialog can return
                // null, in which case nothing is shown.
                val dialog = googleAPI.getErrorDialog(this, result, 9000)
                dialog?.show()
            }else {
                // When Play Services are missing and the error cannot be resolved, the login
                // screen closes.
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
        // The landing-page flag and the stored SSO session id are reset before any authentication
        // path runs.
        mSharedPrefManager.putString("isLandingPageDownloadCompleted", "false",true)
        mSharedPrefManager.remove("ssoSessionId")
        if (loginViewModel.isBrowserAvailableAndActive()) {
            if (ConfigRuntime.getCommonConfigUrlListParams() != null) {

                // Cached config is used only when the list is non-empty and the app profile was
                // downloaded within the last 15 minutes. Otherwise a fresh non-secure app profile
                // is requested.
                if (ConfigRuntime.getCommonConfigUrlListParams()?.isEmpty() != true &&
                    !Utils.isAppProfileDownloadTimeMoreThan15Min(mContext)) {
                    // When it is requested, the system status call is made before biometric
                    // authentication in every branch.
                    if (isSystemStatusRequired) {
                        loginViewModel.callSystemStatusAPI(this@LoginActivity)
                    }
                    loginViewModel.authenticateWithBiometrics(this@LoginActivity)
                } else {
                    loginViewModel.callNonSecureAppProfile(this@LoginActivity)
                    DatabaseUtils.getInstance(mContext).allKeyValueFromAppProfile
                    // The config list is checked again after the profile call. If it is still null
                    // or empty, neither the system status call nor biometric authentication
                    // starts.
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
                DatabaseUtils.getInstance(mContext).allKeyValueFromAppProfile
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
        // The splash state is set up before the observers are attached, and the app profile state
        // is refreshed last.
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
            // SessionController is initialised only once; later calls go straight to authenticate.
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
        // A user counts as logged in when a user name is stored and the reset flag from an auth
        // error is not set.
        val isLoggedIn = mSharedPrefManager.getString("userName", null) != null &&
                !mSharedPrefManager.getBoolean("resetSignInbuttonOnAutherror", false)

        if (isLoggedIn) {
            if (isBioMetricAvailable) {
                // Biometric sign-in is offered only when it is enabled and the user session is not
                // being cleared.
                if (loginViewModel.isBiometricEnabled() && !RunTimeData.getInstance().IsClearUserSession) {
                    RunTimeData.getInstance().IsClearUserSession = false
                    // The biometric and returning-user layouts appear only when neither banner of
                    // the pair is present.
                    if (signInBannerPair?.first == null && signInBannerPair?.second == null) {
                        mBinding.biometricLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.biometricLayout.visibility = View.GONE
                    }
                    mBinding.returningUserLayout.visibility = View.GONE
                    // The prompt is marked as pending and not yet shown, and the sign-in button
                    // gets its alternate style.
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
                // Without biometrics, or when logged out, the prompt counts as already shown, so
                // no biometric prompt is pending.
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
    fun onOneTrustResult(enableCJA: Boolean?) {
        // Clearing the flag allows a later OneTrust call. Removing the observers stops further
        // initialisation results from reaching this activity.
        apiManagerCallInitiated = false
        OneTrustHandler.isOneTrustInitializationSuccess.removeObservers(this)

        // A null enableCJA is treated as false. The stored flag is only ever set here, never
        // cleared.
        if (enableCJA != null && enableCJA) {
            mSharedPrefManager.putBoolean("initCJA", true ,false)
        }

        loadingTransparentFrameLayout()
        (application as KPApplication).initCJA()
        // This activity is unregistered as the OneTrust callback before the device registration
        // call.
        OneTrustHandler.setOneTrustResponseCallback(null)
        loginViewModel.callRegisterMemberDevicecAPI(this)
    }
    /**
     * Displays a user alert dialog with a custom message.
     *
     * @param message The message to be displayed in the alert dialog.
     */
    private fun showUserAlert(message: String) {
        val builder = AlertDialog.Builder(this@LoginActivity)
        val customView = layoutInflater.inflate(R.layout.nma_user_alert, null)
        builder.setView(customView)

        val mesg = customView.findViewById<TextView>(R.id.nma_description)
        mesg.text = message

        // The dialog cannot be cancelled, so it closes only through OK, which always calls
        // onUnivLinkErrorOk.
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
        // When the status-code-100 flag is set, the app profile is fetched again instead of
        // continuing sign-on.
        if (!RunTimeData.getInstance().isAppProfileStatusCode100) {
            // The "signon" key in the app profile decides between the sign-on frame and temporary
            // access.
            if (Utils.getKeyValueFromConFigMapAppProfile("signon") != null) {
                mSharedPrefManager.putBoolean("isTCBAnnerToBeShown", false,false)
                val navigateIntent = Intent(this, TransparentFrameActivity::class.java)
                navigateIntent.putExtra("type", "simple")
                navigateIntent.putExtra("needHomeButtonEvent", true)
                // initialize SSL in the network library
                SSL.getInstance().initializeSSL()
                navigateIntent.putExtra("homeButtonEvent", 2)
                // Request code 0 returns this activity's result to onActivityResult.
                startActivityForResult(navigateIntent, 0)
                // Cached app data is cleared on a background thread, so the UI thread is not
                // blocked while the next screen opens.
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
        // The CJA page-view event is skipped when no AnalyticsTracker instance exists.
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
        // Any running animation is cleared and both help views are hidden before the new animation
        // starts on them.
        mBinding.signInLayout.signInHelpLayout.clearAnimation()
        mBinding.signInLayout.signInHelpLayout.visibility = View.GONE
        mBinding.signInLayout.signInHelpTitle.clearAnimation()
        mBinding.signInLayout.signInHelpTitle.visibility = View.GONE

        // slide the sign-in help views out
        val mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.left_out_signin_help)
        mAnimation.reset()
        // fillAfter keeps both views in their slid-out position after the animation ends, until
        // onAnimationEnd clears the animation and hides them.
        mAnimation.fillAfter = true
        mBinding.signInLayout.signInHelpLayout.startAnimation(mAnimation)
        mBinding.signInLayout.signInHelpTitle.startAnimation(mAnimation)

        mAnimation.setAnimationListener(object : Animation.AnimationListener {
            // The counter lives in this listener object, so every call of this method starts it at
            // zero. The one Animation instance is started on two views, so onAnimationEnd can fire
            // twice for a single exit.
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
                    // The SSO session id in the "authcodePref" store is cleared before the
                    // temporary web view opens.
                    PreferenceStore.getInstance(this@LoginActivity, "authcodePref")
                        .putString("ssoSessionId", null, true)
                    val intent = Intent(this@LoginActivity, VVTemporaryWebView::class.java)

                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.bottom_in, R.anim.bottom_out
                    )
                    // Resetting the counter lets a further pair of end callbacks on this listener
                    // open the web view again.
                    animationWatchDog = 0
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The click flag is reset as soon as the animation is scheduled, not when it ends.
        RunTimeData.getInstance().setClickFlg(false)
    }


}
