package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import fireBaseServices.AnalyticsTracker
import kotlinx.coroutines.Job
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsWrapper
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutHelper
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener

/**
 * Landing screen that receives callbacks from many sections (carousel, care team, to-do,
 * announcements, MyChart) and reacts to database and download completion through a set of pending
 * flags.
 */
class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamCardView.CareTeamClickListener,
    TodoSectionListener,
    LandingPageListener,
    TodoNewsListener,
    GoogleApiCallback,
    MyCareTeamListener, AnnouncementListener,
    EpicFeatureCallback {

    companion object {
        /**
         * Kept on the companion, so one value is shared by every instance for the life of the
         * process; the all-APIs branch of onDBEventComplete resets it to false.
         */
        var isLandingPageVisible = false;
    }

    private lateinit var mResourceMap: Map<String, String>
    private var isDownloadStarted = false
    private var isAppAlertsVisible = false
    private var isDiabetesFlowPending = false
    private lateinit var mLinearContainer: LinearLayout
    private lateinit var mDownloadViewModel: DownloadViewModel
    private var backgroundJob: Job? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    private lateinit var emailDoctorMrn: String
    private lateinit var emailDoctorResourceId: String
    private var hasLoadedData = false
    private lateinit var mContext: Context
    private var preferences: PreferenceStore? = null
    private lateinit var mFrontController: FrontController
    private var drawerLayout: DrawerLayout? = null

    private lateinit var expandableListView: ExpandableListView
    private var drawerToggle: ActionBarDrawerToggle? = null
    private lateinit var pregnancyViewModel: PregnancySubscriptionViewModel
    private var drawerView: View? =null
    private var isAppAlertsPending = false
    private var isAllApiPending = false
    private var isApiCallPending = false
    private var dialog: AlertDialogHelper? = null
    private lateinit var typeface: Typeface
    private lateinit var announcementContainer: LinearLayout
    private lateinit var announcementDataStore: AnnouncementDataStore
    private lateinit var announcementViewModel: AnnouncementCard2
    /**
     * Always 0; it is the tab position forwarded to KpUserMainActivity from onNewIntent.
     */
    private val tabPosition = 0
    private val rowPosition = 0
    private val dialogClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private var indicatorImages: Array<ImageView>? = null
    private var announcementCards: List<AnnouncementCard>? = null

    /**
     * The app-alerts check runs first and on its own; after it, at most one pending flag is
     * handled per completion, in the order written. Changing that order changes which flow
     * consumes a completion event.
     */
    final override fun onDBEventComplete(status: Boolean) {
        super.onDBEventComplete(status)
        showHideProgressBar(false)
        if (isAppAlertsVisible) {
            isAppAlertsVisible = false
            if (status) {
                if (!Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "GETCAR", supportFragmentManager)) {
                    Utils.launchGetCareModule(mContext, this)
                }
            } else {
                loadData()
            }
        }

        if (isAppAlertsPending) {
            RunTimeData.getInstance().appointmentRefreshStatusFlg = true
            isAppAlertsPending = false
            isApiCallPending = false
            // Chains the next step: the appointments call below completes through this method
            // again and lands in the isAllApiPending branch, which reloads the data.
            isAllApiPending = true
            isDiabetesFlowPending = false
            RunTimeData.getInstance().apptConfirmed = true
            // Registered before the API call so its completion is delivered back here.
            mFrontController.registerDownloadEvent(mContext)
            mDownloadViewModel.callAppointmentsAPI(mContext, false)
        } else if (isAllApiPending) {
            isAllApiPending = false
            showHideProgressBar(false)
            loadData()
            isLandingPageVisible = false;
            mFrontController.unRegisterBroadcastEvents(mContext)
        } else if (isApiCallPending) {
            mFrontController.unRegisterBroadcastEvents(mContext)
            isApiCallPending = false
            showHideProgressBar(false)
            loadData()
        } else if (isDiabetesFlowPending) {
            isDiabetesFlowPending = false
            isClicked = false
            mFrontController.unRegisterBroadcastEvents(mContext)
            showHideProgressBar(false)
            showTodoFragment()
        } else if (isDownloadStarted) {
            if (status) {
                RunTimeData.getInstance().setRefreshCareManagementCards(true)
            }
            isDownloadStarted = false
            isClicked = false
            mFrontController.unRegisterBroadcastEvents(mContext)
            showHideProgressBar(false)
            val careResoruceData = getCarePathResources(mContext)
            // Opens the main screen only when care path resources exist; an empty result offers a
            // retry instead.
            if (careResoruceData.isNotEmpty()) {

                val mIntent = Intent(this, KpUserMainActivity::class.java)
                // SINGLE_TOP reuses a KpUserMainActivity already at the top of the stack rather
                // than stacking a second copy.
                mIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                RunTimeData.getInstance().setFromNotificationFlg(true)
                startActivity(mIntent)
            } else {
                showRetryDialog()
            }

        } else if (hasLoadedData) {
            hasLoadedData = false
            showHideProgressBar(false)
            if (status) {
                // The migration switch is checked before the MyChart launcher; the in-app email
                // compose is used only when neither applies.
                if (KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "EMAIL", this
                    )
                    drawerView?.let { drawerLayout?.closeDrawer(it) }
                } else {
                    if (MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                        MDOMyChartLauncher.getInstance()
                            .launchEpicMyChart(this, null, application)
                    } else {
                        openEmailCompose(emailDoctorMrn, emailDoctorResourceId, true)
                    }
                }
            } else { // server error to be handled
                // Only the ON_FAILURE case is treated as a server error; every other failure case
                // shows the access denied alert.
                if (RunTimeData.getInstance().failCase == RunTimeData.RecipientListFailCases.ON_FAILURE) {
                    val title =
                        Utils.getStringOnKey(mContext, mResourceMap, "server_error_title")
                    val message = Utils.getStringOnKey(
                        mContext,
                        mResourceMap,
                        "reschedule_alert_msg_wifi_airplane_mode_off"
                    )
                    val posText = Utils.getStringOnKey(mContext, mResourceMap, "okay_string")

                    val postListener: DialogInterface.OnClickListener =
                        DialogInterface.OnClickListener { dialog, which -> onNoOpDialogClick(dialog, which) }


                    val cancelListener: DialogInterface.OnClickListener =
                        DialogInterface.OnClickListener { dialog, which -> onCloseDialogClick(dialog, which) }

                    val helper = AlertDialogHelper(
                        mContext,
                        title,
                        message,
                        posText,
                        postListener,
                        null,
                        cancelListener
                    )
                    helper.showDialog()

                } else {
                    // show access denied message
                    val title =
                        Utils.getStringOnKey(mContext, mResourceMap, "callfor_assist_title")
                    val message =
                        Utils.getStringOnKey(mContext, mResourceMap, "callfor_assist_msg")
                    Utils.showAccessDeniedAlert(mContext, this, title, message)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels background work and removes the back-press callback so neither outlives the
        // activity.
        backgroundJob?.cancel()
        RunTimeData.getInstance().isLandingPageActive = false
        backPressedCallback?.remove()
    }

    /**
     * Slides the container up from one view height below to its resting place over 1000 ms. For
     * example, a view 200 px tall starts 200 px lower. fillAfter keeps the final position once the
     * animation ends.
     */
    fun onDiabetesCardAnimated(view: View) {
        val animate = TranslateAnimation(
            0F,                 // fromXDelta
            0F,                 // toXDelta
            view.height.toFloat(),  // fromYDelta
            0F
        ) // toYDelta
        animate.duration = 1000
        animate.fillEnabled = true
        animate.fillAfter = true
        mLinearContainer.startAnimation(animate)
    }

    override fun onHealthTipAnnouncementCardClicked(
        announcementAlertsHealthDataWrapper: AnnouncementAlertsWrapper,
        tab: String
    ) {
        // Sent and publish dates are put only when non-null, so the receiver must allow for them
        // being absent.
        val bundle = Bundle().apply {
            announcementAlertsHealthDataWrapper.sentDate?.let {
                putString("timelytips_sentdate", it)
            }
            announcementAlertsHealthDataWrapper.publishDate?.let {
                putLong(
                    "timelytips_publishdate",
                    it.toLong()
                )
            }
            putString("timelytips_title", announcementAlertsHealthDataWrapper.title)
            putString("timelytips_contenturl", announcementAlertsHealthDataWrapper.contentUrl)
            putInt("timelytips_tipid", announcementAlertsHealthDataWrapper.tipId)
            putBoolean("timelytips_isread", announcementAlertsHealthDataWrapper.isRead)
            putBoolean("timelytips_isdeletable", announcementAlertsHealthDataWrapper.isDeletable)
            // Only the first image is passed on; an empty string stands in when there are no
            // images or the first has no URL.
            putString(
                "timelytips_imageurl",
                if (announcementAlertsHealthDataWrapper.images.isNotEmpty() && announcementAlertsHealthDataWrapper.images[0].imageUrl != null) announcementAlertsHealthDataWrapper.images[0].imageUrl else ""
            )
            putString("tip_detail_fragment", "true")
        }
        openMainWithTipBundle(bundle)

    }

    fun onMyChartPhoneNumberClicked(phoneNumber: String?, context: Context) {
        // Nothing is shown when call permission is missing. The pending call data and event label
        // are cleared only after permission is granted.
        if (PermissionUtils.checkCallPermission(context)) {
            RunTimeData.getInstance().pendingCallData = null
            if (Utils.isCallOptionAvailable(context)) {
                val title = Utils.getStringOnKey(context, mResourceMap, "call_kp")
                val positiveButton = Utils.getStringOnKey(context, mResourceMap, "call")
                val positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    onCallNumberConfirmed(context, phoneNumber, dialog, which)
                }

                val negativeButton = Utils.getStringOnKey(context, mResourceMap, "cancel_text")
                val negativeListener =
                    DialogInterface.OnClickListener { dialog, which ->
                        onCancelDialogClick(dialog, which)
                    }
                dialog = AlertDialogHelper(
                    context,
                    title,
                    phoneNumber,
                    positiveButton,
                    positiveListener,
                    negativeButton,
                    negativeListener
                )
                // Reset just before showing, so the flag reflects this dialog only.
                removedByAndroid = false
                dialog?.showDialog()
            }
            // Cleared even when no call option is available and no dialog was shown.
            RunTimeData.getInstance().setEventLabel(null)
        }
    }
    override fun onNewIntent(intent2: Intent) {
        super.onNewIntent(intent2)
        AppLogger.info("Universal linking in newintent")
        // Only the value "yes" counts, ignoring case. A sign-out request is handled before an
        // app-exit request, and only one of the two runs.
        if ("yes".equals(intent2.getStringExtra("signOut"), ignoreCase = true)) {
            val openSignInScreenIntent =
                Intent(this, LoginActivity::class.java)
            openSignInScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            preferences?.putBoolean("timeOut", true, true)
            RunTimeData.getInstance().setTimeOutNotReqFlg(true)
            startActivity(openSignInScreenIntent)
            this.finish()
        } else if ("yes".equals(intent2.getStringExtra("appExit"), ignoreCase = true)) {
            mKPApplication.stopKeepAliveTimer()
            mKPApplication.stopAPIManagerTimer()
            stopTimer()
            isClicked = false
            preferences?.putBoolean("timeOut", true, true)
            RunTimeData.getInstance().setTimeOutNotReqFlg(true)
            finish()
        }
        if (intent2.getBooleanExtra("isFromSurgeryPatternMatching", false)) {
            // Reset on the incoming intent before its extras are copied below, so
            // KpUserMainActivity receives the flag as false.
            intent2.putExtra("isFromSurgeryPatternMatching", false)
            val mIntent = Intent(this, KpUserMainActivity::class.java)
            RunTimeData.getInstance().setFromLandingPage(true)
            mIntent.putExtra("KPLandingPageTabPosition", tabPosition)
            mIntent.putExtra("KPLandingPageRowPosition", 0)
            val bundle = intent2.extras
            if (bundle != null) mIntent.putExtras(bundle)
            startActivity(mIntent)
        }
        if (!Utils.isEmpty(intent2.getStringExtra("tab"))) {
            // onNewIntent does not replace getIntent(), so the tab is copied onto it for later
            // reads. An empty or missing tab leaves the earlier value in place.
            getIntent().putExtra("tab", intent2.getStringExtra("tab"))
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.getItemId()
        // Menu branches do not return early; every item still passes through the drawer toggle and
        // then super below.
        if (id == R.id.menu_signOut) {
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            val fireBaseAnalytics: AnalyticsTracker? = AnalyticsTracker.getInstance()
            fireBaseAnalytics!!.logCJAClickMartEvent(
                mContext,
                "click_mart_element",
                null,
                "",
                "LandingPage",
                "LandingPage",
                null,
                "Sign Out",
                "Homescreen",
                "Homescreen",
                "LandingPage",
                ""
            )
            RunTimeData.getInstance().setFPCancelled(false)
            SignOutUtil.signOut(SignOutHelper.SignOffType(this, application as KPApplication))
        } else if (id == R.id.menu_annuncement) {
            val fireBaseAnalytics =
                AnalyticsTracker.getInstance()
            if (fireBaseAnalytics != null) {
                fireBaseAnalytics.logCJAClickMartEvent(
                    mContext,
                    "click_mart_element",
                    null,
                    "",
                    "LandingPageActivity",
                    "Sign In",
                    null,
                    "Health Library",
                    "Homescreen",
                    "Homescreen",
                    "Homescreen | Sign In",
                    ""
                )
            }
            RunTimeData.getInstance().setLandingPageFadeClick(true)
            openMainScreenAtTab()
            RunTimeData.getInstance().setFromHealthLibraryFragment(true)
        } else if (id == R.id.menu_search) {
            openSignInScreen()
        }

        // Returns true when the drawer toggle consumed the item; otherwise the default handling
        // decides.
        return if (drawerToggle != null && drawerToggle?.onOptionsItemSelected(item) == true) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Background work is stopped whenever the screen leaves the foreground, not only on
        // destroy.
        cancelJob()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (drawerToggle != null) {
            // Runs after the state is restored, so the drawer indicator matches whether the drawer
            // is open.
            drawerToggle?.syncState()
        }
    }
}
