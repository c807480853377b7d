package org.kp.tpmg.preventivecare.alpha.landingpage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.model.CustomExpandableNavDrawerItem
import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamCardView
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.ttg.dmc.utils.OrientationUtils
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback

class LandingPageActivity : KPBaseActivity(), View.OnClickListener, CarouselListener,
        CareTeamCardView.CareTeamClickListener, TodoSectionListener, LandingPageListener,
        TodoNewsListener, GoogleApiCallback, MyCareTeamListener, AnnouncementListener, EpicFeatureCallback {

    // UI Components
    lateinit var resourceMap: Map<String, String>
    lateinit var dialog: AlertDialogHelper
    lateinit var progressBar: ProgressBar
    lateinit var alertCardView: CardView
    lateinit var apptTitle: TextView
    lateinit var apptUpToDateText: TextView
    lateinit var apptCount: TextView
    lateinit var headerImage: ImageView
    lateinit var announcementContainer: LinearLayout
    var announcementPager: RecyclerViewPager? = null
    lateinit var carouselContainer: LinearLayout

    // APIs and network-related components
    var isDownloadStarted = false
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var preferences: PreferenceStore
    lateinit var frontController: FrontController

    // Navigation and App State
    lateinit var mContext: Context
    var emailDoctorResourceId: String? = null
    var appointmentList: List<AppointmentListWrapperClass>? = null
    var hasLoadedData: Boolean = false
    lateinit var drawerLayout: DrawerLayout
    /**
     * This starts as an empty array, and any dot lookup before it is refilled must handle that.
     */
    var dotIndicators: Array<ImageView?> = arrayOfNulls(0)
    var currentTabIndex: Int = 0
    var carouselFocusedIndex: Int = 0
    lateinit var pregnancyViewModel: PregnancySubscriptionViewModel
    lateinit var handler: Handler
    var isActive = false

    // Navigation Drawer Items
    var navDrawerItems: ArrayList<CustomExpandableNavDrawerItem>? = null
    lateinit var navDrawerChildItems: HashMap<CustomExpandableNavDrawerItem, List<String>>
    /**
     * This shared listener only dismisses the dialog it is attached to.
     */
    val dialogClickListener = DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
    lateinit var countTitleText: TextView
    lateinit var digitalMemberImage: ImageView
    lateinit var toolbar: Toolbar

    val defaultItemPosition = 0
    val networkRetryDelay = 0

    companion object {
        const val REQUEST_CODE = 0
    }


    /**
     * Hides the appointment alert view with an animation.
     * After the animation ends, the view is hidden and cleared.
     */
    fun hideAppointmentView() {
        // The card moves 500 px down and fades out over 1000 ms. It stays in the layout until
        // onAnimationEnd sets it to GONE.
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
        navDrawerItems = Utilities.fetchParentItemsForNavigationDrawer(mContext, appointmentList)
        // The child list is attached to the parent at index 9, so the parent list must hold at
        // least ten items, or this throws. The list is also cast to ArrayList, so a null result
        // throws. The map is keyed by that parent object, so lookups must use the same item.
        navDrawerChildItems = HashMap()

        // Attach child items to the parent item at index 9
        navDrawerChildItems[(navDrawerItems as ArrayList<CustomExpandableNavDrawerItem>)[9]] =
                Utilities.fetchChildItemsForNavigationDrawer(mContext)
    }

    /**
     * Displays a confirmation dialog for removing the given announcement card.
     */
    fun showRemoveCardDialog(announcementAlertObj: AnnouncementCard) {
        val title = Utils.getStringOnKey(mContext, resourceMap, "remove_card_from_health_lib_title")
        val message = Utils.getStringOnKey(mContext, resourceMap, "remove_card_from_health_lib_desc")
        val cancelText = Utils.getStringOnKey(mContext, resourceMap, "dismiss_alert_dialog_title")
        val continueText = ""

        // The listener holds this card and this activity, so the dialog buttons act on the card
        // passed in.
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
        // supportActionBar is non-null only after setSupportActionBar, so this call must come
        // first.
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
            // The dates are added only when non-null. A missing key reads back as 0 from
            // Bundle.getLong.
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
            // This flag is stored as the string "true", not a boolean, so the reader must use
            // getString.
            putString("tip_detail_fragment", "true")
        }

        // Hand the bundle over to show the tip detail
        openMainWithTipBundle(mTipDetailBundle)
    }

    /**
     * Returns the menu title for the selected navigation screen.
     */
    fun navigationTitle(selectedId: NavigationHome): String {
        // Any NavigationHome value not listed here yields an empty title.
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
        announcementPager = findViewById<View>(R.id.announcementAlertViewPager) as RecyclerViewPager
        announcementContainer = findViewById<View>(R.id.announcementAlertViewContainer) as LinearLayout
        carouselContainer = findViewById<View>(R.id.list_dots_identifier_announcement_cards_home) as LinearLayout

        // Handle pager scroll events
        announcementPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                AppLogger.info("onPageScrolled...position..." + position)
            }

            // Only dots below currentTabIndex are reset to unselected. The selected dot is then
            // indexed directly by position, so position must be below dotIndicators.size. The
            // isNotEmpty check only covers the initial empty array.
            override fun onPageSelected(position: Int) {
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
        openHealthTipDetail(healthTipsList)
    }

    /**
     * Returns the menu title for the selected child navigation screen.
     */
    fun childNavigationTitle(selectedId: NavigationChildHome): String {
        // This when has no else branch, so it must stay exhaustive. A new NavigationChildHome
        // value will not compile until it is mapped here and in childNavigationLabel.
        return when (selectedId) {
            NavigationChildHome.TEST_RESULTS -> "Menu - Test Results"
            NavigationChildHome.IMMUNIZATION -> "Menu - Immunizations"
            NavigationChildHome.PAST_VISITS -> "Menu - Past Visits"
            NavigationChildHome.LETTERS -> "Menu - Letters"
            NavigationChildHome.QUESTIONNAIRE -> "Menu - Questionnaires"
            NavigationChildHome.MEDICAL_FORMS -> "Menu - Request Records and Forms"
        }
    }

    fun setupDigitalMemberImage() {
        // Entitlement is checked first. The kill switch only decides visibility, so the MRN list
        // and click listener are set whenever the entitlement exists, even while the image is
        // hidden.
        if (DatabaseUtils.getInstance(mContext).isEntitlement451DMCPresent()) {
            // Only the first element of the returned pair is used as the visibility flag.
            if (KillSwitch2.checkFeatureVisibilityStatus("DMC").first) {
                digitalMemberImage.visibility = View.VISIBLE
            } else {
                digitalMemberImage.visibility = View.GONE
            }
            val deviceOrientationManager = OrientationUtils.getInstance()
            val allEntitlementForDmc = DatabaseUtils.getInstance(mContext).allEntitlementForDmc
            deviceOrientationManager.setEntitledMrnList(allEntitlementForDmc)
            digitalMemberImage.setOnClickListener(this)
        } else {
            digitalMemberImage.visibility = View.GONE
        }
    }

    /**
     * Returns the display label for the selected child navigation screen.
     */
    fun childNavigationLabel(selectedId: NavigationChildHome): String {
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
        // The notification flag is cleared on every call, whether or not the network is available.
        RunTimeData.getInstance().setFromNotificationFlg(false)
        if (Utils.isNetworkAvailable(mContext)) {
            RunTimeData.getInstance().homeDataRequested = true
            // The no-argument Handler binds to the Looper of the thread that calls this method.
            handler = Handler()
            showHideProgressBar(true)
            // Network availability is checked a second time here. The download is registered and
            // started only if this check also passes. The menu selection below runs either way.
            if (Utils.isNetworkAvailable(this)) {
                isDownloadStarted = true
                frontController.registerDownloadEvent(mContext)
                downloadViewModel.callCareManagementApi(mContext, true)
            }
            selectItem(defaultItemPosition)
            // The progress bar is hidden as soon as selectItem returns, in the same call that
            // showed it.
            showHideProgressBar(false)
        } else {
            try {
                // networkRetryDelay is 0, so this returns at once. A larger value would block the
                // calling thread for that many milliseconds before the dialog shows.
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
}
