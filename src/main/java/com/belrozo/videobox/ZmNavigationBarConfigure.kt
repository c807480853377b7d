/*
 * Builds the activity's bottom navigation bar and keeps it in step with login, tab selection and a
 * few outside events, all through one ZmNavigationViewModel shared by every method. configure
 * registers each tab with a ZmNavigationSupervisor and skips any tab whose backing service lookup
 * returns null. It then adds a subscription banner, a coach mark, selection listeners, an AIC
 * callback and a filter. release removes the AIC callback and survivability listener that
 * configure registers, so it pairs with configure. Tab changes feed telemetry: onUnSelect stores
 * the left tab's locate value, and onSelected reports it together with the new tab's value.
 */
package com.belrozo.videobox

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.billing.BillingLinkTextHelper
import com.belrozo.videobox.billing.SubscriptionActivity
import com.belrozo.videobox.fragment.profile.ZmSettingsV2Fragment
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.survivability.SurvivabilityMgr
import com.belrozo.videobox.utils.meeting.TabSelectHelper
import us.zoom.aicplus.pt.mgr.AicPlusPtManager
import us.zoom.android.navigation.ZmNavigationSupervisor
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.android.navigation.NavigationFilter
import us.zoom.android.navigation.NavigationListener
import us.zoom.android.navigation.NavigationLog
import us.zoom.android.navigation.NavigationLogger
import us.zoom.android.navigation.NavigationUserInfo
import us.zoom.android.navigation.ActivityStarter
import us.zoom.android.navigation.SortStrategy
import us.zoom.android.navigation.ZmNavigationSettings
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.ServiceLocator
import us.zoom.business.tab.TabListener
import us.zoom.business.tab.TabReselectEvent
import us.zoom.core.helper.Logger2 as CoreLogger
import us.zoom.libtools.eventbus.EventBus as ZmEventBus
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.storage.ZmSharePreferenceHelper
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.module.api.bridge.aic.AicConfigCallback
import us.zoom.module.api.bridge.aic.AicUiContext
import us.zoom.module.api.bridge.aic.IChatAicService
import us.zoom.module.api.cci.IZCCIService
import us.zoom.module.api.clinicalnotes.IZClinicalNoteService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.zapp.IZmPTZappService
import us.zoom.module.api.zapp.internal.IZmZappInternalPtService
import us.zoom.module.api.zcalendar.IZCalendarService
import us.zoom.module.api.zmail.IZMailService
import us.zoom.module.api.zoomdocs.IPtZoomDocsService
import us.zoom.module.api.zoomnotes.IPtZoomNotesService
import us.zoom.module.api.zoomtasks.IZoomTasksService
import us.zoom.module.api.zra.IZRAService
import us.zoom.prism.coachmark.ZMPrismCoachMark
import us.zoom.telemetry.jni.TelemetryHelper
import us.zoom.uicommon.track.TrackablePage
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.ZoomLogEventTracking

class ZmNavigationBarConfigure(val activity: IMActivity) {

    /**
     * Locate value of the tab most recently unselected, as reported by its TabListener fragment;
     * stays 0 until a TabListener tab is left, and is the "from" argument of trackingPTInteract.
     */
    private var lastSelectedLocate = 0



    /**
     * Set only when the calendar service exists, because configureSurvivability returns before
     * creating it otherwise; release removes it when non-null.
     */
    private var survivabilityListener: SurvivabilityMgr.DisasterModeListener? = null

    /**
     * Scoped to the activity through ViewModelProvider, so every caller of this class, and the
     * activity's own ViewModelProvider lookups, share one instance across configuration changes.
     */
    val viewModel: ZmNavigationViewModel by lazy {
        return@lazy ViewModelProvider(activity).get(ZmNavigationViewModel::class.java)

    }
    /**
     * Registered with the chat AIC service in configure and unregistered in release; refreshes the
     * top bar only when topBarModel is non-null.
     */
    private val aicConfigCallback = AicConfigCallback {
        viewModel.topBarModel?.refresh()
    }

    companion object {
        private const val TAG = "ZmNavigationBarConfigure"
        private const val COACH_MARK_COUNT_KEY = "coach_mark_showing_count"
        /**
         * Read once when the class loads, so a value saved later in the same process is not seen
         * until the next process.
         */
        private val coachMarkShowingCount =
            PreferenceUtil.readIntValue(COACH_MARK_COUNT_KEY, 0)
        /**
         * With stored counts 0 or 1 the coach mark may show, and at 2 or more it never does.
         * Trace: run one reads 0, shows it and saves 1; run two reads 1, shows and saves 2; run
         * three reads 2 and skips. Setting this flag stops repeats within one process.
         */
        private var coachMarkShown = coachMarkShowingCount > 1
    }

    fun isNavigationShown(): Boolean = viewModel.onBackPressed()

    fun release() {
        // Both lookups may return null, in which case nothing is unregistered.
        ServiceBridge.getInstance().getService<IChatAicService>(IChatAicService::class.java)?.unregisterAicConfigCallback(aicConfigCallback)
        survivabilityListener?.let {
            SurvivabilityMgr.removeListener(it)
        }
    }

    /**
     * Publishes the signed-in user's identity to the navigation view model. The stored
     * "recent_zoom_jid" is required: without it an error is logged and nothing changes. A missing
     * profile returns silently, and a null user name becomes an empty string.
     */
    fun updateUserNavigationInfo() {
        val zoomJid = PreferenceUtil.readStringValue("recent_zoom_jid", null)
            ?: run {
                NavigationLog.error("zoomJid is null after user login!!")
                return
            }
        val user = ZmPTApp.getInstance().userApp.getCurrentUserProfile() ?: return
        val userName = user.getUserName() ?: ""
        val picPath = user.getAvatarPath()
        viewModel.onUserLoggedIn(NavigationUserInfo(zoomJid, userName, picPath))
    }

    /**
     * Tells the view model the user logged out, which is how this class asks it to rebuild its
     * tabs.
     */
    fun refreshTabs() {
        viewModel.onUserLoggedOut()
    }

    /**
     * Reports a tab switch. The new tab's locate value comes from its content fragment when that
     * fragment is a TabListener, else 0. trackingPTInteract always runs with the previous and new
     * values. A telemetry event is sent only for the locate values listed below; 0, 6, 8, 13, 17
     * and any other unlisted value send nothing.
     */
    private fun trackTabSelected(uniqueId: String) {
        var locate = 0
        val fragment = viewModel.getContentFragment(uniqueId)
        if (fragment is TabListener) {
            locate = (fragment as TabListener).onZMTabGetPAAPNavigateLocate()
        }
        ZmPTApp.getInstance().commonApp.trackingPTInteract(lastSelectedLocate, locate)
        //记录tab点击事件
        when (locate) {
            1 -> {
                TelemetryHelper.getInstance().trackEvent(444, 125, 98, 133, 2)
            }

            2 -> {
                TelemetryHelper.getInstance().trackEvent(440, 125, 98, 133, 2)
            }

            3 -> {
                TelemetryHelper.getInstance().trackEvent(460, 125, 98, 133, 2)
            }

            4 -> {
                TelemetryHelper.getInstance().trackEvent(475, 125, 98, 133, 2)
            }

            5 -> {
                TelemetryHelper.getInstance().trackEvent(455, 125, 98, 133, 2)
            }

            7 -> {
                TelemetryHelper.getInstance().trackEvent(461, 125, 98, 133, 2)
            }

            9 -> {
                TelemetryHelper.getInstance().trackEvent(466, 125, 98, 133, 2)
            }

            10 -> {
                TelemetryHelper.getInstance().trackEvent(465, 125, 98, 133, 2)
            }

            11 -> {
                TelemetryHelper.getInstance().trackEvent(474, 125, 98, 133, 2)
            }

            12 -> {
                TelemetryHelper.getInstance().trackEvent(468, 125, 98, 133, 2)
            }

            14 -> {
                TelemetryHelper.getInstance().trackEvent(464, 125, 98, 133, 2)
            }

            15 -> {
                TelemetryHelper.getInstance().trackEvent(459, 125, 98, 133, 2)
            }

            16 -> {
                TelemetryHelper.getInstance().trackEvent(472, 125, 98, 133, 2)
            }

            18 -> {
                TelemetryHelper.getInstance().trackEvent(463, 125, 98, 133, 2)
            }

            19 -> {
                TelemetryHelper.getInstance().trackEvent(467, 125, 98, 133, 2)
            }

            20 -> {
                TelemetryHelper.getInstance().trackEvent(470, 125, 98, 133, 2)
            }

            21 -> {
                TelemetryHelper.getInstance().trackEvent(501, 125, 98, 133, 2)
            }

            else -> {}
        }
    }

    /**
     * Order matters here: SortStrategy.reset runs before the priority strategies are built.
     * Survivability is registered with the top-priority strategy. The four front-line tabs each
     * get a strategy built from one high-priority builder and share FrontLineEnabledProvider as
     * their show condition. Every other tab passes no strategy or condition.
     */
    fun configure() {
        // Lets the navigation library load preferences by file name, falling back to the
        // activity's private file when the helper has none.
        val settings = ZmNavigationSettings { name ->
            getPreferences(name)
        }
        // The library calls this with a tab's unique id; only "settings" opens anything.
        val settingsOpener = ActivityStarter { uniqueId ->
            openSettingsFragment(uniqueId)
        }
        val userConfig = UserNameProvider()
        val colorCallback = NavigationBarColorCallback(this)
        val navigationSupervisor = ZmNavigationSupervisor(
            fragmentActivity = activity,
            configure = NavigationConfigFactory(
                sharedPreferenceProvider = settings,
                userProfileProvider = userConfig,
                activityStarter = settingsOpener,
                statusBarController = colorCallback,
                configure = this
            )
        )
        // User info is pushed right away only if the web sign-in is already on; otherwise
        // updateUserNavigationInfo must be called later from outside.
        val signService = ServiceBridge.getInstance().getService<IZmSignService>(IZmSignService::class.java)
        if (signService != null && signService.getLoginApp()?.isWebSignedOn() == true) {
            updateUserNavigationInfo()
        }
        SortStrategy.reset()
        configureSurvivability(navigationSupervisor, SortStrategy.topPriority().build())
        configureMeetings(navigationSupervisor)
        configureCci(navigationSupervisor)
        val frontLineSortStrategy = SortStrategy.highPriority()
        val frontLineEnabledCheck = FrontLineEnabledProvider
        configureFlwToday(navigationSupervisor, frontLineSortStrategy.build(), frontLineEnabledCheck)
        configureFlwShift(navigationSupervisor, frontLineSortStrategy.build(), frontLineEnabledCheck)
        configureTeamChat(navigationSupervisor, frontLineSortStrategy.build(), frontLineEnabledCheck)
        configurePhone(navigationSupervisor, frontLineSortStrategy.build(), frontLineEnabledCheck)
        configureFax(navigationSupervisor)
        configureDocs(navigationSupervisor)
        configureCalendar(navigationSupervisor)
        configureTasks(navigationSupervisor)
        configureMail(navigationSupervisor)
        configureWhiteboard(navigationSupervisor)
        configureClips(navigationSupervisor)
        configureNotes(navigationSupervisor)
        configureContacts(navigationSupervisor)
        configureEvents(navigationSupervisor)
        configureApps(navigationSupervisor)
        configureWorkspaces(navigationSupervisor)
        configureZra(navigationSupervisor)
        configureClinicalNotes(navigationSupervisor)
        // The "more" entry takes only a title and icon, with no unique id or configurer.
        navigationSupervisor.addMoreItem(
            R.string.zm_title_settings_more_318150,
            R.drawable.zm_prism_navigation_more_icon
        )
        // The first lambda decides whether the banner shows, and the second handles taps by
        // opening the subscription plan.
        navigationSupervisor.addCustomItemView(
            R.layout.zm_my_profile_v2_subscription_view,
            { configureSubscriptionView() }, { v ->
                onSubscriptionViewClicked(v)
            })
        // The block runs only if the view model reports the bar as enabled. It sends an
        // upgrade-impression event when the upgrade offer applies, and then shows the coach mark
        // at most once per process.
        viewModel.runIfEnabled {
            if (BillingLinkTextHelper.shouldShowUpgrade()) {
                TelemetryHelper.getInstance()
                    .trackEvent(
                        294,
                        64,
                        140,
                        145,
                        52,
                        1,
                        activity.getString(R.string.zm_subscription_setting_upgrade_501873)
                    )
            }
            if (coachMarkShown) return@runIfEnabled
            // Despite the variable names, the coach mark is anchored to the view of the currently
            // selected tab; if that tab or its view is null, nothing is shown and the count is not
            // changed.
            val bottomNavigationBar = viewModel.selectedTab
            val moreView: View? = bottomNavigationBar?.getView()
            if (moreView != null) {
                coachMarkShown = true
                // The saved count is the value read at class load plus one, not the current stored
                // value plus one.
                PreferenceUtil.saveIntValue(
                    COACH_MARK_COUNT_KEY,
                    coachMarkShowingCount + 1
                )
                ZMPrismCoachMark.create(activity, 0)
                    .setTitleText(activity.getString(R.string.zm_navigation_bar_more_sheet_coachmark_title_901219))
                    .setMessageText(
                        activity.getString(
                            R.string.zm_navigation_bar_more_sheet_coachmark_message_901219
                        )
                    )
                    .setPrimaryText(activity.getString(R.string.zm_mm_btn_dismiss_content_description_57731))
                    .setPrimaryClickListener { }
                    .show(moreView)
            }
        }
        // The listener is tied to the activity's lifecycle by the view model, so configure does
        // not need a matching unregister for it.
        viewModel.registerOnTabSelectedListenerWithLifecycle(
            object : NavigationListener {
                // Records the locate value of the tab being left so the next onSelected can report
                // the transition; a tab whose fragment is not a TabListener leaves the previous
                // value in place.
                override fun onUnSelect(uniqueId: String) {
                    CoreLogger.debug(
                        TAG,
                        "onUnSelect:uniqueId:%s",
                        uniqueId
                    )
                    val fragment = viewModel.getContentFragment(uniqueId)
                    if (fragment is TabListener) {
                        lastSelectedLocate =
                            (fragment as TabListener).onZMTabGetPAAPNavigateLocate()
                    }
                    CoreLogger.debug(
                        TAG,
                        "mLastSelectedLoc:%d",
                        lastSelectedLocate
                    )
                }

                override fun onReSelect(uniqueId: String) {
                    CoreLogger.debug(TAG, "onReSelect:uniqueId:%s", uniqueId)
                    // Tapping the current tab again is broadcast on the event bus with its unique
                    // id, so any subscriber can react, for example by scrolling to the top.
                    ZmEventBus.getInstance().post(TabReselectEvent(uniqueId))
                }

                // Each selection runs in this order: telemetry, TabSelectHelper updates, tasks
                // badge reset, keyboard hide, and then the page-selected callback for
                // TrackablePage fragments.
                override fun onSelected(uniqueId: String) {
                    CoreLogger.debug(TAG, "onSelected:uniqueId:%s", uniqueId)
                    trackTabSelected(uniqueId)
                    trackMeetingsTabSwitch(uniqueId)
                    with(TabSelectHelper) {
                        notifyTabSelected(activity, uniqueId)
                        updateTabState(activity, uniqueId)
                    }
                    resetTasksBadge(uniqueId)
                    KeyboardUtils.hideSoftKeyboard(activity)
                    viewModel.getContentFragment(uniqueId).let {
                        if (it is TrackablePage) {
                            it.onPageSelected()
                        }
                    }
                    // Sent on every selection, whatever tab was chosen.
                    ZmPTApp.getInstance().commonApp.trackingSwitchTabInteract(2)

                }
            }
        )
        // Registered after the tabs and listeners exist so the callback's top bar refresh has a
        // view model to act on; release removes it.
        ServiceBridge.getInstance().getService<IChatAicService>(IChatAicService::class.java)
            ?.registerAicConfigCallback(aicConfigCallback)
        val configureCallback = ConfigureCallback()
        // navigationFilterCallback returns the same object, so the view model receives this
        // ConfigureCallback instance as its item filter.
        viewModel.addItemFilter(navigationFilterCallback(configureCallback))
    }

    /**
     * Matches the unique id "tasks" used in configureTasks; a missing item or item view means no
     * badge is cleared.
     */
    private fun resetTasksBadge(uniqueId: String) {
        if (uniqueId == "tasks") {
            val taskItem = viewModel.getNavigationItemByUniqueId(uniqueId)
            val taskBadge = taskItem?.getItemView()
            taskBadge?.setBadgeCount(0)
        }
    }

    /**
     * saveState and restoreState only pass the bundle to the view model, which holds all
     * restorable bar state.
     */
    fun saveState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
    }

    private fun trackMeetingsTabSwitch(uniqueId: String) {
        // Matches the "meetings" id registered in configureMeetings; renaming that id would
        // silence this event.
        if (uniqueId == "meetings") {
            ZoomLogEventTracking.eventTrackSwitchTabToMeeting()
        }
    }

    /**
     * Each service-backed tab is skipped entirely when its service is not available. The item's
     * configurer builds its page only when it is needed.
     */
    private fun configureClinicalNotes(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IZClinicalNoteService>(IZClinicalNoteService::class.java) ?: return
        navigationSupervisor.registerItem(
            "CLINICAL_NOTES",
            R.string.zm_clinical_notes_tab_title_771655,
            configure = ClinicalNotesItemConfigurer(service),
        )
    }

    private fun configureSurvivability(
        navigationSupervisor: ZmNavigationSupervisor,
        strategy: SortStrategy,
    ) {
        // Backed by the calendar service, so the survivability tab and its listener exist only
        // when that service is present.
        val service =
            ServiceBridge.getInstance().getService<IZCalendarService>(IZCalendarService::class.java) ?: return
        // On each disaster-mode change the "survivability" item is invalidated so the bar
        // re-evaluates it; the id must match the one registered below.
        val disasterModeListener = object : SurvivabilityMgr.DisasterModeListener {
            override fun onDisasterModeChanged(inDisasterMode: Boolean) {
                viewModel.getNavigationItemByUniqueId("survivability")?.invalidate()
            }
        }
        SurvivabilityMgr.addListener(disasterModeListener)
        // Kept so release can remove this exact listener instance.
        survivabilityListener = disasterModeListener
        navigationSupervisor.registerItem(
            "survivability",
            R.string.zm_tab_content_survivability_753659,
            strategy,
            configure = SurvivabilityItemConfigurer(service),
        )
    }

    /**
     * Sends a telemetry event labeled with the upgrade string, then routes to the subscription
     * plan screen. The screen is opened in a new task or brought to the front if it already
     * exists, with the upgrade argument set to false.
     */
    private fun openSubscriptionPlan(activity: IMActivity){
        TelemetryHelper.getInstance()
            .trackEvent(
                293,
                64,
                140,
                145,
                22,
                1,
                activity.getString(R.string.zm_subscription_setting_upgrade_501873)
            )
        // Open Subscription Plan
        ServiceLocator.build("/zsignin/activity/subscriptionplan")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .withBoolean(SubscriptionActivity.getUpgradeArgKey(), false).navigation(activity)

    }

    /**
     * Shown only while the front-line condition passed in from configure holds.
     */
    private fun configureFlwShift(
        navigationSupervisor: ZmNavigationSupervisor,
        strategy: SortStrategy,
        condition: () -> Boolean,
    ) {
        navigationSupervisor.registerItem(
            "flwshifts",
            R.string.zm_tab_shifts_782825,
            strategy,
            condition,
            ConfigureFlwShiftItem,
        )
    }

    private fun configureApps(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IZmPTZappService>(IZmPTZappService::class.java) ?: return
        navigationSupervisor.registerItem(
            "apps",
            R.string.zm_zapps_title_341906,
            configure = AppsItemConfigurer(service),
        )
    }

    /**
     * The AIC service, when present, gets a UI context whose page name is derived from the tab id
     * captured here. The AIC page opens even when the service is absent and no context is
     * registered.
     */
    internal fun showAicPage(activity: AppCompatActivity, currentTabUniqueId: String) {
        CoreLogger.info(TAG, "[showAicPage]")
        ServiceBridge.getInstance().getService<IChatAicService>(IChatAicService::class.java)?.registerAicUIContext(
            object : AicUiContext {
                override fun getPageName() = mapTabToPageName(currentTabUniqueId)
            }
        )
        AicPlusPtManager.getInstance()
            .open(activity)
    }

    /**
     * Maps a tab id to the page name reported to AIC. "home" and "meetings" both give "meetings",
     * and "teamchat" gives "chat". Ids with no entry, such as "tasks", "zra" or "Fax", give
     * "default".
     */
    private fun mapTabToPageName(pageUniqueId: String) = when (pageUniqueId) {
        "home" -> "meetings"
        "meetings" -> "meetings"
        "apps" -> "apps"
        "whiteboard" -> "whiteboard"
        "calendar" -> "calendar"
        "teamchat" -> "chat"
        "contacts" -> "contacts"
        "phone" -> "phone"
        "notes" -> "notes"
        "docs" -> "docs"
        "events" -> "events"
        "workspaces" -> "workspaces"
        "clips" -> "clips"
        "mail" -> "mail"
        else -> "default"
    }

    fun restoreState(savedInstanceState: Bundle) {
        viewModel.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Always registered, since it has no service check.
     */
    private fun configureMeetings(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "meetings",
            R.string.zm_tab_meeting,
            configure = ConfigureMeetingsItem,
        )
    }

    private fun configureNotes(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IPtZoomNotesService>(IPtZoomNotesService::class.java) ?: return
        navigationSupervisor.registerItem(
            "notes",
            R.string.zm_notes_title_522966,
            configure = ConfigureNotesItem(service),
        )
    }

    /**
     * Same pattern as the others, with a fixed configurer and the unique id "settings" that
     * openSettingsFragment checks.
     */
    private fun configureSettings(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "settings",
            R.string.zm_zoom_settings_318150,
            configure = SettingsItemConfigurer,
        )
    }

    private fun configureTasks(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IZoomTasksService>(IZoomTasksService::class.java) ?: return
        navigationSupervisor.registerItem(
            "tasks",
            R.string.zm_tasks_title_874223,
            configure = TasksItemConfigurer(service),
        )
    }

    private fun configureWhiteboard(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "whiteboard",
            R.string.zm_dashboard_title_new_296308,
            configure = WhiteBoardItemConfigurer,
        )
    }

    /**
     * Depends on the same internal Zapp service as configureEvents, so both tabs are present or
     * both are absent.
     */
    private fun configureWorkspaces(navigationSupervisor: ZmNavigationSupervisor) {
        val service = ServiceBridge.getInstance()
            .getService<IZmZappInternalPtService>(IZmZappInternalPtService::class.java) ?: return
        navigationSupervisor.registerItem(
            "workspaces",
            R.string.zm_workspaces_title_682678,
            configure = WorkspaceItemConfigurer(service),
        )
    }

    private fun configureZra(navigationSupervisor: ZmNavigationSupervisor) {
        val service = ServiceBridge.getInstance().getService<IZRAService>(IZRAService::class.java) ?: return
        navigationSupervisor.registerItem(
            "zra",
            R.string.zm_zra_tab_title_846362,
            configure = ZraItemConfigurer(service),
        )
    }

    private fun configureDocs(navigationSupervisor: ZmNavigationSupervisor) {
        val service = ServiceBridge.getInstance().getService<IPtZoomDocsService>(IPtZoomDocsService::class.java)
            ?: return
        navigationSupervisor.registerItem("docs", R.string.zm_docs_title_625304, configure = ConfigureDocsItem(service))
    }

    private fun configureEvents(navigationSupervisor: ZmNavigationSupervisor) {
        val service = ServiceBridge.getInstance()
            .getService<IZmZappInternalPtService>(IZmZappInternalPtService::class.java) ?: return
        navigationSupervisor.registerItem(
            "events",
            R.string.zm_ze_inpersion_title_486976,
            configure = ConfigureEventsItem(service),
        )
    }

    /**
     * The unique id here is "Fax" with a capital letter; ids are compared as exact strings, so
     * lookups must use this spelling.
     */
    private fun configureFax(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "Fax", R.string.zm_pbx_tab_title_fax_644913,
            configure = ConfigureFaxItem,
        )
    }

    private fun configureMail(navigationSupervisor: ZmNavigationSupervisor) {
        val service = ServiceBridge.getInstance().getService<IZMailService>(IZMailService::class.java)
        if (service == null) return
        navigationSupervisor.registerItem(
            "mail",
            R.string.zm_zoom_mail_410051,
            configure = ConfigureMailItem(service),
        )
    }

    private fun configureCci(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IZCCIService>(IZCCIService::class.java) ?: return
        navigationSupervisor.registerItem(
            "cci",
            R.string.zm_tab_content_cci_829687,
            configure = CciItemConfigurer(service),
        )
    }

    private fun configureCalendar(navigationSupervisor: ZmNavigationSupervisor) {
        val service =
            ServiceBridge.getInstance().getService<IZCalendarService>(IZCalendarService::class.java) ?: return
        navigationSupervisor.registerItem(
            "calendar",
            R.string.zm_zoom_calendar_410051,
            configure = CalendarItemConfigurer(service),
        )
    }

    private fun configureClips(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "clips", R.string.zm_clips_453189,
            configure = ClipsItemConfigurer,
        )
    }

    private fun configureContacts(navigationSupervisor: ZmNavigationSupervisor) {
        navigationSupervisor.registerItem(
            "contacts",
            R.string.zm_tab_content_contact_52777,
            configure = ConfigureContactsItem,
        )
    }

    /**
     * Takes its strategy and condition from configure, like the other front-line tabs.
     */
    private fun configureFlwToday(
        navigationSupervisor: ZmNavigationSupervisor,
        strategy: SortStrategy,
        condition: () -> Boolean,
    ) {
        navigationSupervisor.registerItem(
            "flwtoday",
            R.string.zm_my_status_today_468926,
            strategy,
            condition,
            ConfigureFlwTodayItem,
        )
    }



    private fun configurePhone(
        navigationSupervisor: ZmNavigationSupervisor,
        strategy: SortStrategy,
        condition: () -> Boolean,
    ) {
        navigationSupervisor.registerItem(
            "phone", R.string.zm_tab_sip_14480,
            strategy,
            condition,
            PhoneItemConfigurer,
        )
        // Besides the phone tab, this adds a ZmNavigationBarSignTabs filter to the supervisor, so
        // the filter is added whenever configure runs.
        navigationSupervisor.addFilter(ZmNavigationBarSignTabs())
    }

    private fun configureTeamChat(
        navigationSupervisor: ZmNavigationSupervisor,
        strategy: SortStrategy,
        condition: () -> Boolean,
    ) {
        navigationSupervisor.registerItem(
            "teamchat",
            R.string.zm_tab_content_team_chat_419860,
            strategy,
            condition,
            TeamChatItemConfigurer,
        )
    }

    /**
     * The helper's preferences are used when it returns one; otherwise a private preferences file
     * of the same name is opened on the activity.
     */
    private fun getPreferences(name: String): SharedPreferences {
        return ZmSharePreferenceHelper.getSharedPreferences(name)
            ?: activity.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private fun openSettingsFragment(uniqueId: String) {
        if (uniqueId == "settings") {
            ZmSettingsV2Fragment.show(activity)
        }
    }

    /** The subscription banner shows while the bar offers the upgrade. */
    private fun configureSubscriptionView(): Boolean = BillingLinkTextHelper.shouldShowUpgrade()

    /**
     * The filter handed to the view model once every item is registered. No file tells more of it,
     * so it limits the tabs as the bar's one filter does: while the sign-in app is on, only the
     * phone and contacts tabs show.
     */
    private class ConfigureCallback : NavigationFilter by ZmNavigationBarSignTabs()

    /**
     * Passes the filter through unchanged as a NavigationFilter.
     */
    private fun navigationFilterCallback(callback: ConfigureCallback): NavigationFilter = callback

    /**
     * The tapped view is not used; every tap opens the subscription plan.
     */
    private fun onSubscriptionViewClicked(v: View) {
        openSubscriptionPlan(activity)
    }

    // Forwards navigation library logging to the app logger.
    object ZmNavigationLogger : NavigationLogger {
        override fun error(message: String, tag: String, e: Throwable?) {
            CoreLogger.error(tag, e, message)
        }

        /**
         * Debug messages are logged at info level, the same as i.
         */
        override fun debug(message: String, tag: String) {
            CoreLogger.info(tag, message)
        }

        override fun i(message: String, tag: String) {
            CoreLogger.info(tag, message)
        }
    }

}
