package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDataStore
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.appalerts.AppAlertsLandingPageFragment
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutHelper
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

/**
 * Landing page of the app.
 */
class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener, CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener, TodoNewsListener,
    GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {
    // Other Variables
    lateinit var apptHremContainer: LinearLayout
    lateinit var messageTextView: TextView
    lateinit var apptTitle: TextView
    lateinit var apptCount: TextView
    lateinit var apptUpToDateText: TextView
    lateinit var countTitleText: TextView
    lateinit var reminderLayout: LinearLayout
    lateinit var careOptionsText: TextView
    lateinit var subtitleTextView: TextView
    lateinit var remindersTitle: TextView
    var headerImage: ImageView? = null
    var isAppAlertsPending = false
    var isAllApiPending = false
    var isApiCallPending = false
    lateinit var mContext: Context
    lateinit var getCareNowLaunchLayout: RelativeLayout

    lateinit var resourceMap: Map<String, String>

    lateinit var preferences: PreferenceStore

    var isDiabetesFlowPending = false

    lateinit var landingPageScroll: NestedScrollView

    lateinit var apptLayout: LinearLayout
    lateinit var alertCardView: CardView
    // Cards and views
    var carouselContainer: LinearLayout? = null
    var carouselDots: Array<ImageView>? = null
    var carouselPageCount = 0
    var carouselCurrentPage = 0
    lateinit var contentLayout: LinearLayout
    var digitalMemberLayout: LinearLayout? = null
    lateinit var digitalMemberImage: ImageView
    lateinit var digitalMemberNameText: TextView

    // Constants
    val landingPageTabId: Int
    val alternateTabId: Int
    val signOutDelayMillis: Int

    var announcementContainer: LinearLayout? = null
    var announcementDataStore: AnnouncementDataStore? = null
    var announcementViewModel: AnnouncementCard2? = null
    var announcementCards: List<AnnouncementCard>? = null
    var announcementIndex = 0

    var appAlertsFragment: AppAlertsLandingPageFragment? = null
    var appAlertsCount = 0

    lateinit var loadingContainer: FrameLayout

    lateinit var partialDownloadFailureText: TextView
    lateinit var downloadViewModel: DownloadViewModel

    var boldTypeface: Typeface? = null


    var boldTypeface2: Typeface? = null
    var typeface: Typeface? = null


    lateinit var frontController: FrontController

    private fun initUI() {
        // Typefaces are loaded first because the text views below and the failure banner use them.
        typeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
        boldTypeface = Utils.setFontStyle(mContext, "Roboto-Bold.ttf")
        boldTypeface2 = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
        alertCardView = findViewById(R.id.appointment_layout)
        careOptionsText = findViewById(R.id.careOptions)
        subtitleTextView = findViewById(R.id.getCareNowTxt)
        // resourceMap and mContext must be set before initUI runs; the string lookups here read
        // both.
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
        // The first element of the returned pair decides visibility; when it is false the
        // reminders card is GONE, so it takes no layout space.
        if (!(KillSwitch2.checkFeatureVisibilityStatus("HLTRMD").first as Boolean)) {
            reminderLayout.visibility = View.GONE
        } else {
            reminderLayout.visibility = View.VISIBLE
        }
        reminderLayout.setOnClickListener(this)
        apptLayout.setOnClickListener(this)
        val closeCard: ImageView = findViewById(R.id.closeCard)
        closeCard.setOnClickListener(this)
        initAdditionalViews()
        setupDigitalMemberImage()
        showDigitalMemberName()




        // The failure banner is built in code, added to loadingContainer and starts GONE, so it
        // only shows once something sets it visible.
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
            // Inside apply, a bare typeface would mean the TextView's own property, so the
            // activity's loaded Roboto-Regular face is named explicitly.
            typeface = this@LandingPageActivity.typeface

            visibility = View.GONE
        }
        loadingContainer.addView(partialDownloadFailureText)
        // This lambda is outside the apply block, so this is the activity, not the banner.
        partialDownloadFailureText.setOnClickListener { view: View ->  onPartialDownloadFailureClicked(this, view) }





        // A TextView's marquee scrolls only while the view is selected.
        careOptionsText.isSelected = true
        // The section setup and the get-care-now visibility update run last, after every view
        // above has been bound.
        initLandingSections()
        updateGetCareNowVisibility()
    }

    fun onConfirmDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The dialog is dismissed before the flow continues.
        proceedAfterDialog()
    }

    /**
     * Signs the user out after a delay when no entitlements are left.
     */
    fun onEntitlementDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Sign-out is scheduled only when no entitlements remain (count zero or below); otherwise
        // dismissing the dialog is all that happens.
        if (frontController.getEntitlementsCount(mContext) <= 0) {
            // The delay is an Int, widened to Long for postDelayed; the Handler is bound to the
            // looper of the thread that runs this click handler.
            Handler().postDelayed({ performSignOut() }, signOutDelayMillis.toLong())
        }
    }

    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        // Request codes 104 and 114 skip the never-ask-again dialog and open the main activity;
        // every other code shows the denial message built for that code.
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
        val tracker = AnalyticsTracker.getInstance()
        if (tracker != null) {
            tracker.logCJAClickMartEvent(
                mContext, "click_mart_element", null, "", "LandingPage", "Sign In", null,
                "Unread Message", "Message Center", "Message Center", "Sign In", ""
            )
        }
        // Set before any branch, so it stays true even when one of the early returns below is
        // taken.
        RunTimeData.getInstance().setLandingPageFadeClick(true)
        val intent = Intent(this, KpUserMainActivity::class.java)
        // A MyChart-migrated email feature takes precedence and returns before the upgrade check
        // and before any launch flags are set.
        if (KillSwitch2.isMyChartMigrationEnabled("EMAIL")) {
            KillSwitch2.handleMyChartFeatureNavigation("EMAIL", this, "", "")
            return
        }
        // When this check returns true, the spinner MRN is cleared and no activity is started.
        if (Utilities.getModuleCodeForFeatureLevelUpgrade(mContext, "EMAIL", supportFragmentManager)) {
            RunTimeData.getInstance().setSpinnerMrn(null)
            return
        }
        // These run-time flags and the tab extras are set before startActivity, so they are in
        // place when KpUserMainActivity starts.
        RunTimeData.getInstance().setEmailLaunchFromHomePage(true)
        RunTimeData.getInstance().setFromKPPageForEmail(true)
        intent.putExtra("KPLandingPageTabPosition", landingPageTabId)
        intent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setFromLandingPage(true)
        startActivity(intent)
        Utils.doEntryScreenAnimation(this)
        // This flag stays true after the launch; performSignOut resets it to false.
        KPBaseActivity.isClicked = true
    }

    fun onDismissDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun runDelayedUpdate() {
        handleDelayedUpdate()
    }

    fun onSignOutDialogClick(dialog: DialogInterface, which: Int) {
        // The FrontController singleton is fetched again before the activity-scoped sign-out.
        frontController = FrontController.getInstance()
        RunTimeData.getInstance().setAppConfigProfileParsed(true)
        SignOutUtil.signOut(SignOutHelper.ActivitySignOutType(this))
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

    fun onRetryDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The dialog is dismissed before the retry starts.
        retryAfterDialog()
    }

    /**
     * Places a phone call when calling is available and the call permission is granted.
     */
    fun onCallDialogClick(context: Context, phoneNumber: String?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (Utils.isCallOptionAvailable(context)) {
            val intent = Intent("android.intent.action.CALL", Uri.parse("tel:$phoneNumber"))
            // Zero is PackageManager.PERMISSION_GRANTED; without the permission the method returns
            // silently, and no request is made and no dialog is shown.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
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
        RunTimeData.getInstance().setDownloadActivityScreenDisplay(true)
        removedByAndroid = false
        KPBaseActivity.isClicked = false
        // This is the full sign-out, unlike the activity-scoped one in onSignOutDialogClick.
        SignOutUtil.signOut(SignOutHelper.FullSignOutType(mContext, this, mKPApplication))
    }

    /**
     * Refreshes the Landing Page Cards.
     *
     * Calls the IFYD API through the DownloadViewModel when the network is available.
     */
    fun refreshLandingPageData() {
        val isConnected = Utils.isNetworkAvailable(this)
        // When offline, nothing changes, including the pending flags and the run-time refresh
        // flags.
        if (isConnected) {
            RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
            // All pending flags are cleared except isApiCallPending, which marks the IFYD call as
            // in flight before the download event is registered and the call is made.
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

    companion object
}
