package epic.mychart.android.library.prelogin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import epic.mychart.android.library.R
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.customactivities.PreLoginMyChartActivity
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.deeplink.DeepLinkAlertProvider
import epic.mychart.android.library.dialogs.PhoneDialogUtil
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.healthlinks.HealthLinksHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Splash screen activity
 */
open class SplashActivity : PreLoginMyChartActivity() {

    companion object {
        /**
         * The full class path keeps this saved-state key from clashing with other keys in the same
         * Bundle.
         */
        private const val INTENT_LOOP_STARTED_KEY = "epic.mychart.android.library.prelogin.SplashActivity#INTENT_LOOP_STARTED_KEY"

        /**
         * If the deep link does not define an org, consider using the epic-submitted app's
         * branded app org id if not already logged in
         */
        private fun findBrandedOrgId(context: Context, link: DeepLink): String? {
            // An explicit org defined in the deep link itself takes priority
            if (link.orgId() != null) {
                // Returning null leaves the OrgId param unset, so the caller keeps the link's own
                // org.
                return null
            }

            if (link.isPending()) {
                // Pending links get no branded org id injected.
                return null
            }

            if (ComponentUtils.getApplicationApi()?.isEpicSubmittedApp() == true) {
                // If the person is already fully authenticated, don't auto-populate the app org id
                if (ComponentUtils.getApplicationApi()?.isFullyAuthenticated() == true) {
                    return null
                }

                // Only an Epic-submitted app that is not fully authenticated gets its branded org
                // id; every other case returns null.
                return ComponentUtils.getApplicationApi()?.getBrandedAppOrgId(context)
            }
            return null
        }
    }

    private var activityStarted = false
    private var intentLoopStarted = false
    /**
     * Atomic so the immediate and the delayed navigateToLogin calls cannot both open the login
     * screen.
     */
    private val launchPending = AtomicBoolean(false)
    /**
     * Set once a deep link is handled or rejected; it stops the delayed call from opening login.
     */
    private var deepLinkHandled = false

    private val splashHandler = Handler(Looper.getMainLooper())
    private val splashRunnable = Runnable { navigateToLogin() }

    override fun extraIntent(): Any? {
        return null
    }

    // Deep link features that are handed off to the prelogin deep link handling
    private val deepLinkFeatures = listOf(
        DeepLinkFeatureIdentifier.ORG_SELECT.featureString,
        DeepLinkFeatureIdentifier.TOKEN_LOGIN.featureString
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retain state across configuration changes
        intentLoopStarted = savedInstanceState?.getBoolean(INTENT_LOOP_STARTED_KEY) ?: false

        // Set the layout resource for the splash screen
        setContentView(R.layout.wp_splash)

        // Runs first so a finishing activity skips the launch scheduling below through the
        // isFinishing check.
        finishIfNotAuthenticatedDeepLink()

        if (!isFinishing && !intentLoopStarted) {
            val delay = resources.getInteger(R.integer.wp_splash_delay_millis)
            // Set up a handler to proceed to the next screen after a delay
            splashHandler.postDelayed(splashRunnable, delay.toLong())
            // Navigate to the login screen if not authenticated
            navigateToLogin()
            // Restored from saved state, this flag keeps a configuration change from scheduling a
            // second delayed launch.
            intentLoopStarted = true
        }

        // Runs after the immediate call has only armed launchPending, so a handled deep link can
        // still cancel the delayed login launch.
        handleDeepLink()

        HealthLinksHandler(this).attach(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag lets a recreated activity skip the delayed launch scheduled by the first
        // instance.
        outState.putBoolean(INTENT_LOOP_STARTED_KEY, intentLoopStarted)
    }

    override fun onDestroy() {
        // A recreated instance does not schedule its own delayed launch, so the pending one is kept
        // across configuration changes.
        if (!isChangingConfigurations) {
            splashHandler.removeCallbacks(splashRunnable)
        }
        super.onDestroy()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Any activity started from here, including the login screen itself, makes later
        // navigateToLogin calls only complete the launch.
        activityStarted = true
    }

    override fun isSkipLoginAllowed(): Boolean {
        return true
    }

    override fun canHandle(deepLink: Any?): Boolean {
        return false
    }

    override fun onRestoreDone(savedInstanceState: Bundle) {}

    override fun onLoginReturned() {}

    override fun onStartWork() {}

    override fun onPostStart() {}

    override fun isSplashEnabled(): Boolean {
        return true
    }

    override fun restoreState(savedInstanceState: Bundle?) {}

    /**
     * If the activity was brought to the front by a relaunch, we immediately finish to prevent a loop.
     */
    private fun finishIfRelaunched() {
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT > 0) {
            finish()
        }
    }

    private val isAuthenticated: Boolean
        get() = WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED

    private fun finishIfNotAuthenticatedDeepLink() {
        // Example: a launcher relaunch with no data finishes here, and so does a link that arrives
        // while unauthenticated.
        val isRelaunch = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT > 0
        val hasDeepLinkToAuthenticate = intent.data != null && isAuthenticated
        if (isRelaunch && !hasDeepLinkToAuthenticate) {
            finish()
        }
    }

    /**
     * Navigates to the login screen
     */
    private fun navigateToLogin() {
        if (activityStarted) {
            completeLaunch()
            return
        }

        // Authenticated users and handled deep links never get the login screen from this path.
        if (isAuthenticated || deepLinkHandled) {
            // Do nothing
        } else if (launchPending.getAndSet(true)) {
            // The first attempt only marks the launch as pending; the login screen opens on the next attempt
            completeLaunch()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(
                if (MyChartManager.isSelfSubmittedApp() && applicationContext != null) {
                    // Self-submitted apps use their own launch intent; LoginActivity is used only
                    // when that branch does not apply.
                    MyChartManager.getLaunchIntent(applicationContext)
                } else {
                    intent
                }
            )
        }
    }

    private fun handleDeepLink() {
        // If this activity was launched by a deep link action, handle the deep link.
        val intent = intent ?: return
        val uri = intent.data ?: return
        // Only VIEW intents carrying data are treated as deep links.
        if (intent.action != Intent.ACTION_VIEW) {
            return
        }
        val link = DeepLink(uri.toString())

        // If we've been launched with a login deep link, we will continue on to the login screen with
        // those options, and let the deep link flow launch intents from there.
        if (deepLinkFeatures.any { it.equals(link.feature(), ignoreCase = true) }) {
            // ORG_SELECT and TOKEN_LOGIN, matched case-insensitively, skip the options below and
            // go to the prelogin handler.
            PreloginDeeplinkManager.handleDeeplink(this, null, link)
            completeLaunch()
            finishIfRelaunched()
            return
        }

        link.launchOptions.add(DeepLinkOption.PreventSwitchOrgsOnLoginPage)
        link.launchOptions.add(DeepLinkOption.SuppressH2GUnsupportedAlert)
        link.launchOptions.add(DeepLinkOption.ExternalDeepLink)
        link.launchOptions.add(DeepLinkOption.AwaitSecurity)

        if (!isAuthenticated) {
            // A person context switch is requested only before sign-in.
            link.launchOptions.add(DeepLinkOption.SwitchPersonContext)
        }
        var alertShown = false
        val defaultOrgId = link.orgId()
        if (defaultOrgId != null) {
            link.launchOptions.add(DeepLinkOption.ShowAlertForMismatchedOrg)
            // The first callback records that an alert was shown, which blocks the finish below;
            // the second finishes on relaunch.
            link.params[DeepLinkParam.AlertProvider] = DeepLinkAlertProvider(
                defaultOrgId,
                { alertShown = true },
                { finishIfRelaunched() }
            )
        } else {
            findBrandedOrgId(this, link)?.let {
                link.params[DeepLinkParam.OrgId] = it
            }
        }
        val result = DeepLinkManager.executeDeepLink(this, link)
        when (result) {
            WPAPIDeepLinkExecuteResult.ExecuteFailedH2GUnsupported -> {
                deepLinkHandled = true
                // The suppress option is removed so showUnsupportedAlert actually displays the
                // alert.
                link.launchOptions.remove(DeepLinkOption.SuppressH2GUnsupportedAlert)
                DeepLinkManager.showUnsupportedAlert(
                    this,
                    link,
                    object : PhoneDialogUtil.OnDialogEventListener {
                        override fun onButtonClicked(dialog: DialogInterface, which: Int) {}

                        override fun onDismiss(dialog: DialogInterface) {
                            finish()
                        }
                    }
                )
            }
            else -> {
                // Only success completes the launch; other results leave the delayed login launch
                // free to run.
                if (result == WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
                    deepLinkHandled = true
                    completeLaunch()
                }
                // Finish the activity for this flow unless an alert was shown or the deep link is still pending
                if (!alertShown && !link.isPending()) {
                    finishIfRelaunched()
                }
            }
        }
    }
}
