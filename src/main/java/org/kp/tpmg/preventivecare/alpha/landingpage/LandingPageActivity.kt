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
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementViewModel
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.healthtips.HealthTipsBubbleLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.StartAnimationForDismissedCardListener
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
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutType
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import app.jaldalix.IfydViewModel
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.p2c.models.json.Identifier
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.ActionBarDrawerToggle
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.Job
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts.NotificationAlertCardHolder
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager.widget.ViewPager
import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.model.TodoSectionWrapper
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import android.util.TypedValue
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs
import org.kp.tpmg.ttg.eydIntercept.EydInterceptHelper
import com.google.android.play.core.install.model.ActivityResult
import fireBaseServices.AnalyticsTrackerProvider
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionFragment
import org.kp.tpmg.preventivecare.alpha.utilities.ViewUtils
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamFragment
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.service.ServiceHelper
import org.kp.tpmg.preventivecare.alpha.service.SessionAliveService
import app.common.util.DateUtils
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.mdozoomsdk.utils.ZoomUtils
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementAlertsWrapper
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryWrapperClass
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareProductObj
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.models.PregnancyWeightGainData
import android.content.ComponentCallbacks2
import android.content.pm.PackageInfo
import android.os.Looper
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import org.kp.tpmg.preventivecare.alpha.BuildConfig
import org.kp.tpmg.preventivecare.alpha.model.PHPListData
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass
import org.kp.tpmg.ttg.p2c.view.booking.php.P2CPhpAndCustomBookingActivity
import org.kp.tpmg.preventivecare.alpha.utilities.CallDialogEnum


/**
 * Deprecation warnings are suppressed for the whole class, which uses calls such as the
 * no-argument Handler constructor, startActivityForResult with onActivityResult, onBackPressed and
 * Resources.getColor without a theme.
 */
@Suppress("DEPRECATION")
// Landing page: on resume it checks for app updates, refreshes the greeting and drawer,
// and routes a push notification or universal link to its tab.
@RequiresApi(Build.VERSION_CODES.TIRAMISU)

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback, StartAnimationForDismissedCardListener {

    

    /**
     * Assigned in initLandingSections from downloadViewModel, so both names hold the same model.
     * It stays uninitialized until initUI runs, and the refresh methods that use it assume
     * onCreate has finished.
     */
    private lateinit var mDownloadViewModel: DownloadViewModel
    /**
     * Set from FrontController.getInstance() in onCreate and shared with frontController.
     * revokeTokenAndSignOut sets it again from the same accessor before signing out.
     */
    lateinit var mFrontController: FrontController

    // Dialog listener for various actions
    val dialogClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
        onDismissDialogClick(dialogInterface,i)
    }
    /**
     * Points at this activity. onCreate sets it before anything else, so every helper that
     * receives mContext expects onCreate to have started.
     */
    lateinit var mContext: Context

    lateinit var digitalMemberLayout: LinearLayout
    /**
     * Holds the most recent update-info task from AppUpdateManager.
     * checkIfAppUpdateIsAvailableFromGooglePlayStore and performUpdateFromGooglePlayStore each
     * replace it and attach their own success listener.
     */
    var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var appUpdateRequestCode = 0
    var fragmentHolder: FragmentHolder? = null
    private val dialogIconRes: Int = 13

    lateinit var apptCount: TextView
    lateinit var countTitleText: TextView
    lateinit var apptUpToDateText: TextView
    lateinit var apptTitle: TextView
    /**
     * Bound in onCreate to the fragment declared in the layout. showUpcomingAppointments later
     * puts a new instance into the same container and tracks that instance in
     * mUpcomingAppointmentsFragment, not here.
     */
    lateinit var upcomingAppointmentsFragment: UpcomingAppointmentsFragment

    /**
     * Bound in initAdditionalViews to the same ll_landing_page view that initUI binds as
     * landingPageScroll. scrollToBottom and scrollRVtoBottom use this name.
     */
    lateinit var mLPScrollView : NestedScrollView
    private lateinit var careNowLayout: RelativeLayout
    lateinit var apptHremContainer: LinearLayout

    lateinit var messageTextView: TextView
    lateinit var subtitleTextView: TextView
    lateinit var alertCardView: CardView
    /**
     * True once the landing download has finished. onCreate reads it back from the
     * isLandingPageDownloadCompleted preference, and onActivityResult sets it when
     * DownloadActivity returns RESULT_OK. onResume routes notifications only when this flag or the
     * push flag is set.
     */
    var isActive: Boolean = false
    lateinit var headerImage: ImageView

    private var progressText: TextView? = null
    var appAlertsFragment: AppAlertsLandingPageFragment? = null

    /**
     * Has the same value as NUMBER_TWENTY_ONE, so loadHomeData's selectItem call takes the branch
     * that starts KpUserMainActivity at once with tab 21.
     */
    val defaultItemPosition = 21


    /**
     * Last screen chosen through selectItem. EMPTY tells the closing block of selectItem not to
     * start KpUserMainActivity again; this matters for the tab-21 branch, which has already
     * started it.
     */
    private var navigationHome: NavigationHome? = null
    var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    /**
     * Read by clickCheck and viewAllState. While it is true, the medical-forms tap in onClick is
     * dropped.
     */
    var isDrawerAnimating: Boolean = false
    /**
     * Every drawer close in this class first checks this view for null. While it is null, those
     * closeDrawer calls do nothing and the drawer stays as it is.
     */
    var drawerView: View? = null
    /**
     * When true, onCreate does not open DownloadActivity. onResume then shows the session time-out
     * dialog in place of all notification routing and data reloads.
     */
    var isAnnouncementCardShowing: Boolean = false
    /**
     * Loaded from the local database through apptViewModel in onCreate and again on each onResume.
     * It feeds the drawer's parent items, the next-due appointment wrapper and the appointment
     * badge count.
     */
    var appointmentList: List<AppointmentListWrapperClass>? = null
    private var selectedAppointment: AppointmentListWrapperClass? = null
    private val cardCornerRadius = 4
    /**
     * Holds one image per carousel page and is rebuilt by setupCarouselIndicators with the
     * adapter's count. Entries stay null when there is one card or none, which is why every access
     * uses the safe call.
     */
    var dotIndicators: Array<ImageView?> = arrayOf()
    private var appAlertsChildIndex: Int = 0
    /**
     * Index of the card the carousel should show. removeAnnouncement sets it to one less than the
     * removed card's index, so removing the first card gives -1. setupCarouselIndicators treats -1
     * like 0, and setIndexOfFocusedItemOfCarousel clamps it back to 0 before the page is set.
     */
    var carouselFocusedIndex: Int = 0
    val cardMarginSmall = 7
    private val cardMarginLarge = 10
    private val cardPadding = 12
    private val cardElevation = 8
    private val animationDelayMillis = 300
    private val eighthTabPosition = 15
    /**
     * Sent as the tab extra both for the getcare link in onResume and for test results in
     * selectItem. It has the same value as getCareTabPosition.
     */
    val refillTabPosition = 16
    private val locationsGroupPosition = 17
    private val secondTabPosition = 2
    private val thirdTabPosition = 3
    private val sixthTabPosition = 6
    private val eleventhTabPosition = 11
    private val maxProgressPercent = 100
    /**
     * Result of Utils.getAppntBadgeCount for the current appointment list, kept by
     * updateAppointmentBadge. Zero or less hides the appointments card.
     */
    var appointmentBadgeCount = 0
    var mediumTypeface: Typeface? = null
    private var optionsMenu: Menu? = null
    private var countTitle: String? = null
    private var URL: String? = null
    private lateinit var partialDownloadFailureTv: TextView
    var packageDataList: List<PackageData>? = null
    /**
     * Loaded once in onCreate. When no download is needed, a non-null list lets
     * putPersonalDoctorExtras ask the next screen to show reminders from cache without reloading.
     */
    var phpLandingPageList: PHPLandingPageList? = null
    private var landingPageJob: Job? = null
    private var exitDialog: AlertDialogHelper? = null
    /**
     * loadData sets this flag and completeLandingPageSetup sets isInitialLoadDone below. Together
     * they record that the page has been filled at least once.
     */
    private var isDataLoaded: Boolean = false
    private var isInitialLoadDone: Boolean = false
    private var isRefreshRequested: Boolean = false
    private var totalApptCount: Int = 1
    private var appointmentViewModel: AppointmentViewModel? = null
    private var isApptHremCallMade: Boolean = false
    private var isWrCallPending = false
    lateinit var announcementPager: RecyclerViewPager
    lateinit var announcementViewModel:AnnouncementViewModel
    /**
     * These four pending flags say which refresh started the running download. Each refresh method
     * raises one flag and lowers the others it touches. onDBEventComplete tests
     * isAppAlertsPending, then isAllApiPending, isApiCallPending and isDiabetesFlowPending, and
     * acts only on the first one that is true for each event.
     */
    var isAppAlertsPending  = false
    var isAllApiPending = false
    var isDiabetesFlowPending = false
    var isApiCallPending = false

    // Listen for the installation state of the app update
    var installStateListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() != InstallStatus.DOWNLOADING && state.installStatus() == InstallStatus.DOWNLOADED) {
                // DOWNLOADED alone decides here, since a DOWNLOADED status is never also
                // DOWNLOADING. The snackbar's action then calls completeUpdate.
                // checkIfAppUpdateIsAvailableFromGooglePlayStore unregisters this listener before
                // registering it again, and onDestroy unregisters it when the manager exists.
                showAppUpdateSnackbar()
            }
        }

    // Session time-out: stops the timers, signs out in the background and returns to login
    fun onSessionTimeOutClick(dialog: DialogInterface, which: Int) {
        // Cleared because the user closed this dialog. onStop sets it to true when it dismisses a
        // dialog that is still showing.
        removedByAndroid = false
        dialog.dismiss()
        SignOutUtil.resetCookies()
        // Reads the inherited application reference again if it is unset, so the timer calls below
        // have a target.
        if (mKPApplication == null) {
            mKPApplication = application as KPApplication
        }
        mKPApplication.stopKeepAliveTimer()
        mKPApplication.stopAPIManagerTimer()
        stopTimer()
        // Ticket deletion, token revocation and server sign-off run on a new thread. The login
        // screen therefore starts, and this activity finishes, without waiting for them.
        Thread { revokeTokenAndSignOut() }.start()
        isClicked = false
        val intent = Intent(this, LoginActivity::class.java)
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // closed and that instance receives the intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Both time-out markers are stored before the login screen starts, so it can read them.
        // onStart resets the RunTimeData flag to false when a landing page becomes visible again.
        preferences?.putBoolean("timeOut", true, true)
        RunTimeData.getInstance().setTimeOutNotReqFlg(true)
        startActivity(intent)
        finish()
    }

    /**
     * Runs on the worker thread started by onSessionTimeOutClick. The waiting-room ticket is
     * deleted before the revoke-token service starts, and the server sign-off is requested last.
     */
    fun revokeTokenAndSignOut() {
        mFrontController = FrontController.getInstance()
        WaitingRoomTicketManager().deleteTicket(this)
        TokenService.startRevokeTokenService(mContext)
        SignOutUtil.signOut(SignOutType.ServerSignOffType(mContext))
    }

    /**
     * Starts a new landing page on top of this one without finishing it, using fade animations.
     * onStartAnimationForDismissedCardListener calls it half a second after its status callback
     * arrives.
     */
    fun restartLandingPage() {
        startActivity(Intent(this, LandingPageActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Button handler of the session dialog that onCreate shows when the process ID has changed. It
     * sets the download-screen flag first, so the next landing page created opens DownloadActivity
     * again.
     */
    fun onSignOutConfirmed(dialog: DialogInterface, which: Int) {
        RunTimeData.getInstance().setDownloadActivityScreenDisplay(true)
        removedByAndroid = false
        dialog.dismiss()
        isClicked = false
        SignOutUtil.signOut(
            SignOutType.SignOutFromClassType(SignOutCalledFromClassEnum.LandingPageActivity, mContext, this, mKPApplication)
        )
    }

    /**
     * No button of the exit dialog. It releases the click guard so the page accepts taps again.
     */
    fun onDialogCancelled(dialog: DialogInterface, which: Int) {
        isClicked = false
        removedByAndroid = false
        dialog.dismiss()
    }

    // Complete the flexible update and reboot the app when the update is completed
    fun onCompleteUpdateClicked(view: View?) {
        // appUpdateManager is lateinit, so this call requires onCreate's normal path to have
        // created it.
        appUpdateManager?.completeUpdate()
    }

    // Reloads only the appointments API
    fun refreshAppointmentsApi() {
        // Does nothing when offline. It raises isApiCallPending and registers for the download
        // event before calling the appointments API. When onDBEventComplete next runs with no
        // earlier flag raised, its isApiCallPending branch unregisters and calls loadData.
        if (Utils.isNetworkAvailable(this)) {
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            isAppAlertsPending = false
            isAllApiPending = false
            isApiCallPending = true
            mFrontController.registerDownloadEvent(mContext)
            RunTimeData.getInstance().isShouldCallAllAPIForIFYD = false
            RunTimeData.getInstance().setRefreshKpLandingPage(false)
            RunTimeData.getInstance().isShouldCallOnlyIFYD = false
            mDownloadViewModel.callAppointmentsAPI(mContext, false)
        }
    }

    // Reloads referrals, IFYD and appointments
    fun refreshAllAppointmentApis() {
        // Runs on a worker thread when started from refreshAppointmentRelatedApis or
        // handlePushNotification. Raising isAllApiPending makes onDBEventComplete call loadData,
        // clear isLandingPageVisible and unregister. Because isLandingPageVisible is cleared, the
        // next onResume calls loadData instead of starting this refresh again.
        if (Utils.isNetworkAvailable(this)) {
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            isAppAlertsPending = false
            isAllApiPending = true
            isApiCallPending = false
            isDiabetesFlowPending = false
            RunTimeData.getInstance().isShouldCallAllAPIForIFYD = false
            RunTimeData.getInstance().isShouldCallOnlyIFYD = false
            mFrontController.registerDownloadEvent(mContext)
            // The refresh-status and confirmed flags are set before the three calls. onCreate
            // reads isApptConfirmed to skip DownloadActivity and then resets it.
            RunTimeData.getInstance().setAppointmentRefreshStatusFlg(true)
            RunTimeData.getInstance().setApptConfirmed(true)
            mDownloadViewModel.callReferralAPI(this, true)//call with webforms
            mDownloadViewModel.callIFYDApi(this, true)
            mDownloadViewModel.callAppointmentsAPI(this, false)
        }
    }

    /**
     * Calls All API on return from Appointment summery screen
     **/
    private fun refreshAppointmentsIfConnected() {
        RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)//reset in case any ongoing call with old val
        // A fresh Handler is bound to the calling thread. When offline nothing else happens here,
        // because the offline dialog lives in refreshAppointmentRelatedApis, which this method
        // calls only when connected.
        handler = Handler()
        if (Utils.isNetworkAvailable(this)) {
            refreshAppointmentRelatedApis()
        }
    }

    fun scrollToBottom() {
        // FOCUS_DOWN scrolls the page to its end.
        mLPScrollView.fullScroll(View.FOCUS_DOWN)

    }

    fun onPartialDownloadFailureClick(view: View?) {
        // Ignores taps once the banner is gone. Otherwise it slides the banner out over 200 ms.
        if (partialDownloadFailureTv.visibility != View.GONE) {
            dismissPartialDownloadFailure(200L)
        }
    }

    lateinit var reminderLayout: LinearLayout
    lateinit var careOptionsText: TextView
    lateinit var remindersTitle: TextView
    lateinit var getCareNowLaunchLayout: RelativeLayout

    /**
     * Read-only alias of mResourceMap. Reading either before onCreate has loaded the locale
     * throws, because mResourceMap is lateinit.
     */
    val resourceMap: Map<String, String> get() = mResourceMap

    /**
     * Both stores open the authcodePref file. manager is taken with the application context before
     * super.onCreate so that the appCrashed check can run early; preferences is taken with this
     * activity later in onCreate.
     */
    lateinit var preferences: PreferenceStore
    lateinit var manager: PreferenceStore


    lateinit var landingPageScroll: NestedScrollView

    lateinit var apptLayout: LinearLayout
    var carouselDots: Array<ImageView>? = null
    var carouselPageCount = 0
    var carouselCurrentPage = 0
    lateinit var contentLayout: LinearLayout
    lateinit var digitalMemberImage: ImageView
    lateinit var digitalMemberNameText: TextView

    // Constants
    val landingPageTabId: Int = 6
    /**
     * Delay in milliseconds before onEntitlementDialogClick signs out.
     */
    val signOutDelayMillis: Int = 500
    var announcementIndex = 0

    var appAlertsCount = 0

    /**
     * Bound to rootFrame, the same view that initAdditionalViews binds as mRootFrameContaniner.
     * The failure banner is added through this name and removed through the other, and both reach
     * the same container.
     */
    lateinit var loadingContainer: FrameLayout

    lateinit var partialDownloadFailureText: TextView
    lateinit var downloadViewModel: DownloadViewModel





    /**
     * After onCreate it holds the same FrontController instance as mFrontController.
     * onSignOutDialogClick fetches it again before signing out.
     */
    lateinit var frontController: FrontController

    /**
     * Must run after onCreate sets mResourceMap and downloadViewModel, since it reads strings from
     * the map and initLandingSections copies the view model.
     */
    private fun initUI() {
        // Fonts are loaded first because the text views set below use them.
        typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
        boldTypeface = Utils.setFontStyle(mContext, "Roboto-Bold.ttf")
        mediumTypeface = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
        alertCardView = findViewById(R.id.appointment_layout)
        careOptionsText = findViewById(R.id.careOptions)
        subtitleTextView = findViewById(R.id.getCareNowTxt)
        subtitleTextView.text = Utils.getStringOnKey(mContext, resourceMap, "get_care_8_2")
        subtitleTextView.typeface = boldTypeface
        careOptionsText.typeface = typeface
        careOptionsText.text = Utils.getStringOnKey(mContext, resourceMap, "care_options")
        landingPageScroll = findViewById(R.id.ll_landing_page)
        apptCount = findViewById(R.id.appt_count)
        apptLayout = findViewById(R.id.appt_layout)
        apptTitle = findViewById(R.id.appt_title)
        apptUpToDateText = findViewById(R.id.appt_up_to_date)
        apptUpToDateText.text = Utils.getStringOnKey(mContext, resourceMap, "up_to_date")

        messageTextView = findViewById(R.id.reminders_count)
        countTitleText = findViewById(R.id.reminders_up_to_date)
        countTitleText.text = Utils.getStringOnKey(mContext, resourceMap, "up_to_date")
        reminderLayout = findViewById(R.id.reminder_layout)
        remindersTitle = findViewById(R.id.reminders_title)
        getCareNowLaunchLayout = findViewById(R.id.get_care_now_root) as RelativeLayout
        getCareNowLaunchLayout.setOnClickListener(this)
        digitalMemberLayout = findViewById(R.id.digital_member_layout) as LinearLayout
        digitalMemberImage = findViewById(R.id.digital_member_image) as ImageView
        digitalMemberNameText = findViewById(R.id.digital_member_name_text) as TextView
        headerImage = findViewById(R.id.unread_eydo_image) as ImageView


        contentLayout = findViewById(R.id.linear_root_container)
        loadingContainer = this.findViewById(R.id.rootFrame)
        apptHremContainer = findViewById(R.id.linear_container_aapt_hrem)
        // The kill switch returns a pair whose first value is the visibility; the reminders card
        // shows only when it is true. refreshFeatureAvailability repeats this check on resume.
        if (!(KillSwitch2.checkFeatureVisibilityStatus("HLTRMD").first as Boolean)) {
            reminderLayout.visibility = View.GONE
        } else {
            reminderLayout.visibility = View.VISIBLE
        }
        reminderLayout.setOnClickListener(this)
        apptLayout.setOnClickListener(this)
        val closeCard: ImageView = findViewById(R.id.closeCard)
        closeCard.setOnClickListener(this)
        // initAdditionalViews binds digitalMemberNameTextView, so it must run before
        // showDigitalMemberName uses that view.
        initAdditionalViews()
        setupDigitalMemberImage()
        showDigitalMemberName()




        // The partial-failure banner is built in code, starts hidden and is added to the root
        // frame. onPartialDownloadFailureClick and dismissPartialDownloadFailure slide it away and
        // remove it later.
        partialDownloadFailureText = TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            alpha = 0.9f
            gravity = Gravity.CENTER

            setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_banner))

            // 50px top space = 50, bottom space = 50
            setPadding(0, 50, 0, 50)
            text = Utils.getStringOnKey(mContext, resourceMap, "preference_unavailable_text")
            setTextColor(ContextCompat.getColor(mContext, R.color.dark_black))
            textSize = 18f
            typeface = this@LandingPageActivity.typeface

            visibility = View.GONE
        }
        loadingContainer.addView(partialDownloadFailureText)
        partialDownloadFailureText.setOnClickListener { view: View ->  onPartialDownloadFailureClick(view) }





        careOptionsText.isSelected = true
        // Runs last among the bindings, because it needs the banner built above and the layout
        // fragments already attached.
        initLandingSections()
        updateGetCareNowVisibility()
    }

    /**
     * Binds the views and sections that the rest of the page reads under their own names.
     */
    private fun initAdditionalViews() {
        // Several of these ids are also bound in initUI under other names: ll_landing_page,
        // rootFrame, linear_container_aapt_hrem, appointment_layout, digital_member_name_text,
        // reminders_count, reminders_up_to_date and unread_eydo_image. Each such pair of fields
        // refers to one view.
        mLPScrollView = findViewById(R.id.ll_landing_page)
        mRootFrameContaniner = findViewById(R.id.rootFrame)
        mLinearContainer = findViewById(R.id.linear_container_aapt_hrem)
        mAppointmentView = findViewById(R.id.appointment_layout)
        mProgressBar = findViewById(R.id.progress_circular)
        digitalMemberNameTextView = findViewById(R.id.digital_member_name_text)
        remindersCount = findViewById(R.id.reminders_count)
        remindersUpToDate = findViewById(R.id.reminders_up_to_date)
        mUnreadEmailImage = findViewById(R.id.unread_eydo_image)
        healthTipsbubbleFragmentContainerView = findViewById(R.id.healthtipsbubblefragment)
    }

    /**
     * Picks up the sections the layout declares and the models that feed them. It runs after the
     * failure banner is built, so the banner is known under both its names.
     */
    private fun initLandingSections() {
        partialDownloadFailureTv = partialDownloadFailureText
        mDownloadViewModel = downloadViewModel
        // ViewModelProvider on this activity returns the same instance for the same class, so this
        // field and announcementViewModel, set in onCreate, hold one model.
        mAnnouncementAlertViewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        // The casts throw if the layout lacks either fragment or it has another type, so the
        // layout must declare both. onCreate later looks the same fragments up again under its own
        // field names.
        mUpcomingAppointmentsFragment = supportFragmentManager
            .findFragmentById(R.id.upcomingAppointmentsFragment) as UpcomingAppointmentsFragment
        appAlertsLandingPageFragment = supportFragmentManager
            .findFragmentById(R.id.appalertsfragment) as AppAlertsLandingPageFragment
    }

    /**
     * Ends the first load: the spinner goes, and a return from the temporary video-visit web view
     * is routed once.
     */
    private fun completeLandingPageSetup() {
        // Called at the end of each loadData, so a pending return is routed only after the
        // sections have been reloaded.
        isInitialLoadDone = true
        showHideProgressBar(false)
        handleTempVVWebReturn()
    }

    /**
     * True while a click is already being handled or the drawer is moving, so a repeated tap is
     * dropped.
     */
    private fun clickCheck(): Boolean {
        // isClicked is the static flag on KPBaseActivity shared by every screen. It is set after a
        // screen is started here and cleared by loadData, by dialog handlers and by several click
        // paths.
        return KPBaseActivity.isClicked || isDrawerAnimating
    }

    /**
     * The reminders card follows its kill switch and the get-care-now card its own rule, so a
     * feature switched off while the app was away disappears on return.
     */
    private fun refreshFeatureAvailability() {
        // Called on every onResume, so both switches are read again each time.
        if (!(KillSwitch2.checkFeatureVisibilityStatus("HLTRMD").first as Boolean)) {
            reminderLayout.visibility = View.GONE
        } else {
            reminderLayout.visibility = View.VISIBLE
        }
        updateGetCareNowVisibility()
    }

    /**
     * Rebuilds the health-tips bubbles, so the fragment reads the tips and interrupts again.
     */
    private fun loadHealthTipsBubble() {
        // Detaching and attaching with commitNow destroys and recreates the fragment's view before
        // this method returns. Nothing happens if the fragment is not yet added.
        if (healthTipsFragment.isAdded) {
            supportFragmentManager.beginTransaction().detach(healthTipsFragment).commitNow()
            supportFragmentManager.beginTransaction().attach(healthTipsFragment).commitNow()
        }
    }

    /**
     * Facilities need the location permission; its answer comes back to onRequestPermissionsResult
     * under request code 114.
     */
    private fun openLocations(groupPosition: Int) {
        // With permission, the drawer position goes straight to selectItem. Otherwise the request
        // is made and onRequestPermissionsResult continues the flow.
        if (PermissionUtils.checkPermissionForFacility(mContext)) {
            selectItem(groupPosition)
        } else {
            PermissionUtils.requestPermissionForFacility(this, 114)
        }
    }

    /**
     * Signs the user out after a delay when no entitlements are left.
     */
    fun onEntitlementDialogClick(dialog: DialogInterface, which: Int) {
        // Dismisses first. When the entitlement count is zero or negative, sign-out runs after
        // signOutDelayMillis on the looper of the calling thread.
        dialog.dismiss()
        if (frontController.getEntitlementsCount(mContext) <= 0) {
            Handler().postDelayed({ performSignOut() }, signOutDelayMillis.toLong())
        }
    }

    /**
     * Request codes 104 and 114 continue to openMainActivity even when the permission is
     * permanently refused. Any other code shows the never-ask-again dialog with a message chosen
     * for that code.
     */
    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        if (requestCode == 104 || requestCode == 114) {
            openMainActivity()
        } else {
            PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this))
        }
    }

    /**
     * Opens the message center for an unread message.
     */
    fun onUnreadMessageClick(view: View) {
        // The intent is built before the feature checks, but either check can return first. The
        // migration switch hands navigation to handleMyChartFeatureNavigation, and the
        // feature-level upgrade clears the spinner MRN and stops. Otherwise the message center
        // opens at landingPageTabId, and isClicked is set after the start.
        val tracker = AnalyticsTracker.getInstance()
        if (tracker != null) {
            tracker.logCJAClickMartEvent(
                mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null,
                "Unread Message", "Message Center", "Message Center", "Sign In", ""
            )
        }
        RunTimeData.getInstance().setLandingPageFadeClick(true)
        val intent = Intent(this, KpUserMainActivity::class.java)
        if (KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
            KillSwitch2.handleMyChartFeatureNavigation("EMAIL", this, "", "")
            return
        }
        if (Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "EMAIL", supportFragmentManager)) {
            RunTimeData.getInstance().setSpinnerMrn(null)
            return
        }
        RunTimeData.getInstance().setEmailLaunchFromHomePage(true)
        RunTimeData.getInstance().setFromKPPageForEmail(true)
        intent.putExtra("KPLandingPageTabPosition", landingPageTabId)
        intent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setFromLandingPage(true)
        startActivity(intent)
        Utils.doEntryScreenAnimation(this)
        KPBaseActivity.isClicked = true
    }

    fun onDismissDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Yes button of the exit dialog. It marks the app-config profile as parsed and signs out with
     * ClearAndSignOutType before dismissing.
     */
    fun onSignOutDialogClick(dialog: DialogInterface, which: Int) {
        frontController = FrontController.getInstance()
        RunTimeData.getInstance().setAppConfigProfileParsed(true)
        SignOutUtil.signOut(SignOutType.ClearAndSignOutType(this))
        dialog.dismiss()
    }

    fun onIgnoredDialogClick(dialog: DialogInterface, which: Int) {
        // Intentionally does nothing.
    }

    fun onCancelDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun onCloseDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Starts DownloadActivity again for request code 0, so a successful result reruns the timer
     * start-up in onActivityResult.
     */
    fun onRetryDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        startDownloadActivity()
    }

    /**
     * Places a phone call when calling is available and the call permission is granted.
     */
    fun onCallDialogClick(context: Context, phoneNumber: String?, dialog: DialogInterface, which: Int) {
        // Dismisses first. When Utils.isCallOptionAvailable reports false, nothing else happens.
        dialog.dismiss()
        if (Utils.isCallOptionAvailable(context)) {
            // ACTION_CALL dials at once rather than opening the dialer, so the CALL_PHONE
            // permission must be held before the intent starts.
            val intent = Intent("android.intent.action.CALL", Uri.parse("tel:$phoneNumber"))
            // Without the permission the method returns silently, and no request is made and no
            // dialog is shown.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return
            }
            context.startActivity(intent)
        }
    }

    fun onOkDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Starts the sign out flow.
     */
    private fun performSignOut() {
        // Follows the same order as onSignOutConfirmed: the download screen is requested for the
        // next landing page, the dialog and click guards are cleared, and then a full sign-out
        // runs.
        RunTimeData.getInstance().setDownloadActivityScreenDisplay(true)
        removedByAndroid = false
        KPBaseActivity.isClicked = false
        SignOutUtil.signOut(SignOutType.FullSignOutType(mContext, this, mKPApplication))
    }

    /**
     * Refreshes the Landing Page Cards.
     *
     * Calls the IFYD API through the DownloadViewModel when the network is available.
     */
    fun refreshLandingPageData() {
        val isConnected = Utils.isNetworkAvailable(this)
        if (isConnected) {
            // Raises isApiCallPending and lowers the other three, so the next onDBEventComplete
            // reloads the page through loadData. onResume runs this method on a worker thread.
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            isAppAlertsPending = false
            isAllApiPending = false
            isApiCallPending = true
            isDiabetesFlowPending = false
            frontController.registerDownloadEvent(mContext)
            RunTimeData.getInstance().setShouldCallAllAPIForIFYD(false)
            RunTimeData.getInstance().setRefreshKpLandingPage(false)
            RunTimeData.getInstance().setShouldCallOnlyIFYD(false)

            downloadViewModel.callIFYDApi(mContext, false)
        }
    }


   /**
    * Created in onCreate. countVisibleHealthTips and the pregnancy link route read the
    * subscription data through it.
    */
   lateinit var pregnancyViewModel: PregnancySubscriptionViewModel

   /**
    * Raised by loadHomeData before the care-management call. onDBEventComplete lowers it, then
    * opens KpUserMainActivity when home care-path resources exist or shows the retry dialog when
    * none do.
    */
   var isDownloadStarted = false





   /**
    * Checked before every other branch in onDBEventComplete, which clears it. On success it then
    * launches get care unless a feature upgrade takes over; on failure it calls loadData.
    */
   var isAppAlertsVisible: Boolean = false

   /**
    * Loaded in onCreate from Utils.initializeLocale and reloaded on resume when the locale has
    * changed. Every localized string on this page is looked up in it.
    */
   lateinit var mResourceMap: Map<String, String>


   /**
    * openPastVisits and the menu handlers after it follow one order. A migrated or disabled
    * feature goes to handleMyChartFeatureNavigation. A soft or hard upgrade only closes the drawer
    * and continues. A feature-level upgrade closes the drawer and stops. Otherwise the configured
    * URL opens in an external browser or the in-app web view, as its AEM flag says.
    */
   fun openPastVisits() {
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "LandingPage", "Sign In", null,
         "Menu - Past Visits",
         "Homescreen", "Past Visits", "Sign In", "")
      if (KillSwitch2.isMyChartMigrationEnabled("PSTVST") || KillSwitch2.isFeatureDisabled(
            "PSTVST"
         )
      ) {
         KillSwitch2.handleMyChartFeatureNavigation("PSTVST", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         var upgradeBannerMessage =
            Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "PSTVST")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage =
            Utilities.getModuleCodeForFeatureLevelUpgrade(
               mContext,
               "PSTVST",
               supportFragmentManager
            )
         if (upgradeBannerMessage) {
            // The spinner MRN is cleared when the upgrade screen takes over.
            RunTimeData.getInstance().spinnerMrn = null
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         val pastVisitsUrl =
            Utils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl")
         // An empty configured URL shows the generic error dialog, and nothing is launched.
         if (Utils.handleStrNull(pastVisitsUrl).isEmpty()) {
            Utils.showErrorDialog(this)
            return
         }
         if (Utils.isAEMExtBrowserFlagEnabled(
               "AEMCFG",
               "kpPastVisitSummaryAEMExtBrowser", mContext
            )
         ) Utils.loadExternalBrowser(mContext, pastVisitsUrl, "") else {
            val title = Utils.getStringOnKey(mContext, mResourceMap, "past_visits")
            Utils.launchAEMPageInAppWebView(
               mContext, this, title, pastVisitsUrl,
               mFrontController.getMRN(mContext), true,
               true, true
            )
         }
      }
   }

   fun openQuestionnaires() {
      // The web-view JavaScript setting is written before any route below runs.
      RunTimeData.getInstance().setEnableJavaScript(5)
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
               "", "LandingPage", "Sign In", null,
               "Menu - Questionnaires",
               "Homescreen", "Questionnaires", "Sign In", "")
      if (KillSwitch2.isMyChartMigrationEnabled("QSTNR") || KillSwitch2.isFeatureDisabled("QSTNR")) {
         KillSwitch2.handleMyChartFeatureNavigation("QSTNR", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         var upgradeBannerMessage = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "QSTNR")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "QSTNR", supportFragmentManager)
         if (upgradeBannerMessage) {
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         // Both routes read kpQuestionnaireUrl from the app profile; only the in-app route passes
         // the member MRN.
         if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG",
                        "kpQuestionnaireAEMExtBrowser", mContext)) {
            Utils.loadExternalBrowser(mContext, Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), "")
         } else {
            val title = Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
            val url = Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl")
            Utils.launchAEMPageInAppWebView(this, this, title,
                        url,
             mFrontController.getMRN(mContext),
              true, true, true)
         }
      }
   }

   /**
    * Closes any open drawer through NavigationDrawerHolder and sets navigationHome to EMPTY, then
    * opens KpUserMainActivity at tab 22. The announcement menu item and several link routes in
    * onResume use it.
    */
   fun openMainScreenAtTab() {
      Utils.NavigationDrawerHolder.closeNavigationDrawerIfOpen()
      val intent = Intent(this, KpUserMainActivity::class.java)
      intent.putExtra("KPLandingPageTabPosition", 22)
      intent.putExtra("KPLandingPageRowPosition", 0)
      navigationHome = NavigationHome.EMPTY
      RunTimeData.getInstance().setFromLandingPage(true)
      startActivity(intent)
      RunTimeData.getInstance().setLandingPageFadeClick(true)
      Utils.doEntryScreenAnimation(this)
   }

   /**
    * Used by the cancercare link when exactly one summary applies. The flag extra is the string
    * true, not a boolean.
    */
   fun openCancerCare(memberMRN: String) {
      RunTimeData.getInstance().setFromLandingPage(true)
      val intent = Intent(this, KpUserMainActivity::class.java)
      intent.putExtra("cancer_care_from_landing_page", "true")
      intent.putExtra("mrn", memberMRN)
      startActivity(intent)
      Utils.doEntryScreenAnimation(this)
   }

   /**
    * Unlike openCancerCare, this opener starts its screen without the entry animation.
    */
   fun openDiabetesCare() {
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "LandingPage", "Sign In", null,
         "Diabetes",
         "Homescreen", "Diabetes Care Guide", "Sign In", "")
      RunTimeData.getInstance().setFromLandingPage(true)
      val diabeticIntent = Intent(this, KpUserMainActivity::class.java)
      diabeticIntent.putExtra("diabetic_fragment", "true")
      startActivity(diabeticIntent)
   }

   /**
    * Uses the same gating as openPastVisits. After the external browser or
    * Utils.refillPrescription is used, it marks RunTimeData as coming from test results or refill.
    */
   fun openPrescriptions() {
      AnalyticsTracker.getInstance()!!.logCJAClickMartEvent(mContext, "click_mart_element", null,
         "", "Menu", "Menu", null,
         "Menu - Prescriptions",
         "Homescreen", "Prescriptions", "Menu", "")
      if (KillSwitch2.isMyChartMigrationEnabled("RFLRX") || KillSwitch2.isFeatureDisabled("RFLRX")) {
         KillSwitch2.handleMyChartFeatureNavigation("RFLRX", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         var upgradeBannerMessage = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "RFLRX")
         if (upgradeBannerMessage) drawerView?.let { drawerLayout?.closeDrawer(it) }
         upgradeBannerMessage = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "RFLRX", supportFragmentManager)
         if (upgradeBannerMessage) {
            RunTimeData.getInstance().spinnerMrn = null
            drawerView?.let { drawerLayout?.closeDrawer(it) }
            return
         }
         if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG",
                        "kpRefillPrescriptionAEMExtBrowser", mContext)) {
            Utils.loadExternalBrowser(mContext,
               Utils.getKeyValueFromConFigMapAppProfile("kpAEMRefillPrescriptionUrl"), "")
         } else {
            Utils.refillPrescription(mContext, this)
         }
         RunTimeData.getInstance().setFromTestResultOrRefill(true)
      }
   }


   /**
    * A new dialog is built only when none exists or the last one is no longer showing, so repeated
    * back presses do not stack dialogs.
    */
   fun showExitDialog() {
      if (exitDialog == null || exitDialog?.isShowing == false) {
         exitDialog = AlertDialogHelper(this, Utils.getStringOnKey(mContext, mResourceMap, "exit_text"),
                  Utils.getStringOnKey(mContext, mResourceMap, "exit_msg"),
                  Utils.getStringOnKey(mContext, mResourceMap, "yes_text"),
                  { dialog, which ->
                     onSignOutDialogClick(dialog, which)
                  },
                  Utils.getStringOnKey(mContext, mResourceMap, "no_text"),
                  { dialog, which ->
                     onDialogCancelled(dialog, which)
                  })

         exitDialog?.showDialog()
      }
   }

   /**
    * Reads and clears the RunTimeData flag before acting, so the return is routed once even if
    * this runs again. It then selects position 2 in NavigationHome order.
    */
   fun handleTempVVWebReturn() {
      val isFromTempVVWeb = RunTimeData.getInstance().isFromTempVVWeb
      RunTimeData.getInstance().isFromTempVVWeb = false
      if (isFromTempVVWeb) {
         selectItem(2)
      }
   }

   /**
    * Both upgrade checks below are evaluated before either result is tested, so both run even when
    * the first is true. isClicked is set only once they both pass.
    */
   override fun openQuestionnaire(memberMRN: String, questionniareItem: QuestionnaireData) {
      isClicked = false
      isLandingPageVisible = true
      RunTimeData.getInstance().setEnableJavaScript(5)
      AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null,
               "", "LandingPage", "Sign In", null,
               "Questionnaires",
               "Homescreen", "Questionnaires", "Sign In", "")
      if (KillSwitch2.checkKillSwitchTypeNavigation("QSTNR")) {
         KillSwitch2.handleMyChartFeatureNavigation("QSTNR", this)
         drawerView?.let { drawerLayout?.closeDrawer(it) }
      } else {
         val checkSoftOrHardUpgrade = Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "QSTNR")
         val upgradeModuleCode = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "QSTNR", supportFragmentManager)
         if (checkSoftOrHardUpgrade || upgradeModuleCode) {
            return
         }
         isClicked = true
         // General questionnaires need a deployment ID and a CSN from the identifier JSON to build
         // a detail URL. Example: identifiers [value empty, type CSN, id A1] and [value D7, type
         // X] give deployment ID D7 and CSN A1, so the detail page opens. If either stays empty,
         // the generic questionnaire page opens instead.
         if (questionniareItem.type.equals("General", ignoreCase = true)) {
            val key = Utils.getDeploymentIDPerMember(memberMRN, mContext)
            var csnValue = ""
            var deploymentId = ""
            val identifiersArray =
               GsonParser.getInstance()
                  .convertFromJsonArray<Identifier>(questionniareItem.identifiers, Identifier::class.java)
            if (identifiersArray != null && identifiersArray.isNotEmpty()) {
               // The deployment ID is the value of the first identifier whose value is not empty.
               for (identifier in identifiersArray) {
                  if (!identifier.value.isNullOrEmpty()) {
                     deploymentId = identifier.value.toString()
                     break
                  }
               }
               // The CSN match is case-sensitive and the loop does not stop, so the last CSN
               // identifier wins.
               for (identifier in identifiersArray) {
                  if (identifier.type != null && identifier.type.equals("CSN", ignoreCase = false)) {
                     csnValue = Utils.handleStrNull(identifier.id)
                  }
               }
               if (csnValue.isNotEmpty() && deploymentId.isNotEmpty()) {
                  val title = Utils.getStringOnKey(mContext, mResourceMap, "email_quest")
                  Utils.launchAEMPageInAppWebView(this, this, title,
                     Utils.prepareQuestionnaireDetailURL(deploymentId, csnValue, key),
                     memberMRN, true, true, true)
               } else {
                  openQuestionnaire(memberMRN)
               }
            } else {
               openQuestionnaire(memberMRN)
            }
         } else {
            openQuestionnaire(memberMRN)
         }
      }
   }


    private lateinit var mRootFrameContaniner: FrameLayout
    /**
     * Cancelled by cancelJob on pause and again in onDestroy.
     */
    private var backgroundJob: Job? = null
    /**
     * False while DownloadActivity runs and true after it returns RESULT_OK. onStart restarts the
     * session timers only when it is true.
     */
    var isDownloadActivityStarted = false

    private val surgeryTabPosition: Int = 12
    private val personalDoctorTabPosition: Int = 2
    val appointmentTabPosition: Int = 3
    private val signInTabPosition: Int = 0
    private val referralTabPosition: Int = 11
    fun cancelJob() {
        if (backgroundJob != null && backgroundJob!!.isActive) {
            backgroundJob!!.cancel()
        }
    }

    /**
     * The download-screen flag is cleared first, so a landing page created while the download runs
     * does not open a second DownloadActivity. The result arrives in onActivityResult under
     * request code 0.
     */
    fun startDownloadActivity() {
        RunTimeData.getInstance().downloadActivityScreenDisplay = false
        AppLogger.info("Landing page start time: " + System.currentTimeMillis())
        val intent = Intent(this, DownloadActivity::class.java)
        intent.putExtra("downloadItems", "landingPageDownloadItems")
        isDownloadActivityStarted = false
        startActivityForResult(intent, 0)
    }

    /**
     * The search menu item comes here; it opens KpUserMainActivity at signInTabPosition.
     */
    fun openSignInScreen() {
        Utils.NavigationDrawerHolder.closeNavigationDrawerIfOpen()
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(
            mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null, "Search", "Help Desk", "My Care", "Sign In", ""
        )
        val myIntent = Intent(this, KpUserMainActivity::class.java)
        myIntent.putExtra("KPLandingPageTabPosition", signInTabPosition)
        myIntent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().fromLandingPage = true
        startActivity(myIntent)
        RunTimeData.getInstance().landingPageFadeClick = true
        Utils.doEntryScreenAnimation(this)
    }

    /**
     * drawerToggle is lateinit, so this must run after setupNavigationDrawer assigns it. The safe
     * call does not guard an unassigned property.
     */
    fun tintDrawerArrow() {
        val drawerArrowDrawable = drawerToggle?.drawerArrowDrawable
        drawerArrowDrawable?.color = ContextCompat.getColor(this, R.color.white)
    }

    



    /**
     * Always returns true, so in selectItem isFeatureDisabled ends false and the appointments
     * screen starts. The download-pending flag is raised only when Utils.needDownload reports that
     * the data is due.
     */
    fun prepareAppointmentIntent(lpIntent: Intent): Boolean {
        AppConfig2.appointmentLaunchPending = false
        lpIntent.putExtra("KPLandingPageTabPosition", appointmentTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)

        RunTimeData.getInstance().apptListType = 1
        if (Utils.needDownload(201, this)) {
            RunTimeData.getInstance().appointmentDownloadPending = true
        }
        return true
    }

    /**
     * AnnouncementCard equality decides what counts as a duplicate. The method neither sorts nor
     * redraws the carousel; the next sortCompleteCarouselData and refreshCarousel show what it
     * added.
     */
    fun bindAnnouncementAlerts(announcementAlertsList: List<AnnouncementCard>) {
        // If any card in the list is missing, only the missing cards are appended; an empty list
        // is never added because containsAll of an empty list is true.
        if (!announcementCards.containsAll(announcementAlertsList)) {
            AppLogger.info("@@landing page - bind announcement alerts to carousel")
            announcementCards.addAll(announcementAlertsList.filterNot { announcementCards.contains(it) })
        }
    }


    /**
     * A referral count of 0 becomes -1, so the referrals tab extras are added only for a positive
     * count. For example, 3 selects referralTabPosition, while 0 leaves the intent without a tab.
     * The e-alert notification flag is set either way.
     */
    fun putReferralExtras(myIntent: Intent) {
        val sessionInstance = FrontController.getInstance()
        val p2CReferralCount = sessionInstance.getP2CReferralCount(mContext)
        val totalCount = if (p2CReferralCount == 0) -1 else p2CReferralCount
        if (totalCount > 0) {
            myIntent.putExtra("KPLandingPageTabPosition", referralTabPosition)
            myIntent.putExtra("KPLandingPageRowPosition", 0)
        }
        RunTimeData.getInstance().setIsEAlertNotification(true)
    }

    /**
     * An empty priority falls back to H, and C in any case hides the card. The contains check
     * keeps out a second upgrade card. When a card is added, the adapter is notified and the list
     * is re-sorted and redrawn, in that order.
     */
    fun showAppUpgradeCard() {
        AppLogger.info("@@landing page - show app upgrade card")
        val priority = Utils.getConfigValueForKey("PRIRTY", "appupdate", mContext)
        val priorityToUse = if (Utils.isEmpty(priority)) "H" else priority
        // A "C" priority means the upgrade card is not shown
        if (Utils.isEmpty(priorityToUse) || "C".equals(priorityToUse, ignoreCase = true)) {
            return
        }

        val appUpdateCard = Utils.getStaticAppUpdateCard(mContext, mResourceMap)
        if (!announcementCards.contains(appUpdateCard)) {
            AppLogger.info("@@landing page - added app upgrade card")
            announcementCards.add(appUpdateCard!!)
            announcementDataStore?.let {
                it.notifyDataSetChanged()
                sortCompleteCarouselData()
                refreshCarousel()
            }

        }
    }

    /**
     * Called from setupNavigationDrawer so that the status bar uses the landing page's dark blue.
     */
    fun setStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_blue_lp)

    }

    /**
     * Stores the surgery through Utils.addSurgeryIDToDB and passes the returned ID, the package
     * and its MRN to the surgery tab. The two flags mark the open as coming from the landing
     * page's content indicator.
     */
    fun putSurgeryExtras(myIntent: Intent, packageData: PackageData) {
        val surgeryId = Utils.addSurgeryIDToDB(packageData, mContext)
        val updateIntent = Bundle()
        updateIntent.putSerializable("surgery_data", packageData)
        updateIntent.putString("mrn", packageData.mrn)
        updateIntent.putString("surgery_id", surgeryId)
        updateIntent.putBoolean("isContentIndicatorClick", true)
        updateIntent.putBoolean("isFromLandingPage", true)
        myIntent.putExtras(updateIntent)
        myIntent.putExtra("KPLandingPageTabPosition", surgeryTabPosition)
        myIntent.putExtra("KPLandingPageRowPosition", 0)
    }

    /**
     * Uses the same merge rule as bindAnnouncementAlerts, for health class cards.
     */
    fun bindHealthClassData(healthClassDataList: List<AnnouncementCard>) {
        if (!announcementCards.containsAll(healthClassDataList)) {
            AppLogger.info("@@landing page - bind health class data to carousel")
            announcementCards.addAll(healthClassDataList.filterNot { announcementCards.contains(it) })
        }
    }

    /**
     * Uses the same gating as openPastVisits, for test results. A blank kpTestResultAEMUrl shows
     * the error dialog. Otherwise the URL opens in the external browser or selectItem opens the
     * in-app route, and only then is fromTestResultOrRefill set.
     */
    fun navigateToTestResults(groupPosition: Int) {
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(
            mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null, "Menu - Test Results", "Homescreen", "Test Results", "Sign In", ""
        )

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
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "TSTRSL", supportFragmentManager)) {
                if (Utils.isEmpty(Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"))) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpTestResultAEMExtBrowser", mContext)) {
                        Utils.loadExternalBrowser(this, Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl"), "")
                    } else {
                        selectItem(groupPosition)
                    }
                    RunTimeData.getInstance().fromTestResultOrRefill = true
                }
            }
        }
    }

    /**
     * Uses the same merge rule, for timely tips.
     */
    fun bindHealthTimelyTips(healthTimelyTipsList: List<AnnouncementCard>) {
        if (!announcementCards.containsAll(healthTimelyTipsList)) {
            AppLogger.info("@@landing page - bind health timely tips to carousel")
            announcementCards.addAll(healthTimelyTipsList.filterNot { announcementCards.contains(it) })
        }
    }

    /**
     * Used by the reminders card in onClick. It resets the push badge count to -1 and marks
     * fresh-user data as stale. When Utils.needDownload asks for data, the next screen is told to
     * download it; otherwise a cached reminders list, if onCreate loaded one, is shown without
     * reloading.
     */
    fun putPersonalDoctorExtras(lpIntent: Intent) {
        lpIntent.putExtra("KPLandingPageTabPosition", personalDoctorTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setmDownloadPersonalDoctor(true)
        preferences?.putBoolean("isFreshUserData", false, true)
        RunTimeData.getInstance().phpBageFromPushCount = -1
        if (Utils.needDownload(209, this)) {
            RunTimeData.getInstance().personalDoctorDownloadPending = true
        } else {
            if (phpLandingPageList != null) {
                RunTimeData.getInstance().showPhpFromCache = true
                RunTimeData.getInstance().reloadPhpData = false
            }
        }
    }

    /**
     * Adds the notification-settings card at most once, without sorting or redrawing the carousel.
     * When the holder says the card cannot show, the holder is told that it is not showing.
     */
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
            NotificationAlertCardHolder(this).showingNotifCard(false)
        }
    }

    /**
     * Drawer version of putPersonalDoctorExtras. It sets the same tab and resets the same values,
     * but sets no personal-doctor download flag and makes no cache choice.
     */
    fun putPersonalDoctorBasicExtras(lpIntent: Intent) {
        lpIntent.putExtra("KPLandingPageTabPosition", personalDoctorTabPosition)
        lpIntent.putExtra("KPLandingPageRowPosition", 0)
        preferences?.putBoolean("isFreshUserData", false, true)
        RunTimeData.getInstance().phpBageFromPushCount = -1
        if (Utils.needDownload(209, this)) {
            RunTimeData.getInstance().personalDoctorDownloadPending = true
        }
    }

    /**
     * The snackbar stays until its action is tapped, and tapping runs onCompleteUpdateClicked.
     * parentLayout must exist in the layout.
     */
    fun showAppUpdateSnackbar() {
        val rootLayout = findViewById<View>(R.id.parentLayout)
        val snackbar = Snackbar.make(rootLayout, Utils.getStringOnKey(mContext, mResourceMap, "app_update_message_for_playstore"),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(Utils.getStringOnKey(mContext, mResourceMap, "app_update_action")
        ) { onCompleteUpdateClicked(it) }

        snackbar.setActionTextColor(resources.getColor(R.color.account_details_light_blue))
        snackbar.show()
    }

    /**
     * The payload becomes a localized message, compared without case against two resource strings.
     * The with-appointment text requests a landing refresh through checkNetworkAndLoad. The
     * without-appointment text shows the spinner and refreshes all appointment APIs on a worker
     * thread. Any other message, or no payload, does nothing.
     */
    fun handlePushNotification() {
        val pushNotificationMessage: String? = if (RunTimeData.getInstance().notificationPayload != null) {
            Utils.getPushNotificationMessage(mContext, mResourceMap, RunTimeData.getInstance().notificationPayload)
        } else {
            null
        }
        if (pushNotificationMessage != null && Utils.getStringOnKey(mContext, mResourceMap, "ifyd_title_with_appt")
                        .equals(pushNotificationMessage, true)) {
            RunTimeData.getInstance().refreshKpLandingPage = true
            checkNetworkAndLoad()
        } else if (pushNotificationMessage != null && Utils.getStringOnKey(mContext, mResourceMap, "ifyd_title_without_appt")
                        .equals(pushNotificationMessage, true)) {
            handler = Handler()
            showHideProgressBar(true)
            Thread { refreshAllAppointmentApis() }.start()
        }


    }


    // Slides the failure banner up out of view, then removes it from the root container
    fun dismissPartialDownloadFailure(dismissSpeed: Long) {
        // The offset is minus the banner's height, so the banner slides up by exactly its own
        // height. A banner that has not been laid out has height 0 and does not move.
        val dismiss = -partialDownloadFailureTv.height.toFloat()
        val animationPropertyValuePartialFailure = TranslateAnimation(0f, 0f, 0f, dismiss)
        animationPropertyValuePartialFailure.reset()
        animationPropertyValuePartialFailure.duration = dismissSpeed
        // fillAfter keeps the banner at its end position until the end callback hides and removes
        // it.
        animationPropertyValuePartialFailure.fillAfter = true
        partialDownloadFailureTv.clearAnimation()
        partialDownloadFailureTv.startAnimation(animationPropertyValuePartialFailure)
        animationPropertyValuePartialFailure.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                AppLogger.info("onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation) {
                partialDownloadFailureTv.visibility = View.GONE
                mRootFrameContaniner.removeView(partialDownloadFailureTv)
            }

            override fun onAnimationRepeat(animation: Animation) {
                AppLogger.info("onAnimationRepeat")
            }
        })
    }


    /**
     * Holds the last AlertDialogHelper built here. onStop checks isInitialized before dismissing
     * it, since some sessions never build a dialog.
     */
    lateinit var dialog: AlertDialogHelper
    lateinit var progressBar: ProgressBar
    lateinit var announcementContainer: LinearLayout
    lateinit var carouselContainer: LinearLayout


    var hasLoadedData: Boolean = false
    /**
     * Assigned in setupNavigationDrawer. The safe calls on it elsewhere do not protect an
     * unassigned lateinit.
     */
    lateinit var drawerLayout: DrawerLayout
    var currentTabIndex: Int = 0
    /**
     * Replaced by a new Handler each time the spinner is shown. The no-argument constructor binds
     * to the calling thread's looper.
     */
    lateinit var handler: Handler

    /**
     * Maps the parent drawer item at index 9 to its child entries. It is rebuilt together with the
     * parents on each initNavigationDrawer call.
     */
    lateinit var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>
    lateinit var toolbar: Toolbar

    /**
     * The value is zero, so the Thread.sleep calls before the network dialogs return at once.
     */
    val networkRetryDelay = 0

    


    /**
     * Hides the appointment alert view with an animation.
     * After the animation ends, the view is hidden and cleared.
     */
    fun hideAppointmentView() {
        // Moves the card 500 pixels down and fades it out over one second. Visibility changes to
        // GONE only when the animation ends.
        alertCardView.animate()
                .translationY(500f)
                .alpha(0f)
                .setDuration(1000)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        alertCardView.visibility = View.GONE
                        alertCardView.clearAnimation()
                    }
                })
    }

    /**
     * Initializes the navigation drawer by fetching both parent (header) items and their corresponding child items.
     * The parent items are retrieved using [Utilities.fetchParentItemsForNavigationDrawer], and child items from
     * [Utilities.fetchChildItemsForNavigationDrawer] are associated with the parent item at index 9.
     */
    fun initNavigationDrawer() {
        // Rebuilt on every onResume with the current appointments, because the parent items are
        // built from the appointment list.
        navDrawerItems = Utilities.fetchParentItemsForNavigationDrawer(mContext, appointmentList)
        // A new map replaces the old one. The lookup below casts to ArrayList and reads index 9,
        // so the parent list needs at least ten items, or it throws.
        navDrawerChildItems = HashMap()

        // Attach child items to the parent item at index 9
        navDrawerChildItems[(navDrawerItems as ArrayList<CustomExpandableNavDrawerItem>)[9]] =
                Utilities.fetchChildItemsForNavigationDrawer(mContext)
    }

    /**
     * Displays a confirmation dialog for removing the given announcement card.
     */
    fun showRemoveCardDialog(announcementAlertObj: AnnouncementCard) {
        // The removal confirmation uses the health-library strings. The card and this activity go
        // to NetworkErrorDialogListener, which receives the button taps.
        val title = Utils.getStringOnKey(mContext, resourceMap, "remove_card_from_health_lib_title")
        val message = Utils.getStringOnKey(mContext, resourceMap, "remove_card_from_health_lib_desc")
        val cancelText = Utils.getStringOnKey(mContext, resourceMap, "dismiss_alert_dialog_title")
        val continueText = ""

        val buttonListener = NetworkErrorDialogListener(announcementAlertObj, this)
        // Load fonts
        val headingFont = Utils.setFontStyle(mContext, "Roboto-Bold.ttf")
        val subheadingFont = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
        val buttonFont = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")

        // Create and show the dialog fragment
        GenericDialogFragment(
                mContext,
                buttonListener,
                title,
                message,
                cancelText,
                continueText,
                headingFont,
                subheadingFont,
                buttonFont,
                R.drawable.icon_alert_yellow,
                false
        ).show(supportFragmentManager, "LandingPageActivity")
    }

    /**
     * Sets up the Toolbar for the activity and configures navigation drawer icon.
     */
    fun setupToolbar() {
        // Initialize the Toolbar from the layout
        toolbar = findViewById<View>(R.id.app_bar_home) as Toolbar
        // The toolbar becomes the action bar. setupNavigationDrawer needs it afterwards for the
        // drawer toggle, and the title is hidden so that only the menu icon shows.
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }


    /**
     * Opens the health tip detail fragment by passing relevant data via a bundle.
     *
     * @param healthTipsList The health tip object containing the data to display.
     */
    fun openHealthTipDetail(healthTipsList: HealthTipsWrapper) {
        // Prepare a bundle to send health tip data
        val mTipDetailBundle = Bundle().apply {
            // Dates are added only when present. The image URL is the first image's URL, or empty.
            healthTipsList.sentDate?.let { putLong("timelytips_sentdate", it.toLong()) }
            healthTipsList.publishDate?.let { putLong("timelytips_publishdate", it.toLong()) }
            putString("timelytips_title", healthTipsList.title)
            putString("timelytips_contenturl", healthTipsList.contentUrl)
            putInt("timelytips_tipid", healthTipsList.tipId)
            putBoolean("timelytips_isread", healthTipsList.isRead)
            putBoolean("timelytips_isdeletable", healthTipsList.isDeletable)
            putString(
                    "timelytips_imageurl",
                    if (healthTipsList.images.isNotEmpty() && healthTipsList.images[0].imageUrl != null) {
                        healthTipsList.images[0].imageUrl
                    } else {
                        ""
                    }
            )
            putString("tip_detail_fragment", "true")
        }

        // Hand the bundle over to show the tip detail
        openMainWithTipBundle(mTipDetailBundle)
    }

    /**
     * Returns the menu title for the selected navigation screen.
     */
    fun navigationTitle(selectedId: NavigationHome): String {
        // Other values, such as KP_BRANDING and EMPTY, get an empty title.
        return when (selectedId) {
            NavigationHome.HOME -> "Menu - Home"
            NavigationHome.HEALTH_REMINDERS -> "Menu - Health Reminders"
            NavigationHome.APPOINTMENTS -> "Menu - Appointments"
            NavigationHome.TEST_RESULTS -> "Menu - Test Results"
            NavigationHome.EMAIL_DOCTORS -> "Menu - Message Center"
            NavigationHome.LOCATIONS -> "Menu - Facilities"
            NavigationHome.SETTINGS -> "Menu - Settings & Profile"
            NavigationHome.REFILL_PRESCRIPTIONS -> "Menu - Prescriptions"
            NavigationHome.GET_CARE -> "Menu - Get Care Now"
            NavigationHome.PAST_VISITS -> "Menu - Past Visits"
            NavigationHome.E_VISIT -> "Menu - E-Visit"
            NavigationHome.CONTACT -> "Menu - 24/7 Advice Line"
            NavigationHome.IMMUNIZATION -> "Menu - Immunizations"
            NavigationHome.LETTERS -> "Menu - Letters"
            NavigationHome.QUESTIONNAIRE -> "Menu - Questionnaires"
            NavigationHome.MEDICAL_FORMS -> "Menu - Request Records and Forms"
            else -> ""
        }
    }

    fun setupAnnouncementPager() {
        // Binds the pager, its container and the dot row. The page listener keeps
        // carouselFocusedIndex and the highlighted dot in step with swipes.
        announcementPager = findViewById<View>(R.id.announcementAlertViewPager) as RecyclerViewPager
        announcementContainer = findViewById<View>(R.id.announcementAlertViewContainer) as LinearLayout
        carouselContainer = findViewById<View>(R.id.list_dots_identifier_announcement_cards_home) as LinearLayout

        // Handle pager scroll events
        announcementPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                AppLogger.info("onPageScrolled...position..." + position)
            }

            override fun onPageSelected(position: Int) {
                // Example with three dots and page 2 selected: dots 0 to 2 are reset to
                // unselected, then dot 2 is highlighted. currentTabIndex is the count that
                // setupCarouselIndicators stored.
                carouselFocusedIndex = position
                // Unhighlight all dots
                for (i in 0 until currentTabIndex)
                    dotIndicators[i]?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.unselected_page_indicator))
                if (dotIndicators.isNotEmpty())
                    dotIndicators[position]?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selected_page_indicator))
            }

            override fun onPageScrollStateChanged(state: Int) {
                AppLogger.info("LandingPage onPageScrollStateChanged triggered" )
            }
        })
    }

    /**
     * Opens a detailed view for the given health tip.
     *
     * @param healthTipsList The health tip object being clicked.
     */
    fun openHealthTip(healthTipsList: HealthTipsWrapper) {
        // Thin wrapper used by the tip link route in onResume.
        openHealthTipDetail(healthTipsList)
    }

    /**
     * Returns the menu title for the selected child navigation screen.
     */
    fun childNavigationTitle(selectedId: NavigationChildHome): String {
        // An expression when over an enum may omit else only when every value is listed, so these
        // six cases cover all of NavigationChildHome.
        return when (selectedId) {
            NavigationChildHome.TEST_RESULTS -> "Menu - Test Results"
            NavigationChildHome.IMMUNIZATION -> "Menu - Immunizations"
            NavigationChildHome.PAST_VISITS -> "Menu - Past Visits"
            NavigationChildHome.LETTERS -> "Menu - Letters"
            NavigationChildHome.QUESTIONNAIRE -> "Menu - Questionnaires"
            NavigationChildHome.MEDICAL_FORMS -> "Menu - Request Records and Forms"
        }
    }

    /**
     * The image shows only when isEntitlement451DMCPresent is true and the DMC switch allows it.
     * The entitled MRN list is handed to DeviceOrientationManager, and a tap goes to onClick,
     * which calls openDigitalMemberCard. initUI and every loadData run this check again.
     */
    fun setupDigitalMemberImage() {
        if (DatabaseUtils.getInstance(mContext).isEntitlement451DMCPresent()) {
            if (KillSwitch2.checkFeatureVisibilityStatus("DMC").first) {
                digitalMemberImage.visibility = View.VISIBLE
            } else {
                digitalMemberImage.visibility = View.GONE
            }
            val deviceOrientationManager = DeviceOrientationManager.getInstance()
            val allEntitlementForDmc = DatabaseUtils.getInstance(mContext).allEntitlementForDmc
            deviceOrientationManager.entitledMrnList = allEntitlementForDmc
            digitalMemberImage.setOnClickListener(this)
        } else {
            digitalMemberImage.visibility = View.GONE
        }
    }

    /**
     * Returns the display label for the selected child navigation screen.
     */
    fun childNavigationLabel(selectedId: NavigationChildHome): String {
        // Covers the same cases as childNavigationTitle without the Menu prefix, and is used as
        // the analytics label.
        return when (selectedId) {
            NavigationChildHome.TEST_RESULTS -> "Test Results"
            NavigationChildHome.IMMUNIZATION -> "Immunizations"
            NavigationChildHome.PAST_VISITS -> "Past Visits"
            NavigationChildHome.LETTERS -> "Letters"
            NavigationChildHome.QUESTIONNAIRE -> "Questionnaires"
            NavigationChildHome.MEDICAL_FORMS -> "Request Records and Forms"
        }
    }

    /**
     * Initiates the process to load the home screen data if network is available.
     */
    fun loadHomeData() {
        // The notification flag is cleared first. Online, isDownloadStarted is raised and the
        // care-management call is made; selectItem(defaultItemPosition) then starts
        // KpUserMainActivity at tab 21 straight away, and the spinner is hidden again before this
        // returns. Offline, the network dialog shows.
        RunTimeData.getInstance().setFromNotificationFlg(false)
        if (Utils.isNetworkAvailable(mContext)) {
            RunTimeData.getInstance().homeDataRequested = true
            handler = Handler()
            showHideProgressBar(true)
            if (Utils.isNetworkAvailable(this)) {
                isDownloadStarted = true
                frontController.registerDownloadEvent(mContext)
                downloadViewModel.callCareManagementApi(mContext, true)
            }
            selectItem(defaultItemPosition)
            showHideProgressBar(false)
        } else {
            try {
                Thread.sleep(networkRetryDelay.toLong())
                val networkErrorMessage = Utils.getStringOnKey(mContext, resourceMap, "alert_network_error")
                val okButtonText = Utils.getStringOnKey(mContext,
                        resourceMap,
                        "ok_not_caps")
                dialog = AlertDialogHelper(this,
                        "",
                        networkErrorMessage,
                        okButtonText,
                        dialogClickListener,
                        null,
                        null)
                dialog.showDialog()
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }

        }
    }

    lateinit var fragmentContainer: FragmentContainerView
    lateinit var firstFragmentContainer: FragmentContainerView
    var navLayout: View? = null
    lateinit var digitalMemberNameTextView: TextView
    lateinit var typeface: Typeface

    val visitPlanTabPosition: Int = 8
    /**
     * Counts the app-interrupt tips still visible on the home bubbles. Action IDs come from the
     * comma-separated homescreen_announcement_order_actionId value, and each ID's interrupts
     * become wrappers. A pregnancy card may be added. Any tip whose action ID and title match a
     * dismissed row, ignoring case, is then removed. Example: two interrupts, one dismissed with
     * the same ID and title, give 1.
     */
    fun countVisibleHealthTips(): Int {
        val interruptDataList = FrontController.getInstance().getInsertedDataFromDataBase(mContext)
        val healthTipsList: ArrayList<HealthTipsWrapper> = ArrayList()

        Utils.getConfigValueForKey("HOMSCR", "homescreen_announcement_order_actionId", mContext)?.split(",")?.toTypedArray()?.forEach {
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
                 // The pregnancy card is added from inside a LiveData observer, so it counts only
                 // if the observer runs before the filtering below.
                 it?.firstOrNull()?.let { subData ->
                     val healthTipsWrapper = HealthTipsWrapper()
                     with(healthTipsWrapper) {
                         isPregnancyCard = true
                         isAppInterruptType = true
                         title = subData.resourceTitle
                         tipId = 0
                         summary = ""
                     }

                     healthTipsList.add(healthTipsWrapper)
                 }
            }
        }

        val healthTipsIterator = healthTipsList.iterator()
        while (healthTipsIterator.hasNext()) {
             val healthTipData = healthTipsIterator.next()
             interruptDataList.forEach { dismissedHealthTipData ->
                 if (dismissedHealthTipData.tipId.equals(healthTipData.actionId, true) && dismissedHealthTipData.title.equals(healthTipData.title, true)) {
                     // If two dismissed rows match one tip, the second remove on the same element
                     // throws IllegalStateException, which this catch logs.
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
     * Online, it marks RunTimeData as online and refreshes all appointment-related APIs. Offline,
     * it shows the network-error dialog through the shared dialog field.
     */
    fun checkNetworkAndLoad() {
        if (Utils.isNetworkAvailable(mContext)) {
            RunTimeData.getInstance().isOnline = true
            handler = Handler()
            refreshAppointmentsIfConnected()
        } else {
            try {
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

    /**
     * Binds the upcoming-appointments and health-tips containers by id.
     */
    fun initFragmentViews() {
        firstFragmentContainer = findViewById(R.id.upcomingAppointmentsFragment)
        fragmentContainer = findViewById(R.id.healthtipsbubblefragment)
    }

    /**
     * Builds the drawer after setupToolbar, since the toggle needs the toolbar. The drawer layout
     * is also published through RunTimeData, DeviceOrientationManager and NavigationDrawerHolder,
     * which closeNavigationDrawerIfOpen uses. Opening the drawer rebuilds the adapter from the
     * current items, checks the first row and clears any selected child. Opening and closing also
     * swap the menu icons.
     */
    fun setupNavigationDrawer() {
        initNavigationDrawer()
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // The same drawer instance is shared through RunTimeData and DeviceOrientationManager so other screens
        // can reach it.
        RunTimeData.getInstance().drawerLayout = drawerLayout

        DeviceOrientationManager.getInstance().mDrawerLayout = drawerLayout
        navLayout = findViewById<View>(R.id.nav_layout) as RelativeLayout
        expandableListView = findViewById<View>(R.id.lstdrawer) as ExpandableListView
        fragmentHolder = FragmentHolder(this, navDrawerItems, navDrawerChildItems)
        expandableListView?.setAdapter(fragmentHolder)
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                toggleMenuIconVisibility(false)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                toggleMenuIconVisibility(true)
                fragmentHolder = FragmentHolder(this@LandingPageActivity, navDrawerItems,
                        navDrawerChildItems)
                expandableListView?.setAdapter(fragmentHolder)
                selectDrawerItem(0)
                fragmentHolder?.setSelectedChildItem(-1, -1)
            }
        }

        tintDrawerArrow()
        setStatusBarColor()

        Utils.NavigationDrawerHolder.setLandingPageNavigationDrawerLayout(drawerLayout)
        expandableListView?.setOnGroupClickListener(GroupClickListener())
        expandableListView?.setOnChildClickListener(ChildClickListener())

        // Adding the toggle as a drawer listener is what invokes its onDrawerOpened and
        // onDrawerClosed overrides above and animates the arrow.
        drawerLayout?.addDrawerListener(drawerToggle as ActionBarDrawerToggle)
    }

    /**
     * With more than one card the pager keeps its padding; with one card or none it gets 16 pixels
     * of padding on the left and right.
     */
    fun setupAnnouncementPager(adapter: AnnouncementDataStore, announcementAlertList: List<AnnouncementCard>) {
        announcementPager?.run{
            setAdapter(adapter)
            setAnimationEnabled(false)
            setFadeEnabled(false)
            setFadeFactor(0.6f)
            setClipToPadding(false)
        }

        if (announcementAlertList.size > 1) {

        } else {
            val padding16 = 16
            announcementPager?.setPadding(padding16, 0, padding16, 0)
        }
    }

    /**
     * Opens KpUserMainActivity at the visit-plan tab only when no other click is in progress, and
     * then sets isClicked.
     */
    fun openMainActivity() {
        val activityIntent = Intent(this@LandingPageActivity, KpUserMainActivity::class.java)
        activityIntent.putExtra("KPLandingPageTabPosition", visitPlanTabPosition)
        activityIntent.putExtra("KPLandingPageRowPosition", 0)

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
     * Each call registers installStateListener once, after removing any earlier registration. A
     * soft check only records an available flexible update and adds the upgrade card. Any other
     * type starts an immediate update at once under request code 50002, and onActivityResult only
     * logs the outcome. onResume runs the soft check every time.
     */
    fun checkIfAppUpdateIsAvailableFromGooglePlayStore(appUpdateType: GoogleAppUpdateType) {
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager?.registerListener(installStateListener)
        if (appUpdateType === GoogleAppUpdateType.SOFT_UPDATE) {
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppLogger.info("@@landing page - app update is available")
                    RunTimeData.getInstance().isAppUpgradeAvailable = true
                    // The card appears only when is_app_updated is false or has never been stored.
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
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this, 50002)
                    } catch (e: Exception) {
                        AppLogger.info(e.message)
                    }
                }
            }
        }
    }

    /**
     * Only logs.
     */
    override fun collapseToDOCards() {
        AppLogger.info("LandingPage collapseToDOCards triggered")
    }

    /**
     * The greeting is computed from the current date. onResume sets it again, so it follows the
     * time of each return.
     */
    fun showDigitalMemberName() {
        digitalMemberLayout.visibility = View.VISIBLE
        digitalMemberNameTextView.visibility = View.VISIBLE
        digitalMemberNameTextView.typeface = Utils.setFontStyle(mContext, "RobotoSerif-Medium.ttf")
        digitalMemberNameTextView.text = Utils.setSalutation(mContext, Date())
    }

    override fun deleteCard(toDeleteCard: TodoSectionWrapper<Any>, position: Int) {
        AppLogger.info("LandingPage deleteCard triggered")
    }

    /**
     * Marks the drawer row as checked. Row 0 is highlighted on each drawer open and resume.
     */
    fun selectDrawerItem(position: Int) {
        expandableListView?.setItemChecked(position, true)
    }

    override fun expandToDoCards() {
        AppLogger.info("LandingPage expandToDoCards triggered")
    }

    /**
     * Counts the unread tips still visible: the stored tips, minus those dismissed (tip ID as text
     * and title both match, ignoring case), minus those already read. Example: five tips, one
     * dismissed, two of the rest read, gives 2. The list returned by getTipsListData must allow
     * removal.
     */
    fun countUnreadTips(): Int {
        val tipsAdapter = DatabaseUtils.getInstance(mContext).getTipsListData(mContext)
        val interruptDataList = FrontController.getInstance().getInsertedDataFromDataBase(mContext)

        val tipsIterator = tipsAdapter.iterator()
        while (tipsIterator.hasNext()) {
            val healthTipData = tipsIterator.next()
            interruptDataList.forEach { dismissedHealthTipData ->
                if (dismissedHealthTipData.tipId.equals(healthTipData.tipId.toString(), true)
                        && dismissedHealthTipData.title.equals(healthTipData.title, true)) {
                    try {
                        tipsIterator.remove()
                    } catch (e: Exception) {
                        AppLogger.exception(e.message)
                    }
                }
            }
        }

        val readTipsIterator = tipsAdapter.iterator()
        while (readTipsIterator.hasNext()) {
            if(readTipsIterator.next().isRead) {
                readTipsIterator.remove()
            }
        }
        return tipsAdapter.size
    }


    lateinit var remindersCount: TextView
    lateinit var remindersUpToDate: TextView
    var coroutineJob: Job? = null
    var pregnancySubscriptionViewModel: PregnancySubscriptionViewModel? = null
    var regularTypeface: Typeface? = null
    var imageView: ImageView? = null

    

    /**
     * Example: a badge count of 1 shows the singular title and the number; 4 shows the plural
     * title and 4. Zero or less shows the plural title and the up-to-date text, and makes the
     * number invisible so its space is kept.
     */
    fun updateRemindersSection() {

        val finalCount = Utils.getPhpBadgeCount(this)

        if (finalCount > 0) {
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

            remindersCount.visibility = View.INVISIBLE
            remindersCount.text = finalCount.toString()
            remindersUpToDate.visibility = View.VISIBLE
        }
    }

    /**
     * Collects every resource of type home, ignoring case, from the care-management care paths;
     * null paths and empty resource JSON are skipped. onDBEventComplete uses a non-empty result to
     * decide whether to open KpUserMainActivity after the care-management download.
     */
    fun getHomeCarePathResources(context: Context): MutableList<CarePathResource> {
        val carePathResourceList: MutableList<CarePathResource> = ArrayList()
        val carePathList = FrontController.getInstance().getCareManagementCarepathList(context)
        if (carePathList?.isNotEmpty() == true) {
            for (carePathObject in carePathList) {
                if (null != carePathObject) {
                    val data = carePathObject.resources
                    if (!Utils.isEmpty(data)) {
                        val parserHelper = GsonParser.getInstance()
                        val carePathResources = parserHelper.parseJsonWithGSON(data, Array<CarePathResource>::class.java)
                        for (carePathResource in carePathResources) {
                            if (!Utils.isEmpty(carePathResource.type) && carePathResource.type.equals("home", ignoreCase = true))
                                carePathResourceList.add(carePathResource)
                        }
                    }
                }
            }
        }
        return carePathResourceList
    }

    /**
     * featureAllowed is true when the feature-level upgrade check has taken over, so the get-care
     * module launches only when it is false. On this path the analytics event is logged whether or
     * not the module launched.
     */
    fun onGetCareClick() {
        val isFlowNavigateToMyChart = KillSwitch2.isMyChartMigrationEnabled("GETCAR")
        if (isFlowNavigateToMyChart) {
            KillSwitch2.handleMyChartFeatureNavigation("GETCAR", this,"","")
            drawerView?.let { drawerLayout?.closeDrawer(it) }
        } else {
            val featureAllowed = Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "GETCAR", supportFragmentManager)

            if (!featureAllowed) {
                RunTimeData.getInstance().landingPageFadeClick = true
                Utils.launchGetCareModule(mContext, this)
            }
            val analyticsTrackerObject = AnalyticsTracker.AnalyticsTrackerProvider.getInstance()
            if (analyticsTrackerObject != null) {
                analyticsTrackerObject.logCJAClickMartEvent(mContext, "click_mart_element", null, "",
                        "LandingPage", "Sign In", null, "Get Care Now", "Homescreen",
                        "Get Care Now", "Sign In", "")
            }
        }
    }

    /**
     * With one card or none, the dot row is hidden and the array keeps null entries. Otherwise one
     * dot per card is added with 8 dp on each side. The highlight goes to the first dot when the
     * focused index is 0 or -1, to the focused dot when it is in range, and otherwise to the dot
     * before it. Example: 4 dots with focus 4 highlight dot 3.
     */
    fun setupCarouselIndicators(adapter: AnnouncementDataStore) {
        currentTabIndex = adapter.count

        dotIndicators = arrayOfNulls(currentTabIndex)

        if (currentTabIndex <= 1) {
            carouselContainer?.visibility = View.GONE
        } else {
            carouselContainer?.visibility = View.VISIBLE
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
                params.setMargins(distanceBtwDot, 0, distanceBtwDot, 0)
                carouselContainer?.addView(dotIndicators[i], params)
            }

            // to highlight dots onload
            if (carouselFocusedIndex == 0 || carouselFocusedIndex == -1) {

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

    /**
     * Gives the analytics screen name for a drawer item. Values not listed, such as KP_BRANDING
     * and EMPTY, give an empty name.
     */
    fun getScreenName(selectedId : NavigationHome): String{
        var screenName = ""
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

    /**
     * Exposes isDrawerAnimating. The listener method below reports false whatever this value is.
     */
    val viewAllState : Boolean
        get() = isDrawerAnimating

    override fun getViewAllStatus(): Boolean {
        return false
    }


    lateinit var mAnnouncementAlertViewModel: AnnouncementViewModel

    /**
     * With cards, the pager gets the adapter, the dots are rebuilt, the focused page is selected
     * after its index is clamped to 0 or more, and the views are shown. With none, the pager and
     * its container are hidden.
     */
    fun refreshCarousel() {
        if (announcementCards.isNotEmpty()) {
            announcementDataStore?.let {
                setupAnnouncementPager(
                        it
                        , announcementCards
                )
            }
            announcementDataStore?.let { setupCarouselIndicators(it) }
            setCurrentPage(setIndexOfFocusedItemOfCarousel())
            setAnnouncementViewsVisibility(true)
        } else {
            setAnnouncementViewsVisibility(false)
        }
    }

    /**
     * The tab name comes from the intent's tab extra, then from RunTimeData, then the literal
     * notab, and is lowercased in the app locale; for example, an extra PHP gives php. onNewIntent
     * copies a new tab extra into this intent so that the next onResume sees it.
     */
    fun getTabDetails(): String {

        AppLogger.info("getTabDetails() - Tab name for Push Notification in getIntent(): " + intent.getStringExtra("tab"))
        AppLogger.info("getTabDetails() - Tab name for Push Notification in RuntimeData: " + RunTimeData.getInstance().tabName)

        var tabName: String? = intent.getStringExtra("tab")
        if (Utils.isEmpty(tabName)) {
            tabName = if (Utils.isEmpty(RunTimeData.getInstance().tabName)) {
                "notab"
            } else {
                RunTimeData.getInstance().tabName
            }
        }
        return tabName?.lowercase(Utils.getLocale(mContext)) ?: ""
    }

    /**
     * Starts a fresh card list, then asks the view model for class, timely-tip and announcement
     * cards; their observers merge non-empty results. Static cards follow: notification settings
     * when notifications are off; traveling member when its priority is set and not C and the
     * region switch is true; partial failure when its priority allows and the failure is
     * confirmed. The data store is then built over the list, which is sorted and drawn.
     */
    fun setupAnnouncementObservers() {
        announcementCards = mutableListOf()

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
        if (!Utils.isEmpty(travelingmemberpriority) && !travelingmemberpriority.equals("C", ignoreCase = true)) {
            val regionSwitchValue = mFrontController.getUserRegionSwitch(mContext)
            AppLogger.info("@@landing page - regionSwitchValue ==>$regionSwitchValue")
            if (regionSwitchValue == true) {
                val travelingMemberCard = Utils.getStaticTravelingMemberCard(mContext, mResourceMap)
                announcementCards.add(travelingMemberCard!!)
                AppLogger.info("@@landing page - added traveling member card to carousel")
            }
        }

        //APIError/Partial Failure card
        val priority = Utils.getConfigValueForKey("PRIRTY", "apierror", mContext)
        if (!Utils.isEmpty(priority) && !priority.equals("C", ignoreCase = true)) {
            val isPartialFailureConfirmed = Utils.getConfirmationForPartialFaliure(mContext)
            AppLogger.info("@@landing page - isPartialFailureConfirmed ==>$isPartialFailureConfirmed")
            if (isPartialFailureConfirmed) {
                val staticPartialDownloadCard = Utils.getStaticPartialDownloadFailureCard(mContext, mResourceMap)
                announcementCards.add(staticPartialDownloadCard!!)
                AppLogger.info("@@landing page - added partial download failure card to carousel")
            }
        }

        announcementDataStore = AnnouncementDataStore(mContext, this, announcementCards, this, mFrontController)

        sortCompleteCarouselData()
        refreshCarousel()
    }

    /**
     * Only logs.
     */
    fun showAppInterrupts(){
        AppLogger.info("LandingPage showAppInterrupts triggered")
    }



    private lateinit var healthTipsbubbleFragmentContainerView: FragmentContainerView



    /**
     * Opens the view-all screen in ActivityWithoutActionBarTabs with the card passed as IFYD_DATA.
     * view_all_clicked is stored first, and the intent carries NEW_TASK.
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


    

    /**
     * With the intercept, the spinner shows while EydInterceptHelper loads its data, and the
     * compose screen starts from that callback with the given MRN as a doctors-list entry. Without
     * it, the compose screen starts at once as an inbox entry, using the MRN from mFrontController
     * rather than the mrn argument and turning the intercept screen off.
     */
    fun openEmailCompose(
        mrn: String?,
        resourceId: String?,
        shouldCallInterceptScreen: Boolean
    ) {
        if (shouldCallInterceptScreen) {
            val eydIntercept =  EydInterceptHelper()
            showHideProgressBar(true)
            eydIntercept.getEYDInterceptData(mContext) {
                showHideProgressBar(false)
                val intent = Intent(
                    mContext,
                    ActivityWithoutActionBarForEmail::class.java
                )
                val bundle = Bundle()
                bundle.putInt("fragment", 101)
                intent.putExtras(bundle)
                intent.putExtra(
                    "activity",
                    "landing page"
                )
                intent.putExtra(
                    "composeEntry",
                    "fromDoctorsList"
                )
                intent.putExtra("mrn", mrn)
                intent.putExtra("resourceId", resourceId)
                startActivity(intent)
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

    /**
     * Set in initLandingSections from the layout fragment, so refreshAppAlerts needs initUI to
     * have run.
     */
    private lateinit var appAlertsLandingPageFragment: AppAlertsLandingPageFragment

    fun refreshAppAlerts() {
        AppLogger.info("@@landing page - fetching app alerts for home screen")
        appAlertsLandingPageFragment.loadAppAlertsData()
    }






    /**
     * OK goes to onEntitlementDialogClick, which signs out after a delay when no entitlements
     * remain. Retry opens DownloadActivity again.
     */
    fun showLoginErrorDialog() {
        val title = Utils.getStringOnKey(mContext, mResourceMap, "error_title")
        val message = Utils.getStringOnKey(
            mContext, mResourceMap,
                "alert_error_for_silent_login_fail"
        )
        val btnRightTitle = Utils.getStringOnKey(mContext, mResourceMap, "ok_text")
        val btnRightListener = DialogInterface.OnClickListener { dialog, which ->
            onEntitlementDialogClick(dialog, which)
        }
        val btnLeftTitle = Utils.getStringOnKey(mContext, mResourceMap, "btn_txt_retry")
        val btnLeftListener = DialogInterface.OnClickListener { dialog, which ->
            onRetryDialogClick(dialog, which)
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


    fun handleAnnouncementCardDismiss(announcementAlertObj: AnnouncementCard) {
        // Health tip and health class cards are saved as read or dismissed and removed at once.
        // Announcement cards are saved as dismissed and their dismissed status is then updated in
        // the database. A null announcement ID gives a null result, so such a card stays in the
        // carousel.
        if (announcementAlertObj.announcementAlertCardType.toString()
            .equals("health_tips", true)) { // dismiss usual health tip card
            AppLogger.info("@@landing page - removed health tip card from carousel" )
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
            announcementDataStore?.insertDismissedAnnouncementDataToDb(
                announcementAlertObj
            )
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
        // The title view is bound again before use. A badge count of 1 shows the singular title
        // and a larger count the plural. Zero, or the APPT switch turned off, hides the card.
        apptTitle = findViewById(R.id.appt_title)
        appointmentBadgeCount = Utils.getAppntBadgeCount(appointmentList)
        if (appointmentBadgeCount > 0) {
            if (!KillSwitch2.checkFeatureVisibilityStatus("APPT").first)
                apptLayout.visibility = View.GONE
            else {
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
     * Used by the appointments card in onClick. isClicked is cleared here, so the shared start
     * block at the end of onClick starts the appointments screen for this card. The list type is
     * set to 1, and a list download is requested when Utils.needDownload says so.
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
        if (Utils.needDownload(201, this)) {
            RunTimeData.getInstance().apptListDownloadNeeded = true
        }
    }

    /**
     * Generic questionnaire page, used when the detail URL cannot be built. The in-app route
     * carries the given MRN.
     */
    fun openQuestionnaire(mrn: String?) {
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


    /**
     * Sets the card-source flag, then navigates by the EMAIL_DOCTORS ordinal through
     * Utils.navigateSelectedItem.
     */
    override fun launchMessageCenter() {
        RunTimeData.getInstance().setFromKanaMessageCard(true)
        Utils.navigateSelectedItem(this, this, NavigationHome.EMAIL_DOCTORS.ordinal)
    }

    /**
     * Redraws every section from stored data. completeLandingPageSetup hides the spinner and
     * routes a pending return before the health-tips block. With no unread and no visible tips,
     * the bubbles are hidden and the greeting block gets a top margin from Utils.getMargin with
     * 24. Otherwise the bubbles show, the announcement page view is logged once per RunTimeData
     * flag, and the bubble fragment is rebuilt.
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
     * A migrated or disabled DMC feature goes to handleMyChartFeatureNavigation. Otherwise a
     * feature-level upgrade or missing DMC URLs stop the flow; if neither applies,
     * KpUserMainActivity opens at tab 18 and isClicked is set afterwards.
     */
    fun openDigitalMemberCard(lpIntent: Intent) {
            RunTimeData.getInstance().setLandingPageFadeClick(true)
            isClicked = false
            if (!KillSwitch2.isMyChartMigrationEnabled("DMC") && !KillSwitch2.isFeatureDisabled("DMC")) {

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
     * Opens the position only when the HLTRMD feature-level upgrade check does not take over.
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



    /**
     * While this spinner is visible, onBackPressed ignores the back key.
     */
    private lateinit var mProgressBar: ProgressBar
    /**
     * Created by setupAnnouncementObservers. The bind, remove and sort methods assume it exists.
     */
    lateinit var announcementCards: MutableList<AnnouncementCard>
    /**
     * Delay in milliseconds before the exit dialog opens after back is pressed.
     */
    private val backPressDelay: Int = 300
    /**
     * Replaces my_team_container with a new MyCareTeamFragment tagged careteam, using fade
     * animations and a back-stack entry. Exceptions, such as a commit after the state is saved,
     * are logged and the section is left as it was. loadData and every onResume call this method.
     */
    private fun showMyCareTeamFragment(){
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = MyCareTeamFragment();
            if(fragment.isAdded){
                fragmentTransaction.show(fragment)
            }else {
                fragmentTransaction.setCustomAnimations(R.anim.transition_fade_entry, R.anim.transition_fade_exit)
                fragmentTransaction.replace(R.id.my_team_container, fragment, "careteam")
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } catch (e: Exception) {
            AppLogger.info(e.message)
        }
    }

    

    /**
     * Shows or hides the announcement alerts container and its pager.
     * @param isVisible true if announcement alerts should be shown
     */
    private fun setAnnouncementViewsVisibility(isVisible: Boolean) {
        if (isVisible) {
            announcementContainer?.visibility = View.VISIBLE
            announcementPager?.visibility = View.VISIBLE
        } else {
            announcementContainer?.visibility = View.GONE
            announcementPager?.visibility = View.GONE
        }
    }

    /**
     * Only logs.
     */
    override fun navigateToEAlertDetailsScreen(
        eAlertID: String,
        eAlertSupressed: String,
        eAlertReadDate: String,
        eALertContent: String,
        phpMemberId: Int,
        phpMemberName: String,
        phpMemberMRN: String,
        phpBookTypeLetter: String,
        phpLongDesc: String,
        phpItemId: String,
        phpCarePathName: String,
        phpUIHint: String,
        phpCarePathCode: String,
        phpDueDate: String,
        phpStatusShort: String,
        phpOriginalDueDate: String,
        phpApptBookDate: String,
        phpLastServiceDate: String,
        phpCodeLetter: String,
        eAlertTemplateName: String,
        outReachMDResId: String,
    ) {
            AppLogger.info("navigateToEAlertDetailsScreen")
    }

    private fun showTodoFragment() {
        if(!Utils.checkNetworkAvailablity(this)){
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = TodoSectionFragment();
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            try {
                fragmentTransaction.replace(R.id.todoFragmentContainer, fragment, "TODO_Container")
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            } catch (e: Exception) {
                AppLogger.info("Exception : ${e.message}")
            }
        }
    }

    /**
     * Shows the get-care launcher only while the GETCAR switch reports it visible.
     */
    private fun updateGetCareNowVisibility(){
        val isGetCareFeatureVisible = KillSwitch2.checkFeatureVisibilityStatus("GETCAR").first
        if (!isGetCareFeatureVisible) {
            getCareNowLaunchLayout.visibility = View.GONE
        } else {
            getCareNowLaunchLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Any result clears the partial-failure flag. For the landing download (request 0 with
     * RESULT_OK), a partial refresh without the e-component flag shows the login error dialog, and
     * isIfydRefreshStatusCode50 shows the partial alert. The completion is then saved and the
     * keep-alive timer starts; the session timer starts only if none is running. Update results
     * under 50001 and 50002 are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info("Landing page end time: " + System.currentTimeMillis())
        if (RunTimeData.getInstance().isPartialDownloadFailure) {
            RunTimeData.getInstance().isPartialDownloadFailure = false
        }
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("partial_refresh", false)) {
                    if (!RunTimeData.getInstance().isAEnabledForECOmponent)
                        showLoginErrorDialog()
                }
            }
            if (RunTimeData.getInstance().isIfydRefreshStatusCode50) {
                Utils.showPartialDownloadAlertIFYD(mContext, this)
            }
            isActive = true
            preferences?.putString("isLandingPageDownloadCompleted", "true", true)
            isDownloadActivityStarted = true
            AppLogger.info("$localClassName timer started")
            if (mKPApplication.timerTask == null) {
                mKPApplication.startTimerTask(this)
            }
            mKPApplication.startKeepAliveTimer()
        } else if (requestCode == 50001 || requestCode == 50002) {
            when (resultCode) {
                RESULT_OK -> AppLogger.info("@@landing page - app update was successful")
                RESULT_CANCELED -> AppLogger.info("@@landing page - app update was cancelled by user")
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> AppLogger.info("@@landing page - app update failed")
            }
        }
    }

    /**
     * The tapped card's index is kept so the carousel returns to it. Notification cards open the
     * device settings. Tip and class cards open their content and leave the carousel, and class
     * cards are also recorded as app_interrupts dismissals. The upgrade card starts the flexible
     * update flow, and the data store routes every other card.
     */
    override fun onAnnouncementAlertCardClick(announcementAlertObj: AnnouncementCard) {
        AppLogger.info("@@landing page - inside onAnnouncementAlertCardClick")
        carouselFocusedIndex = announcementCards.indexOf(announcementAlertObj)
        when {
            announcementAlertObj.announcementAlertCardType?.toString().equals("notification", true) -> {
                AppLogger.info("@@landing page - notification card clicked")
                NotificationHelper(this).gotoAppNotifDeviceSettings()
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("health_tips", true) -> {
                AppLogger.info("@@landing page - health tip card clicked")
                announcementDataStore?.navigateToTimelyTipDetailFragment(announcementAlertObj)
                removeAnnouncement(announcementAlertObj)
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("health_class", true) -> {
                AppLogger.info("@@landing page - health class card clicked")
                announcementDataStore?.navigateOrLaunchWebViewForHealthClassCard(announcementAlertObj)
                announcementDataStore?.checkThenInsertToDismissDatabase(this,announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.actionId ?: "", announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.title ?: "", "app_interrupts", announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.sentDate.toString())
                removeAnnouncement(announcementAlertObj)
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("app_upgrade", true) -> {
                AppLogger.info("@@landing page - app upgrade card clicked")
                appUpdateRequestCode = GoogleAppUpdateType.SOFT_UPDATE.ordinal
                performUpdateFromGooglePlayStore(GoogleAppUpdateType.SOFT_UPDATE)
            }
            else -> {
                AppLogger.info("@@landing page - announcement alert card clicked")
                announcementDataStore?.checkTypeOfAnnouncementCardAndNavigate(announcementAlertObj)
            }
        }
    }

    /**
     * Notification cards are removed at once, and the holder is told they are hidden. Tip, class
     * and upgrade cards, and announcements marked for the health library, ask for confirmation
     * through showRemoveCardDialog. Other announcements are dismissed straight away.
     */
    override fun onAnnouncementAlertCrossIconClick(announcementAlertObj: AnnouncementCard) {
        AppLogger.info("@@landing page - announcement alert card cross icon clicked")
        AppLogger.info("@@landing page - selected announcement card type =>" + announcementAlertObj.announcementAlertCardType)
        when {
            announcementAlertObj.announcementAlertCardType?.toString().equals("notification", true) -> {
                removeAnnouncement(announcementAlertObj)
                AppLogger.info("@@landing page - removed notification alert card from carousel")
                NotificationAlertCardHolder(this).showingNotifCard(false)
                AppLogger.info("@@landing page - hide notification alert card")
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("health_tips", true) || announcementAlertObj.announcementAlertCardType?.toString().equals("health_class", true) -> {
                showRemoveCardDialog(announcementAlertObj)
                AppLogger.info("@@landing page - removed health tip or health class card from carousel")
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("app_upgrade", true) -> {
                showRemoveCardDialog(announcementAlertObj)
                AppLogger.info("@@landing page - removed app upgrade card from carousel")
            }
            else -> {
                if (announcementAlertObj.announcementAlertsDataWrapper?.healthLibrary.equals("true", true)) {
                    AppLogger.info("@@landing page - moving announcement alert card to health library")
                    showRemoveCardDialog(announcementAlertObj)
                } else {
                    handleAnnouncementCardDismiss(announcementAlertObj)
                }
            }
        }
    }

    /**
     * The dispatcher callback registered in onCreate calls this method, which never calls super,
     * so back presses do not loop back into the dispatcher. An open timely_tip fragment is removed
     * first; otherwise the drawer closes and the exit dialog appears after backPressDelay.
     */
    override fun onBackPressed() {
        // Do nothing and return
        if (mProgressBar.visibility == View.VISIBLE) return
        try {
            // Remove Timely_Tip fragment if showing
            val timelyTipFragment = supportFragmentManager.findFragmentByTag(("timely_tip"))
            if (timelyTipFragment != null && timelyTipFragment.isVisible) {
                supportFragmentManager.beginTransaction().remove(timelyTipFragment).commit()
                showHideHealthTips()
                return
            }
            Utils.NavigationDrawerHolder.closeNavigationDrawerIfOpen()
            Handler().postDelayed({ showExitDialog() }, backPressDelay.toLong())
        } catch (ex: Exception) {
            AppLogger.info("LandingPage exception triggered -- ${ex.message}")
        }
    }

    /**
     * The card branches share one intent. Branches that return handle their own navigation.
     * Reminders and appointments fill the intent and fall through to the start block at the end,
     * which runs only while isClicked is false.
     */
    override fun onClick(v: View) {
        // TO prevent the multi click within minimum time interval
        ViewUtils.preventMultiClick(v)
        val launchIntent = Intent(this@LandingPageActivity, KpUserMainActivity::class.java)
        when (v.id) {
            R.id.reminder_layout -> {
                AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(
                    mContext,
                    "click_mart_element",
                    null,
                    "",
                    "LandingPage",
                    "Sign In",
                    null,
                    "Health Reminders",
                    "Homescreen",
                    "Health Reminders",
                    "Homescreen | Sign In",
                    ""
                )
                RunTimeData.getInstance().isLandingPageFadeClick = true
                if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD") || KillSwitch2.isFeatureDisabled(
                        "HLTRMD"
                    )
                ) {
                    KillSwitch2.handleMyChartFeatureNavigation("HLTRMD", this)
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }

                // Launching Feature Screen for upgrade
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "HLTRMD", supportFragmentManager)) {
                    return
                }
                putPersonalDoctorExtras(launchIntent)
            }

            R.id.appt_layout -> {
                // Launching Feature Screen for upgrade
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "APPT", supportFragmentManager)) {
                    return
                }
                addAppointmentExtras(launchIntent)
            }
            R.id.closeCard -> hideAppointmentView()
            R.id.digital_member_image -> {
                openDigitalMemberCard(launchIntent)
                return
            }

            R.id.get_care_now_root ->{
                onGetCareClick()
                return
            }

            R.id.compose_linear_Medical_records_forms -> {
                // Clicks rejected by clickCheck are dropped.
                if (!clickCheck()) {
                    openMedicalRecordsForms()
                }
                return
            }
        }
        // Sets isClicked after starting, so further taps are ignored until something clears it.
        if (!isClicked) {
            RunTimeData.getInstance().isFromLandingPage = true
            startActivity(launchIntent)
            Utils.doEntryScreenAnimation(this)
            isClicked = true
        } else {
            if (v.id == R.id.appt_layout) {
                if (isClicked) {
                    isClicked = false
                }
            }
        }
    }







    lateinit var emailDoctorMrn: String
    lateinit var emailDoctorResourceId: String

    lateinit var ifydViewModel: IfydViewModel

    private lateinit var healthTipsFragment: HealthTipsBubbleLandingPageFragment


    /**
     * Created only on onCreate's normal path; the crash path finishes without it, which is why
     * onDestroy checks isInitialized before unregistering.
     */
    lateinit var appUpdateManager: AppUpdateManager

    var apptViewModel: AppointmentViewModel? = null

    /**
     * mContext and the view models are set before the base onCreate runs. The appointment list and
     * the download view-model factory take this activity, and the appCrashed flag is read from the
     * early manager store.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RunTimeData.getInstance().landingPageCreated = true
        AppConfig2.appConfigFlag = false
        manager = PreferenceStore.getInstance(applicationContext, "authcodePref")

        mContext = this
        pregnancyViewModel = ViewModelProvider(this)[PregnancySubscriptionViewModel::class.java]
        apptViewModel = ViewModelProvider(this)[AppointmentViewModel::class.java]
        appointmentList = apptViewModel?.retrieveApptsFromDB(this, false)
        appointmentListWrapper = DateUtils.getNextDueAppntInPST(appointmentList)
        downloadViewModel =
            ViewModelProvider(this, DownloadViewModelFactory(this, this))[DownloadViewModel::class.java]

        // After a recorded crash, the flag is cleared and finish is requested, but the base
        // onCreate still runs with the layout and the flag resets after this block still apply.
        if (manager.getBoolean("appCrashed", false)) {
            manager.putBoolean("appCrashed", false, true)
            finish()
            super.onCreate(savedInstanceState, LandingPageActivity::class.java.name, R.layout.activity_landing_page)
        } else {
            super.onCreate(savedInstanceState, LandingPageActivity::class.java.name, R.layout.activity_landing_page)
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateRequestCode = GoogleAppUpdateType.SOFT_UPDATE.ordinal
            // A download completed in an earlier session marks the page active, so notification
            // routing in onResume can run without a new download.
            if ("true".equals(manager.getString("isLandingPageDownloadCompleted", null), ignoreCase = true)) {
                isActive = true
            }

            if (AppConfig2.secureWindowEnabled) {
                // FLAG_SECURE keeps the window out of screenshots and off non-secure displays
                // while the config asks for it.
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }

            // Strings are loaded before the toolbar, drawer and views below read them.
            mResourceMap = Utils.initializeLocale(mContext)
            mFrontController = FrontController.getInstance()
            frontController = mFrontController
            phpLandingPageList = mFrontController.getPhpLandingPageListItem(mContext)
            preferences = PreferenceStore.getInstance(this, "authcodePref")

            RunTimeData.getInstance().setNotificationAlreadyPresent(false)

            ifydViewModel = ViewModelProvider(this).get(IfydViewModel::class.java)

            AnalyticsTracker.getInstance()?.logCJAEvent(
                mContext,
                "page_view",
                null,
                "",
                "LandingPage",
                "Menu",
                null,
                "",
                "Homescreen",
                "Homescreen",
                "Sign In",
                ""
            )

            progressBar = findViewById(R.id.progress_circular)

            handler = Handler()
            // Order matters: the drawer toggle needs the toolbar, and initUI needs the resource
            // map and downloadViewModel set above.
            setupToolbar()
            setupNavigationDrawer()
            initUI()
            initFragmentViews()
            setupAnnouncementPager()

            upcomingAppointmentsFragment = supportFragmentManager
                .findFragmentById(R.id.upcomingAppointmentsFragment) as UpcomingAppointmentsFragment
            healthTipsFragment = supportFragmentManager
                .findFragmentById(R.id.healthtipsbubblefragment) as HealthTipsBubbleLandingPageFragment
            appAlertsFragment = supportFragmentManager
                .findFragmentById(R.id.appalertsfragment) as AppAlertsLandingPageFragment

            // When Utils.isProcessIDChanged reports a new process, the session-timed-out dialog
            // replaces the download screen, and its OK signs the user out through
            // onSignOutConfirmed.
            if (Utils.isProcessIDChanged(this)) {
                val errObj = ErrorDetailsProvider()
                val mErrObj = errObj.getErrorDetails(125, mContext)
                val tittle: String = mErrObj.title
                val msg: String = Utils.getStringOnKey(mContext, mResourceMap, "session_timedout_alert_msg")
                val okString: String = Utils.getStringOnKey(mContext, mResourceMap, "ok_text")

                dialog = AlertDialogHelper(
                    this@LandingPageActivity, tittle, msg, okString,
                    { dialogInterface, which -> onSignOutConfirmed(dialogInterface, which) }, null, null
                )
                dialog?.showDialog()
                AppLogger.info("PID changed ")
            } else {
                // DownloadActivity opens only when all of these hold: no announcement card is
                // showing, no appointment was just confirmed, the launch is not from a
                // notification alert, the config does not skip the screen, and RunTimeData asks
                // for the screen.
                if (!(isAnnouncementCardShowing || RunTimeData.getInstance().isApptConfirmed || RunTimeData.getInstance().isFromNotificationAlert || AppConfig2.skipDownloadScreen
                            || !RunTimeData.getInstance().isDownloadActivityScreenDisplay)
                ) {
                    RunTimeData.getInstance().setDownloadActivityScreenDisplay(false)
                    AppLogger.info("Landing page start time: " + System.currentTimeMillis())
                    val downloadIntent = Intent(this@LandingPageActivity, DownloadActivity::class.java)
                    downloadIntent.putExtra("downloadItems", "landingPageDownloadItems")
                    isDownloadActivityStarted = false
                    startActivityForResult(downloadIntent, 0)
                }
            }
        }
        // These two one-shot flags are cleared on every create, including the crash path, after
        // the check above has read them.
        RunTimeData.getInstance().setApptConfirmed(false)
        RunTimeData.getInstance().setIsFromNotificationAlert(false)
        SessionAliveService.startSessionAliveService(this@LandingPageActivity)
        announcementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        RunTimeData.getInstance().isLandingPageVisible = true
        // Back presses reach onBackPressed through this callback, which is kept so that onDestroy
        // can remove it.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        backPressedCallback = callback
        // flag to indicate when launch through notification
        ZoomUtils.isFromNotification = RunTimeData.getInstance().isFromNotification
        ZoomUtils.isFromPushNotification = RunTimeData.getInstance().isFromPushNotification
    }

    /**
     * An empty accessibility string counts as 0. When access is granted or MDOMyChartLauncher
     * reports the feature enabled: a migrated EMAIL feature goes to
     * handleMyChartFeatureNavigation; an enabled launcher opens it; otherwise missing recipient
     * names start a download for the hasLoadedData branch of onDBEventComplete, and known names
     * open compose at once. When neither holds, access is denied.
     */
    override fun onComposeClick(doctor: ProvdrJsonObj) {

        emailDoctorMrn = doctor.memberInfoObj.mrn ?: ""
        emailDoctorResourceId = Utils.handleStrNull(doctor.resourceId)
        val accessibility =
            FrontController.getInstance().getUserAccessability(mContext, emailDoctorMrn)
        val rec = if (accessibility.isNotEmpty()) accessibility.toInt() else 0
        val names = FrontController.getInstance().getRecipientNamesForMrn(mContext, emailDoctorMrn)

        if (rec > 0 ||MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                if (KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
                    KillSwitch2.handleMyChartFeatureNavigation("EMAIL", this)
                    drawerView?.let {  drawerLayout?.closeDrawer(it) }
                } else {
                    if(MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                        MDOMyChartLauncher.getInstance().launchEpicMyChart(this, emailDoctorMrn, application)
                    }else{
                        if (names.isNullOrEmpty()) {
                            showHideProgressBar(true)
                            hasLoadedData = true
                            RunTimeData.getInstance().setFailCase(null)
                            ServiceHelper.getInstance().downloadEmailRelatedDataFromRetrofit(
                                mContext,
                                263,
                                this,
                                emailDoctorMrn
                            )
                        } else {
                            openEmailCompose(emailDoctorMrn, emailDoctorResourceId, true)
                        }
                    }

                }
        } else {
            Utils.showAccessDeniedAlert(
                mContext, this,
                Utils.getStringOnKey(mContext, mResourceMap, "access_denied_title"),
                Utils.getStringOnKey(mContext, mResourceMap, "access_denied_msg")
            )
        }
    }


    /**
     * Keeps the drawer toggle in step with configuration changes such as rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * Records in RunTimeData that the context menu closed, and clears the click flag there.
     */
    override fun onContextMenuClosed(menu: Menu) {
        super.onContextMenuClosed(menu)
        RunTimeData.getInstance().setContextMenuclosedFlg(true)
        RunTimeData.getInstance().setClickFlg(false)
    }

    /**
     * The menu is cleared before inflating, so repeated calls do not duplicate items, and it is
     * kept in optionsMenu for toggleMenuIconVisibility. The sign-off title is drawn white through
     * a span, and the announcement and search items start visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.let {
            it.clear()
            optionsMenu = it
            val menuInflater = menuInflater
            menuInflater.inflate(R.menu.menu_signout, it)
            val item: MenuItem = it.findItem(R.id.menu_signOut)
            val signOffText = Utils.getStringOnKey(this, mResourceMap, "sign_off_text")
            val sbuilder = SpannableString(signOffText)
            sbuilder.setSpan(ForegroundColorSpan(Color.WHITE), 0, sbuilder.length, 0)

            item.title = sbuilder
            // Announcement
            val menuAnnouncedItem = it.findItem(R.id.menu_annuncement)
            val menuSearchItem = it.findItem(R.id.menu_search)
            menuAnnouncedItem.isVisible = true
            menuSearchItem.isVisible = true
            item.contentDescription = DMCUtilities.getStringOnKey(mContext, mResourceMap,"sign_off_text")
            menuAnnouncedItem.contentDescription =
                DMCUtilities.getStringOnKey(mContext, mResourceMap,"announcement")
        }
        return true
    }


    

    private lateinit var mLinearContainer: LinearLayout

    /**
     * The drawer list. Its adapter is replaced with a new FragmentHolder on each drawer open and
     * on each resume.
     */
    lateinit var expandableListView: ExpandableListView
    /**
     * Created by setupAnnouncementObservers over announcementCards. It is the pager's adapter and
     * also records read and dismissed cards.
     */
    lateinit var announcementDataStore: AnnouncementDataStore
    /**
     * Tab position sent when onNewIntent forwards a surgery pattern match.
     */
    private val tabPosition = 0
    private val rowPosition = 0
    var indicatorImages: Array<ImageView>? = null

    /**
     * Completion hook for the downloads started here, and the spinner is hidden for every event.
     * isAppAlertsVisible is handled first. After that, only the first raised of the pending flags,
     * isDownloadStarted and hasLoadedData is acted on.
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

        // This branch chains a second call: it switches to isAllApiPending and calls the
        // appointments API. Example: with app alerts pending, the first event calls the
        // appointments API, and the next event takes the all-APIs branch and runs loadData.
        if (isAppAlertsPending) {
            RunTimeData.getInstance().setAppointmentRefreshStatusFlg(true)
            isAppAlertsPending = false
            isApiCallPending = false
            isAllApiPending = true
            isDiabetesFlowPending = false
            RunTimeData.getInstance().apptConfirmed = true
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
            val careResoruceData = getHomeCarePathResources(mContext)
            if (careResoruceData.isNotEmpty()) {

                val mIntent = Intent(this, KpUserMainActivity::class.java)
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
                        DialogInterface.OnClickListener { dialog, which -> onIgnoredDialogClick(dialog, which) }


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

    /**
     * Cancels the background job and removes the back callback and the update listener. The shared
     * landing instance is cleared only if it still points here, so a newer landing page keeps its
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        backgroundJob?.cancel()
        RunTimeData.getInstance().isLandingPageActive = false
        backPressedCallback?.remove()
        if (::appUpdateManager.isInitialized) appUpdateManager.unregisterListener(installStateListener)
        if (RunTimeData.getInstance().landingPageAppInstance === this) RunTimeData.getInstance().landingPageAppInstance = null
    }

    /**
     * Slides mLinearContainer up from below by the given view's height over one second and keeps
     * it at the end position. The view only supplies the height.
     */
    fun onDiabetesCardAnimated(view: View) {
        val animate = TranslateAnimation(
            0F,                 // fromXDelta
            0F,                 // toXDelta
            view.height.toFloat(),  // fromYDelta
            0F
        ) // toYDelta
        animate.duration = 1000
        animate.isFillEnabled = true
        animate.fillAfter = true
        mLinearContainer.startAnimation(animate)
    }

    /**
     * Builds the same tip-detail bundle keys as openHealthTipDetail from an announcement wrapper
     * and opens them through openMainWithTipBundle.
     */
    override fun onHealthTipAnnouncementCardClicked(
        announcementAlertsHealthDataWrapper: AnnouncementAlertsWrapper,
        tab: String
    ) {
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
            putString(
                "timelytips_imageurl",
                if (announcementAlertsHealthDataWrapper.images.isNotEmpty() && announcementAlertsHealthDataWrapper.images[0].imageUrl != null) announcementAlertsHealthDataWrapper.images[0].imageUrl else ""
            )
            putString("tip_detail_fragment", "true")
        }
        openMainWithTipBundle(bundle)

    }

    /**
     * Acts only with call permission. It clears pending call data, shows a call confirmation when
     * calling is available, and clears the event label.
     */
    fun onMyChartPhoneNumberClicked(phoneNumber: String?, context: Context) {
        if (PermissionUtils.checkCallPermission(context)) {
            RunTimeData.getInstance().pendingCallData = null
            if (Utils.isCallOptionAvailable(context)) {
                val title = Utils.getStringOnKey(context, mResourceMap, "call_kp")
                val positiveButton = Utils.getStringOnKey(context, mResourceMap, "call")
                val positiveListener = DialogInterface.OnClickListener { dialog, which ->
                    onCallDialogClick(context, phoneNumber, dialog, which)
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
                removedByAndroid = false
                dialog?.showDialog()
            }
            RunTimeData.getInstance().setEventLabel(null)
        }
    }
    /**
     * The activity keeps its original intent, so the tab extra is copied into getIntent; the next
     * onResume, which runs after this method, then routes it. A signOut extra of yes goes to login
     * and finishes. appExit stops the timers and finishes. A surgery pattern match is forwarded
     * with all its extras to KpUserMainActivity at tabPosition.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        AppLogger.info("Universal linking in newintent")
        // The comparison ignores case and accepts a null extra, since the literal is the receiver.
        if ("yes".equals(newIntent.getStringExtra("signOut"), ignoreCase = true)) {
            val openSignInScreenIntent =
                Intent(this, LoginActivity::class.java)
            openSignInScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            preferences?.putBoolean("timeOut", true, true)
            RunTimeData.getInstance().setTimeOutNotReqFlg(true)
            startActivity(openSignInScreenIntent)
            this.finish()
        } else if ("yes".equals(newIntent.getStringExtra("appExit"), ignoreCase = true)) {
            mKPApplication.stopKeepAliveTimer()
            mKPApplication.stopAPIManagerTimer()
            stopTimer()
            isClicked = false
            preferences?.putBoolean("timeOut", true, true)
            RunTimeData.getInstance().setTimeOutNotReqFlg(true)
            finish()
        }
        if (newIntent.getBooleanExtra("isFromSurgeryPatternMatching", false)) {
            // The flag is set to false on the incoming intent before its extras are copied, so the
            // forwarded extras carry false.
            newIntent.putExtra("isFromSurgeryPatternMatching", false)
            val mIntent = Intent(this, KpUserMainActivity::class.java)
            RunTimeData.getInstance().setFromLandingPage(true)
            mIntent.putExtra("KPLandingPageTabPosition", tabPosition)
            mIntent.putExtra("KPLandingPageRowPosition", 0)
            val bundle = newIntent.extras
            if (bundle != null) mIntent.putExtras(bundle)
            startActivity(mIntent)
        }
        if (!Utils.isEmpty(newIntent.getStringExtra("tab"))) {
            getIntent().putExtra("tab", newIntent.getStringExtra("tab"))
        }
    }
    /**
     * Sign out, announcements (tab 22) and search are handled here. Afterwards the drawer toggle
     * gets the item, so the home button opens the drawer, and anything else falls to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.getItemId()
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
            SignOutUtil.signOut(SignOutType.SignOffType(this, application as KPApplication))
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

        return if (drawerToggle != null && drawerToggle?.onOptionsItemSelected(item) == true) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pausing cancels any running background job.
        super.onPause()
        cancelJob()
    }

    /**
     * Syncs the toggle's indicator with the drawer's restored state once creation has finished.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (drawerToggle != null) {
            drawerToggle?.syncState()
        }
    }

    lateinit var mUpcomingAppointmentsFragment: UpcomingAppointmentsFragment

    

    /**
     * Codes 109 and 115 go to the upcoming-appointments fragment only while it is RunTimeData's
     * current fragment, with true and false as the first argument. Code 114 is the facility
     * location request, and code 116 only logs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            109 -> if (RunTimeData.getInstance().currentFragment is UpcomingAppointmentsFragment) {
                mUpcomingAppointmentsFragment.permissionsCallback(
                    true,
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            115 -> if (RunTimeData.getInstance().currentFragment is UpcomingAppointmentsFragment) {
                mUpcomingAppointmentsFragment.permissionsCallback(
                    false,
                    requestCode,
                    permissions,
                    grantResults
                )
            }

            114 -> {
                // Reads results by position, so the request must have listed coarse location first
                // and fine second; a missing result counts as not granted.
                val isCoarseLocationPermissionGranted = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
                val isFineLocationPermissionGranted = grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED
                // On Android 10 and lower, each denial adds to permissionDialog. When neither
                // permission may show a rationale, or after more than one counted denial, the
                // first result decides: granted opens the screen, an allowed rationale reports a
                // denial, and otherwise the never-ask-again path runs. Otherwise the permissions
                // are requested again. Example on Android 10: a first denial with a rationale
                // allowed counts 1 and asks again.
                if (isCoarseLocationPermissionGranted && isFineLocationPermissionGranted) {
                    openMainActivity()
                }else{
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        RunTimeData.getInstance().permissionDialog +=  1
                    }
                    val isCoarseLocationPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    val isFineLocationPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    if ((!isCoarseLocationPermissionRationale && !isFineLocationPermissionRationale) || RunTimeData.getInstance().permissionDialog > 1) {
                            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                openMainActivity()
                            } else if (permissions.isNotEmpty() && (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permissions[0]
                                ))
                            ) {
                                onPermissionDenied(requestCode)
                            } else {
                                onPermissionDeniedNeverAskAgain(requestCode)
                            }
                    } else {
                        //facility location search logic
                        PermissionUtils.requestPermissionForFacility(
                            this,
                            114
                        )
                    }
                }

            }
            116 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Granted")
            } else if (permissions.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions[0]
                )
            ) {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Not Granted and show the dialog")
            } else {
                AppLogger.info("PERMISSION_POST_NOTIFICATION Not Granted and don't show the dialog")
            }
        }
    }

    lateinit var mSurgeryPackageArrList: List<PackageData>
    /**
     * Compared with SOFT_UPDATE.ordinal in onResume to choose between showing the install snackbar
     * and resuming an immediate update.
     */
    var appUpdateType: Int = 0
    /**
     * The next due appointment, computed from appointmentList in onCreate and on each resume.
     */
    lateinit var appointmentListWrapper: AppointmentListWrapperClass
    lateinit var mAppointmentView: CardView
    var titleTextView: TextView? = null
    lateinit var backPressedCallback: OnBackPressedCallback
    var screenName: String? = null
    lateinit var boldTypeface: Typeface
    var isApiCallInProgress = false
    /**
     * Tab sent for the php, hrem and default links.
     */
    val firstTabIndex: Int = 2
    /**
     * Tab used by openMainWithTipBundle. Link routes set it to 2 before opening content.
     */
    var mTabPosition: Int = 0

    

    /**
     * Each resume restores flags and refreshes the update state, greeting, locale strings and
     * drawer. It then either shows the session dialog or routes a pending notification and
     * reloads. The card and feature refreshes at the end run every time, unless a link route
     * returns early.
     */
    override fun onResume() {
        super.onResume()
        DatabaseUtils.getInstance(mContext).countTestDBINsertion
        // A finished load-more in messages resets the secure-window flag through Utils.
        if (RunTimeData.getInstance().isLoadMoreMsgInProgress) {
            RunTimeData.getInstance().isLoadMoreMsgInProgress = false
            Utils.setOrClearActivitySecureFlag(this@LandingPageActivity)
        }
        if (AppConfig2.contextMenuClosed) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // In soft mode, a flexible update that has already downloaded shows the install snackbar.
        // Otherwise, an immediate update already in progress is resumed under request code 50002.
        if (appUpdateType == GoogleAppUpdateType.SOFT_UPDATE.ordinal) {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showAppUpdateSnackbar()
                }
            }
        } else {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            50002
                        )
                    } catch (e: Exception) {
                        AppLogger.info(e.message)
                    }
                }
            }
        }
        RunTimeData.getInstance().isFromLandingPage_Menu = false
        RunTimeData.getInstance().setKPUserMainActivity_Menu(false)

        RunTimeData.getInstance().setLandingPageFadeClick(false)
        digitalMemberNameTextView.text = Utils.setSalutation(mContext, Date())
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(mContext)
        }

        RunTimeData.getInstance().setAppVisibleFlg(true)
        RunTimeData.getInstance().setmContextForSendMsgFailed(this)
        // Clears any touch block left by showHideProgressBar(true).
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        RunTimeData.getInstance().setAppPausedFlg(true)
        // Appointments are reloaded and the drawer is rebuilt, with the first row checked and no
        // child selected.
        appointmentList = apptViewModel?.retrieveApptsFromDB(mContext, false)
        appointmentListWrapper = DateUtils.getNextDueAppntInPST(appointmentList)
        initNavigationDrawer()
        fragmentHolder =
            FragmentHolder(this, navDrawerItems, navDrawerChildItems)
        expandableListView?.setAdapter(fragmentHolder)
        selectDrawerItem(0)
        fragmentHolder?.setSelectedChildItem(-1, -1)

        // Rebuilds the tip bubbles once when RunTimeData says interrupts changed, and clears that
        // request.
        if (RunTimeData.getInstance().canUpdateInterrupts()) {
            RunTimeData.getInstance().setUpdateInterrupts(false)
            loadHealthTipsBubble()
        }
        // ErrorDetailsProvider code 20 supplies the title and message, and the dialog's OK runs
        // the time-out sign-out.
        if (isAnnouncementCardShowing) {
            val errorDetailsProvider = ErrorDetailsProvider()
            val errorCode = 20
            val errorDetails = errorDetailsProvider.getErrorDetails(errorCode, mContext)

            AlertDialogHelper(
                this@LandingPageActivity,
                errorDetails.title,
                errorDetails.message,
                "OK",
                { dialog, which ->
                    onSessionTimeOutClick(dialog, which)
                },
                null,
                null
            ).showDialog()
        } else {
            // Cleared by any route that handles the link itself instead of opening the main screen
            var shouldStartMainActivity = true
            // All-API IFYD requests refresh through checkNetworkAndLoad. IFYD-only requests show
            // the spinner and call refreshLandingPageData on a worker thread.
            if (RunTimeData.getInstance().isShouldCallAllAPIForIFYD()) {
                checkNetworkAndLoad()
            } else if (RunTimeData.getInstance().isShouldCallOnlyIFYD()) {
                handler = Handler()
                showHideProgressBar(true)
                val t = Thread { refreshLandingPageData() }
                t.start()
            }
            AppLogger.info("Universal linking mDownloadDoneFlg $isActive")
            AppLogger.info("Universal linking isFromPushNotification ${RunTimeData.getInstance().isFromPushNotification}")
            AppLogger.info("Universal linking isFromNotification ${RunTimeData.getInstance().isFromNotification}")

            // Routing runs only for a notification launch, and then only after a completed
            // download or for a push.
            if ((isActive || RunTimeData.getInstance().isFromPushNotification)
                && RunTimeData.getInstance().isFromNotification
            ) {
                var tabName = getTabDetails()
                // A php link blocked by the reminders upgrade clears the push and notification
                // state and is routed as notab.
                if ("php".equals(tabName, ignoreCase = true)) {
                    if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                            mContext,
                            "HLTRMD",
                            getSupportFragmentManager()
                        )
                    ) {
                        RunTimeData.getInstance().setSpinnerMrn(null)
                        RunTimeData.getInstance().setIsFromPushNotification(false)
                        RunTimeData.getInstance().setFromNotificationFlg(false)
                        RunTimeData.getInstance().setTabName(null)
                        tabName = "notab"
                    }
                }
                val myIntent: Intent

                myIntent = Intent(this, KpUserMainActivity::class.java)
                AppLogger.info("Universal linking tab name $tabName")

                when (tabName) {
                    "surgery" -> {
                        // With no to-do surgery, packages are kept when their due date is missing,
                        // or is not after today and differs from the value
                        // getCurrentDateInDateFormat returns. Example: a date in the past is kept
                        // and a later date dropped. One kept package opens its details, several
                        // open the main screen at tab 22, and none starts nothing.
                        mSurgeryPackageArrList =
                            mFrontController.getSurgeryPackageData(mContext)
                        var toDoSectionSurgeryData =
                            mFrontController.getSurgeryPackageDataForToDoSection(
                                mContext
                            )
                        if (toDoSectionSurgeryData == null) {
                            toDoSectionSurgeryData = ArrayList()
                        }
                        if (toDoSectionSurgeryData.isEmpty()) {
                            if (mSurgeryPackageArrList.isNotEmpty()) {
                                val surgeryPackageDataList: ArrayList<PackageData> = ArrayList()
                                for (i in mSurgeryPackageArrList.indices) {
                                    val dueDate: Date? = DateUtils.getSurgeryDueDateInDateFormat(
                                        mSurgeryPackageArrList.get(i).getDueDate()
                                    )
                                    if ((dueDate == null || !dueDate.after(DateUtils.getCurrentDateInDateFormat())) && dueDate != DateUtils.getCurrentDateInDateFormat()) {
                                        surgeryPackageDataList.add(
                                            mSurgeryPackageArrList.get(
                                                i
                                            )
                                        )
                                    }
                                }
                                if (surgeryPackageDataList.isNotEmpty())
                                {
                                    if (surgeryPackageDataList.size == 1) // one non-due surgery card --> show surgery details
                                    {
                                        putSurgeryExtras(
                                            myIntent,
                                            surgeryPackageDataList.get(0)
                                        )
                                    } else // non due surgery list --> open surgery list
                                    {
                                        RunTimeData.getInstance().setFromNotificationFlg(false)
                                        openMainScreenAtTab()
                                        RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                                    }
                                } else if (surgeryPackageDataList.isEmpty()) {
                                    RunTimeData.getInstance().setFromNotificationFlg(false)
                                    shouldStartMainActivity = false
                                } else {
                                    RunTimeData.getInstance().setFromNotificationFlg(false)
                                    openMainScreenAtTab()
                                    RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                                }
                            }
                        } else if (toDoSectionSurgeryData.size == 1) {
                            mTabPosition = 2
                            putSurgeryExtras(
                                myIntent,
                                toDoSectionSurgeryData.get(0)
                            )
                        } else {
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        }
                    }
                    "pregnancy" -> {
                        // For each subscription marked pregnant: with weight-gain data, week 0
                        // opens the pregnancy web page and any other week opens the dashboard;
                        // without that data, tab 101 with the MRN and page URL is put on the
                        // intent.
                        val pregnancyRepliedData: LiveData<List<PregnancyAndNewBabySubscriptionWrapperObject>?>? =
                            pregnancyViewModel?.getNewSubScribtionData(mContext, "20")
                        if (pregnancyRepliedData != null) {
                            pregnancyRepliedData.observe(this,
                                Observer<List<PregnancyAndNewBabySubscriptionWrapperObject>?> { pregnancySubscriptionObjectsList ->
                                    for (pregnancySubscriptionObject in pregnancySubscriptionObjectsList!!) {
                                        if (!Utils.isEmpty(pregnancySubscriptionObject.isPregnant) && "true".equals(
                                                pregnancySubscriptionObject.isPregnant,
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (RunTimeData.getInstance()
                                                    .getPregnancyWeightGainResponse() != null
                                            ) {
                                                var pregnancyWeek: Int = 0
                                                var gestationalWeeks: Int? = null
                                                val pregnancyWeightGainData: PregnancyWeightGainData? =
                                                    RunTimeData.getInstance()
                                                        .getPregnancyWeightGainResponse().pregnancyWeightGainDetails.pregnancyWeightGainData
                                                if (pregnancyWeightGainData != null) {
                                                    gestationalWeeks =
                                                        pregnancyWeightGainData.currentGestationalAgeWeeks
                                                    if (gestationalWeeks != null) {
                                                        pregnancyWeek = gestationalWeeks
                                                    }
                                                }
                                                // Load Your Pregnancy  page from website
                                                if (pregnancyWeek == 0) {
                                                    Utils.launchAEMPageInAppWebView(
                                                        mContext,
                                                        this@LandingPageActivity,
                                                        Utils.getStringOnKey(
                                                            mContext,
                                                            mResourceMap,
                                                            "your_pregnancy"
                                                        ),
                                                        pregnancySubscriptionObject.pageUrl,
                                                        pregnancySubscriptionObject.mrn, false, true, true
                                                    )
                                                } else {

                                                    // Navigate to  Your Pregnancy  page if have user has pregnancy response

                                                    openPregnancyDashboardFragment(
                                                        pregnancySubscriptionObject.mrn,
                                                        pregnancySubscriptionObject.weekNumber,
                                                        pregnancySubscriptionObject.pageUrl, Utils.getStringOnKey(
                                                            this, mResourceMap,
                                                            "your_pregnancy"
                                                        )
                                                    )
                                                }
                                            } else {
                                                // Load default page if pregnancy pages are unavailable

                                                myIntent.putExtra(
                                                    "KPLandingPageTabPosition",
                                                    101
                                                )
                                                myIntent.putExtra(
                                                    "mrn",
                                                    pregnancySubscriptionObject.mrn
                                                )
                                                myIntent.putExtra(
                                                    "pageURL",
                                                    pregnancySubscriptionObject.pageUrl
                                                )
                                            }
                                        } else {
                                            shouldStartMainActivity = false
                                        }
                                    }
                                })
                        }
                    }
                    "php" ->
                        myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)

                    "appt" -> {
                        // Appointment links open the appointments tab with list type 1 and ask for
                        // an appointment refresh.
                        mTabPosition = 2
                        myIntent.putExtra(
                            "KPLandingPageTabPosition",
                            appointmentTabPosition
                        )
                        RunTimeData.getInstance().setApptListType(1)
                        RunTimeData.getInstance().setAppointmentRefreshStatusFlg(true)
                    }

                    "getcare" ->
                        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                mContext,
                                "GETCAR",
                                getSupportFragmentManager()
                            )
                        ) {
                            // Get care opens at refillTabPosition unless the feature upgrade takes
                            // over.
                            myIntent.putExtra("KPLandingPageTabPosition", refillTabPosition)
                        } else {
                            shouldStartMainActivity = false
                        }

                    "tip" -> {
                        // The first tip in the stored list opens in detail through
                        // openMainWithTipBundle with tab position 2. Images are copied only when
                        // the first image has a URL.
                        mTabPosition = 2
                        val healthTipsList: MutableList<TipsJsonObj>? =
                            mFrontController.getTipsList(mContext)
                        if (healthTipsList != null && healthTipsList.isNotEmpty()) {
                            val tipsWrapperObj = HealthTipsWrapper()
                            tipsWrapperObj.sentDate = healthTipsList.get(0).getSentDate()
                            tipsWrapperObj.publishDate = healthTipsList.get(0).getPublishDate()
                            tipsWrapperObj.title = healthTipsList.get(0).title
                            tipsWrapperObj.contentUrl = healthTipsList.get(0).getContentUrl()
                            tipsWrapperObj.tipId = healthTipsList.get(0).getTipId()
                            tipsWrapperObj.isRead = healthTipsList.get(0).isRead()
                            tipsWrapperObj.isDeletable = healthTipsList.get(0).isDeletable()

                            if (healthTipsList.get(0).getTipImages() != null && healthTipsList.get(
                                    0
                                ).getTipImages().isNotEmpty()
                                && healthTipsList
                                    .get(0).getTipImages()[0].getImageUrl() != null
                            ) {
                                tipsWrapperObj.images = healthTipsList.get(0).getTipImages()
                            }
                            openHealthTip(tipsWrapperObj)
                        }
                        RunTimeData.getInstance().setFromHealthLibraryFragment(true)
                    }

                    "ealert" -> {
                        // E-alert links open tab 2 with the reminders detail fragment and mark the
                        // launch as an e-alert notification.
                        myIntent.putExtra(
                            "KPLandingPageTabPosition",
                            2
                        )
                        myIntent.putExtra("KPLandingPageRowPosition", 0)
                        myIntent.putExtra("php_detail_fragment", "true")
                        RunTimeData.getInstance().setIsFromNotificationAlert(true)
                        RunTimeData.getInstance().setFromNotificationFlg(true)
                        RunTimeData.getInstance().setIsEAlertNotification(true)
                    }

                    "newmessage" -> {
                        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                            mContext, "click_mart_element", null, "",
                            "LandingPage", "Sign In", null, "Menu - Message Center",
                            "Message Center", "Message Center", "Sign In", ""
                        )
                        // The message center starts here, using cardMarginSmall, whose value is 7,
                        // as the tab. When the upgrade takes over, return leaves onResume at once,
                        // so neither the push flag reset nor the refreshes below run on this pass.
                        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                mContext,
                                "EMAIL",
                                getSupportFragmentManager()
                            )
                        ) {
                            RunTimeData.getInstance().setFromKPPageForEmail(true)

                            myIntent.putExtra("KPLandingPageTabPosition", cardMarginSmall)
                            myIntent.putExtra("KPLandingPageRowPosition", 0)
                            myIntent.putExtra("comingFrom", "universallink")
                            startActivity(myIntent)
                            shouldStartMainActivity = false
                        } else {
                            RunTimeData.getInstance().setSpinnerMrn(null)
                            return
                        }
                    }

                    "ifyd" -> {
                        // IFYD pushes are matched by their message text in handlePushNotification.
                        shouldStartMainActivity = false
                        handlePushNotification()
                    }

                    "hrem" -> {
                        // A migrated or disabled reminders feature redirects and then returns from
                        // onResume, skipping everything after the when on this pass.
                        if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD") || KillSwitch2.isFeatureDisabled(
                                "HLTRMD"
                            )
                        ) {
                            // redirecting user to myChart flow when performing deeplink
                            KillSwitch2.handleMyChartFeatureNavigation(
                                "HLTRMD", this
                            )
                            drawerView?.let { drawerLayout?.closeDrawer(it) }
                            return
                        } else {
                            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                                    mContext, "HLTRMD", getSupportFragmentManager()
                                )
                            ) {
                                myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)
                            } else {
                                shouldStartMainActivity = false
                            }
                        }
                    }

                    "default" -> myIntent.putExtra("KPLandingPageTabPosition", firstTabIndex)

                    "notab" -> {
                        shouldStartMainActivity = false
                    }

                    "ssb" -> if (RunTimeData.getInstance().isFromPushNotification
                    ) {
                        // An ssb push is matched by its message text. An ssb link adds the
                        // referrals tab when referrals exist.
                        handlePushNotification()
                    } else {
                        putReferralExtras(myIntent)
                    }

                    "covid" -> {
                        shouldStartMainActivity = false
                        // covid runs loadHomeData, which opens tab 21 itself.
                        loadHomeData()
                    }

                    "lablocator" -> {
                        AppLogger.info("Universal linking TAB_NAME_LAB_LOCATOR_UNIVERSAL_LINKING")
                        // The first diabetic-care product whose schedule indicator equals 2 sends
                        // the link to tab 100. If none does, the notification flag is cleared and
                        // nothing starts.
                        var isScheduleIndicatorFound = false
                        for (diabeticCare in DatabaseUtils.getInstance(mContext).getDiabeticCareList(mContext)) {
                            if (diabeticCare.diabeticProduct.length > 0
                                && GsonParser.getInstance()
                                    .parseJsonWithGSON(diabeticCare.diabeticProduct, DiabeticCareProductObj::class.java)
                                    .scheduleLinkOrGraphIndicator == 2
                            ) {
                                AppLogger.info("Universal linking isScheduleIndicatorFound")
                                myIntent.putExtra("KPLandingPageTabPosition", 100)
                                AppLogger.info("Universal linking isScheduleIndicatorFound")
                                isScheduleIndicatorFound = true
                                break
                            }
                        }
                        if (!isScheduleIndicatorFound) {
                            AppLogger.info("Universal linking error case TAB_NAME_LAB_LOCATOR_UNIVERSAL_LINKING")
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        }
                    }


                    "maternity" -> {
                        shouldStartMainActivity = false
                    }

                    "ifyd_uni_link" -> {
                        shouldStartMainActivity = false
                        // ifyd_uni_link refreshes in place and clears the stored tab name.
                        RunTimeData.getInstance().setRefreshKpLandingPage(true)
                        checkNetworkAndLoad()
                        RunTimeData.getInstance().setTabName(null)
                    }

                    "cancercare" -> {
                        mTabPosition = 2
                        shouldStartMainActivity = false
                        val cancerCareSummaryDataToDoList: List<CancerCareSummaryWrapperClass> =
                            DatabaseUtils.getInstance(
                                mContext
                            ).getCancerCareSummaryDataListForToDoSection(
                                mContext
                            )
                        // One to-do summary opens that member's cancer care, and several do
                        // nothing. None falls back to all summaries: one opens it, several open
                        // the main screen at tab 22, and none does nothing.
                        if (cancerCareSummaryDataToDoList.size == 1) {
                            openCancerCare(
                                Utils.handleStrNull(
                                    cancerCareSummaryDataToDoList.get(
                                        0
                                    ).mrn
                                )
                            )
                        } else if (cancerCareSummaryDataToDoList.size > 1) {
                            RunTimeData.getInstance().setFromNotificationFlg(false)
                            shouldStartMainActivity = false
                        } else {
                            val cancerCareSummaryDataList: List<CancerCareSummaryWrapperClass> =
                                DatabaseUtils.getInstance(mContext).getCancerCareSummaryDataList(
                                    mContext
                                )
                            if (cancerCareSummaryDataList.isEmpty()) {
                                RunTimeData.getInstance().setFromNotificationFlg(false)
                                shouldStartMainActivity = false
                            } else {
                                if (cancerCareSummaryDataList.size == 1) {
                                    openCancerCare(
                                        Utils.handleStrNull(
                                            cancerCareSummaryDataList.get(
                                                0
                                            ).mrn
                                        )
                                    )
                                } else {
                                    openMainScreenAtTab()
                                }
                            }
                        }
                        RunTimeData.getInstance().setTabName(null)
                    }

                    "diabetes" -> { // Goes to diabetes cards
                        mTabPosition = 2
                        shouldStartMainActivity = false
                        openDiabetesCare()
                        RunTimeData.getInstance().setTabName(null)
                    }

                    else -> {
                        shouldStartMainActivity = false
                    }
                }
                // The push flag is cleared for every routed tab. The prepared intent then starts
                // unless a branch cleared shouldStartMainActivity.
                RunTimeData.getInstance().setIsFromPushNotification(false)
                if (shouldStartMainActivity) {
                    RunTimeData.getInstance().setFromLandingPage(true)
                    startActivity(myIntent)
                    Utils.doEntryScreenAnimation(this)
                }
            }
            // After an ECI launch, or while the landing page is marked visible, the appointment
            // APIs refresh. Otherwise the page is redrawn from stored data.
            if (RunTimeData.getInstance().isECILaunched) {
                RunTimeData.getInstance().setECILaunched(false)
                refreshAppointmentRelatedApis()
            } else if (isLandingPageVisible) {
                refreshAppointmentRelatedApis()
            } else {
                loadData()
            }
        }
        // These refreshes run on every resume, including when the time-out dialog is showing.
        refreshFeatureAvailability()
        updateAppointmentBadge()
        showMyCareTeamFragment()
        checkIfAppUpdateIsAvailableFromGooglePlayStore(GoogleAppUpdateType.SOFT_UPDATE)
        updateRemindersSection()
        refreshAppAlerts()
        mAppointmentView.clearAnimation()
        if (AppConfig2.showInAppRating) {
            Utils.showInAppRatingPrompt(this@LandingPageActivity, "appointment")
        }
    }


    

    lateinit var mUnreadEmailImage: ImageView


    /**
     * Restarts the landing page after half a second on the current thread's looper. On a thread
     * without a looper, nothing is scheduled.
     */
    override fun onStartAnimationForDismissedCardListener(status: Boolean) {
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                restartLandingPage()
            }, 500L)
        }
    }


    /*
     * Method called to open the PHP details screen
     * @param phpListData  : PHP list object.
     */
    override fun openPHPDetailsScreen(phpListData: PHPListData) {

        // Uses the same gating as the reminders card. After it, the view-all flag is stored and
        // the reminder's fields go to KpUserMainActivity through buildPhpItemBundle.
        if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD")
            || KillSwitch2.isFeatureDisabled("HLTRMD")
        ) {
            KillSwitch2.handleMyChartFeatureNavigation("HLTRMD", this)
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
            return
        }


        //Feature Level upgrde kill switch if turned
        if(Utilities.getModuleCodeForFeatureLevelUpgrade(mContext,
                "HLTRMD",
                supportFragmentManager)) {
            return
        }

        KPBaseActivity.isClicked = false
        val kpUserMainActivityIntent = Intent(this, KpUserMainActivity::class.java)
        preferences?.putBoolean("view_all_clicked", true, true)
        kpUserMainActivityIntent.putExtra("php_detail_fragment", "true")
        val hashMapBundle = buildPhpItemBundle(phpListData)
        kpUserMainActivityIntent.putExtras(hashMapBundle)
        startActivity(kpUserMainActivityIntent)
    }

    /*
 * Method called to open the PHP list screen
 * @param -
 */
    override fun openPHPListScreen() {
        AppLogger.info("LandingPage openPHPListScreen triggered")
    }

    /*
    * Method called to show Health reminder Hints
    * @param -
    */
    fun showHideHealthTips() {
        // Only logs; loadData and onBackPressed call it.
        AppLogger.info("LandingPage showHideHealthTips triggered")
    }

    /*
    * Method called to show the Surgery detail
    * @param - surgery object
    * @param -  if content indicator clicked
    */
    override fun openSurgeryDetail(surgeryData: PackageData, isContentIndicatorClick: Boolean) {
        AppLogger.info("LandingPage openSurgeryDetail triggered")
    }

    /*
    * Method called to show Appointment details screen
    * @param -
    */
    override fun openApptScreen() {
        AppLogger.info("LandingPage openApptScreen triggered")
    }

    /*
    * Method called to show covid screen.
    * @param -
    */
    override fun openCovidCard() {
        // Stores the view-all flag and opens tab 21 through showCovidFragment.
        preferences?.putBoolean("view_all_clicked", true, true)
        showCovidFragment()
    }

    /*
   * Method called to show PHP fragment
   * @param -
   */
    override fun openPhpListScreen() {
        AppLogger.info("LandingPage openPhpList triggered")
    }

    /*
  * Method called to show Cancer Carte Plan
  * @param -
  */
    override fun openCancerCareSummaryTODOFragment(memberMrn: String) {
        AppLogger.info("LandingPage openCancerCareSummaryTODOFragment triggered")
    }

    override fun openDiabeticCareFragmentTODO(title: String) {
        AppLogger.info("LandingPage openDiabeticCareFragmentTODO triggered")
    }

    /**
     * Opens the pregnancy dashboard with the MRN and page URL. The week number and title are not
     * forwarded.
     */
    override fun openPregnancyDashboardFragment(memberMrn: String, weekNumber : String, pageURL: String, pageTitle: String) {
        RunTimeData.getInstance().fromLandingPage = true
        val kpUserMainActivityIntent = Intent(this, KpUserMainActivity::class.java)
        kpUserMainActivityIntent.putExtra("pregnancy_dashboard", true)
        kpUserMainActivityIntent.putExtra("mrn", memberMrn)
        kpUserMainActivityIntent.putExtra("pageURL", pageURL)
        startActivity(kpUserMainActivityIntent)
        Utils.todoSectionClickTransition(this)
    }

    override fun onScheduleClick(referralsListWrapperClass: ReferralsListWrapperClass) {
        AppLogger.info("LandingPage onScheduleClick triggered")
    }


    /*
    * Method called on click of the medical records and forms
    */
    fun openMedicalRecordsForms() {

        // Uses the same gating as openPastVisits, for ROMI. The page title comes from the resource
        // map and the URL from romiPageUrl. The click is logged on every path that does not return
        // at the migration check.
        if (KillSwitch2.isMyChartMigrationEnabled("ROMI")
            || KillSwitch2.isFeatureDisabled("ROMI")
        ) {
            KillSwitch2.handleMyChartFeatureNavigation("ROMI", this)
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
            return
        }

        if(Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext,"ROMI")){
            if(drawerView != null) {
                drawerLayout?.closeDrawer(drawerView!!)
            }
        }

        //Feature Level upgrde kill switch if turned
        if(!Utilities.getModuleCodeForFeatureLevelUpgrade(mContext,
                "ROMI",
                supportFragmentManager)) {
            val pageUrl: String = Utils.getKeyValueFromConFigMapAppProfile("romiPageUrl")
            if (Utils.handleStrNull(pageUrl).isEmpty()) {
                Utils.showErrorDialog(this)
            } else {
                val pageTitle = mContext.getString(R.string.tab_title_medical_forms)
                val pageTitleResKey = Utils.getStringOnKey(mContext, mResourceMap, "tab_title_medical_forms")
                Utils.launchAEMPageInAppWebView(mContext, this, pageTitleResKey, pageUrl, mFrontController.getMRN(mContext), true, true, true)
            }
        }
        AnalyticsTracker.AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", KP_CJA_LANDING_PAGE_HOME, "Sign In",
            null, "Menu - Request Records and Forms", "Homescreen", "Medical Records & Forms", "Sign In","")
    }

    /**
     * Slides the compose container up from below by its own height over 500 ms and keeps it there.
     */
    override fun onViewAllLessAnimationClicked(isClicked: Boolean) {
        if (isClicked){
            val linearLayout = findViewById<LinearLayout>(R.id.compose_linear_all_container)
            val k = linearLayout.height.toFloat()
            val animation = TranslateAnimation(
                0f, 0f,  //X from, X to
                k, 0f //Y from, Y to
            )

            animation.duration = 500
            animation.fillAfter = true
            linearLayout.startAnimation(animation)
        }
    }

    override fun onEmailIconClicked() {
        AppLogger.info("Other providers care team listener working")
    }

    /*
   * Method called onScheduleButtonClick
   * @para m phpListData
   */
    override fun onScheduleButtonClick(phpListData: PHPListData) {
        // Offline shows the network alert. The first action supplies the booking code and an MRN
        // used only to find the region ID, and a handled custom-booking kill switch stops here.
        // Members who can book online reach P2CPhpAndCustomBookingActivity with the reminder's
        // details and the HealthReminder source; others see the access-denied alert.
        if (!Utils.isNetworkAvailable(mContext)) {
            Utils.showNetworkAlertWithLatestString(mContext)
        } else {
            var actionCode: String? = null
            var mrn: String? = null

            if (!phpListData.actionList.isNullOrEmpty()) {
                actionCode = phpListData.actionList?.get(0)?.value
                mrn = phpListData.actionList?.get(0)?.mrn
            }

            var regionId = FrontController.getInstance().getRelIDForMrn(mContext, mrn)
            // mContext is this activity, so the FragmentActivity cast holds.
            actionCode?.let {
                if (AppointmentUtils.isCustomBookingKillSwitchHandled(
                        actionCode,
                        "CSTBOK",
                        mContext as FragmentActivity,
                        regionId
                    )
                ) {
                    return
                }
            }

            val isUserCanSchedule: Boolean = mFrontController.isUserCanAccessOnlineBooking(mContext, phpListData.mrn)
            if (isUserCanSchedule) {
                preferences?.putBoolean("view_all_clicked", true, true)
               Utils.logGATrackingForPhp(phpListData.carepathCode, phpListData.uiHint, "Schedule", this)
                AnalyticsTracker.AnalyticsTrackerProvider.getInstance()
                    ?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", "LandingPage", "Sign In",
                        null, "Appointment Booking", "Homescreen", "Appointments", "Sign In",
                        "")
                val bundle = Bundle()
                bundle.putString("php_item_conten_url", phpListData.longDescription)
                bundle.putInt("php_member_id", phpListData.memberId) // member id
                bundle.putString("php_member_name", phpListData.memberFname) // member name
                bundle.putString("php_member_mrn", phpListData.mrn) // member mrn
                bundle.putString("php_booking_type", "php_booking")
                bundle.putString("php_itemId", phpListData.phpItemId) // php item id
                bundle.putString("uiHint", phpListData.uiHint)
                bundle.putString("php_carepath_code", phpListData.carepathCode)
                bundle.putString("php_bookingcode", phpListData.actionList?.get(0)?.value)
                bundle.putString("imp_info_booking_code", phpListData.actionList?.get(0)?.value)
                bundle.putString("php_care_path_title", phpListData.carepathName)
                bundle.putString("php_carepath_code", phpListData.carepathCode)
                RunTimeData.getInstance().appointmentSchedulingSource =  AppointmentSchedulingSource.HealthReminder
                val myIntent = Intent(mContext, P2CPhpAndCustomBookingActivity::class.java)
                myIntent.putExtras(bundle)
                startActivity(myIntent)
                Utils.doEntryScreenAnimation(this)
            } else {
                val accessDeniedTitle = Utils.getStringOnKey(mContext, mResourceMap, "access_denied_title")
                val accessDeniedMsg = Utils.getStringOnKey(mContext, mResourceMap, "access_denied_msg")
                Utils.showAccessDeniedAlert(
                    mContext, this,
                    accessDeniedTitle,
                    accessDeniedMsg
                )
            }
        }
    }
    /**
     * Opens the mail-ready main screen. The unread icon passes this activity as the context.
     */
    private fun onEmailClick(context: Context?, view: View?) {
        Utilities.openMailReadyMainActivity(context!!, this)
    }
    /**
     * Reads the app's signing certificates and Base64-encodes a SHA digest of each into a local
     * value. Any exception is ignored.
     */
    fun printKeyHash() {
        try {
            val info: PackageInfo = this.packageManager.getPackageInfo(
                BuildConfig.APPLICATION_ID,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            for (signature in info.signingInfo.apkContentsSigners) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val currentSignature: String = Base64.encodeToString(md.digest(), Base64.DEFAULT)
            }
        } catch (ignored: Exception) {
        }
    }
    /*
    *set the email status on email icon
    */

     fun updateUnreadEmailIcon() {
        val emailFeatureStatus = KillSwitch2.checkFeatureVisibilityStatus("EMAIL")
        // The unread-mail icon follows the EMAIL switch, and it always gets its description and
        // click handler.
        if (!emailFeatureStatus.first) {
            mUnreadEmailImage.visibility = View.GONE
        } else {
            mUnreadEmailImage.visibility = View.VISIBLE
        }

        mUnreadEmailImage.contentDescription = Utils.getStringOnKey(mContext, mResourceMap, "unread_emails")
        mUnreadEmailImage.setOnClickListener { onEmailClick(this, it) }
    }

    /**
     * Marks the app as running. After a completed download in this instance, the session timer
     * starts if none is running and the keep-alive timer restarts. The stored expiry, in seconds,
     * becomes whole minutes: 5 or fewer refreshes the token now, and more starts the API manager
     * timer. Example: 300 and 359 both give 5 and refresh; 3600 gives 60 and starts the timer; a
     * non-number is logged.
     */
    override fun onStart() {
        super.onStart()
        mKPApplication!!.appRunningFlg = true
        if (isDownloadActivityStarted) {
            AppLogger.info("$localClassName timer started")
            if (mKPApplication!!.timerTask == null) {
                mKPApplication!!.startTimerTask(this)
            }
            mKPApplication!!.startKeepAliveTimer()
            if (!Utils.isEmpty(PreferenceStore.getInstance(this,
                    "authcodePref").getString("expiry_time",
                    "")) ) {
                try {
                    val expiryTime: Int = PreferenceStore.getInstance(this,
                        "authcodePref")
                        .getString(
                            "expiry_time",
                            "3600"
                        ).toInt()
                    AppLogger.info("Landing pageAPI MANAGER expire time : $expiryTime")
                    val timerDuration = TimeUnit.SECONDS.toMinutes(expiryTime.toLong())
                    if (timerDuration <= 5L) {
                        TokenService.startRefreshAccessTokenService(this)
                    } else {
                        mKPApplication!!.startAPIManagerTimer(mContext)
                    }
                } catch (e: NumberFormatException) {
                    AppLogger.info(e.message)
                }
            }
        }
        // A visible landing page needs no time-out screen, and it becomes the shared landing
        // instance that onDestroy later clears.
        RunTimeData.getInstance().setTimeOutNotReqFlg(false)
        RunTimeData.getInstance().landingPageAppInstance = this
    }

    /**
     * A dialog still showing is dismissed and marked as removed by the system, and the drawer
     * closes.
     */
    override fun onStop() {
        super.onStop()
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog?.dismissDialog()
            removedByAndroid = true
        }
        if(drawerView != null) {
            drawerLayout?.closeDrawer(drawerView!!)
        }
    }

    /**
     * When the UI is hidden, the app is recorded as paused.
     */
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            RunTimeData.getInstance().setAppPausedFlg(true)
    }




    /**
     * Registers the install listener. Soft updates then start a flexible flow under 50001, and
     * other types an immediate flow under 50002, each only when that type is allowed and an update
     * is available. Start failures are logged.
     */
    fun performUpdateFromGooglePlayStore(appUpdateType: GoogleAppUpdateType) {
        appUpdateInfoTask = appUpdateManager?.getAppUpdateInfo()
        appUpdateManager?.registerListener(installStateListener)
        if (appUpdateType !== GoogleAppUpdateType.SOFT_UPDATE) {
            val appUpdateInfoTask = appUpdateInfoTask
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@LandingPageActivity,
                                50002)
                    } catch (ex: Exception) {
                        AppLogger.info(ex.message)
                    }
                }
            }
        } else {
            val appUpdateInfoTask = appUpdateInfoTask
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    AppLogger.info("@@landing page - performing the actual app update")
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                50001)
                    } catch (ex: Exception) {
                        AppLogger.info(ex.message)
                    }
                }
            }
        }
    }

    /**
     * Method to display the upcoming appointments screen.
     */
    fun showUpcomingAppointments() {
        if (!Utils.checkNetworkAvailablity(this)) {
            return
        }
        try {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = UpcomingAppointmentsFragment()
            // The new card is the one that permission answers (onRequestPermissionsResult) go to.
            mUpcomingAppointmentsFragment = fragment
            ft.replace(R.id.upcomingAppointmentsFragment, fragment, "TODO_Container")
            ft.addToBackStack(null)
            ft.commit()
        } catch (e: Exception) {
            AppLogger.info("Exception : " + e.message)
        }
    }

    /**
     * Clears the view-all flag before opening the questionnaire.
     */
    override fun questionnaireItemClicked(memberMrn: String, questionnaireItem: QuestionnaireData) {
        preferences?.putBoolean("view_all_clicked", false, true)
        openQuestionnaire(memberMrn, questionnaireItem)
    }

    /**
     * Method to show appointemnt advise call dialog
     */
    fun showAppointmentAdviceDialog() {
        // Shows a call dialog for the appointment advice number from the resource map.
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null,
                "Menu - 24/7 Advice Line", "Homescreen", "Homescreen", "Sign In", "")
        val title = CallDialogEnum.APPT_ADVICE_TITLE.title
        Utils.showCallDialog(title, Utils.getStringOnKey(mContext, mResourceMap, "appt_advice_number"), this, "Call AACC")
    }

    /**
     * Refresh Landing Page data
     */
    fun refreshLandingData() {
        // Refreshes only the notification-settings card.
        showNotificationAlertCard()
    }



    /**
     * Refresh appt related data
     */
    fun refreshAppointmentRelatedApis() {
        // Online, the refresh request is recorded, the refresh-status flag is cleared, the spinner
        // is shown and all appointment APIs are called on a worker thread. Offline, the network
        // dialog shows.
        if (Utils.isNetworkAvailable(this)) {
            RunTimeData.getInstance().appointmentRefreshRequested = true
            handler = Handler()
            RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)
            showHideProgressBar(true)
            object : Thread() {
                override fun run() {
                    refreshAllAppointmentApis()
                }
            }.start()
        } else {
            try {
                Thread.sleep(networkRetryDelay.toLong())
                val errorMessage = Utils.getStringOnKey(mContext, mResourceMap, "alert_network_error")
                val okCaps = Utils.getStringOnKey(mContext, mResourceMap, "ok_not_caps")
                dialog = AlertDialogHelper(mContext, "", errorMessage, okCaps, dialogClickListener, null, null)
                dialog?.showDialog()
            } catch (ex: InterruptedException) {
                AppLogger.exception(ex.message)
            }
        }
    }

    /**
     * Method to build PHP item bundle from Phplistdata
     */
    fun buildPhpItemBundle(phpListData: PHPListData): Bundle {
        // For a primary member, the display name is the first name plus a localized suffix found
        // through the HLTRMD you_text config key. Null text fields become empty strings, and the
        // content URL is the long status text.
        val phpItemdata = Bundle()
        if ("primary".equals(phpListData.memberType, ignoreCase = true)) {
            phpItemdata.putString("php_member_name", (phpListData.memberFname
                    + Utils.getStringOnKey(mContext, mResourceMap, Utils.getConfigValueForKey("HLTRMD", "you_text", mContext))))
        } else {
            phpItemdata.putString("php_member_name", phpListData.memberFname)
        }
        phpItemdata.putInt("php_member_id", phpListData.memberId)
        phpItemdata.putString("php_member_mrn", phpListData.mrn)
        phpItemdata.putString("php_item_statusstr", if (phpListData.status != null) phpListData.status else "")
        phpItemdata.putString("php_care_path_name", if (phpListData.carepathName != null) phpListData.carepathName else "")
        phpItemdata.putInt("php_item_statusid", phpListData.statusId)
        phpItemdata.putString("php_item_due_date", if (phpListData.dueDate != null) phpListData.dueDate else "")
        phpItemdata.putString("php_item_status_short", if (phpListData.statusShort != null) phpListData.statusShort else "")
        phpItemdata.putString("php_item_status_long", if (phpListData.statusLong != null) phpListData.statusLong else "")
        phpItemdata.putString("php_item_original_date", if (phpListData.originalDueDate != null) phpListData.originalDueDate else "")
        phpItemdata.putString("php_item_last_received", if (phpListData.lastServiceDateString != null) phpListData.lastServiceDateString else "")
        phpItemdata.putString("php_item_due_date_string", if (phpListData.dueDateString != null) phpListData.dueDateString else "")
        phpItemdata.putString("php_item_conten_url", phpListData.statusLong)
        phpItemdata.putString("php_item_appointment_book_date", phpListData.appointmentBookedDate)
        phpItemdata.putString("php_itemId", phpListData.phpItemId)
        phpItemdata.putString("php_item_group", phpListData.group)
        phpItemdata.putString("ealert_content", phpListData.ealertContent)
        phpItemdata.putString("ealert_ID", phpListData.ealertId)
        phpItemdata.putString("eAlert_ReadDate", phpListData.ealertReadDate)
        phpItemdata.putString("eAlert_Suppressed", phpListData.ealertSuppressed)
        phpItemdata.putString("uiHint", phpListData.uiHint)
        phpItemdata.putString("php_carepath_code", phpListData.carepathCode)
        return phpItemdata
    }

    /**
     * Posting waits for pending layout, so the scroll reaches the real bottom.
     */
    override fun scrollRVtoBottom() {
        mLPScrollView.post { scrollToBottom() }
    }



    private var mFragmentHolder: FragmentHolder? = null

    private var bIsDrawerAnimating: Boolean = false



    private val messageCenterTabPosition: Int = 6
    private val settingsTabPosition: Int = 10
    private val healthJourneyTabPosition: Int = 2
    private val getCareTabPosition: Int = 16
    /**
     * Maps a drawer position to a screen. Position 21 starts tab 21 at once and marks
     * navigationHome EMPTY, and settings fills its tab. Any other position indexes NavigationHome,
     * so it must lie within the enum. The branch below then fills extras or returns, and the final
     * block starts the intent unless navigationHome is EMPTY, a click is in progress or
     * isFeatureDisabled is set.
     */
    fun selectItem(position: Int) {
        var isFeatureDisabled = false
        // Any navigation resets the carousel to its first card.
        carouselFocusedIndex = 0
        val intent = Intent(this, KpUserMainActivity::class.java)
        if (position == NUMBER_TWENTY_ONE) {
            intent.putExtra("KPLandingPageTabPosition", NUMBER_TWENTY_ONE)
            intent.putExtra("KPLandingPageRowPosition", 0)
            navigationHome = NavigationHome.EMPTY
            RunTimeData.getInstance().isFromLandingPage = true
            startActivity(intent)
            isClicked = true
        } else if (position == settingsTabPosition) {
            navigationHome = NavigationHome.SETTINGS
            intent.putExtra("KPLandingPageTabPosition", settingsTabPosition)
            intent.putExtra("KPLandingPageRowPosition", 0)
        } else {
            navigationHome = NavigationHome.values()[position]
        }

        when (navigationHome) {
            NavigationHome.HOME -> {
                // Already on the landing page, nothing to open
                isFeatureDisabled = true
            }

            NavigationHome.HEALTH_REMINDERS -> {
                if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD") ||
                    KillSwitch2.isFeatureDisabled("HLTRMD")
                ) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "HLTRMD",
                        this
                    )
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "HLTRMD",
                        supportFragmentManager
                    )
                ) {
                    putPersonalDoctorBasicExtras(intent)
                }
            }

            // Appointments skip the migration check that the other items use; only a disabled
            // feature redirects.
            NavigationHome.APPOINTMENTS -> {
                isFeatureDisabled = KillSwitch2.isFeatureDisabled(
                    "APPT")
                if (isFeatureDisabled) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "APPT",
                        this
                    )
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                val isUpgrade = Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext,
                    "APPT",
                    supportFragmentManager
                )

                if (isUpgrade) {
                    RunTimeData.getInstance().spinnerMrn = null
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                val isAppointmentIntentPrepared = prepareAppointmentIntent(intent)
                isFeatureDisabled = !isAppointmentIntentPrepared
                if (!isAppointmentIntentPrepared) {
                    selectDrawerItem(0)
                }
            }

            NavigationHome.TEST_RESULTS -> {
                if (KillSwitch2.isMyChartMigrationEnabled("TSTRSL") ||
                    KillSwitch2.isFeatureDisabled("TSTRSL")
                ) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "TSTRSL",
                        this
                    )
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "TSTRSL",
                        supportFragmentManager
                    )
                ) {
                    RunTimeData.getInstance().spinnerMrn = null
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }

                if (Utils.isEmpty(
                        Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl")
                    )
                ) {
                    Utils.showErrorDialog(this@LandingPageActivity)
                } else {
                    intent.putExtra("KPLandingPageTabPosition", refillTabPosition)
                    intent.putExtra("KPLandingPageRowPosition", 0)
                }
            }

            NavigationHome.EMAIL_DOCTORS -> {
                AnalyticsTrackerProvider.getInstance()?.logCJAClickMartEvent(mContext,
                "click_mart_element",
                null,
                "",
                "LandingPage",
                "Sign In",
                null,
                "Menu - Message Center",
                "Message Center",
                "Message Center",
                "Sign In",
                "")

                if (KillSwitch2.isMyChartMigrationEnabled("EMAIL") ||
                    KillSwitch2.isFeatureDisabled("EMAIL")
                ) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "EMAIL",
                        this
                    )
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(
                        mContext, "EMAIL"
                    )
                ) {
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                }
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "EMAIL",
                        supportFragmentManager
                    )
                ) {
                    RunTimeData.getInstance().spinnerMrn = null
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                RunTimeData.getInstance().setEmailLaunchFromHomePage(true)
                RunTimeData.getInstance().setFromKPPageForEmail(true)
                intent.putExtra("KPLandingPageTabPosition", messageCenterTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.KP_BRANDING -> {
                intent.putExtra("KPLandingPageTabPosition", healthJourneyTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.SETTINGS -> {
                intent.putExtra("KPLandingPageTabPosition", settingsTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.CONTACT -> {
                intent.putExtra("KPLandingPageTabPosition", eighthTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            // Here the upgrade check comes before the migration check, so an upgrade prompt wins
            // over a migrated get-care feature.
            NavigationHome.GET_CARE -> {
                if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                        mContext,
                        "GETCAR",
                        supportFragmentManager
                    )
                ) {
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    RunTimeData.getInstance().spinnerMrn = null
                    return
                }
                if (KillSwitch2.isMyChartMigrationEnabled(
                        "GETCAR"
                    ) ||
                    KillSwitch2.isFeatureDisabled("GETCAR")
                ) {
                    KillSwitch2.handleMyChartFeatureNavigation(
                        "GETCAR",
                        this,
                        "",
                        ""
                    )
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }
                intent.putExtra("KPLandingPageTabPosition", getCareTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            // Facilities open tab 0 at row locationsGroupPosition.
            NavigationHome.LOCATIONS -> {
                intent.putExtra("KPLandingPageTabPosition", 0)
                intent.putExtra("KPLandingPageRowPosition", locationsGroupPosition)
            }

            NavigationHome.EMPTY -> {
                AppLogger.info("NavigationHome is Empty")
            }

            else -> {
                AppLogger.info("Item not selected from menu")
            }
        }

        // navigationHome EMPTY covers both the tab-21 branch, which started the screen itself, and
        // positions with nothing to open.
        if (navigationHome != NavigationHome.EMPTY && !isClicked && !isFeatureDisabled) {
            RunTimeData.getInstance().isFromLandingPage = true
            startActivity(intent)
            Utils.doEntryScreenAnimation(this)
            isClicked = true
        }
    }

    /**
     * Negative indices, such as -1 after the first card is removed, become 0 and are written back.
     */
    fun setIndexOfFocusedItemOfCarousel(): Int {
        if (carouselFocusedIndex <= 0) {
            carouselFocusedIndex = 0
        }
        return carouselFocusedIndex
    }

    /**
     * Stores the value in bIsDrawerAnimating.
     */
    fun setViewAllState(valueState: Boolean) {
        this@LandingPageActivity.bIsDrawerAnimating = valueState
    }

    /**
     * Starts a fresh landing page on top after the surgery card slides.
     */
    override fun surgeryAnimationOnlySlideUp(status: Boolean, toDeleteCard: TodoSectionWrapper<Any>, position: Int) {
        startActivity(Intent(this@LandingPageActivity, LandingPageActivity::class.java))
    }

    /**
     * Opens KpUserMainActivity at tab 21.
     */
    fun showCovidFragment() {
        val intent = Intent(this@LandingPageActivity, KpUserMainActivity::class.java)
        intent.putExtra("KPLandingPageTabPosition", NUMBER_TWENTY_ONE)
        intent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().isFromLandingPage = true
        startActivity(intent)
        RunTimeData.getInstance().landingPageFadeClick = true
        Utils.doEntryScreenAnimation(this@LandingPageActivity)
    }

    /**
     * While the spinner shows, FLAG_NOT_TOUCHABLE keeps every touch away from the window; hiding
     * the spinner clears the flag. Callers pair true with false, and onResume clears the flag as
     * well.
     */
    fun showHideProgressBar(isVisible: Boolean) {
        if (isVisible) {
            mProgressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            mProgressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Sorts by ascending priority and, within a priority, newest sent date first. compareBy puts
     * null priorities first, and the descending date order puts null dates last. Example:
     * priorities 2, 1 and 1, where the first 1 is older, give the newer 1, the older 1, then 2.
     */
    fun sortCompleteCarouselData() {
        if (!announcementCards.isNullOrEmpty()) {
            AppLogger.info("@@landing page - sorting carousel data")
            for ((index, card) in announcementCards!!.withIndex()) {
                AppLogger.info("@@landing page - before sorting cardType index =>$index cardType" +
                    " =>${card.announcementAlertCardType?.name} cardSentDate =>${card.cardSentDate} cardPriority =>${card.cardPriority} ")
            }
            announcementCards?.sortWith(
                compareBy<AnnouncementCard> { it.cardPriority }.thenByDescending { it.cardSentDate }
            )

            for ((index, card) in announcementCards.orEmpty().withIndex()) {
                AppLogger.info("@@landing page - after sorting cardType index =>$index cardType" +
                " =>${card.announcementAlertCardType?.name} cardSentDate =>${card.cardSentDate} cardPriority =>${card.cardPriority} ")
            }
        }
    }

    /**
     * Error dialog for the care-management download: Cancel dismisses it, and Retry opens
     * DownloadActivity again.
     */
    fun showRetryDialog() {
        dialog = AlertDialogHelper(
            this,
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"error_title"),
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"error_status_20"),
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"cancel_text"),
            { dialog, which -> onDismissDialogClick(dialog, which) },
            Utils.getStringOnKey(
                mContext, mResourceMap, "btn_txt_retry"),
            { dialog, which -> onRetryDialogClick(dialog, which) }
        )
        if (!dialog!!.isShowing) {
            dialog?.showDialog()
        }
    }

    /**
     * An open drawer shows only sign out. A closed drawer shows announcements and search and hides
     * sign out. Nothing happens until onCreateOptionsMenu has stored the menu.
     */
    fun toggleMenuIconVisibility(isOpened: Boolean) {
        optionsMenu?.run {
            val menuSignOut = findItem(R.id.menu_signOut)
            val menuQRCode = findItem(R.id.menu_annuncement)
            val menuSearch = findItem(R.id.menu_search)

            when {
                isOpened -> {
                    menuQRCode?.isVisible = false
                    menuSearch?.isVisible = false
                    menuSignOut?.isVisible = true
                }
                else -> {
                    menuQRCode?.isVisible = true
                    menuSearch?.isVisible = true
                    menuSignOut?.isVisible = false
                }
            }
        }
    }

    

































    /**
     * The e-visit URL is the AEM URL when evisit3AEMSwitch is 1 and a tile URL built with the
     * member MRN when it is 2. Any other value leaves it empty, which shows the error dialog. A
     * feature-level upgrade leaves it empty without the dialog. Both analytics events are logged
     * on every path.
     */
    private fun launchEVisit() {
        var url: String? = ""
        var microSiteName: String? = ""
        if (KillSwitch2.isMyChartMigrationEnabled("EVST") || KillSwitch2.isFeatureDisabled("EVST")) {
            KillSwitch2.handleMyChartFeatureNavigation("EVST", this)
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext, "EVST"
                )
            ) {
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
            }
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "EVST",
                    getSupportFragmentManager()
                )
            ) {
                url = ""
            } else {
                if (!Utils.isEmpty(Utils.getConfigValueForKey("AEMCFG", "evisit3AEMSwitch", mContext))) {
                    if (Utils.getConfigValueForKey("AEMCFG", "evisit3AEMSwitch", mContext)
                            .equals("1", ignoreCase = true)
                    ) url = Utils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl") else if (Utils.getConfigValueForKey(
                            "AEMCFG",
                            "evisit3AEMSwitch",
                            mContext
                        )
                            .equals("2", ignoreCase = true)
                    ) {
                        url = Utils.getKeyValueFromConFigMapAppProfile("kpEvisit3Url")
                        url = Utils.constructTileURLForWebViews(
                            url, mFrontController.getMRN(
                                mContext
                            ), mContext
                        )
                    }
                }

                if (Utils.handleStrNull(url).length == 0) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled(
                            "AEMCFG",
                            "kpEVisitAEMExtBrowser",
                            mContext
                        )
                    ) {
                        Utils.loadExternalBrowser(mContext, url, "")
                    } else {
                        microSiteName = Utils.getStringOnKey(mContext, mResourceMap, "e_visit_title")

                        Utils.launchAEMPageInAppWebView(
                            mContext,
                            this,
                            microSiteName,
                            url,
                            mFrontController.getMRN(mContext),
                            true,
                            true,
                            true
                        )
                    }
                }
            }

        }
        var data = AnalyticsTracker.getInstance()
        data?.logCJAEvent(
            mContext, "page_view", null, "",
            "AEMWebPageActivity",
            "Menu", null, "Menu - E-Visit",
            "E-Visit", "E-Visit",
            "Menu",
            ""
        )

        data = AnalyticsTracker.getInstance()
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            "", "LandingPage",
            "Menu",
            null, "Menu - E-Visit",
            "Homescreen",
            "E-Visit",
            "Menu",
            ""
        )

    }

    /**
     * Offline does nothing. Otherwise the tip bundle is marked as coming from the landing page and
     * opened in a new task at mTabPosition.
     */
    override fun openMainWithTipBundle(mTipDetailBundle: Bundle) {
        if (!Utils.checkNetworkAvailablity(this)) {
            return
        }
        val main = Intent(mContext, KpUserMainActivity::class.java)
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        main.putExtra("KPLandingPageTabPosition", mTabPosition)
        main.putExtra("KPLandingPageRowPosition", 0)
        mTipDetailBundle.putBoolean("isTipFromLandingPage", true)
        main.putExtras(mTipDetailBundle)
        RunTimeData.getInstance().setFromLandingPage(true)
        startActivity(main)
        Utils.doEntryScreenAnimation(this)
    }


    /**
     * The immunization URL becomes a tile URL with the member MRN when
     * is_immunization_data_tile_url is true, and a blank URL shows the error dialog. The click is
     * logged on every path, with the URL resolved so far.
     */
    private fun launchImmunizations() {
        var imnzUrl = ""
        var microSiteName: String? = ""
        if (KillSwitch2.isMyChartMigrationEnabled("IMNZTN") || KillSwitch2.isFeatureDisabled("IMNZTN")) {
            KillSwitch2.handleMyChartFeatureNavigation(
                "IMNZTN",
                this
            )
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(
                    mContext, "IMNZTN"
                )
            ) {
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
            }
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "IMNZTN",
                    getSupportFragmentManager()
                )
            ) {

                imnzUrl = Utils.getKeyValueFromConFigMapAppProfile("kpImmunizationDataTileUrl")
                if (Utils.getConfigValueForKey("AEM", "is_immunization_data_tile_url", mContext)
                        .equals("true", ignoreCase = true)
                ) {
                    imnzUrl =
                        Utils.constructTileURLForWebViews(imnzUrl, mFrontController.getMRN(mContext), mContext)
                }


                if (Utils.handleStrNull(imnzUrl).length == 0) {
                    Utils.showErrorDialog(this)
                } else {
                    if (Utils.isAEMExtBrowserFlagEnabled(
                            "AEMCFG",
                            "kpImmunizationAEMExtBrowser",
                            mContext
                        )
                    ) {
                        Utils.loadExternalBrowser(mContext, imnzUrl, "")
                    } else {
                        microSiteName = Utils.getStringOnKey(
                            mContext,
                            mResourceMap,
                            "tab_title_immunization"
                        )

                        Utils.launchAEMPageInAppWebView(
                            this, this, microSiteName, imnzUrl,
                            mFrontController.getMRN(
                                mContext
                            ), true, false, true
                        )
                    }
                }
            }

        }

        var data = AnalyticsTracker.getInstance()
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            imnzUrl, "LandingPage",
            "Sign In",
            null, "Menu - Immunizations",
            "Homescreen",
            "Immunizations",
            "Sign In", ""
        )

    }

    /**
     * The letters URL is kpLettersAEMUrl when the switch is 1 and a tile URL built with the member
     * MRN when it is 2. Anything else leaves it empty and shows the error dialog. A feature-level
     * upgrade returns before logging; every other path logs with the URL.
     */
    private fun launchLetters() {
        var lettersUrl: String? = ""
        var microSiteName: String? = ""
        if (KillSwitch2.isMyChartMigrationEnabled("LTR") || KillSwitch2.isFeatureDisabled("LTR")) {
            KillSwitch2.handleMyChartFeatureNavigation("LTR", this)
            if (drawerView != null) {
                drawerLayout?.closeDrawer((drawerView)!!)
            }
        } else {
            if (Utilities.getModuleCodeForFeatureLevelUpgrade(
                    mContext, "LTR",
                    getSupportFragmentManager()
                )
            ) {
                RunTimeData.getInstance().setSpinnerMrn(null)
                if (drawerView != null) {
                    drawerLayout?.closeDrawer((drawerView)!!)
                }
                return
            }
            if (!Utils.isEmpty(
                    Utils.getConfigValueForKey(
                        "AEMCFG",
                        "lettersDataTileAEMSwitch",
                        mContext
                    )
                )
            ) {
                if (Utils.getConfigValueForKey(
                        "AEMCFG", "lettersDataTileAEMSwitch",
                        mContext
                    ).equals("1", ignoreCase = true)
                ) {
                    lettersUrl = Utils.getKeyValueFromConFigMapAppProfile("kpLettersAEMUrl")
                } else if (Utils.getConfigValueForKey(
                        "AEMCFG", "lettersDataTileAEMSwitch",
                        mContext
                    )
                        .equals("2", ignoreCase = true)
                ) {
                    lettersUrl =
                        Utils.getKeyValueFromConFigMapAppProfile("kpLettersDataTileUrl")
                    lettersUrl = Utils.constructTileURLForWebViews(
                        lettersUrl,
                        mFrontController.getMRN(mContext), mContext
                    )
                }
            }

            if (Utils.handleStrNull(lettersUrl).length == 0) {
                Utils.showErrorDialog(this)
            } else {
                if (Utils.isAEMExtBrowserFlagEnabled(
                        "AEMCFG",
                        "kpLettersAEMExtBrowser",
                        mContext
                    )
                ) {
                    Utils.loadExternalBrowser(mContext, lettersUrl, "")
                } else {
                    microSiteName = Utils.getStringOnKey(mContext, mResourceMap, "nav_letters")

                    Utils.launchAEMPageInAppWebView(
                        mContext,
                        this,
                        microSiteName,
                        lettersUrl,
                        mFrontController.getMRN(mContext),
                        true,
                        true,
                        true
                    )
                }
            }
        }

        var data = AnalyticsTracker.getInstance()
        data?.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            lettersUrl, "LandingPage",
            "Sign In",
            null, "Menu - Letters",
            "Homescreen",
            "Letters",
            "Sign In", ""
        )

    }


    /**
     * Updates the card's dismissed status in the database and returns whether that worked.
     * handleAnnouncementCardDismiss removes the card only on true.
     */
    override fun dismissAnnouncementCard(announcementAlertId: Long): Boolean {
        val isDismissed =
            DatabaseUtils.getInstance(mContext).updateCardDismissedStatusInDb(announcementAlertId)
        if (isDismissed) {
            AppLogger.info("@@landing page - card dismissed status updated successfully")
        } else {
            AppLogger.info("@@landing page - unable to update card dismissed status")
        }
        return isDismissed
    }

    /**
     * Logs the menu click, then routes the position through selectItem.
     */
    override fun onPrescriptionsClicked(position: Int) {
        val data = AnalyticsTracker.getInstance()!!
        data.logCJAClickMartEvent(
            mContext, "click_mart_element", null,
            "", "Menu",
            "Menu",
            null, "Menu - Prescriptions",
            "Homescreen",
            "Prescriptions",
            "Menu", ""
        )
        selectItem(position)
    }


    /**
     * Example: removing the card at index 2 of three sets the focus to 1. Removing the first card
     * sets -1, which the dot setup treats as 0 and the page clamp turns into 0. The adapter is
     * notified and the carousel redrawn; an empty list is left alone.
     */
    override fun removeAnnouncement(announcementAlertObj: AnnouncementCard) {
        if (!announcementCards.isEmpty()) {
            carouselFocusedIndex = announcementCards.indexOf(announcementAlertObj) - 1
            announcementCards.remove(announcementAlertObj)
            announcementDataStore?.notifyDataSetChanged()
            refreshCarousel()
        }


    }

    /**
     * Assigned in setupNavigationDrawer. tintDrawerArrow, onPostCreate and onConfigurationChanged
     * need it.
     */
    lateinit var drawerToggle: ActionBarDrawerToggle
    // Delay before a tapped menu entry is handled
    val menuActionDelayMillis: Int = 300
    /**
     * Handles taps on drawer group rows.
     */
    inner class GroupClickListener : ExpandableListView.OnGroupClickListener {
        /**
         * Groups map to NavigationHome by index, so the drawer order must match the enum. The
         * launch is marked as coming from the menu. Contact, prescriptions, facilities, reminders
         * and e-visit have their own flows, and the rest log a click and go to selectItem.
         */
        private fun navigateToGroup(groupPosition: Int, activity: LandingPageActivity) {
            RunTimeData.getInstance().isFromLandingPage_Menu = true
            val home = NavigationHome.values()[groupPosition]
            when (home) {
                NavigationHome.CONTACT -> showAppointmentAdviceDialog()
                NavigationHome.REFILL_PRESCRIPTIONS -> openPrescriptions()
                NavigationHome.LOCATIONS -> openLocations(groupPosition)
                NavigationHome.HEALTH_REMINDERS -> {
                    if (!KillSwitch2.isMyChartMigrationEnabled("HLTRMD")
                        && !KillSwitch2.isFeatureDisabled("HLTRMD")
                    ) {
                        // A soft or hard upgrade only closes the drawer; selectItemIfAllowed then
                        // runs the feature-level upgrade check.
                        if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(mContext, "HLTRMD")) {
                            drawerView?.let { drawerLayout?.closeDrawer(it) }
                        }
                        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                            mContext,
                            "click_mart_element",
                            null as MutableMap<String, Any?>?,
                            "",
                            "LandingPage",
                            "Menu",
                            null as Map<String?, Any?>?,
                            "Menu - Health Reminders",
                            "Menu",
                            "Health Reminders",
                            "Homescreen | Sign In",
                            ""
                        )
                        selectItemIfAllowed(groupPosition)
                    } else {
                        KillSwitch2.handleMyChartFeatureNavigation(
                            "HLTRMD",
                            activity
                        )
                        drawerView?.let { drawerLayout?.closeDrawer(it) }
                    }
                }
                NavigationHome.E_VISIT -> launchEVisit()

                else -> {
                    val navigationItemName = getScreenName(home)
                    AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                        mContext,
                        "click_mart_element",
                        null as MutableMap<String, Any?>?,
                        "",
                        "LandingPage",
                        "Menu",
                        null as Map<String?, Any?>?,
                        navigationTitle(home),
                        "Homescreen",
                        navigationItemName,
                        "LandingPage",
                        ""
                    )
                    selectItem(groupPosition)
                }
            }
        }

        /**
         * The row's tag must be a CustomExpandableNavDrawerItem. Only rows with zero children act:
         * the row is highlighted unless it is past visits, and navigation runs after
         * menuActionDelayMillis. Home, contact and facilities also close the drawer straight away.
         * Returning false lets the list expand or collapse groups that have children.
         */
        override fun onGroupClick(
            parent: ExpandableListView, v: View?,
            groupPosition: Int, id: Long,
        ): Boolean {
            val drawerItem = v?.tag as CustomExpandableNavDrawerItem
            val groupCount = drawerItem.children
            if (groupCount != null && groupCount == 0) {
                if (groupPosition != NavigationHome.PAST_VISITS.position) {
                    selectDrawerItem(groupPosition)
                    fragmentHolder?.setSelectedChildItem(-1, -1)
                    toggleMenuIconVisibility(false)

                }

                val handler = Handler()
                val activity = this@LandingPageActivity
                handler.postDelayed(
                    {
                        navigateToGroup(groupPosition, activity)

                    },
                    menuActionDelayMillis.toLong()
                )

                if (groupPosition == NavigationHome.HOME.position || groupPosition == NavigationHome.CONTACT.position || groupPosition == NavigationHome.LOCATIONS.position) {
                    drawerView?.let { drawerLayout?.closeDrawer(it) }
                }
            }
            return false
        }
    }

    /**
     * Handles taps on drawer child rows.
     */
    inner class ChildClickListener : ExpandableListView.OnChildClickListener {
        /**
         * Children map to NavigationChildHome by position, so the index must lie within the enum.
         * Each listed child opens its own screen.
         */
        private fun navigateToChild(
            childPosition: Int,
            activity: LandingPageActivity,
            groupPosition: Int,
        ) {

            RunTimeData.getInstance().isFromLandingPage_Menu = true

            val home = NavigationChildHome.values()[childPosition]
            when (home) {


                NavigationChildHome.TEST_RESULTS -> {
                    activity.navigateToTestResults(groupPosition)
                }
                NavigationChildHome.QUESTIONNAIRE -> openQuestionnaires()
                NavigationChildHome.PAST_VISITS -> openPastVisits()
                NavigationChildHome.IMMUNIZATION -> launchImmunizations()
                NavigationChildHome.LETTERS -> launchLetters()
                NavigationChildHome.MEDICAL_FORMS -> openMedicalRecordsForms()
                else -> {
                    AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                        mContext,
                        "click_mart_element",
                        null as MutableMap<String, Any?>?,
                        "",
                        "LandingPage",
                        "Sign In",
                        null as Map<String?, Any?>?,
                        childNavigationTitle(home),
                        "Homescreen",
                        childNavigationLabel(home),
                        "Sign In",
                        ""
                    )
                    selectItem(groupPosition)
                }
            }
        }

        /**
         * The row's tag must be a non-null String, and an empty tag ignores the tap. Otherwise the
         * menu icons are reset, the list choices cleared and the child marked as selected in the
         * adapter, and navigation runs after the delay.
         */
        override fun onChildClick(
            parent: ExpandableListView, v: View?, groupPosition: Int,
            childPosition: Int, id: Long,
        ): Boolean {
            val path = v?.tag as String
            if (!Utils.isEmpty(path)) {
                toggleMenuIconVisibility(false)
                expandableListView?.clearChoices()
                fragmentHolder?.setSelectedChildItem(childPosition, groupPosition)
                val handler = Handler()
                val activity = this@LandingPageActivity
                handler.postDelayed(
                    {
                        navigateToChild(
                            childPosition,
                            activity,
                            groupPosition
                        )

                    },
                    menuActionDelayMillis.toLong()
                )
            }
            return false
        }
    }

    companion object {
        /**
         * Exposed as a static field, so Java callers read it without the Companion qualifier.
         */
        @JvmField
        var isLandingPageActive: Boolean = false

        /**
         * Held in the companion, so one value is shared by every instance for the life of the
         * process; exposed as a static field so Java callers can read it without the Companion
         * qualifier. The all-APIs branch of onDBEventComplete resets it to false.
         */
        @JvmField var isLandingPageVisible = false

        /**
         * Matches the request code used when DownloadActivity is started.
         */
        const val REQUEST_CODE = 0

        /**
         * Screen label used in the medical-forms click event.
         */
        private const val KP_CJA_LANDING_PAGE_HOME = "LandingPage"

        /**
         * Drawer position and tab number that selectItem and showCovidFragment send to
         * KpUserMainActivity. defaultItemPosition has the same value.
         */
        const val NUMBER_TWENTY_ONE = 21
    }
}
