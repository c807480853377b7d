package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.d0
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo

import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import kotlinx.coroutines.Job
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts.NotificationAlertCardHolder
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import fireBaseServices.AnalyticsTracker

/**
 * Landing screen that receives callbacks from its cards, carousel, drawer and Google APIs, and
 * builds the intents for each section.
 */
class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener
        , CareTeamCardView.CareTeamClickListener
        , TodoSectionListener
        , LandingPageListener
        , TodoNewsListener
        , GoogleApiCallback, MyCareTeamListener,
        AnnouncementListener, EpicFeatureCallback {

    private lateinit var mRootFrameContaniner: FrameLayout
    private lateinit var mResourceMap: Map<String, String>
    private var appointmentListWrapper: AppointmentListWrapperClass? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var alertCardView: CardView? = null
    private var careOptionsText: TextView? = null
    private var backgroundJob: Job? = null
    private var subtitleTextView: TextView? = null
    private var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    private var digitalMemberLayout: LinearLayout? = null
    private var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>? = null
    private var digitalMemberImage: ImageView? = null
    private var backPressedCallback: d0? = null
    private var messageTextView: TextView? = null
    var emailDoctorMrn: String? = null
    var isDownloadActivityStarted = false
    private lateinit var mContext: Context
    private var preferences: PreferenceStore? = null
    var phpLandingPageList: PHPLandingPageList? = null
    private var drawerLayout: DrawerLayout? = null
    private lateinit var partialDownloadFailureTv: TextView

    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerView: View? = null
    var handler: Handler? = null
    private var announcementDataStore: AnnouncementDataStore? = null
    private val surgeryTabPosition: Int
    private val personalDoctorTabPosition: Int
    private val appointmentTabPosition: Int
    private val signInTabPosition: Int
    private val referralTabPosition: Int
    private var installStateListener: com.google.android.play.core.install.b? = null

    fun cancelJob() {
        // Only a running job is cancelled; a null or finished job is left alone.
        if (backgroundJob != null && backgroundJob!!.isActive) {
            backgroundJob!!.cancel()
        }
    }

    fun startDownloadActivity() {
        RunTimeData.getInstance().downloadActivityScreenDisplay = false
        AppLogger.info("Landing page start time: " + System.currentTimeMillis())
        val intent = Intent(this, DownloadActivity::class.java)
        intent.putExtra("downloadItems", "landingPageDownloadItems")
        isDownloadActivityStarted = false
        // Request code 0 is what onActivityResult receives when DownloadActivity returns.
        startActivityForResult(intent, 0)
    }

    fun openSignInScreen() {
        Utils.NavigationDrawerHolder.closeNavigationDrawerIfOpen()
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(
            context = mContext,
            eventType = "click_mart_element",
            userType = "",
            screenName = "LandingPage",
            clickMartTrigger = "Sign In",
            clickMartLevel4 = "Search",
            clickMartLevel5 = "Help Desk",
            clickMartDetail = "My Care",
            action = "Sign In",
            moduleName = ""
        )
        val myIntent = Intent(this, KpUserMainActivity::class.java)
        myIntent.putExtra("KPLandingPageTabPosition", signInTabPosition)
        myIntent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().fromLandingPage = true
        startActivity(myIntent)
        RunTimeData.getInstance().landingPageFadeClick = true
        Utils.doEntryScreenAnimation(this)
    }

    fun tintDrawerArrow() {
        val drawerArrowDrawable = drawerToggle?.drawerArrowDrawable
        // If the toggle is not created yet, nothing is tinted.
        drawerArrowDrawable?.color = ContextCompat.getColor(this, R.color.white)
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance of this activity.
         */
        var isLandingPageVisible = false
    }

    // Source list for the carousel. The contains and containsAll checks rely on AnnouncementCard
    // equality.
    private var announcementCards: MutableList<AnnouncementCard> = arrayListOf()


    fun prepareAppointmentIntent(lpIntent: Intent): Boolean {
        // Always returns true, and clears the pending launch before the intent is filled.
        AppConfig2.appointmentLaunchPending = false
        lpIntent.putExtra("KPLandingPageTabPosition", appointmentTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)

        RunTimeData.getInstance().apptListType = 1
        // When data must be downloaded, the download is flagged as pending rather than started
        // here.
        if (Utils.needDownload(201, this)) {
            RunTimeData.getInstance().appointmentDownloadPending = true
        }
        return true
    }

    fun bindAnnouncementAlerts(announcementAlertsList: List<AnnouncementCard>) {
        // If even one card in the list is missing, the whole list is appended, so cards already
        // present are added again; an empty list is never added because containsAll of an empty
        // list is true.
        if (!announcementCards.containsAll(announcementAlertsList)) {
            AppLogger.info("@@landing page - bind announcement alerts to carousel")
            announcementCards.addAll(announcementAlertsList)
        }
    }


    fun putReferralExtras(myIntent: Intent) {
        val sessionInstance = FrontController.getInstance()
        val p2CReferralCount = sessionInstance.getP2CReferralCount(mContext)
        // Zero becomes -1, so zero and negative counts both fail the check below; only a positive
        // count switches the intent to the referral tab. The e-alert flag is set in every case.
        val totalCount = if (p2CReferralCount == 0) -1 else p2CReferralCount
        if (totalCount > 0) {
            // When the count is not positive, the intent keeps whatever tab extras it already has.
            myIntent.putExtra("KPLandingPageTabPosition", referralTabPosition)
            myIntent.putExtra("KPLandingPageRowPosition", 0)
        }
        RunTimeData.getInstance().setIsEAlertNotification(true)
    }

    fun showAppUpgradeCard() {
        AppLogger.info("@@landing page - show app upgrade card")
        val priority = Utils.getConfigValueForKey("PRIRTY", "appupdate", mContext)
        // A missing priority falls back to "H", so the card shows by default; only "C", in any
        // letter case, suppresses it.
        val priorityToUse = if (Utils.isEmpty(priority)) "H" else priority
        // A "C" priority means the upgrade card is not shown
        if (Utils.isEmpty(priorityToUse) || "C".equals(priorityToUse, ignoreCase = true)) {
            return
        }

        val appUpdateCard = Utils.getStaticAppUpdateCard(mContext, mResourceMap)
        if (!announcementCards.contains(appUpdateCard)) {
            AppLogger.info("@@landing page - added app upgrade card")
            // The card must not be null here: contains(null) is false, so a null card reaches this
            // line and throws.
            announcementCards.add(appUpdateCard!!)
            // The carousel is re-sorted and redrawn only once the data store exists; before that
            // the card just waits in the list.
            announcementDataStore?.let {
                it.notifyDataSetChanged()
                sortCompleteCarouselData()
                refreshCarousel()
            }

        }
    }

    fun setStatusBarColor2() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue_lp)

    }

    fun putSurgeryExtras(myIntent: Intent, packageData: PackageData) {
        val surgeryId = Utils.addSurgeryIDToDB(packageData, mContext)
        val updateIntent = Bundle()
        // The surgery bundle is merged into the intent first, then the tab and row extras are
        // added.
        updateIntent.putSerializable("surgery_data", packageData)
        updateIntent.putString("mrn", packageData.mrn)
        updateIntent.putString("surgery_id", surgeryId)
        updateIntent.putBoolean("isContentIndicatorClick", true)
        updateIntent.putBoolean("isFromLandingPage", true)
        myIntent.putExtras(updateIntent)
        myIntent.putExtra("KPLandingPageTabPosition", surgeryTabPosition)
        myIntent.putExtra("KPLandingPageRowPosition", 0)
    }

    fun bindHealthClassData(healthClassDataList: List<AnnouncementCard>) {
        if (!announcementCards.containsAll(healthClassDataList)) {
            AppLogger.info("@@landing page - bind health class data to carousel")
            announcementCards.addAll(healthClassDataList)
        }
    }

    fun navigateToTestResults(groupPosition: Int) {
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(
            context = mContext,
            eventType = "click_mart_element",
            userType = "",
            screenName = "LandingPage",
            clickMartTrigger = "Sign In",
            clickMartLevel4 = "Menu - Test Results",
            clickMartLevel5 = "Homescreen",
            clickMartDetail = "Test Results",
            action = "Sign In",
            moduleName = ""
        )

        // A migrated or disabled feature is handed off to KillSwitch2 and the drawer is closed;
        // none of the upgrade or URL checks below run.
        if (KillSwitch2.isMyChartMigrationEnabled("TSTRSL")
            || KillSwitch2.isFeatureDisabled("TSTRSL")
        ) {
            KillSwitch2.handleMyChartFeatureNavigation("TSTRSL", this)
            if (drawerView != null && drawerLayout != null) {
                drawerLayout!!.closeDrawer(drawerView!!)
            }
        } else {
            if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "TSTRSL")) {
                if (drawerView != null && drawerLayout != null) {
                    drawerLayout!!.closeDrawer(drawerView!!)
                }
            }
            // A feature-level upgrade takes over navigation; the test-results link is opened only
            // when no such upgrade applies.
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "TSTRSL", supportFragmentManager)) {
                // An empty configured URL shows an error dialog and leaves fromTestResultOrRefill
                // unchanged.
                if (Utils.isEmpty(Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"))) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpTestResultAEMExtBrowser", mContext)) {
                        Utils.loadExternalBrowser(this, Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"), "")
                    } else {
                        selectItem(groupPosition)
                    }
                    // Set for both the external-browser and in-app routes.
                    RunTimeData.getInstance().fromTestResultOrRefill = true
                }
            }
        }
    }

    fun bindHealthTimelyTips(healthTimelyTipsList: List<AnnouncementCard>) {
        if (!announcementCards.containsAll(healthTimelyTipsList)) {
            AppLogger.info("@@landing page - bind health timely tips to carousel")
            announcementCards.addAll(healthTimelyTipsList)
        }
    }

    fun putPersonalDoctorExtras(lpIntent: Intent) {
        lpIntent.putExtra("KPLandingPageTabPosition", personalDoctorTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setmDownloadPersonalDoctor(true)
        preferences?.putBoolean("isFreshUserData", false, true)
        RunTimeData.getInstance().phpBageFromPushCount = -1
        if (Utils.needDownload(209, this)) {
            RunTimeData.getInstance().personalDoctorDownloadPending = true
        } else {
            // Cached data is used only when no download is needed and a list is already loaded.
            if (phpLandingPageList != null) {
                RunTimeData.getInstance().showPhpFromCache = true
                RunTimeData.getInstance().reloadPhpData = false
            }
        }
    }

    fun showNotificationAlertCard() {
        val notificationAlertCardHolder = NotificationAlertCardHolder(this)
        val canShow = notificationAlertCardHolder.canShowNotificationAlertCard()
        if (canShow) {
            AppLogger.info("@@landing page - show notification alert card")
            val notificationCard = Utils.getStaticNotificationSettingCard(mContext, notificationAlertCardHolder)
            if (!announcementCards.contains(notificationCard)) {
                AppLogger.info("@@landing page - added notification alert card")
                announcementCards.add(notificationCard!!)
            }
        } else {
            AppLogger.info("@@landing page - hide notification alert card")
            // A new holder is created here; the one above is only used for the check.
            NotificationAlertCardHolder(this).showingNotifCard(false)
        }
    }

    // Same as putPersonalDoctorExtras, but without the download-personal-doctor flag or the cache
    // flags.
    fun putPersonalDoctorBasicExtras(lpIntent: Intent) {
        lpIntent.putExtra("KPLandingPageTabPosition", personalDoctorTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)
        preferences?.putBoolean("isFreshUserData", false, true)
        RunTimeData.getInstance().phpBageFromPushCount = -1
        if (Utils.needDownload(209, this)) {
            RunTimeData.getInstance().personalDoctorDownloadPending = true
        }
    }

    fun showAppUpdateSnackbar() {
        val rootLayout = findViewById<View>(R.id.parentLayout)
        val snackbar = Snackbar.make(rootLayout, Utils.getStringOnKey(mContext, mResourceMap, "app_update_message_for_playstore"),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(Utils.getStringOnKey(mContext, mResourceMap, "app_update_action")
        ) { onCompleteUpdateClicked(this@LandingPageActivity, it) }

        snackbar.setActionTextColor(resources.getColor(R.color.account_details_light_blue))
        snackbar.show()
    }

    fun handlePushNotification() {
        // A null payload yields no message, and neither branch below runs.
        val pushNotificationMessage: String? = if (RunTimeData.getInstance().notificationPayload != null) {
            Utils.getPushNotificationMessage(mContext, mResourceMap, RunTimeData.getInstance().notificationPayload)
        } else {
            null
        }
        // Titles are compared case-insensitively. With an appointment the page reloads at once;
        // without one it refreshes on a background thread.
        if (pushNotificationMessage != null && Utils.getStringOnKey(mContext, mResourceMap, "ifyd_title_with_appt")
                        .equals(pushNotificationMessage, true)) {
            RunTimeData.getInstance().refreshKpLandingPage = true
            checkNetworkAndLoad()
        } else if (pushNotificationMessage != null && Utils.getStringOnKey(mContext, mResourceMap, "ifyd_title_without_appt")
                        .equals(pushNotificationMessage, true)) {
            // Handler() binds to the calling thread's Looper. The refresh runs on a new thread
            // while the progress bar is shown.
            handler = Handler()
            showHideProgressBar(true)
            Thread { refreshAfterNetworkRestored(this@LandingPageActivity) }.start()
        }


    }


    // Slides the failure banner up out of view, then removes it from the root container
    fun dismissPartialDownloadFailure(dismissSpeed: Long) {
        // The offset is the banner's own height, negated, so it moves up exactly out of view; a
        // 120 px banner ends at y = -120. A banner that has not been laid out has height 0 and
        // does not move, but is still removed when the animation ends.
        val dismiss = -partialDownloadFailureTv.height.toFloat()
        val animationPropertyValuePartialFailure = TranslateAnimation(0f, 0f, 0f, dismiss)
        animationPropertyValuePartialFailure.reset()
        animationPropertyValuePartialFailure.duration = dismissSpeed
        // Holds the banner at its end position until it is removed, so it does not jump back into
        // view for a frame.
        animationPropertyValuePartialFailure.fillAfter = true
        partialDownloadFailureTv.clearAnimation()
        partialDownloadFailureTv.startAnimation(animationPropertyValuePartialFailure)
        // The listener is added after startAnimation, but the animation only starts on the next
        // draw, so onAnimationEnd still fires.
        animationPropertyValuePartialFailure.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                AppLogger.info("onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hidden first, then detached from the root container, so it leaves no gap in the
                // layout.
                partialDownloadFailureTv.visibility = View.GONE
                mRootFrameContaniner.removeView(partialDownloadFailureTv)
            }

            override fun onAnimationRepeat(animation: Animation) {
                AppLogger.info("onAnimationRepeat")
            }
        })
    }


}
