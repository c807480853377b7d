package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import fireBaseServices.AnalyticsTracker
import kotlinx.coroutines.y1
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
        CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {

    lateinit var mResourceMap:Map<String, String>
    lateinit var mContext: Context
    lateinit var remindersTitle: TextView
    lateinit var remindersCount: TextView
    lateinit var remindersUpToDate: TextView
    lateinit var mFrontController: FrontController
    var drawerLayout: DrawerLayout? = null
    var drawerView: View? = null
    var isDrawerAnimating: Boolean = false
    var expandableListView: ExpandableListView? = null
    var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>? = null
    var drawerToggle: androidx.appcompat.app.a? = null
    var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    var coroutineJob: y1? = null
    var pregnancySubscriptionViewModel: PregnancySubscriptionViewModel? = null
    var boldTypeface: Typeface? = null
    var regularTypeface: Typeface? = null
    var imageView: ImageView? = null
    var carouselContainer: LinearLayout? = null
    var currentTabIndex: Int = 0
    var carouselFocusedIndex: Int = 0
    var dotIndicators: Array<ImageView?> = arrayOfNulls(0)

    companion object {
    }

    fun updateRemindersSection() {

        val finalCount = Utils.getPhpBadgeCount(this)

        if (finalCount > 0) {
            // A count of exactly 1 uses the singular title, and any larger count uses the plural
            // key.
            if (finalCount == 1) {
                remindersTitle.text =  Utils.getStringOnKey(mContext,mResourceMap,"health_reminder_title_singular")
            } else {
                remindersTitle.text =  Utils.getStringOnKey(mContext,mResourceMap,"nav_health_reminders")
            }

            remindersCount.visibility = View.VISIBLE
            remindersCount.text = finalCount.toString()
            remindersUpToDate.visibility = View.GONE
        } else {
            remindersTitle.text = Utils.getStringOnKey(mContext,mResourceMap,"nav_health_reminders")

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the up-to-date
            // text does not move the title. The count text is still updated while hidden.
            remindersCount.visibility = View.INVISIBLE
            remindersCount.text = finalCount.toString()
            remindersUpToDate.visibility = View.VISIBLE
        }
    }

    fun getHomeCarePathResources(context: Context): MutableList<CarePathResource> {
        val carePathResourceList: MutableList<CarePathResource> = ArrayList()
        // A null or empty care path list gives back an empty list, not null.
        val carePathList = FrontController.getInstance().getCareManagementCarepathList(context)
        if (carePathList?.isNotEmpty() == true) {
            for (carePathObject in carePathList) {
                if (null != carePathObject) {
                    val data = carePathObject.resources
                    if (!Utils.isEmpty(data)) {
                        val parserHelper = GsonParser.getInstance()
                        // Each care path stores its resources as a JSON array string, which is
                        // parsed here on its own.
                        val carePathResources = parserHelper.parseJsonWithGSON(data, Array<CarePathResource>::class.java)
                        for (carePathResource in carePathResources) {
                            // Only resources whose type is "home", in any letter case, are kept.
                            // For example, types "Home" and "web" give one result.
                            if (!Utils.isEmpty(carePathResource.type) && carePathResource.type.equals("home", ignoreCase = true))
                                carePathResourceList.add(carePathResource)
                        }
                    }
                }
            }
        }
        return carePathResourceList
    }

    fun onGetCareClick() {
        val isFlowNavigateToMyChart = KillSwitch.isMyChartMigrationEnabled("GETCAR")
        // The MyChart branch closes the drawer and skips both the module check and the analytics
        // event below.
        if (isFlowNavigateToMyChart) {
            KillSwitch.handleMyChartFeatureNavigation("GETCAR", this,"","")
            drawerView?.let { drawerLayout?.closeDrawer(it) }
        } else {
            val featureAllowed = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "GETCAR", supportFragmentManager)

            // The Get Care module is launched only when this check returns false.
            if (!featureAllowed) {
                // The fade flag is set before the launch so it is already in place when the module
                // starts.
                RunTimeData.getInstance().landingPageFadeClick = true
                Utils.launchGetCareModule(mContext, this)
            }
            // The click event is logged on this branch whether or not the module was launched.
            val analyticsTrackerObject = AnalyticsTracker.AnalyticsTrackerProvider.getInstance()
            if (analyticsTrackerObject != null) {
                analyticsTrackerObject.logCJAClickMartEvent(mContext, "click_mart_element", null, "",
                        "LandingPage", "Sign In", null, "Get Care Now", "Homescreen",
                        "Get Care Now", "Sign In", "")
            }
        }
    }

    fun setupCarouselIndicators(adapter: AnnouncementDataStore) {
        // This field is reused to hold the number of carousel pages, so after this call it equals
        // the dot count rather than a selected tab.
        currentTabIndex = adapter.count

        // The array is rebuilt before the visibility check, so dots from an earlier, larger
        // carousel are dropped even when the row ends up hidden.
        dotIndicators = arrayOfNulls(currentTabIndex)

        // With zero or one page there is nothing to switch between, so the dot row is hidden
        // instead of showing a single dot.
        if (currentTabIndex <= 1) {
            carouselContainer?.visibility = View.GONE
        } else {
            carouselContainer?.visibility = View.VISIBLE
            // Old dots are removed first because this runs again on each refresh, and new dots
            // would otherwise be appended after them.
            carouselContainer?.removeAllViews()

            for (i in 0 until currentTabIndex) {
                dotIndicators[i] = ImageView(this)

                dotIndicators[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.unselected_page_indicator
                        )
                )

                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 8dp spacing on each side of a dot
                val distanceBtwDot = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        mContext.resources.displayMetrics
                ).toInt()
                // The 8dp margin is converted to pixels for the current screen density, so two
                // neighbouring dots end up 16dp apart.
                params.setMargins(distanceBtwDot, 0, distanceBtwDot, 0)
                carouselContainer?.addView(dotIndicators[i], params)
            }

            // to highlight dots onload
            if (carouselFocusedIndex == 0 || carouselFocusedIndex == -1) {

                // A focused index of -1 is treated the same as 0, so the first dot is selected
                // when nothing is focused yet.
                dotIndicators[0]?.setImageDrawable(
                        ContextCompat.getDrawable(
                                this,
                                R.drawable.selected_page_indicator
                        )
                )

            } else {
                if(dotIndicators.isNotEmpty()) {
                    if (carouselFocusedIndex < currentTabIndex) {
                        dotIndicators[carouselFocusedIndex]?.setImageDrawable(
                                ContextCompat.getDrawable(
                                        this,
                                        R.drawable.selected_page_indicator
                                )
                        )
                    } else {
                        // When the focused index is not below the page count, the dot one position
                        // earlier is selected. For example, with 3 pages and an index of 3, the
                        // last dot (index 2) is highlighted.
                        dotIndicators[carouselFocusedIndex - 1]?.setImageDrawable(
                                ContextCompat.getDrawable(
                                        this,
                                        R.drawable.selected_page_indicator
                                )
                        )
                    }
                }
            }
        }
    }

    fun getScreenName(selectedId : NavigationHome): String{
        var screenName = ""
        // Any value not listed here gives an empty screen name.
        when(selectedId){
            NavigationHome.HOME -> screenName = "Homescreen"
            NavigationHome.HEALTH_REMINDERS -> screenName = "Health Reminders"
            NavigationHome.APPOINTMENTS -> screenName = "Appointments"
            NavigationHome.TEST_RESULTS -> screenName = "Test Results"
            NavigationHome.EMAIL_DOCTORS -> screenName = "Message Center"
            NavigationHome.LOCATIONS -> screenName = "Facilities"
            NavigationHome.SETTINGS -> screenName = "Settings & Profile"
            NavigationHome.REFILL_PRESCRIPTIONS -> screenName = "Prescriptions"
            NavigationHome.GET_CARE -> screenName = "Get Care Now"
            NavigationHome.PAST_VISITS -> screenName = "Past Visits"
            NavigationHome.E_VISIT -> screenName = "E-Visit"
            NavigationHome.CONTACT -> screenName = "24/7 Advice Line"
            NavigationHome.IMMUNIZATION -> screenName = "Immunizations"
            NavigationHome.LETTERS -> screenName = "Letters"
            NavigationHome.QUESTIONNAIRE -> screenName = "Questionnaires"
            NavigationHome.MEDICAL_FORMS -> screenName = "Request Records and Forms"
            else -> {
                screenName = ""
            }
        }

        return screenName
    }

    val viewAllState : Boolean
        get() = isDrawerAnimating

    override fun getViewAllStatus(): Boolean {
        // This always reports false and does not read isDrawerAnimating, unlike viewAllState
        // above.
        return false
    }

    private var announcementDataStore: AnnouncementDataStore? = null

    lateinit var mAnnouncementAlertViewModel: AnnouncementCard2
    private var announcementCards: MutableList<AnnouncementCard> = mutableListOf()

    fun refreshCarousel() {
        if (announcementCards.isNotEmpty()) {
            announcementDataStore?.let {
                // The pager gets the cards first, then the dots are rebuilt from the same store,
                // and the focused page is applied last so the matching dot is already there.
                setupAnnouncementPager(
                        it
                        , announcementCards
                )
            }
            announcementDataStore?.let { setupCarouselIndicators(it) }
            setCurrentPage(setIndexOfFocusedItemOfCarousel())
            setAnnouncementViewsVisibility(true)
        } else {
            // An empty card list hides the whole announcement area rather than showing an empty
            // pager.
            setAnnouncementViewsVisibility(false)
        }
    }

    fun getTabDetails(): String {

        AppLogger.info("getTabDetails() - Tab name for Push Notification in getIntent(): " + intent.getStringExtra("tab"))
        AppLogger.info("getTabDetails() - Tab name for Push Notification in RuntimeData: " + RunTimeData.getInstance().tabName)

        var tabName: String? = intent.getStringExtra("tab")
        // The intent's "tab" extra takes priority. The value stored in RunTimeData is the
        // fallback, and "notab" is used when both are empty.
        if (Utils.isEmpty(tabName)) {
            tabName = if (Utils.isEmpty(RunTimeData.getInstance().tabName)) {
                "notab"
            } else {
                RunTimeData.getInstance().tabName
            }
        }
        // The name is lowercased using the app's locale, so callers should compare it with
        // lowercase tab names.
        return tabName?.lowercase(Utils.getLocale(mContext)) ?: ""
    }

    fun setupAnnouncementObservers() {
        // A new list replaces the old one, so cards from an earlier call are not carried over into
        // this carousel.
        announcementCards = mutableListOf()

        // These observers deliver their cards later through the bind methods. Null or empty
        // results are ignored, so they never clear cards that are already there.
        mAnnouncementAlertViewModel.getHealthClassDataForLandingPage(mContext, mFrontController).observe(this) { cards ->
            if (!cards.isNullOrEmpty()) {
                bindHealthClassData(cards)
            }
        }

        mAnnouncementAlertViewModel.getHealthTimelyTipsForLandingPage(mContext).observe(this) { cards ->
            if (!cards.isNullOrEmpty()) {
                bindHealthTimelyTips(cards)
            }
        }

        mAnnouncementAlertViewModel.getAnnouncementOrAppAlertsForLandingPage(mContext).observe(this) { cards ->
            if (!cards.isNullOrEmpty()) {
                bindAnnouncementAlerts(cards)
            }
        }

        // Check notification permissions
        if (!NotificationHelper(mContext).isNotificationEnabled) {
            showNotificationAlertCard()
        }

        //traveling member card
        val travelingmemberpriority = Utils.getConfigValueForKey("PRIRTY", "travellingmem", mContext)
        // A missing priority, or a priority of "C" (compared case-insensitively), leaves this card
        // out.
        if (!Utils.isEmpty(travelingmemberpriority) && !travelingmemberpriority.equals("C", ignoreCase = true)) {
            val regionSwitchValue = mFrontController.getUserRegionSwitch(mContext)
            AppLogger.info("@@landing page - regionSwitchValue ==>$regionSwitchValue")
            // Only an explicit true adds the card; a null region switch counts as off.
            if (regionSwitchValue == true) {
                val travelingMemberCard = Utils.getStaticTravelingMemberCard(mContext, mResourceMap)
                announcementCards.add(travelingMemberCard!!)
                AppLogger.info("@@landing page - added traveling member card to carousel")
            }
        }

        //APIError/Partial Failure card
        val priority = Utils.getConfigValueForKey("PRIRTY", "apierror", mContext)
        // Uses the same priority rule as the traveling member card: an empty value or "C" skips
        // it.
        if (!Utils.isEmpty(priority) && !priority.equals("C", ignoreCase = true)) {
            val isPartialFailureConfirmed = Utils.getConfirmationForPartialFaliure(mContext)
            AppLogger.info("@@landing page - isPartialFailureConfirmed ==>$isPartialFailureConfirmed")
            if (isPartialFailureConfirmed) {
                val staticPartialDownloadCard = Utils.getStaticPartialDownloadFailureCard(mContext, mResourceMap)
                announcementCards.add(staticPartialDownloadCard!!)
                AppLogger.info("@@landing page - added partial download failure card to carousel")
            }
        }

        // The store is built only after the static cards have been added, so it starts with them.
        // Cards from the observers arrive through the bind methods.
        announcementDataStore = AnnouncementDataStore(mContext, this, announcementCards, this, mFrontController)

        // Cards are sorted before the carousel is drawn, so the pages and dots follow the sorted
        // order.
        sortCompleteCarouselData()
        refreshCarousel()
    }

    fun showAppInterrupts(){
        AppLogger.info("LandingPage showAppInterrupts triggered")
    }
}
