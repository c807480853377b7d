package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.ttg.eydIntercept.EydInterceptHelper
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

/**
 * Landing screen host; it acts as the listener for its cards, carousels, care-team and to-do
 * sections, Google API and Epic feature callbacks.
 */
class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
    CareTeamCardView.CareTeamCardListener, TodoSectionListener, LandingPageListener,
    TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener,
    EpicFeatureCallback {

    private lateinit var mContext: Context
    private lateinit var mFrontController: FrontController
    private var drawerLayout: DrawerLayout? = null
    private var drawerView: View? = null
    private var toolbar: Toolbar? = null
    private lateinit var mResourceMap: Map<String, String>

    private lateinit var healthTipsbubbleFragmentContainerView: FragmentContainerView
    private var announcementPager: RecyclerViewPager? = null

    private lateinit var digitalMemberLayout: LinearLayout

    private var pregnancyViewModel: PregnancySubscriptionViewModel? = null

    private var announcementDataStore: AnnouncementDataStore? = null
    /**
     * The view_all_clicked preference and the from-landing-page flag are set before the activity
     * starts, so they are already there when it opens.
     */
    override fun ifydCardClicked(ifydWrapperObject: IFYDWrapperObject) {
        preferences?.putBoolean("view_all_clicked", true, true)
        val intent = Intent(this, ActivityWithoutActionBarTabs::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val bundle = Bundle()
        bundle.putSerializable("IFYD_DATA", ifydWrapperObject)
        bundle.putInt("fragment", 109)
        intent.putExtras(bundle)
        RunTimeData.getInstance().setFromLandingPage(true)
        mContext.startActivity(intent)
        Utils.doEntryScreenAnimation(this)
    }

    private var isDownloadActivityStarted = false
    private val appointmentTabPosition = 0
    private val networkRetryDelay = 0
    private var preferences: PreferenceStore? = null
    private var isDataLoaded = false

    companion object

    fun openEmailCompose(
        mrn: String?,
        resourceId: String?,
        shouldCallInterceptScreen: Boolean
    ) {
        // With the intercept, launching waits for the EYD intercept data and passes the caller's
        // mrn; without it, the MRN comes from mFrontController and the intercept screen is turned
        // off for the compose screen.
        if (shouldCallInterceptScreen) {
            val eydIntercept =  EydInterceptHelper()
            showHideProgressBar(true)
            // The progress bar is hidden only inside this callback, just before the compose screen
            // starts.
            eydIntercept.getEYDInterceptData(mContext) {
                showHideProgressBar(false)
                val intent7 = Intent(
                    mContext,
                    ActivityWithoutActionBarForEmail::class.java
                )
                val bundle1 = Bundle()
                bundle1.putInt("fragment", 101)
                intent7.putExtras(bundle1)
                intent7.putExtra(
                    "activity",
                    "landing page"
                )
                intent7.putExtra(
                    "composeEntry",
                    "fromDoctorsList"
                )
                intent7.putExtra("mrn", mrn)
                intent7.putExtra("resourceId", resourceId)
                startActivity(intent7)
                Utils.doEntryScreenAnimation(this)
            }
        } else {
            val intent = Intent(mContext, ActivityWithoutActionBarForEmail::class.java)
            val bundle = Bundle()
            bundle.putInt("fragment", 101)
            intent.putExtras(bundle)
            intent.putExtra(
                "activity",
                "landing page"
            )
            intent.putExtra(
                "composeEntry",
                "fromMessageInboxList"
            )
            intent.putExtra("mrn", mFrontController.getMRN(mContext))
            intent.putExtra("resourceId", resourceId)
            intent.putExtra("shouldShowInterceptScreen", false)// flag to not to show EYD intercept screen
            startActivity(intent)
            Utils.doEntryScreenAnimation(this)
        }
    }

    private lateinit var appAlertsLandingPageFragment: AppAlertsLandingPageFragment
    private var isAppAlertsPending = false

    /**
     * appAlertsLandingPageFragment is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun refreshAppAlerts() {
        AppLogger.info("@@landing page - fetching app alerts for home screen")
        appAlertsLandingPageFragment.loadAppAlertsData()
    }

    private var isApiCallPending = false

    private val dialogClickListener =
        DialogInterface.OnClickListener { dialog, which -> }

    private var dialog: AlertDialogHelper? = null

    private var appointmentList: List<AppointmentListWrapperClass>? = null
    private var appointmentBadgeCount = 0

    private lateinit var apptTitle: TextView
    private lateinit var apptCount: TextView
    private lateinit var apptLayout: LinearLayout

    /**
     * The right "ok" button goes to the entitlements handler and the left "retry" button goes to
     * the retry handler. The helper is kept in dialog so other code can reach it.
     */
    fun showLoginErrorDialog() {
        val title = Utils.getStringOnKey(mContext, mResourceMap, "error_title")
        val message = Utils.getStringOnKey(
            mContext, mResourceMap,
                "alert_error_for_silent_login_fail"
        )
        val btnRightTitle = Utils.getStringOnKey(mContext, mResourceMap, "ok_text")
        val btnRightListener = DialogInterface.OnClickListener { dialog, which ->
            onEntitlementsDialogClick(this@LandingPageActivity, dialog, which)
        }
        val btnLeftTitle = Utils.getStringOnKey(mContext, mResourceMap, "btn_txt_retry")
        val btnLeftListener = DialogInterface.OnClickListener { dialog, which ->
            onRetryDialogClick(this@LandingPageActivity, dialog, which)
        }
        dialog = AlertDialogHelper(
            this@LandingPageActivity,
            title,
            message,
            btnRightTitle,
            btnRightListener,
            btnLeftTitle,
            btnLeftListener
        )
        dialog?.showDialog()
    }


    // region Announcement Alert Card methods starts

    private var isAnnouncementCardShowing = false

    /**
     * The card type is matched case-insensitively against "health_tips" and "health_class"; any
     * other type, including a null one, is handled as an announcement alert.
     */
    fun handleAnnouncementCardDismiss(announcementAlertObj: AnnouncementCard) {
        if (announcementAlertObj.announcementAlertCardType.toString()
            .equals("health_tips", true)) { // dismiss usual health tip card
            AppLogger.info("@@landing page - removed health tip card from carousel" )
            // A tip or class card leaves the carousel even when its wrapper is null; only the
            // database record is skipped then.
            val article = announcementAlertObj.healthTimelyTipsOrClassDataWrapper
            if (article != null) {
                announcementDataStore?.insertReadOrDismissedTimelyTipsToDb(article)
            }
            removeAnnouncement(announcementAlertObj)
        } else if (announcementAlertObj.announcementAlertCardType.toString()
            .equals("health_class", true)) {  // dismiss health class card
            AppLogger.info("@@landing page - removed health class card from carousel" )
            val timelyTipsOrHealthClass = announcementAlertObj.healthTimelyTipsOrClassDataWrapper
            if (timelyTipsOrHealthClass != null) {
                announcementDataStore?.insertReadOrDismissedHealthClassDataToDb(timelyTipsOrHealthClass)
            }
            removeAnnouncement(announcementAlertObj)
        } else { // dismiss announcement alert card
            AppLogger.info("@@landing page - removed announcement alert card from carousel" )
            // The dismissal is written to the database before dismissAnnouncementCard runs, so the
            // database holds it even if the card stays on screen.
            announcementDataStore?.insertDismissedAnnouncementDataToDb(
                announcementAlertObj
            )
            // A null announcementAlertId makes dismissResult null, so the card is not removed.
            val dismissResult = announcementAlertObj
                .announcementAlertId?.toLong()?.let { dismissAnnouncementCard(it) }

            if (dismissResult == true) { // remove the card only when dismissing it succeeded
                removeAnnouncement(
                    announcementAlertObj
                )
            }
        }
    }

    // endregion

    fun updateAppointmentBadge() {
        // apptTitle is looked up again on every call, so this works even before other setup has
        // assigned it.
        apptTitle = findViewById(R.id.appt_title)
        appointmentBadgeCount = Utils.getAppntBadgeCount(appointmentList)
        if (appointmentBadgeCount > 0) {
            // If the APPT kill switch marks the feature hidden, the badge stays hidden even with a
            // positive count.
            if (!KillSwitch2.checkFeatureVisibilityStatus("APPT").first)
                apptLayout.visibility = View.GONE
            else {
                // A count of exactly 1 uses the "appt" label; 2 or more use "nav_appointments".
                if (appointmentBadgeCount == 1)
                    apptTitle.setText(
                        Utils.getStringOnKey(
                            mContext, mResourceMap,
                            "appt"
                        )
                    )
                else
                    apptTitle.text =
                        Utils.getStringOnKey(
                            mContext, mResourceMap,
                            "nav_appointments"
                        )
                // displaying count
                apptCount.text = appointmentBadgeCount.toString()
                apptLayout.visibility = View.VISIBLE
            }
        } else
            apptLayout.visibility = View.GONE
    }

    /**
     * This only fills lpIntent and RunTimeData state; the caller starts the activity.
     */
    fun addAppointmentExtras(lpIntent: Intent) {
        AnalyticsTracker.getInstance()!!
            .logCJAClickMartEvent(
                mContext, "click_mart_element",
                null, "", "LandingPage",
                "Sign In", null, "Appointments", "Appointments",
                "Appointments", "Sign In", ""
            )
        RunTimeData.getInstance().setLandingPageFadeClick(true)
        isClicked = false
        AppConfig2.navigationFlag = false
        lpIntent.putExtra("KPLandingPageTabPosition", appointmentTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setmDownloadPersonalDoctor(true)
        RunTimeData.getInstance().setApptListType(1)
        // apptListDownloadNeeded is only set to true here, never cleared, so an earlier true value
        // is kept.
        if (Utils.needDownload(201, this)) {
            RunTimeData.getInstance().apptListDownloadNeeded = true
        }
    }

    fun openQuestionnaire(mrn: String?) {
        // The external browser opens only the configured URL and does not get mrn; the in-app web
        // view does get it.
        if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpQuestionnaireAEMExtBrowser", mContext)) {
            Utils.loadExternalBrowser(mContext, Utils.getKeyValueFromConFigMapAppProfile(
                "kpQuestionnaireUrl"), "")
        } else {
            Utils.launchAEMPageInAppWebView(
                this, this,
                Utils.getStringOnKey(mContext, mResourceMap, "email_quest"), Utils.getKeyValueFromConFigMapAppProfile(
                    "kpQuestionnaireUrl"), mrn, true, true, true )
        }
    }


    override fun launchMessageCenter() {
        // The Kana message card flag is set before navigating so the email screen can read it.
        RunTimeData.getInstance().setFromKanaMessageCard(true)
        Utils.navigateSelectedItem(this, this, NavigationHome.EMAIL_DOCTORS.ordinal)
    }

    /**
     * isDataLoaded is set before any section is built, so it is already true while the steps below
     * run.
     */
    fun loadData() {
        isClicked = false
        isDataLoaded = true
        setupDigitalMemberImage()
        showMyCareTeamFragment()
        showTodoFragment()
        showUpcomingAppointments()
        updateUnreadEmailIcon()
        updateAppointmentBadge()
        completeLandingPageSetup()

        // The top margin is 24 when there are no health tips and 16 when there are.
        if (countUnreadTips() == 0 && countVisibleHealthTips() == 0) { // no health tips to show
            healthTipsbubbleFragmentContainerView.visibility = View.GONE
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(Utils.getMargin(mContext, 16), Utils.getMargin(mContext, 24), Utils.getMargin(mContext, 16), Utils.getMargin(mContext, 0))
            digitalMemberLayout.layoutParams = params
        } else { // health tips present
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(Utils.getMargin(mContext, 16), Utils.getMargin(mContext, 16), Utils.getMargin(mContext, 16), Utils.getMargin(mContext, 0))
            healthTipsbubbleFragmentContainerView.visibility = View.VISIBLE
            // The RunTimeData flag makes this page_view event log only once, not on every loadData
            // call.
            if (!RunTimeData.getInstance().isAnnouncementCardTracked) {
                RunTimeData.getInstance().announcementCardTracked = true
                AnalyticsTracker.getInstance()
                    ?.logCJAEvent(
                        mContext, "page_view",
                        null, "", "LandingPage",
                        "Sign In", null, "", "Homescreen",
                        "Announcement", "Homescreen | Sign In", ""
                    )
            }
            showHideHealthTips()
            loadHealthTipsBubble()
            refreshLandingData()
        }
    }


    /**
     * This runs only when DMC is neither migrated to MyChart nor disabled; otherwise the MyChart
     * navigation takes over and the drawer is closed.
     */
    fun openDigitalMemberCard(lpIntent: Intent) {
            RunTimeData.getInstance().setLandingPageFadeClick(true)
            isClicked = false
            if (!KillSwitch2.isMyChartMigrationEnabled("DMC") && !KillSwitch2.isFeatureDisabled("DMC")) {

                // When the feature-level upgrade check returns true, the drawer is closed and the
                // card is not opened.
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "DMC", supportFragmentManager
                    )
                ) {
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                if (!Utils.isDMCURLsAvailable()) {
                    Utils.showErrorDialog(this)
                    return
                }

                // isClicked is reset at the start and set back to true only once the activity has
                // started; each early return leaves it false.
                lpIntent.putExtra("KPLandingPageTabPosition", 18)
                lpIntent.putExtra("KPLandingPageRowPosition", 0)
                RunTimeData.getInstance().setFromLandingPage(true)
                startActivity(lpIntent)
                Utils.doEntryScreenAnimation(this)
                isClicked = true
            } else {
                KillSwitch2.handleMyChartFeatureNavigation("DMC", this)
                if (drawerView != null) {
                    drawerLayout?.closeDrawer(drawerView!!)
                }
            }

    }
    /**
     * selectItem runs only when the HLTRMD upgrade check returns false; when it returns true,
     * nothing happens here.
     */
    fun selectItemIfAllowed(position: Int) {
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "HLTRMD", supportFragmentManager
                    )
                ) {
                } else {
                    selectItem(position)
                }
    }

}
