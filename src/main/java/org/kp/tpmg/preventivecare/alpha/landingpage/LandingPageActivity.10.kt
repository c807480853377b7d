package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.healthtips.HealthTipsBubbleLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.service.ServiceHelper
import org.kp.tpmg.preventivecare.alpha.service.SessionAliveService
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.mdozoomsdk.utils.ZoomUtils
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * Covers the deprecated calls used below, such as the no-argument Handler, startActivityForResult
 * and onBackPressed.
 */
@Suppress("DEPRECATION")
class LandingPageActivity : KPBaseActivity(),
    View.OnClickListener,
    CarouselListener, CareTeamCardView.CareTeamClickListener,
    TodoSectionListener,
    LandingPageListener,
    TodoNewsListener,
    GoogleApiCallback,
    MyCareTeamListener,
    AnnouncementListener, EpicFeatureCallback {

    lateinit var apptTitle: TextView
    private lateinit var apptUpToDateText: TextView
    lateinit var apptLayout: LinearLayout
    lateinit var mContext: Context
    lateinit var mFrontController: FrontController
    lateinit var mResourceMap: Map<String, String>
    private var phpLandingPageList: PHPLandingPageList? = null
    private var hasLoadedData: Boolean = false
    private lateinit var progressBar: ProgressBar
    private var preferences: PreferenceStore? = null

    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: androidx.appcompat.app.a? = null
    private var optionsMenu: Menu? = null
    private lateinit var pregnancyViewModel: PregnancySubscriptionViewModel

    private var drawerView: View? = null
    private var isAnnouncementCardShowing: Boolean = false

    private var appointmentList: List<AppointmentListWrapperClass>? = null

    private var appointmentListWrapper: AppointmentListWrapperClass? = null

    private var dialog: AlertDialogHelper? = null
    /**
     * These are only assigned in onComposeClick, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailDoctorMrn: String
    private lateinit var emailDoctorResourceId: String

    private lateinit var ifydViewModel: IfydViewModel

    private var isActive: Boolean = false
    private lateinit var healthTipsFragment: HealthTipsBubbleLandingPageFragment
    private var isDownloadActivityStarted: Boolean = false
    private var handler: Handler? = null

    private lateinit var downloadViewModel: DownloadViewModel

    private lateinit var appUpdateManager: AppUpdateManager
    private var appUpdateRequestCode: Int = 0

    private var apptViewModel: AppointmentViewModel? = null
    private var upcomingAppointmentsFragment: UpcomingAppointmentsFragment? = null
    private var appAlertsFragment: AppAlertsLandingPageFragment? = null
    private var announcementViewModel: AnnouncementCard2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        RunTimeData.getInstance().landingPageCreated = true
        AppConfig2.appConfigFlag = false
        manager = PreferenceStore.getInstance(applicationContext, "authcodePref")

        mContext = this
        pregnancyViewModel = ViewModelProvider(this)[PregnancySubscriptionViewModel::class.java]
        apptViewModel = ViewModelProvider(this)[AppointmentViewModel::class.java]
        // Appointments are read from the database before super.onCreate. The wrapper holds the
        // next due one picked from this list.
        appointmentList = apptViewModel?.retrieveApptsFromDB(this, false)
        appointmentListWrapper = DateUtils.getNextDueAppntInPST(appointmentList)
        downloadViewModel =
            ViewModelProvider(this, DownloadViewModelFactory(this, this))[DownloadViewModel::class.java]

        // A crash flag left from an earlier run is cleared and the activity finishes at once, so
        // the next launch proceeds normally. super.onCreate is still called because Android throws
        // if an activity's onCreate skips it.
        if (manager.getBoolean("appCrashed", false)) {
            manager.putBoolean("appCrashed", false, true)
            finish()
            super.onCreate(savedInstanceState, LandingPageActivity::class.java.name, R.layout.activity_landing_page)
        } else {
            super.onCreate(savedInstanceState, LandingPageActivity::class.java.name, R.layout.activity_landing_page)
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // The request code is the enum's ordinal, so reordering GoogleAppUpdateType changes
            // this value.
            appUpdateRequestCode = GoogleAppUpdateType.SOFT_UPDATE.ordinal
            // The literal is the receiver, so a missing preference (null) gives false instead of
            // throwing.
            if ("true".equals(manager.getString("isLandingPageDownloadCompleted", null), ignoreCase = true)) {
                isActive = true
            }

            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
            if (AppConfig2.secureWindowEnabled) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }

            mResourceMap = Utils.initializeLocale(mContext)
            mFrontController = FrontController.getInstance()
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

            // The no-argument Handler binds to the calling thread's looper, here the main thread.
            handler = Handler()
            setupToolbar()
            setupNavigationDrawer()
            initUI()
            initFragmentViews()
            setupAnnouncementPager()

            // These casts throw if the layout lacks the fragment or holds a different type. They
            // run after super.onCreate has inflated the layout that declares these fragments.
            upcomingAppointmentsFragment = supportFragmentManager
                .findFragmentById(R.id.upcomingAppointmentsFragment) as UpcomingAppointmentsFragment
            healthTipsFragment = supportFragmentManager
                .findFragmentById(R.id.healthtipsbubblefragment) as HealthTipsBubbleLandingPageFragment
            appAlertsFragment = supportFragmentManager
                .findFragmentById(R.id.appalertsfragment) as AppAlertsLandingPageFragment

            // When the process ID has changed, a session-timeout dialog is shown instead of the
            // download screen, and its OK button signs out.
            if (Utils.isProcessIDChanged(this)) {
                val errObj = ErrorDetailsProvider()
                val mErrObj = errObj.getErrorDetails(125, mContext)
                val tittle: String = mErrObj.title
                val msg: String = Utils.getStringOnKey(mContext, mResourceMap, "session_timedout_alert_msg")
                val okString: String = Utils.getStringOnKey(mContext, mResourceMap, "ok_text")

                dialog = AlertDialogHelper(
                    this@LandingPageActivity, tittle, msg, okString,
                    { dialogInterface, which -> onSignOutConfirmClick(this@LandingPageActivity, dialogInterface, which) }, null, null
                )
                dialog?.showDialog()
                AppLogger.info("PID changed ")
            } else {
                // The download screen starts only when none of these hold: an announcement card is
                // showing, an appointment was just confirmed, launch came from a notification
                // alert, configuration skips the download, or the display flag is already false.
                if (!(isAnnouncementCardShowing || RunTimeData.getInstance().isApptConfirmed || RunTimeData.getInstance().isFromNotificationAlert || AppConfig2.skipDownloadScreen
                            || !RunTimeData.getInstance().isDownloadActivityScreenDisplay)
                ) {
                    // The display flag is cleared before launching, so the download screen opens
                    // once until something sets the flag again.
                    RunTimeData.getInstance().setDownloadActivityScreenDisplay(false)
                    AppLogger.info("Landing page start time: " + System.currentTimeMillis())
                    val downloadIntent = Intent(this@LandingPageActivity, DownloadActivity::class.java)
                    downloadIntent.putExtra("downloadItems", "landingPageDownloadItems")
                    isDownloadActivityStarted = false
                    startActivityForResult(downloadIntent, 0)
                }
            }
        }
        // These one-shot flags are cleared on every path, including the crash path, after the
        // check above has read them.
        RunTimeData.getInstance().setApptConfirmed(false)
        RunTimeData.getInstance().setIsFromNotificationAlert(false)
        SessionAliveService.startSessionAliveService(this@LandingPageActivity)
        announcementViewModel = ViewModelProvider(this).get(AnnouncementCard2::class.java)
        RunTimeData.getInstance().isLandingPageVisible = true
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        // flag to indicate when launch through notification
        ZoomUtils.isFromNotification = RunTimeData.getInstance().isFromNotification
        ZoomUtils.isFromPushNotification = RunTimeData.getInstance().isFromPushNotification
    }

    override fun onComposeClick(doctor: ProvdrJsonObj) {

        // A null MRN becomes an empty string. Both values are kept in fields so the compose screen
        // can use them after the download finishes.
        emailDoctorMrn = doctor.memberInfoObj.mrn ?: ""
        emailDoctorResourceId = Utils.handleStrNull(doctor.resourceId)
        val accessibility =
            FrontController.getInstance().getUserAccessability(mContext, emailDoctorMrn)
        // An empty accessibility string counts as no access (0). A non-numeric value makes toInt
        // throw NumberFormatException.
        val rec = if (accessibility.isNotEmpty()) accessibility.toInt() else 0
        val names = FrontController.getInstance().getRecipientNamesForMrn(mContext, emailDoctorMrn)

        // Either numeric access or the MyChart feature being enabled allows email. Otherwise an
        // access-denied alert is shown.
        if (rec > 0 ||MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                // The kill-switch migration for EMAIL takes precedence over both the MyChart
                // launch and the in-app compose screen.
                if (KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
                    KillSwitch2.handleMyChartFeatureNavigation("EMAIL", this)
                    drawerView?.let {  drawerLayout?.closeDrawer(it) }
                } else {
                    if(MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                        MDOMyChartLauncher.getInstance().launchEpicMyChart(this, emailDoctorMrn, application)
                    }else{
                        // With no cached recipient names, they are downloaded first and the
                        // progress bar stays visible. hasLoadedData marks that a load is pending,
                        // and the previous fail case is cleared.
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


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The drawer toggle must see configuration changes so its indicator stays in step with the
        // drawer.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onContextMenuClosed(menu: Menu) {
        super.onContextMenuClosed(menu)
        // Marks the context menu as closed and resets the click flag so a new click can be
        // handled.
        RunTimeData.getInstance().setContextMenuclosedFlg(true)
        RunTimeData.getInstance().setClickFlg(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.let {
            // The menu is cleared before inflating so repeated calls do not add duplicate items.
            it.clear()
            optionsMenu = it
            val menuInflater = menuInflater
            menuInflater.inflate(R.menu.menu_signout, it)
            val item: MenuItem = it.findItem(R.id.menu_signOut)
            val str1 = Utils.getStringOnKey(this, mResourceMap, "sign_off_text")
            val sbuilder = SpannableString(str1)
            // The span colors the whole sign-off title white, from index 0 to its length.
            sbuilder.setSpan(ForegroundColorSpan(Color.WHITE), 0, sbuilder.length, 0)

            item.title = sbuilder
            // Announcement
            val menuAnnouncedItem = it.findItem(R.id.menu_annuncement)
            val menuSearchItem = it.findItem(R.id.menu_search)
            menuAnnouncedItem.isVisible = true
            menuSearchItem.isVisible = true
            // The content description is set from the plain string rather than the spanned title,
            // for accessibility services.
            item.contentDescription = DMCUtilities.getStringOnKey(mContext, mResourceMap,"sign_off_text")
            menuAnnouncedItem.contentDescription =
                DMCUtilities.getStringOnKey(mContext, mResourceMap,"announcement")
        }
        // Returning true makes the menu show.
        return true
    }

    companion object

}
