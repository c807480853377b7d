package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.play.core.install.model.ActivityResult
import fireBaseServices.AnalyticsTrackerProvider
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleAppUpdateType
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appinterrupts.NotificationAlertCardHolder
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.utilities.ViewUtils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamFragment
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.viewmodel.ifyd.IfydViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
    CareTeamCardView.CareTeamClickListener, LandingPageListener, TodoSectionListener,TodoNewsListener, GoogleApiCallback,
    MyCareTeamListener, EpicFeatureCallback, AnnouncementListener {


    private var isActive = false
    private lateinit var mContext: Context
    private var drawerLayout: DrawerLayout? = null
    private var drawerView: View? = null
    var apptCount: TextView? = null
    private lateinit var mProgressBar: ProgressBar
    var digitalMemberLayout: LinearLayout? = null
    private var preferences: PreferenceStore? = null
    private var isDownloadActivityStarted: Boolean = false
    private var appointmentList: List<AppointmentListWrapperClass>? = null
    private lateinit var getCareNowLaunchLayout: RelativeLayout
    private var isAnnouncementCardShowing: Boolean = false
    var ifydViewModel: IfydViewModel? = null
    private var announcementContainer: LinearLayout? = null
    private var announcementPager: RecyclerViewPager? = null
    private var dotIndicators: Array<ImageView?>? = null
    private var carouselFocusedIndex: Int = 0
    private lateinit var announcementCards: List<AnnouncementCard>
    private var announcementDataStore: AnnouncementDataStore? = null
    private var typeface: Typeface? = null
    private var toolbar: Toolbar? = null
    private var appUpdateRequestCode: Int = 0
    private val backPressDelay: Int
    private val secondaryDelay: Int
    private val dialogClickListener: DialogInterface.OnClickListener

    private fun showMyCareTeamFragment(){
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = MyCareTeamFragment();
            if(fragment.isAdded){
                fragmentTransaction.show(fragment)
            }else {
                fragmentTransaction.setCustomAnimations(R.anim.transition_fade_entry, R.anim.transition_fade_exit)
                // Tagged "careteam" and added to the back stack, so a back press pops it from
                // my_team_container.
                fragmentTransaction.replace(R.id.my_team_container, fragment, "careteam")
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } catch (e: Exception) {
            AppLogger.info(e.message)
        }
    }

    companion object

    /**
     * Shows or hides the announcement alerts container and its pager.
     * @param isVisible true if announcement alerts should be shown
     */
    private fun setAnnouncementViewsVisibility(isVisible: Boolean) {
        if (isVisible) {
            announcementContainer?.visibility = View.VISIBLE
            announcementPager?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden carousel takes no layout space.
            announcementContainer?.visibility = View.GONE
            announcementPager?.visibility = View.GONE
        }
    }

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
            // This screen only logs the request; none of the alert fields are used here.
            AppLogger.info("navigateToEAlertDetailsScreen")
    }

    private fun showTodoFragment() {
        // Without a network connection the to-do section is not shown at all.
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

    private fun updateGetCareNowVisibility(){
        // Only the first value of the kill-switch result is used; it alone decides whether the Get
        // Care Now entry is shown.
        val isGetCareFeatureVisible = KillSwitch2.checkFeatureVisibilityStatus("GETCAR").first
        if (!isGetCareFeatureVisible) {
            getCareNowLaunchLayout.visibility = View.GONE
        } else {
            getCareNowLaunchLayout.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.info("Landing page end time: " + System.currentTimeMillis())
        // Cleared on every result, whatever the request code, so a stale partial-failure flag
        // never outlives one return to this screen.
        if (RunTimeData.getInstance().isPartialDownloadFailure) {
            RunTimeData.getInstance().isPartialDownloadFailure = false
        }
        // Request code 0 with RESULT_OK marks the end of the landing-page download. Only this path
        // sets isActive, stores the completion flag and starts the timers.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing "partial_refresh" extra reads as false, so the login error dialog is
                // only considered when the caller sets it explicitly.
                if (data.getBooleanExtra("partial_refresh", false)) {
                    if (!RunTimeData.getInstance().isAEnabledForECOmponent)
                        showLoginErrorDialog()
                }
            }
            if (RunTimeData.getInstance().isIfydRefreshStatusCode50) {
                Utils.showPartialDownloadAlertIFYD(mContext, this)
            }
            isActive = true
            // Stored as the text "true", not as a boolean, so readers of this key must compare
            // strings.
            preferences?.putString("isLandingPageDownloadCompleted", "true", true)
            isDownloadActivityStarted = true
            AppLogger.info("$localClassName timer started")
            // Guards against a second timer task; the keep-alive timer below is started on every
            // successful return regardless.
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

    override fun onAnnouncementAlertCardClick(announcementAlertObj: AnnouncementCard) {
        AppLogger.info("@@landing page - inside onAnnouncementAlertCardClick")
        // indexOf gives -1 when the card is not in announcementCards, so the focused index can be
        // -1 after this line.
        carouselFocusedIndex = announcementCards.indexOf(announcementAlertObj)
        when {
            // Card types match case-insensitively on their text form. A null type makes every
            // branch false and falls through to the else branch.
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
                // Missing actionId or title become empty strings, while a null sentDate is passed
                // as the text "null".
                announcementDataStore?.checkThenInsertToDismissDatabase(this,announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.actionId ?: "", announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.title ?: "", "app_interrupts", announcementAlertObj.healthTimelyTipsOrClassDataWrapper?.sentDate.toString())
                removeAnnouncement(announcementAlertObj)
            }
            announcementAlertObj.announcementAlertCardType?.toString().equals("app_upgrade", true) -> {
                AppLogger.info("@@landing page - app upgrade card clicked")
                // The ordinal is kept before the update request so the chosen update type is known
                // when the request returns.
                appUpdateRequestCode = GoogleAppUpdateType.SOFT_UPDATE.ordinal
                performUpdateFromGooglePlayStore(GoogleAppUpdateType.SOFT_UPDATE)
            }
            else -> {
                AppLogger.info("@@landing page - announcement alert card clicked")
                announcementDataStore?.checkTypeOfAnnouncementCardAndNavigate(announcementAlertObj)
            }
        }
    }

    override fun onAnnouncementAlertCrossIconClick(announcementAlertObj: AnnouncementCard) {
        AppLogger.info("@@landing page - announcement alert card cross icon clicked")
        AppLogger.info("@@landing page - selected announcement card type =>" + announcementAlertObj.announcementAlertCardType)
        when {
            announcementAlertObj.announcementAlertCardType?.toString().equals("notification", true) -> {
                // Notification cards are removed at once with no confirmation. Every other type
                // below either asks through showRemoveCardDialog or dismisses directly.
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
                // Case-insensitive match on "true"; a null wrapper or flag counts as false, and
                // the card is dismissed without a dialog.
                if (announcementAlertObj.announcementAlertsDataWrapper?.healthLibrary.equals("true", true)) {
                    AppLogger.info("@@landing page - moving announcement alert card to health library")
                    showRemoveCardDialog(announcementAlertObj)
                } else {
                    dismissAnnouncementCard(announcementAlertObj)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Do nothing and return
        if (mProgressBar.visibility == View.VISIBLE) return
        try {
            // Remove Timely_Tip fragment if showing
            val timelyTipFragment = supportFragmentManager.findFragmentByTag(("timely_tip"))
            // An open timely-tip fragment takes the back press by itself; the drawer and refresh
            // dialog are not reached in that case.
            if (timelyTipFragment != null && timelyTipFragment.isVisible) {
                supportFragmentManager.beginTransaction().remove(timelyTipFragment).commit()
                showHideHealthTips()
                return
            }
            Utils.NavigationDrawerHolder.closeNavigationDrawerIfOpen()
            // The refresh dialog is posted after backPressDelay milliseconds, so the drawer close
            // above runs before it appears.
            Handler().postDelayed({ onRefreshDialogClick(this@LandingPageActivity) }, backPressDelay.toLong())
        } catch (ex: Exception) {
            AppLogger.info("LandingPage exception triggered -- ${ex.message}")
        }
    }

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
                // When the feature is migrated or disabled, KillSwitch2 does the navigation and
                // the drawer is closed. The launch intent is never started on this path.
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
                // Both of these branches return, so they never reach the shared launch below.
                openDigitalMemberCard(launchIntent)
                return
            }

            R.id.get_care_now_root ->{
                launchGetCareNow()
                return
            }
        }
        // Only the first click launches KpUserMainActivity. A later click on appt_layout clears
        // the flag so the following click can launch again; other ids leave it set.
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
}
