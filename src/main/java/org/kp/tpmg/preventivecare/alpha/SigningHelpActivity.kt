/*
 * Shows a sign-in help screen that sends each tap somewhere else: account recovery and
 * registration URLs open in the browser, legal text opens in an in-app web view, deactivation goes
 * to the login view model, and a guest video visit can be started. onCreate wires the app profile
 * view model, localized labels, click routing, the profile observer and the login controller, in
 * that order. The video visit path checks runtime permissions first. It then starts at once when a
 * fresh cached app profile holds a video login URL, or downloads the profile and starts from the
 * LiveData observer. Cross-screen state goes through RunTimeData flags such as clickFlg,
 * idOfButtonClicked and comingFromSigningHelp.
 */
package org.kp.tpmg.preventivecare.alpha

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.common.collect.Lists

import fireBaseServices.AnalyticsTracker

import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.envswitch.EnvironmentSwitchActivity
import app.appointment.state.LookupMaps
import app.shared.core.main.base.env.EnvironmentPrefs as EnvironmentSwitchHelper
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository
import org.kp.tpmg.preventivecare.alpha.splash.viewmodel.AppProfileViewModelFactory
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.WebViewActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider as NetworkClient
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

/**
 * Acts as its own click listener, so onClick dispatches every tappable view by id except the
 * environment switch row, which gets its own lambda.
 */
class SigningHelpActivity : NewBaseActivity(), View.OnClickListener {

    lateinit var context: Context
    lateinit var controller: FrontController
    lateinit var switchEnvironmentTextView: TextView
    lateinit var switchEnvironmentDivider: View
    lateinit var textVersionNumber: TextView
    /**
     * Localized strings read by key; every label goes through stringMap?.let, so a null map leaves
     * that text and content description null instead of throwing.
     */
    var stringMap: Map<String, String>? = null
    var versionLabel: String? = null
    lateinit var signInHelpLayout: RelativeLayout
    var appProfileRepository: AppProfileRepository? = null
    var appProfileViewModel: AppProfileViewModel? = null
    /**
     * Comes from the "isFromNativeSignIn" extra and defaults to false when the extra is missing;
     * it only decides whether the back or the close icon is shown.
     */
    var fromNativeSignIn: Boolean = false
    /**
     * Nullable because it is looked up in initUI; every use goes through ?. so a layout without
     * the view just skips the spinner.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Created in initializeKpConsumerAuth; deactivateOnlineAccount checks isInitialized before
     * touching it.
     */
    private lateinit var loginViewModel: CiamLoginViewModel
    /**
     * Receives the app bar views whose content description contains "up" when the environment
     * switch is tapped.
     */
    private val matchingViews: ArrayList<View> = Lists.newArrayList()

    private val httpsPrefix = "https://"
    private val httpPrefix = "http://"

    /**
     * Order matters: context and stringMap must be set before initUI reads them, and
     * appProfileViewModel must exist before observeAppProfile subscribes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FontScaleHelper.adjustFontScale(this, resources.configuration)
        // FLAG_SECURE is set before the layout is inflated, so the content is kept out of
        // screenshots and the recent-apps preview from the first frame.
        if (AppConfig2.isSecureScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        setContentView(R.layout.signin_help_layout)
        context = this
        fromNativeSignIn = intent.getBooleanExtra("isFromNativeSignIn", false)
        appProfileRepository = AppProfileRepository(NetworkClient.getNetworkServiceInstance())
        // The factory hands the repository to the view model; ViewModelProvider returns the same
        // instance across configuration changes, so an in-flight profile request survives
        // rotation.
        appProfileViewModel = ViewModelProvider(this, AppProfileViewModelFactory(appProfileRepository!!)).get(
            AppProfileViewModel::class.java)
        stringMap = Utils.initializeLocale(this)
        controller = FrontController.getInstance()
        // Resets shared click state so a tap left pending on another screen does not block taps
        // here.
        RunTimeData.getInstance().homeButtonPressed = 0
        RunTimeData.getInstance().clickFlg = false
        initUI()
        trackPageView()
        observeAppProfile()
        initializeKpConsumerAuth()
    }

    /**
     * The controller is only set up when SessionController reports it is not yet initialized, so
     * opening this screen again does not rebuild an existing session setup.
     */
    private fun initializeKpConsumerAuth() {
        loginViewModel = ViewModelProvider(this)[CiamLoginViewModel::class.java]
        if (!SessionController.isInitialized()) {
            val config = loginViewModel.setEnvironmentConfig(this)
            loginViewModel.initializeController(config, this, this)
        }

    }

    /**
     * Returns true only when nothing is missing. Otherwise it asks for just the missing
     * permissions with request code 109 and returns false, and the answer comes back later in
     * onRequestPermissionsResult. Example on Android 12 or later: camera granted, audio and
     * Bluetooth denied, so it requests [RECORD_AUDIO, BLUETOOTH_CONNECT] and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val audioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        // BLUETOOTH_CONNECT is only a runtime permission from API 31 (S) on, so on older systems
        // it counts as granted and is never requested.
        var bleConnectionPermission = PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bleConnectionPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        }
        val listPermissionsNeeded = ArrayList<String>()
        if (audioPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        if (bleConnectionPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)

        val canStartVideoVisit: Boolean = when {
            listPermissionsNeeded.isEmpty() -> {
                true
            }

            listPermissionsNeeded.isNotEmpty() -> {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), 109)
                false

            }

            else -> {
                false
            }
        }

        return canStartVideoVisit
    }

    /**
     * Logs the page view once per creation, because onCreate calls it rather than onResume.
     */
    fun trackPageView() {
        AnalyticsTracker.getInstance()?.logCJAEvent(
            this, 
            "page_view", 
            null, 
            "", 
            "Sign-In Help", 
            "Sign In", 
            null, 
            "", 
            "Sign-In Help", 
            "Sign-In Help", 
            "Sign In | Sign-In Help",
            ""
        )
    }

    /**
     * Every help row gets its localized text, a separate spoken description and a Roboto font,
     * then is registered with this activity's onClick.
     */
    fun initUI() {
        val tv_sign_in_help_title: TextView = findViewById(R.id.tv_sign_in_help_title)
        tv_sign_in_help_title.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "sign_in_help_caps_first_letters") }
        tv_sign_in_help_title.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val iv_sign_in_help_close: ImageView = findViewById(R.id.iv_sign_in_help_close)
        val iv_sign_in_help_back: ImageView = findViewById(R.id.iv_sign_in_help_back)
        val tvRegSiginHelp: TextView = findViewById(R.id.tvRegSiginHelp)
        tvRegSiginHelp.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "tv_reg_siginhelp") }
        tvRegSiginHelp.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_register_kporg_acc") }
        tvRegSiginHelp.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tvForgotUserIdSiginHelp: TextView = findViewById(R.id.tvForgotUserIdSiginHelp)
        tvForgotUserIdSiginHelp.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "tv_forgot_userid_siginhelp") }
        tvForgotUserIdSiginHelp.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_forgot_userid") }
        tvForgotUserIdSiginHelp.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tvForgotPasswordSiginHelp: TextView = findViewById(R.id.tvForgotPasswordSiginHelp)
        tvForgotPasswordSiginHelp.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "tv_forgot_password_siginhelp") }
        tvForgotPasswordSiginHelp.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_forgot_password") }
        tvForgotPasswordSiginHelp.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tvVedioVisitSiginHelp: TextView = findViewById(R.id.tvVedioVisitSiginHelp)
        tvVedioVisitSiginHelp.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "tv_vedio_visit_siginhelp") }
        tvVedioVisitSiginHelp.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_vv") }
        tvVedioVisitSiginHelp.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tv_terms_and_conditions: TextView = findViewById(R.id.tv_terms_and_conditions)
        tv_terms_and_conditions.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "actionbar_title_termsNcon") }
        tv_terms_and_conditions.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_tc") }
        tv_terms_and_conditions.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tv_privacy_statements: TextView = findViewById(R.id.tv_privacy_statements)
        tv_privacy_statements.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "actionbar_title_privacy_practice") }
        tv_privacy_statements.contentDescription =
            stringMap?.let { Utils.getStringOnKey(context, it, "signin_help_privacy_statement") }
        tv_privacy_statements.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        val tv_deactivate_account: TextView = findViewById(R.id.tv_deactivate_account)
        tv_deactivate_account.text =
            stringMap?.let { Utils.getStringOnKey(context, it, "deactivate_account") }
        tv_deactivate_account.typeface = Utils.setFontStyle(
            context,
            "Roboto-Medium.ttf"
        )
        progressBar = findViewById<ProgressBar>(R.id.progress_circular)
        // The cast needs rl_sign_in_help to be a RelativeLayout in the layout; another view type
        // would throw here.
        signInHelpLayout = findViewById<View>(R.id.rl_sign_in_help) as RelativeLayout
        textVersionNumber = findViewById(R.id.tvVersionSiginHelp)
        textVersionNumber.typeface = Utils.setFontStyle(context, "Roboto-Regular.ttf")
        versionLabel = stringMap?.let { Utils.getStringOnKey(this, it, "str_version") }
        // Builds the footer as the localized label, a space, and the app version from
        // Utils.getAppVersion.
        textVersionNumber.text = versionLabel + " " + Utils.getAppVersion(this)
        // Exactly one of the two icons is made visible; both go to the same branch in onClick, so
        // they only differ in look.
        if (fromNativeSignIn) {
            iv_sign_in_help_back.visibility = View.VISIBLE
        } else {
            iv_sign_in_help_close.visibility = View.VISIBLE
        }
        tvForgotPasswordSiginHelp.setOnClickListener(this)
        tvRegSiginHelp.setOnClickListener(this)
        tvForgotUserIdSiginHelp.setOnClickListener(this)
        tvVedioVisitSiginHelp.setOnClickListener(this)
        tv_privacy_statements.setOnClickListener(this)
        tv_terms_and_conditions.setOnClickListener(this)
        tv_deactivate_account.setOnClickListener(this)
        iv_sign_in_help_close.setOnClickListener(this)
        iv_sign_in_help_back.setOnClickListener(this)
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvRegSiginHelp -> {
                // Registration and forgot user id do nothing when Utils.checkNetworkAvailablity
                // returns false.
                if (Utils.checkNetworkAvailablity(this)) openRegisterAccount()
            }
            R.id.tvForgotUserIdSiginHelp -> {
                if (Utils.checkNetworkAvailablity(this)) openForgotUserId()
            }
            R.id.tvForgotPasswordSiginHelp -> openForgotPassword()
            R.id.tvVedioVisitSiginHelp -> startVideoVisitIfPermitted()
            R.id.iv_sign_in_help_back, R.id.iv_sign_in_help_close -> {
                finish()
                // The custom slide animation has to be set right after finish() to replace the
                // default exit transition.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
            }
            R.id.tv_privacy_statements -> openPrivacyStatement()
            R.id.tv_terms_and_conditions -> openTermsAndConditions()
            R.id.tv_deactivate_account -> deactivateOnlineAccount()
            // Only logs; the environment switch text view uses its own listener set in
            // setupEnvironmentSwitch.
            R.id.env_switch_item -> AppLogger.info("SigningHelpActivity----- view.id = R.id.env_switch_item")
        }
    }

    /**
     * When PermissionUtils.checkVersionCode() is true, the visit only goes on if every permission
     * is already granted. Otherwise the request dialog runs and onRequestPermissionsResult resumes
     * the flow. When it is false, no permission check is made.
     */
    private fun startVideoVisitIfPermitted() {
        if (PermissionUtils.checkVersionCode()) {
            val result = checkAndRequestPermissions()
            if (result) {
                fetchAppProfileAndStartVideoVisit()
            }
        } else {
            fetchAppProfileAndStartVideoVisit()
        }
    }

    /**
     * Writes a null ssoSessionId into the "authcodePref" store before the temporary visit starts,
     * so the visit does not pick up a stored SSO session id. Then it clears clickFlg so later taps
     * are accepted.
     */
    private fun startVideoVisit() {
        trackClick("Sign in to Video Visits")
        val ssoPrefStore = PreferenceStore.getInstance(
            this@SigningHelpActivity,
            "authcodePref"
        )
        ssoPrefStore.putString("ssoSessionId", null, true)
        Utils.startTempVideoVisit(this@SigningHelpActivity, false)
        RunTimeData.getInstance().clickFlg = false
    }

    /**
     * FLAG_SECURE is set again on every resume, and the environment switch is rebuilt so a change
     * made in EnvironmentSwitchActivity shows up when returning.
     */
    override fun onResume() {
        super.onResume()
        RunTimeData.getInstance().clickFlg = false
        if (AppConfig2.isSecureScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setupEnvironmentSwitch()
    }

    /**
     * onStart and onResume both call setupEnvironmentSwitch; each call sets the same views, label
     * and listener, so running it twice ends in the same state.
     */
    override fun onStart() {
        super.onStart()
        setupEnvironmentSwitch()
    }

    /**
     * The row and its divider are shown only when LookupMaps.nameToValue has at least one key. The
     * label shows the environment stored in shared preferences, for example "Environment - "
     * followed by that value.
     */
    private fun setupEnvironmentSwitch() {
        val envSwitchTextViewId = R.id.tvEnvironmentSwitchSiginHelp
        switchEnvironmentTextView = findViewById<View>(envSwitchTextViewId) as TextView
        switchEnvironmentTextView.typeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        switchEnvironmentDivider = findViewById(R.id.tvEnvironmentSwitchSiginHelpDivider)
        val hasEnvironmentChoices: Boolean = LookupMaps.nameToValue.keys.isNotEmpty()
        if (hasEnvironmentChoices) {
            switchEnvironmentTextView.visibility = View.VISIBLE
            switchEnvironmentDivider.visibility = View.VISIBLE
            val selectedEnv = EnvironmentSwitchHelper.getCurrentEnvironmentFromSharedPrefs(this)
            val environmentLabel = "Environment - $selectedEnv"
            AppLogger.info("Displaying the environment switch button with label: $environmentLabel")
            switchEnvironmentTextView.text = environmentLabel

        } else {
            AppLogger.info("Not displaying the environment switch button since environment choices are not available.")
            switchEnvironmentTextView.visibility = View.GONE
            switchEnvironmentDivider.visibility = View.GONE
        }

        // The listener is attached even when the row is GONE; a GONE view takes no taps, so it
        // only fires when choices exist.
        switchEnvironmentTextView.setOnClickListener {
            val intent = Intent(context, (EnvironmentSwitchActivity::class.java))
            startActivity(intent)
            findViewById<View>(R.id.app_bar)
                .findViewsWithText(matchingViews, "up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            // This screen is finished 1000 ms after EnvironmentSwitchActivity is launched, on the
            // main looper, so the new activity is started before this one closes.
            Handler(Looper.getMainLooper()).postDelayed({
                run {
                    finish()
                }
            }, 1000)

        }
    }

    /**
     * Only request code 109 with a non-empty result is handled. Android returns empty arrays when
     * the permission dialog is interrupted, and that case is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permission: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults)
        if (requestCode == 109 && grantResults.isNotEmpty()) {
            // All three permissions start as granted and are then overwritten with the actual
            // results. A permission left out of the request because it was already granted, or
            // because the system is below API 31, stays granted. Example: a request of
            // [RECORD_AUDIO] answered [GRANTED] leaves all three granted.
            val perms: MutableMap<String, Int> = HashMap()
            // Initial
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.BLUETOOTH_CONNECT] = PackageManager.PERMISSION_GRANTED
            // Fill with results
            for (i in permission.indices) perms[permission[i]] = grantResults[i]
            if (perms[Manifest.permission.CAMERA] != null
                && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                && perms[Manifest.permission.RECORD_AUDIO] != null
                && perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                && perms[Manifest.permission.BLUETOOTH_CONNECT] != null
                && perms[Manifest.permission.BLUETOOTH_CONNECT] == PackageManager.PERMISSION_GRANTED) {
                // If the last recorded button is the video visit row, the profile check runs again
                // before starting; otherwise the visit starts directly.
                if (R.id.ll_vedio_visit == RunTimeData.getInstance().idOfButtonClicked)
                    fetchAppProfileAndStartVideoVisit()
                else
                    startVideoVisit()
            } else {
                // At least one permission was denied
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.RECORD_AUDIO)
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.BLUETOOTH_CONNECT)) {
                        onPermissionDenied(requestCode)
                    } else {
                        onPermissionDeniedNeverAskAgain(requestCode)
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.RECORD_AUDIO)) {
                        onPermissionDenied(requestCode)
                    } else {
                        onPermissionDeniedNeverAskAgain(requestCode)
                    }

                }
            }

        }
    }

    /**
     * Shows PermissionUtils' denial dialog with the message it builds for this request code.
     */
    private fun onPermissionDenied(requestCode: Int) {
        PermissionUtils.permissionDeniedDailogue(this, PermissionUtils
            .permissionDeniedMessage(requestCode, this))
    }

    /**
     * Runs on every stop, including moving to the background, not only when the screen is
     * finished.
     */
    public override fun onStop() {
        RunTimeData.getInstance().comingFromSigningHelp = true
        super.onStop()

    }

    /**
     * For code 109 it shows a two-button dialog: OK runs dialogClickListener to open app settings,
     * and Cancel has no listener, so it only closes the dialog. The body is the denial message, a
     * space, and the localized settings hint. Other codes use PermissionUtils' never-ask-again
     * dialog.
     */
    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        val message = PermissionUtils.permissionDeniedMessage(requestCode,this)
        if (requestCode == 109) {
            AlertDialogHelper(
                this,
                stringMap?.let {
                    Utils.getStringOnKey(context, it, "permission_denied")
                },
                message + " " + stringMap?.let {
                    Utils.getStringOnKey(
                        context, it,
                        "permission_denied_settings"
                    )
                },
                stringMap?.let {
                    Utils.getStringOnKey(
                        context, it,
                        "ok_text"
                    )
                },
                dialogClickListener,
                stringMap?.let {
                    Utils.getStringOnKey(
                        context, it,
                        "cancel_text"
                    )
                },
                null
            ).showDialog()
        } else {
            PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, message)
        }
    }

    /**
     * Property initializers run when the activity is constructed, so this listener already exists
     * before any permission result can reach onPermissionDeniedNeverAskAgain.
     */
    private val dialogClickListener =
        DialogInterface.OnClickListener { dialog, _ ->
            run {
                // Clears the shared controller and clickFlg before leaving for system settings.
                RunTimeData.getInstance().controller = null
                RunTimeData.getInstance().clickFlg = false
                dialog.dismiss()
                // The "package" URI built from this app's package name opens this app's details
                // page, where the user can grant the denied permissions by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", this.packageName, null)
                intent.data = uri
                startActivity(intent)

            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        progressBar?.visibility
    }

    /**
     * Reads kpForgotUserIdUrl from the app profile config. A missing URL shows the error dialog
     * and resets clickFlg so the row can be tapped again.
     */
    private fun openForgotUserId() {
        trackClick("Forgot UserId")
        var urlForgotUserId =
            Utils.getKeyValueFromConFigMapAppProfile("kpForgotUserIdUrl")
        if (urlForgotUserId != null) {
            try {
                // The empty branch leaves URLs that already have an http or https scheme
                // unchanged.
                if (urlForgotUserId.startsWith(httpPrefix) || urlForgotUserId.startsWith(
                        httpsPrefix
                    )
                ) {

                } else {
                    urlForgotUserId = "$httpsPrefix$urlForgotUserId"
                }

                // URLs on the host that AppointmentTypeChecker recognizes are rewritten by
                // updateUrlAsPerHash before being opened; other hosts open as configured.
                val isOwnHostUrl: Boolean = AppointmentTypeChecker
                    .isUrlHasKasierPermanenteHost(urlForgotUserId, context)
                if (isOwnHostUrl) {
                    urlForgotUserId = AppointmentTypeChecker.updateUrlAsPerHash(urlForgotUserId)

                }
                Utilities.openUrlInBrowser(urlForgotUserId, this)
                // The screen closes only after the browser launch call returns; an exception is
                // logged and the screen stays open.
                finish()
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }

        } else {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().clickFlg = false
        }
    }

    /**
     * Follows the same steps as openForgotUserId with kpRegisterUserUrl, but with no try/catch, so
     * an exception from the URL helpers or the browser launch reaches the caller.
     */
    private fun openRegisterAccount() {
        var urlRegisterUser =
            Utils.getKeyValueFromConFigMapAppProfile("kpRegisterUserUrl")
        trackClick("Register for a portal.example account")
        if (urlRegisterUser != null) {
            if (urlRegisterUser.startsWith(httpPrefix) || urlRegisterUser.startsWith(httpsPrefix)
            ) {
            } else {
                urlRegisterUser = "$httpsPrefix$urlRegisterUser"
            }
            val isOwnHostUrl: Boolean = AppointmentTypeChecker
                .isUrlHasKasierPermanenteHost(urlRegisterUser, context)

            if (isOwnHostUrl) {
                urlRegisterUser = AppointmentTypeChecker.updateUrlAsPerHash(urlRegisterUser)
            }
            Utilities.openUrlInBrowser(urlRegisterUser, this)
            finish()
        } else {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().clickFlg = false
        }
    }

    /**
     * Opens the in-app web view with the "privacy" type and "SignIn-Help" as the source; this
     * screen stays on the back stack.
     */
    fun openPrivacyStatement() {
        trackClick("Privacy Statement")
        val webViewActivityIntent = Intent(this, WebViewActivity::class.java)
        webViewActivityIntent.putExtra("Type", "privacy")
        webViewActivityIntent.putExtra("from", "SignIn-Help")
        startActivity(webViewActivityIntent)

    }

    /**
     * Open Terms & Condition
     */
    fun openTermsAndConditions() {
        trackClick("Terms & Conditions")

        val webViewActivityIntent = Intent(this, WebViewActivity::class.java)
        webViewActivityIntent.putExtra("Type", "terms")
        webViewActivityIntent.putExtra("from", "SignIn-Help")
        startActivity(webViewActivityIntent)

    }

     /**
      * Does nothing when loginViewModel was never created. Otherwise it logs the click, then a
      * page view for the deactivation flow, before handing off to deactivateAccount.
      */
     fun deactivateOnlineAccount() {
        if (::loginViewModel.isInitialized) {

            trackClick("Deactivate portal.example Account")

            // track page_view
            AnalyticsTracker.getInstance()?.logCJAEvent(
                context,
                "page_view",
                null,
                "",
                "Sign-In Help",
                "Sign-In Help",
                null,
                "",
                "Deactivate Online Account",
                "Deactivate portal.example Account",
                "Sign-In Help",
                ""
            )
            loginViewModel.deactivateAccount()
        }
    }

    /**
     * Same URL handling as openForgotUserId with kpForgotPasswordUrl. onClick calls it without a
     * network check.
     */
    fun openForgotPassword() {
        trackClick("Forgot Password")
        var urlForgotPassword =
            Utils.getKeyValueFromConFigMapAppProfile("kpForgotPasswordUrl")
        if (urlForgotPassword != null) {
            if (urlForgotPassword.startsWith(httpPrefix) || urlForgotPassword.startsWith(
                    httpsPrefix
                )
            ) {

            } else {
                urlForgotPassword = "$httpsPrefix$urlForgotPassword"
            }

            val isOwnHostUrl: Boolean = AppointmentTypeChecker
                .isUrlHasKasierPermanenteHost(urlForgotPassword, context)

            if (isOwnHostUrl) {
                urlForgotPassword = AppointmentTypeChecker.updateUrlAsPerHash(urlForgotPassword)
            }
            Utilities.openUrlInBrowser(urlForgotPassword, this)
            finish()
        } else {
            Utils.showErrorDialog(this)
            RunTimeData.getInstance().clickFlg = false
        }

    }

    /**
     * Sends a click event with the same page fields as trackPageView; only btnName changes between
     * taps.
     */
    fun trackClick(btnName: String?) {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            context,
            "click_mart_element",
            null,
            "",
            "Sign-In Help",
            "Sign In",
            null,
            btnName,
            "Sign-In Help",
            "Sign-In Help",
            "Sign In | Sign-In Help",
            ""
        )
    }

    /**
     * With no network, only the network alert is shown. Otherwise idOfButtonClicked is set to the
     * video row, so onRequestPermissionsResult can route back here.
     */
    private fun fetchAppProfileAndStartVideoVisit() {
        if (Utils.isNetworkAvailable(context)) {
            RunTimeData.getInstance().idOfButtonClicked = R.id.ll_vedio_visit
            // True only for a non-null, non-empty list; the ?. test repeats the null check.
            val configListAvailable: Boolean =
                ConfigRuntime.commonConfigUrlListParams != null && (ConfigRuntime.commonConfigUrlListParams?.isEmpty() != true)
            // A recent app profile with a login URL lets the visit start without a new download
            if (configListAvailable && !Utils.isAppProfileDownloadTimeMoreThan15Min(context)
                && Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                // The cached profile is used without a download only when all three conditions
                // hold: config list present, profile download not judged stale by Utils, and a
                // videoLiteAuthLoginUrl value present.
                startVideoVisit()

            } else {
                // Shows the spinner and blocks touches until the observer in observeAppProfile
                // gets a response, which then starts the visit.
                showHideProgressBar(true)
                appProfileViewModel?.callAppProfileApi(
                    this, AppConfig2.APP_PROFILE_URL,
                    HeaderUtils.contentBaseHeaders
                )
                RunTimeData.getInstance().isAppProfileStarted = false
                RunTimeData.getInstance().isAppUpgradeToBeShown = true
            }
        } else {
            Utils.showNetworkAlert(this)
        }
    }

    /**
     * Bound to this activity's lifecycle, so it stops receiving values after destroy. Any non-null
     * response starts the visit; a null one only hides the spinner and unblocks touches.
     */
    fun observeAppProfile() {
        appProfileViewModel?.isAppProfileSuccess()?.observe(this) { responseObserve ->
            if (responseObserve != null) {
                showHideProgressBar(false)
                startVideoVisit()
            } else {
                showHideProgressBar(false)
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading, which blocks repeat
     * taps. It stays set until showHideProgressBar(false) clears it.
     */
    private fun showHideProgressBar(show: Boolean) {
        if (show) {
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


}
