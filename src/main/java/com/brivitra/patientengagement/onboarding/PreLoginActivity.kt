package com.brivitra.patientengagement.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionRequester
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtilInstance
import com.brivitra.patientengagement.onboarding.views.OnboardingScreen
import com.brivitra.patientengagement.onboarding.views.WelcomeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Activity for pre-login onboarding screens.
 *
 * This activity manages the onboarding flow that occurs before user login. It displays
 * onboarding screens in a pager format, guiding new users through the app's initial setup.
 *
 * The activity handles:
 * - Onboarding screen navigation
 * - Runtime permission requests (notifications, location)
 * - EULA acceptance tracking
 * - Org select page
 * - If a pre-login org ID is cached by the deep link manager, onboarding completes
 *   before the org select page is shown
 *
 * Permissions requested:
 * - Notifications (Android 13+)
 * - Location
 *
 * @see CoreActivity
 * @see IOnboardingComponentAPI.PreLoginOnboardingStep
 */
internal class PreLoginActivity : CoreActivity() {

    /**
     * Tracks whether onboarding has been completed to prevent multiple completion calls.
     */
    private var onboardingCompleted = false
    /**
     * Read from the launch intent. When true, ORG_SELECTION is left out and completion runs the
     * org select deeplink instead.
     */
    private var hasPendingOrgSelectDeeplink = false
    private var pendingOrgId: String? = null

    /**
     * Onboarding steps to be displayed. Only steps that haven't been viewed yet will be included.
     */
    private lateinit var pages: ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep>

    /** Onboarding steps counted for progress dots (excludes WELCOME). */
    private lateinit var preLoginProgressDots: List<IOnboardingComponentAPI.PreLoginOnboardingStep>

    /**
     * Context of the pre-login pager; finished when onboarding completes.
     */
    private lateinit var pagerContext: Context

    /**
     * Pager state used to track the current onboarding page.
     */
    private lateinit var pagerState: PagerState

    /**
     * Coroutine scope used for pager animations.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * IMyChartRefComponentAPI implementation used to track EULA and onboarding state
     * before the user logs in.
     */
    private val myChartRefApi: IMyChartRefComponentAPI? = ComponentRegistry.get(
        ComponentAPIKey.MyChartRef,
        IMyChartRefComponentAPI::class.java
    )

    /**
     * Launcher for requesting notification permissions.
     * Marks notifications onboarding as viewed and advances to the next page once the request finishes.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // This runs whether the permissions were granted or denied, since the result map is
        // ignored. The step is marked viewed either way, so it is not offered again next launch.
        completeNotificationsStep()
    }

    /**
     * Marks notifications onboarding as viewed and advances to the next page.
     */
    private fun completeNotificationsStep() {
        BiometricOnboardingUtilInstance.onOnboardingStepComplete(this)
        myChartRefApi?.setNotificationsOnboardingViewed()
        advancePager()
    }

    /**
     * Launcher for requesting location permissions.
     * Marks location onboarding as viewed and advances to the next page once the request finishes.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        BiometricOnboardingUtilInstance.onOnboardingStepComplete(this)
        myChartRefApi?.setLocationOnboardingViewed()
        advancePager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasPendingOrgSelectDeeplink = intent.getBooleanExtra("PendingOrgSelectDeeplink", false)
        if (hasPendingOrgSelectDeeplink) {
            // The org ID is read only when the deeplink flag is set, so otherwise pendingOrgId
            // stays null.
            pendingOrgId = intent.getStringExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID")
        }

        setContent {
            // Steps are dynamic based on what has already been viewed. Computing them once inside
            // `setContent` + `rememberSaveable` ensures the list is stable across recompositions
            // without relying on Activity state.
            pages = rememberSaveable {
                // Keeping the list saved across recreation matters because the viewed flags change
                // during the flow. Recomputing after rotation would drop steps already marked
                // viewed and shift page indices under the pager.
                computeOnboardingSteps()
            }
            // WELCOME has no progress dot. This list is rebuilt on each composition from the saved
            // pages, so its ordinals always match the steps actually shown.
            preLoginProgressDots = pages.filter { it != IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME }

            Surface(
                modifier = Modifier.fillMaxSize(),
                content = { PreLoginPager() }
            )
        }
    }

    /**
     * Computes the onboarding steps at the invocation of this activity based on
     * what has already been viewed.
     *
     * @return List of onboarding steps to display
     */
    private fun computeOnboardingSteps(): ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep> {
        val app = ComponentRegistry.get(
            ComponentAPIKey.Application,
            ApplicationComponent::class.java
        )
        val pages = ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep>()

        // When the MyChartRef component is absent, each check falls back to false, so every step
        // is shown.
        if (!(myChartRefApi?.getEulaAccepted(this) ?: false)) {
            pages.add(IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME)
        }

        if (!(myChartRefApi?.hasUserViewedNotificationsOnboarding() ?: false)) {
            pages.add(IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS)
        }
        
        if (!(myChartRefApi?.hasUserViewedLocationOnboarding() ?: false)) {
            pages.add(IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION)
        }

        // ORG_SELECTION is added only when the Application component exists, the app is not
        // Epic-submitted, and no org select deeplink is pending. A pending deeplink replaces this
        // page.
        if (app != null && !app.isEpicSubmittedApp() && !hasPendingOrgSelectDeeplink) {
            pages.add(IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION)
        }

        return pages
    }

    /**
     * Accepts the EULA when user continues from welcome screen.
     *
     * Marks the EULA as accepted in [IMyChartRefComponentAPI].
     */
    private fun acceptEula() {
        // If the MyChartRef component is unregistered, the EULA is not recorded and WELCOME is
        // shown again next launch.
        val mcrApi = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
        mcrApi?.setEulaAccepted()
    }

    /**
     * Composable content shown on the Notifications onboarding screen.
     *
     * Explains the value of enabling notifications and provides a continue button
     * that triggers the notification permission request on Android 13+.
     */
    @Composable
    fun NotificationsView() {
        val context = LocalContext.current

        // onboardingStepID is the enum ordinal, not the pager index. It lines up with onboardingSteps,
        // which also holds ordinals.
        val notificationsPage = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_notifications),
            headerImage = R.drawable.phone_with_bell,

            bodyCaption = context.getString(R.string.wp_onboarding_notifications_title),
            bodyContent = context.getString(R.string.wp_onboarding_notifications_content),

            positiveButtonText = context.getString(R.string.wp_core_generic_continue),
            positiveButtonAction = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission(context)
                } else {
                    completeNotificationsStep()
                }
            },
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )

        OnboardingScreen(details = notificationsPage)
    }

    /**
     * Requests notification permission from the user.
     *
     * @param context Context passed to the onboarding util before the request starts
     */
    private fun requestNotificationPermission(context: Context) {
        // The util is told before the system dialog appears, so it can tell that the app losing
        // focus comes from the permission prompt.
        BiometricOnboardingUtilInstance.onPermissionRequestStarting(context)
        PermissionRequester.requestPermission(this, PermissionGroup.NOTIFICATION, notificationPermissionLauncher)
    }

    /**
     * Composable content shown on the Location onboarding screen.
     *
     * Explains why location access is needed and provides a continue button
     * that triggers the location permission request.
     */
    @Composable
    fun LocationView() {
        val context = LocalContext.current
        val app = ComponentRegistry.get(
            ComponentAPIKey.Application,
            ApplicationComponent::class.java
        )

        val locationPage = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_location),
            headerImage = R.drawable.globe_with_pin,
            bodyCaption = context.getString(R.string.wp_onboarding_location_title),
            bodyContent = context.getString(R.string.wp_onboarding_location_content, app?.getAppDisplayName(context)),

            positiveButtonText = context.getString(R.string.wp_core_generic_continue),
            positiveButtonAction = { requestLocationPermission(context) },
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )

        OnboardingScreen(details = locationPage)
    }

    /**
     * Requests location permission from the user.
     *
     * @param context Context passed to the onboarding util before the request starts
     */
    private fun requestLocationPermission(context: Context) {
        BiometricOnboardingUtilInstance.onPermissionRequestStarting(context)
        PermissionRequester.requestPermission(this, PermissionGroup.LOCATION, locationPermissionLauncher)
    }

    private fun advancePager() {
        val deepLinkComponentAPI: DeepLinkComponentAPI? = ComponentRegistry.get(
            ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI::class.java
        )

        // A next page exists. If that next page is the last one and is ORG_SELECTION, the pending-deeplink and
        // cached-org checks below finish onboarding instead of showing it. For example, with pages
        // [WELCOME, NOTIFICATIONS, LOCATION, ORG_SELECTION] (size 4), leaving LOCATION at index 2
        // gives 3 < 4 and 4 >= 4, so the last page is skipped. Only an ORG_SELECTION last page is
        // ever skipped.
        if (pagerState.currentPage + 1 < pagerState.pageCount) {
            if (pagerState.currentPage + 2 >= pagerState.pageCount &&
                pages.last() == IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION
            ) {
                if (hasPendingOrgSelectDeeplink) {
                    completeOnboarding()
                    return
                }

                // A blank cached pre-login org ID counts as absent, so onboarding goes on to the
                // last page as usual.
                val preLoginCache = deepLinkComponentAPI?.orgIdCachePreLogin.takeUnless { it.isNullOrBlank() }
                if (preLoginCache != null) {
                    completeOnboarding()
                    return
                }
            }

            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            // The scroll runs asynchronously, so this callback fires before the animation ends.
            BiometricOnboardingUtilInstance.onOnboardingStepComplete(this)
        } else {
            completeOnboarding()
        }
    }

    private fun completeOnboarding() {
        val registry = ComponentRegistry
        val app = registry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        // The flag makes completion run at most once, even if several pages or callbacks call
        // advancePager. If the Application component is missing, nothing happens and the flag
        // stays false, so a later call can still complete.
        if (!onboardingCompleted && app != null) {
            onboardingCompleted = true

            // Only Epic-submitted apps get this broadcast. Those apps never have an ORG_SELECTION
            // page, so the broadcast hands off to the next pre-login flow.
            if (app.isEpicSubmittedApp()) {
                BroadcastManager.sendLocalBroadcast(
                    this,
                    "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_ONBOARDING_COMPLETE_LAUNCH_PRE_LOGIN_EXTENSIBILITY"
                )
            }

            (pagerContext as? Activity)?.finish()

            // Execute org select deeplink after PreLoginActivity is finished
            if (hasPendingOrgSelectDeeplink) {
                // This runs after finish() so the org select flow opens on top of what remains
                // once this activity goes away. pendingOrgId may be null if the extra was missing.
                val authApi = registry.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
                authApi?.executeOrgSelectDeeplink(this, pendingOrgId)
            }
        }
    }

    /**
     * Composable content shown on the Organization Selection onboarding screen.
     *
     * Explains why organization selection is needed and provides a continue button
     * that opens organization selection, plus a button to scan an organization QR code.
     */
    @Composable
    fun OrgSelectionView() {
        val context = LocalContext.current
        val orgSelectionPage = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION.ordinal,
            headerTitle = getString(R.string.wp_onboarding_org_select_title),
            headerImage = R.drawable.wp_globe_hospitalbuilding,
            bodyCaption = getString(R.string.wp_onboarding_org_select_body_caption),
            bodyContent = getString(R.string.wp_onboarding_org_select_body_line_1) + "\n\n" + getString(R.string.wp_onboarding_org_select_body_line_2),
            positiveButtonText = getString(R.string.wp_onboarding_org_select_positive_button_text),
            positiveButtonAction = {
                advancePager()
                val myChartRef = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
                if (myChartRef != null) {
                    // advancePager has already run. When this is the last page, it took the
                    // completion branch and finished the activity, yet the org selection screen is
                    // still started from it afterward.
                    val orgSelectionIntent: Intent? = myChartRef.getOrgSelectionIntent(context)
                    startActivity(orgSelectionIntent)
                }
            },
            negativeButtonText = getString(R.string.wp_org_selection_scan_qr_code),
            negativeButtonAction = {
                ComponentRegistry
                    .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
                    ?.scanOrgSelectQRCode(context)
            },
            negativeButtonPriority = ButtonPriority.SECONDARY,
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )

        OnboardingScreen(
            details = orgSelectionPage
        )
    }

    /**
     * Composable entry point that renders the [HorizontalPager] showing all onboarding
     * screens.
     *
     * Each page is resolved via [GetPageForPager], which delegates to the composable
     * for that page's step.
     */
    @Composable
    fun PreLoginPager() {
        // The lambda reads pages.size at call time. The pager, scope and context are stored so
        // advancePager can use them from permission callbacks outside composition.
        pagerState = rememberPagerState(pageCount = { pages.size })
        // Inside setContent this is normally the activity itself. The safe cast means a
        // non-Activity context skips finish() instead of throwing.
        pagerContext = LocalContext.current
        coroutineScope = rememberCoroutineScope()

        HorizontalPager(state = pagerState) { page ->
            GetPageForPager(pages[page])
        }
    }

    /**
     * Renders the onboarding page for the given step, or an empty [Spacer] if none.
     *
     * @param step The step to render, or `null` to render an empty spacer.
     */
    @Composable
    fun GetPageForPager(step: IOnboardingComponentAPI.PreLoginOnboardingStep?) {
        when (step) {
            IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME -> {
                WelcomeView(onContinueClicked = {
                    acceptEula()
                    advancePager()
                })
            }

            IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS -> {
                NotificationsView()
            }

            IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION -> {
                LocationView()
            }

            IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION -> {
                OrgSelectionView()
            }

            else -> {
                // Reached only for a null step, since the page list holds only the four known
                // steps.
                Spacer(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
