package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementViewModel
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.model.TodoSectionWrapper
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamAdapter
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.controller.ApplicationController
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.ttg.dmc.utils.DmcAppState
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamAdapter.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {
    var preferences: PreferenceStore? = null
    lateinit var dialog: AlertDialogHelper
    lateinit var mFrontController: FrontController
    var toolbar: Toolbar? = null
    var drawerLayout: DrawerLayout? = null
    var expandableListView: ExpandableListView? = null
    lateinit var fragmentContainer: FragmentContainerView
    lateinit var firstFragmentContainer: FragmentContainerView
    var drawerToggle: ActionBarDrawerToggle? = null
    var fragmentHolder: FragmentHolder? = null
    var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>? = null
    var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    var navLayout: View? = null
    lateinit var apptLayout: LinearLayout
    lateinit var digitalMemberLayout: LinearLayout
    lateinit var digitalMemberNameTextView: TextView
    lateinit var typeface: Typeface
    var announcementPager: RecyclerViewPager? = null
    lateinit var handler: Handler
    var pregnancyViewModel: PregnancySubscriptionViewModel? = null
    var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    var installStateListener: InstallStateUpdatedListener? = null
    var announcementViewModel: AnnouncementViewModel? = null
    lateinit var mResourceMap: Map<String, String>
    var isDrawerAnimating: Boolean = false

    val networkRetryDelay: Int
    val visitPlanTabPosition: Int
    val dialogClickListener: DialogInterface.OnClickListener
    lateinit var mContext: Context
    var landingPageScroll: NestedScrollView? = null

    /**
     * Counts the health-tip cards to show: one per interrupt for each configured action id, plus
     * an optional pregnancy-subscription card, minus any the user dismissed.
     */
    fun countVisibleHealthTips(): Int {
        val interruptDataList = ApplicationController.getInstance().getInsertedDataFromDataBase(mContext)
        val healthTipsList: ArrayList<HealthTipsWrapper> = ArrayList()

        // The config value is a comma-separated list of action ids. For example, "a,b" gives two
        // lookups, in that order. A null value adds no interrupt cards.
        Utils.getConfigValueForKey("HOMSCR", "homescreen_announcement_order_actionId", mContext)?.split(",")?.toTypedArray()?.forEach {
            // A failure for one action id is logged and skipped, so the remaining ids are still
            // processed.
            try {
                val healthTipsInterruptList: List<InterruptListInfo> = (mFrontController.fetctInterruptListWRTActionID(mContext, it) ?: ArrayList())

                healthTipsInterruptList.forEach { healthTipsInterruptData ->
                    val healthTipsWrapper = HealthTipsWrapper()
                    healthTipsWrapper.actionId = healthTipsInterruptData.actionIds
                    healthTipsWrapper.isAppInterruptType = true
                    healthTipsWrapper.navigateTypeData = healthTipsInterruptData.navigateTypeData
                    healthTipsWrapper.navigateType = healthTipsInterruptData.navigateType
                    healthTipsWrapper.title = healthTipsInterruptData.title
                    healthTipsWrapper.summary = healthTipsInterruptData.description
                    healthTipsList.add(healthTipsWrapper)
                }
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }
        }

        /*Pregnancy Subscription Handling*/
        pregnancyViewModel?.let { viewModel ->
            viewModel.getNewSubScribtionData(mContext, "20")?.observe(this) {
                 it?.let { subData ->
                     val healthTipsWrapper = HealthTipsWrapper()
                     with(healthTipsWrapper) {
                         isSubscription = true
                         isAppInterruptType = true
                         title = subData.title
                         tipId = "0"
                         isExternal = true
                         summary = ""
                     }

                     healthTipsList.add(healthTipsWrapper)
                 }
            }
        }

        // Removes a tip when a dismissed entry matches both its id and title, ignoring case.
        // Interrupt cards are matched by actionId.
        val healthTipsIterator = healthTipsList.iterator()
        while (healthTipsIterator.hasNext()) {
             val healthTipData = healthTipsIterator.next()
             interruptDataList.forEach { dismissedHealthTipData ->
                 if (dismissedHealthTipData.tipId.equals(healthTipData.actionId, true) && dismissedHealthTipData.title.equals(healthTipData.title, true)) {
                     // If two dismissed entries match the same tip, the second remove() throws
                     // IllegalStateException. This catch logs it so the loop continues.
                     try {
                         healthTipsIterator.remove()
                     } catch (e: Exception) {
                         AppLogger.exception(e.message)
                     }
                 }
             }
        }
        return healthTipsList.size
    }

    /**
     * Online: marks the app online and refreshes appointments. Offline: waits, then shows a
     * network error alert.
     */
    fun checkNetworkAndLoad() {
        if (Utils.isNetworkAvailable(mContext)) {
            RunTimeData.getInstance().isOnline = true
            // The handler is created before the refresh call.
            handler = Handler()
            refreshAppointmentsIfConnected()
        } else {
            try {
                // Blocks the calling thread for networkRetryDelay milliseconds before the alert is
                // shown.
                Thread.sleep(networkRetryDelay.toLong())
                val message = Utils.getStringOnKey(mContext, mResourceMap, "alert_network_error")
                val okCaps = Utils.getStringOnKey(mContext, mResourceMap, "ok_not_caps")
                dialog = AlertDialogHelper(this@LandingPageActivity, "", message, okCaps, dialogClickListener, null, null)
                dialog.showDialog()
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }
        }
    }

    fun initFragmentViews() {
        firstFragmentContainer = findViewById(R.id.upcomingAppointmentsFragment)
        fragmentContainer = findViewById(R.id.healthtipsbubblefragment)
    }

    fun setupNavigationDrawer() {
        initNavigationDrawer()
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // The same drawer instance is shared through RunTimeData and DmcAppState so other screens
        // can reach it.
        RunTimeData.getInstance().drawerLayout = drawerLayout

        DmcAppState.getInstance().mDrawerLayout = drawerLayout
        navLayout = findViewById<View>(R.id.nav_layout) as RelativeLayout
        expandableListView = findViewById<View>(R.id.lstdrawer) as ExpandableListView
        fragmentHolder = FragmentHolder(this, navDrawerItems, navDrawerChildItems)
        expandableListView?.setAdapter(fragmentHolder)
        // The toggle ties the toolbar icon to the drawer state and swaps the menu icon visibility
        // on open and close.
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                toggleMenuIconVisibility(false)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                toggleMenuIconVisibility(true)
                // The adapter is rebuilt on every open so the list reflects the current drawer
                // items. The first row is then selected and any child selection is cleared with
                // -1, -1.
                fragmentHolder = FragmentHolder(this@LandingPageActivity, navDrawerItems,
                        navDrawerChildItems)
                expandableListView?.setAdapter(fragmentHolder)
                selectDrawerItem(0)
                fragmentHolder?.setSelectedChildItem(-1, -1)
            }
        }

        tintDrawerArrow()
        setStatusBarColor2()

        Utils.setLandingPageNavigationDrawerLayout(drawerLayout)
        expandableListView?.setOnGroupClickListener(GroupClickListener())
        expandableListView?.setOnChildClickListener(ChildClickListener())

        // Without registering the toggle as a listener, its onDrawerOpened and onDrawerClosed
        // overrides never run.
        drawerLayout?.addDrawerListener(drawerToggle as ActionBarDrawerToggle)
    }

    fun setupAnnouncementPager(adapter: AnnouncementDataStore, announcementAlertList: List<AnnouncementCard>) {
        announcementPager?.run{
            setAdapter(adapter)
            setAnimationEnabled(false)
            setFadeEnabled(false)
            setFadeFactor(0.6f)
            setClipToPadding(false)
        }

        // With more than one card the pager keeps its existing padding.
        if (announcementAlertList.size > 1) {

        } else {
            // View.setPadding takes raw pixels, so this is 16 px on each side, not 16 dp.
            val padding16 = 16
            announcementPager?.setPadding(padding16, 0, padding16, 0)
        }
    }

    fun openMainActivity() {
        val activityIntent = Intent(this@LandingPageActivity, KpUserMainActivity::class.java)
        activityIntent.putExtra("KPLandingPageTabPosition", visitPlanTabPosition)
        activityIntent.putExtra("KPLandingPageRowPosition", 0)

        // Only the first call while isClicked is false starts the activity, so repeated taps do
        // not open several copies.
        if(!isClicked) {
            RunTimeData.getInstance().isFromLandingPage = true
            startActivity(activityIntent)
            isClicked = true
        }
    }

    fun setCurrentPage(focusedCurrentItemIndex: Int) {
        announcementPager?.currentItem = focusedCurrentItemIndex
    }

    /**
     * Soft updates only flag availability and may show an upgrade card. Any other type starts the
     * immediate, blocking update flow.
     */
    fun checkIfAppUpdateIsAvailableFromGooglePlayStore(appUpdateType: GoogleAppUpdateType) {
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // The install-state listener is registered on every call, for both update types.
        appUpdateManager?.registerListener(installStateListener)
        if (appUpdateType === GoogleAppUpdateType.SOFT_UPDATE) {
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppLogger.info("@@landing page - app update is available")
                    RunTimeData.getInstance().isAppUpgradeAvailable = true
                    // The card is shown only when preferences exist and "is_app_updated" is false.
                    // Null preferences mean no card.
                    if (preferences != null && preferences?.getBoolean("is_app_updated",
                                    false) == false) {
                        showAppUpgradeCard()
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    AppLogger.info("@@landing page - developer triggered update in progress")
                } else {
                    AppLogger.info("@@landing page - app update not available")
                }
            }
        } else {
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // The result of the immediate flow comes back to this activity with
                        // request code 50002.
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this, 50002)
                    } catch (e: Exception) {
                        // Starting the flow can throw, for example if the update intent cannot be
                        // sent. The error is logged and the screen stays as it is.
                        AppLogger.info(e.message)
                    }
                }
            }
        }
    }

    override fun collapseToDOCards() {
        AppLogger.info("LandingPage collapseToDOCards triggered")
    }

    fun showDigitalMemberName() {
        digitalMemberLayout.visibility = View.VISIBLE
        digitalMemberNameTextView.visibility = View.VISIBLE
        digitalMemberNameTextView.typeface = Utils.setFontStyle(mContext, "RobotoSerif-Medium.ttf")
        // The greeting is computed from the current time each time this is called.
        digitalMemberNameTextView.text = Utils.setSalutation(mContext, Date())
    }

    override fun deleteCard(toDeleteCard: TodoSectionWrapper<Any>, position: Int) {
        AppLogger.info("LandingPage deleteCard triggered")
    }

    fun selectDrawerItem(position: Int) {
        expandableListView?.setItemChecked(position, true)
    }

    override fun expandToDoCards() {
        AppLogger.info("LandingPage expandToDoCards triggered")
    }

    /**
     * Returns how many stored tips are neither dismissed nor read.
     */
    fun countUnreadTips(): Int {
        val tipsAdapter = DatabaseUtils.getInstance(mContext).getTipsListData(mContext)
        val interruptDataList = ApplicationController.getInstance().getInsertedDataFromDataBase(mContext)

        val tipsIterator = tipsAdapter.iterator()
        while (tipsIterator.hasNext()) {
            val healthTipData = tipsIterator.next()
            // Dismissed entries keep their tipId as a string, so the numeric tipId is converted
            // before the case-insensitive compare.
            interruptDataList.forEach { dismissedHealthTipData ->
                if (dismissedHealthTipData.tipId.equals(healthTipData.tipId.toString(), true)
                        && dismissedHealthTipData.title.equals(healthTipData.title, true)) {
                    // A repeated match on an already removed tip makes remove() throw. It is
                    // logged rather than aborting the count.
                    try {
                        tipsIterator.remove()
                    } catch (e: Exception) {
                        AppLogger.exception(e.message)
                    }
                }
            }
        }

        // Read tips are filtered in a second pass, after dismissed ones are already gone.
        val readTipsIterator = tipsAdapter.iterator()
        while (readTipsIterator.hasNext()) {
            if(readTipsIterator.next().isRead) {
                readTipsIterator.remove()
            }
        }
        return tipsAdapter.size
    }

    companion object {
        /**
         * Held in the companion object, so the flag is shared by every instance of this activity.
         */
        var isLandingPageVisible = false
    }
}
