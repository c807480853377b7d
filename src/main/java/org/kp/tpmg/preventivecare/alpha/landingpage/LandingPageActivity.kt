package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.Menu
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import org.kp.tpmg.preventivecare.alpha.KPApplication
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.WaitingRoomTicketManager
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.healthtips.HealthTipsBubbleLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutCalledFromClassEnum
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutHelper
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView.CareTeamClickListener
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamClickListener,
    TodoSectionListener, LandingPageListener,TodoNewsListener,GoogleApiCallback,MyCareTeamListener, AnnouncementListener,
    EpicFeatureCallback {

    companion object {
        @JvmField
        var isLandingPageActive: Boolean = false
    }

    private lateinit var mDownloadViewModel: DownloadViewModel
    private lateinit var mFrontController: FrontController

    // Dialog listener for various actions
    val dialogClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
        onDismissDialogClick(dialogInterface,i)
    }
    private lateinit var mContext: Context

    private lateinit var digitalMemberLayout: LinearLayout
    private var careOptionsText: TextView? = null
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfoTask: Task<com.google.android.play.core.appupdate.a>? = null
    private var appUpdateRequestCode = 0
    private var fragmentHolder: FragmentHolder? = null
    private var dialog: AlertDialogHelper? = null
    private var preferences: PreferenceStore? = null
    private val dialogIconRes: Int = 13

    private lateinit var apptCount: TextView
    private lateinit var countTitleText: TextView
    private lateinit var apptUpToDateText: TextView
    private lateinit var apptTitle: TextView
    private  var apptLayout: LinearLayout? = null
    private var contentLayout: LinearLayout? = null
    private lateinit var upcomingAppointmentsFragment: UpcomingAppointmentsFragment

    private lateinit var mLPScrollView : NestedScrollView
    private lateinit var careNowLayout: RelativeLayout
    private lateinit var apptHremContainer: LinearLayout

    private lateinit var messageTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var alertCardView: CardView
    private var isActive: Boolean = false
    private  var reminderLayout: LinearLayout? = null
    private lateinit var headerImage: ImageView

    private var handler: Handler? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var fragmentContainer: FragmentContainerView? = null
    private var firstFragmentContainer: FragmentContainerView? = null
    private var healthTipsFragment: HealthTipsBubbleLandingPageFragment? = null
    private var appAlertsFragment: AppAlertsLandingPageFragment? = null

    private val defaultItemPosition = 21


    private var toolbar: Toolbar? = null
    private var navigationHome: NavigationHome? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: androidx.appcompat.app.a? = null
    private var digitalMemberImage: ImageView? = null
    private var digitalMemberNameText: TextView? = null
    private var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    private var expandableListView: ExpandableListView? = null
    private var isDrawerAnimating: Boolean = false
    private var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>? = null
    private var drawerView: View? = null
    private var isAnnouncementCardShowing: Boolean = false
    private var appointmentList: List<AppointmentListWrapperClass>? = null
    private var selectedAppointment: AppointmentListWrapperClass? = null
    private var carouselContainer: LinearLayout? = null
    private val cardCornerRadius = 4
    private var dotIndicators: Array<ImageView> = arrayOf()
    private var appAlertsChildIndex: Int = 0
    private var carouselFocusedIndex: Int = 0
    private val cardMarginSmall = 7
    private val cardMarginLarge = 10
    private val cardPadding = 12
    private var announcementContainer: LinearLayout? = null
    private val cardElevation = 8
    private val animationDelayMillis = 300
    private var announcementCards: MutableList<AnnouncementCard> = mutableListOf()
    private var announcementDataStore: AnnouncementDataStore? = null
    private val eighthTabPosition = 15
    private val refillTabPosition = 16
    private val locationsGroupPosition = 17
    private val secondTabPosition = 2
    private val thirdTabPosition = 3
    private val sixthTabPosition = 6
    private val eleventhTabPosition = 11
    private val maxProgressPercent = 100
    private var appointmentBadgeCount = 0
    private var typeface : Typeface? = null
    private var boldTypeface: Typeface? = null
    private var boldTypeface2: Typeface? = null
    private var loadingContainer: FrameLayout? = null
    private var optionsMenu: Menu? = null
    private var countTitle: String? = null
    private var URL: String? = null
    private var pregnancyViewModel: PregnancySubscriptionViewModel? = null
    private lateinit var partialDownloadFailureTv: TextView
    private var packageDataList: List<PackageData>? = null
    private var resourceMap: MutableMap<String, String>? = null
    private var phpLandingPageList: PHPLandingPageList? = null
    private var backPressedCallback: androidx.activity.d0? = null
    private var landingPageJob: kotlinx.coroutines.y1? = null
    private var dialog2: AlertDialogHelper? = null
    private var isDataLoaded: Boolean = false
    private var isInitialLoadDone: Boolean = false
    private var isRefreshRequested: Boolean = false
    private var totalApptCount: Int = 1
    private var ifydViewModel: IfydViewModel? = null
    private var appointmentViewModel: AppointmentViewModel? = null
    private var isApptHremCallMade: Boolean = false
    private var isWrCallPending = false
    private lateinit var announcementPager: RecyclerViewPager
    private lateinit var announcementViewModel:AnnouncementCard2
    private var isAppAlertsPending  = false
    private var isAllApiPending = false
    private var isDiabetesFlowPending = false
    private var isApiCallPending = false

    // Listen for the installation state of the app update
    var installStateListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() != InstallStatus.DOWNLOADING && state.installStatus() == InstallStatus.DOWNLOADED) {
                showAppUpdateSnackbar()
            }
        }

    // Session time-out: stops the timers, signs out in the background and returns to login
    fun onSessionTimeOutClick(dialog: DialogInterface, which: Int) {
        // Flags are cleared and the dialog is dismissed before any sign-out work, so a second tap
        // on a lingering dialog does not repeat the sequence.
        removedByAndroid = false
        dialog.dismiss()
        SignOutUtil.resetCookies()
        // The application reference is filled in lazily because the timers below must be stopped
        // even when it was never assigned.
        if (mKPApplication == null) {
            mKPApplication = application as KPApplication
        }
        // Both application timers and this screen's timer stop before sign-out starts, so none of
        // them fires against a session being torn down.
        mKPApplication.stopKeepAliveTimer()
        mKPApplication.stopAPIManagerTimer()
        stopTimer()
        // Revoke and sign-out run on a new thread, so the switch to login below does not wait for
        // them to finish.
        Thread { revokeTokenAndSignOut() }.start()
        isClicked = false
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP removes every activity above an existing LoginActivity in the task instead of
        // stacking a second copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The time-out flag is written before LoginActivity is started, so it is already stored
        // when that screen launches.
        preferences?.putBoolean("timeOut", true, true)
        RunTimeData.getInstance().setTimeOutNotReqFlg(true)
        startActivity(intent)
        finish()
    }

    /**
     * This makes blocking calls in sequence and is meant to run off the main thread;
     * onSessionTimeOutClick starts it on its own thread. The waiting-room ticket is deleted first,
     * then the token revoke service is started, then the server sign-off runs.
     */
    fun revokeTokenAndSignOut() {
        mFrontController = FrontController.getInstance()
        WaitingRoomTicketManager().deleteTicket(this)
        TokenService.startRevokeTokenService(mContext)
        SignOutUtil.signOut(SignOutHelper.ServerSignOff(mContext))
    }

    /**
     * This activity is not finished here, so a new instance is started on top of it with a fade
     * transition.
     */
    fun restartLandingPage() {
        startActivity(Intent(this, LandingPageActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun onSignOutConfirmed(dialog: DialogInterface, which: Int) {
        // The download-screen flag is set before sign-out begins, so it is already in place for
        // whatever screen the sign-out flow shows next.
        RunTimeData.getInstance().setDownloadActivityScreenDisplay(true)
        removedByAndroid = false
        dialog.dismiss()
        isClicked = false
        SignOutUtil.signOut(
            SignOutHelper.ActivitySignOut(SignOutCalledFromClassEnum.LandingPageActivity, mContext, this, mKPApplication)
        )
    }

    /**
     * Cancel only resets the click guard and dismisses the dialog; session and timers are left
     * alone.
     */
    fun onDialogCancelled(dialog: DialogInterface, which: Int) {
        isClicked = false
        removedByAndroid = false
        dialog.dismiss()
    }

    // Complete the flexible update and reboot the app when the update is completed
    fun onCompleteUpdateClicked(view: View?) {
        // Nothing happens when no update manager was set up. Otherwise the installed update
        // restarts the app.
        appUpdateManager?.completeUpdate()
    }

    // Reloads only the appointments API
    fun refreshAppointmentsApi() {
        // With no network this returns without touching any flag. The pending flags mark
        // appointments-only mode, and isDiabetesFlowPending keeps its previous value.
        if (Utils.isNetworkAvailable(this)) {
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            isAppAlertsPending = false
            isAllApiPending = false
            isApiCallPending = true
            // The download event is registered before the API call, so its result is delivered to
            // this screen.
            mFrontController.registerDownloadEvent(mContext)
            RunTimeData.getInstance().isShouldCallAllAPIForIFYD = false
            RunTimeData.getInstance().setRefreshKpLandingPage(false)
            RunTimeData.getInstance().isShouldCallOnlyIFYD = false
            // The false argument is passed here and in the full refresh alike.
            mDownloadViewModel.callAppointmentsAPI(mContext, false)
        }
    }

    // Reloads referrals, IFYD and appointments
    fun refreshAllAppointmentApis() {
        // With no network nothing is changed. Otherwise the flags mark all-API mode and clear the
        // appointments-only and diabetes-flow modes.
        if (Utils.isNetworkAvailable(this)) {
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            isAppAlertsPending = false
            isAllApiPending = true
            isApiCallPending = false
            isDiabetesFlowPending = false
            RunTimeData.getInstance().isShouldCallAllAPIForIFYD = false
            RunTimeData.getInstance().isShouldCallOnlyIFYD = false
            mFrontController.registerDownloadEvent(mContext)
            // The refresh and confirmed flags are set before the three calls, so each call sees
            // them when it starts.
            RunTimeData.getInstance().isAppointmentRefreshStatusFlg = true
            RunTimeData.getInstance().setApptConfirmed(true)
            // The calls are made in the order referrals, IFYD, appointments. Only the referral and
            // IFYD calls pass true.
            mDownloadViewModel.callReferralAPI(this, true)//call with webforms
            mDownloadViewModel.callIFYDApi(this, true)
            mDownloadViewModel.callAppointmentsAPI(this, false)
        }
    }

    /**
     * Calls All API on return from Appointment summery screen
     **/
    private fun refreshAppointmentsIfConnected() {
        // The refresh flag is cleared before the network check, so it ends up false even when
        // offline and no calls are made.
        RunTimeData.getInstance().isAppointmentRefreshStatusFlg = false//reset in case any ongoing call with old val
        // A new Handler replaces any earlier one on every call.
        handler = Handler()
        if (Utils.isNetworkAvailable(this)) {
            refreshAppointmentRelatedApis()
        }
    }

    fun scrollToBottom() {
        // FOCUS_DOWN jumps straight to the end of the scroll content.
        mLPScrollView.fullScroll(View.FOCUS_DOWN)

    }

    fun onPartialDownloadFailureClick(view: View?) {
        // The dismiss runs only while the failure message is still visible or invisible, so
        // repeated taps on a message that is already GONE do nothing.
        if (partialDownloadFailureTv.visibility != View.GONE) {
            dismissPartialDownloadFailure(200L)
        }
    }
}
