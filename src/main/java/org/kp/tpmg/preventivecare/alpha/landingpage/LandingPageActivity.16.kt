package org.kp.tpmg.preventivecare.alpha.landingpage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import fireBaseServices.AnalyticsTrackerProvider
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.CarouselListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.TodoSectionListener
import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.model.TodoSectionWrapper
import org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners.TodoNewsListener
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.CareTeamFragment
import org.kp.tpmg.preventivecare.alpha.view.FragmentHolder
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.mycareteam.MyCareTeamListener
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass

class LandingPageActivity :
    KPBaseActivity(),
    View.OnClickListener,
    CarouselListener,
    CareTeamFragment.CareTeamClickListener,
    TodoSectionListener,
    LandingPageListener,
    TodoNewsListener,
    GoogleApiCallback,
    MyCareTeamListener,
    AnnouncementListener,
    EpicFeatureCallback {

    /**
     * Position 21 is checked before any NavigationHome lookup and is also passed on as the tab
     * position, so it never needs to be a valid NavigationHome ordinal.
     */
    private companion object {
        const val NUMBER_TWENTY_ONE = 21
    }

    private lateinit var mResourceMap: Map<String, String>
    private var appointmentListWrapper: AppointmentListWrapperClass? = null
    var digitalMemberImage: ImageView? = null
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mContext: Context
    private var mFragmentHolder: FragmentHolder? = null

    // Toolbar items
    private var navigationHome: NavigationHome? = null
    private var drawerLayout: DrawerLayout? = null
    private var bIsDrawerAnimating: Boolean = false
    private var optionsMenu: Menu? = null

    private lateinit var pregnancyViewModel: PregnancySubscriptionViewModel

    var headerImage: ImageView? = null
    private var drawerView: View? = null
    private var dialog: AlertDialogHelper? = null
    private var typeface: Typeface? = null
    private var carouselFocusedIndex: Int = 0

    // Tab and row positions passed on to KpUserMainActivity
    private val refillTabPosition: Int
    private val messageCenterTabPosition: Int
    private val settingsTabPosition: Int
    private val healthJourneyTabPosition: Int
    private val eighthTabPosition: Int
    private val getCareTabPosition: Int
    private val locationsGroupPosition: Int

    private var announcementCards: MutableList<AnnouncementCard>? = null

    /**
     * Maps a drawer position to a NavigationHome entry and opens KpUserMainActivity with tab and
     * row extras. Any position other than 21 or settingsTabPosition must be a valid NavigationHome
     * ordinal, or values()[position] throws.
     */
    fun selectItem(position: Int) {
        var isFeatureDisabled = false
        carouselFocusedIndex = 0
        val intent = Intent(this, KpUserMainActivity::class.java)
        // This branch launches right away and sets isClicked, so the shared launch block at the
        // end is skipped for it. The EMPTY case below then only logs.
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
            // Setting isFeatureDisabled here is what stops the final block from relaunching the
            // screen the user is already on.
            NavigationHome.HOME -> {
                // Already on the landing page, nothing to open
                isFeatureDisabled = true
            }

            NavigationHome.HEALTH_RECORDS -> {
                if (KillSwitch2.isMyChartMigrationEnabled("HLTRMD") ||
                    KillSwitch2.isFeatureDisabled("HLTRMD")
                ) {
                    // Each early return in this method skips the final launch block and leaves
                    // isClicked unchanged. Closing the drawer first keeps it from staying open
                    // over the kill-switch or upgrade handling.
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

            NavigationHome.SCHEDULE -> {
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
                // If the appointment extras cannot be prepared, nothing is launched and the drawer
                // selection falls back to item 0.
                val isAppointmentIntentPrepared = prepareAppointmentIntent(intent)
                isFeatureDisabled = !isAppointmentIntentPrepared
                if (!isAppointmentIntentPrepared) {
                    selectDrawerItem(0)
                }
            }

            NavigationHome.TEST_RESULT -> {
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
                    // spinnerMrn is cleared whenever a feature-level upgrade takes over
                    // navigation, in this case and in the Schedule, Message Center and Get Care
                    // cases.
                    RunTimeData.getInstance().spinnerMrn = null
                    if (drawerView != null) {
                        drawerLayout?.closeDrawer(drawerView!!)
                    }
                    return
                }

                // An empty kpTestResultAEMUrl shows the error dialog instead of adding the tab
                // extras.
                if (Utils.isEmpty(
                        Utils.getKeyValueFromConFigMapAppProfile("kpTestResultAEMUrl")
                    )
                ) {
                    Utils.showErrorDialog(this@LandingPageActivity)
                } else {
                    // Test results open on the tab held in refillTabPosition.
                    intent.putExtra("KPLandingPageTabPosition", refillTabPosition)
                    intent.putExtra("KPLandingPageRowPosition", 0)
                }
            }

            NavigationHome.MESSAGE_CENTER -> {
                // The click is logged before the kill-switch checks, so it is recorded even when
                // Message Center is disabled or redirected.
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
                // A soft or hard upgrade only closes the drawer here. It does not return, so the
                // feature-level check and the launch can still follow.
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
                RunTimeData.getInstance().isFromKPPageForEmail = true
                intent.putExtra("KPLandingPageTabPosition", messageCenterTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.HEALTH_AND_WELLNESS_JOURNEY -> {
                intent.putExtra("KPLandingPageTabPosition", healthJourneyTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.SETTINGS -> {
                intent.putExtra("KPLandingPageTabPosition", settingsTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.HELP -> {
                intent.putExtra("KPLandingPageTabPosition", eighthTabPosition)
                intent.putExtra("KPLandingPageRowPosition", 0)
            }

            NavigationHome.GET_CARE -> {
                // Unlike the other cases, Get Care checks for an upgrade before the kill switch,
                // so an upgrade prompt wins over a redirect.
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

            NavigationHome.LOCATIONS -> {
                // Locations is the only case that puts its position in the row extra and leaves
                // the tab at 0.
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

        // isClicked blocks a second launch when a tap repeats before it is reset. EMPTY and
        // disabled features never launch from here.
        if (navigationHome != NavigationHome.EMPTY && !isClicked && !isFeatureDisabled) {
            RunTimeData.getInstance().isFromLandingPage = true
            startActivity(intent)
            Utils.doEntryScreenAnimation(this)
            isClicked = true
        }
    }

    /**
     * Despite the name, this reads the index and clamps negative values to 0. selectItem resets it
     * to 0 on every drawer selection.
     */
    fun setIndexOfFocusedItemOfCarousel(): Int {
        if (carouselFocusedIndex <= 0) {
            carouselFocusedIndex = 0
        }
        return carouselFocusedIndex
    }

    fun setViewAllState(valueState: Boolean) {
        // This stores the "view all" state in bIsDrawerAnimating.
        this@LandingPageActivity.bIsDrawerAnimating = valueState
    }

    /**
     * The arguments are ignored. Any slide-up callback restarts the landing page.
     */
    override fun surgeryAnimationOnlySlideUp(status: Boolean, toDeleteCard: TodoSectionWrapper<Any>, position: Int) {
        startActivity(Intent(this@LandingPageActivity, LandingPageActivity::class.java))
    }

    /**
     * Opens the same tab 21 as selectItem, but without the isClicked guard, and also sets
     * landingPageFadeClick.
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

    fun showHideProgressBar(isVisible: Boolean) {
        if (isVisible) {
            mProgressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading. It stays set
            // until this method is called with false.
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
     * Sorts in place by ascending cardPriority, and within equal priority by newest cardSentDate
     * first. Example: (2, Mon), (1, Mon), (1, Wed) becomes (1, Wed), (1, Mon), (2, Mon). A null or
     * empty list is left untouched and nothing is logged.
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

    fun showRetryDialog() {
        // A new helper replaces any earlier reference on every call, so the isShowing check only
        // sees this fresh instance.
        dialog = AlertDialogHelper(
            this,
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"error_title"),
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"error_status_20"),
            Utils.getStringOnKey(this@LandingPageActivity, mResourceMap,"cancel_text"),
            { dialog, which -> onDialogDismissed(dialog, which) },
            Utils.getStringOnKey(
                mContext, mResourceMap, "btn_txt_retry"),
            { dialog, which -> onCallDialogRetry(this@LandingPageActivity, dialog, which) }
        )
        if (!dialog!!.isShowing) {
            dialog?.showDialog()
        }
    }

    /**
     * Drawer open shows only Sign Out. Drawer closed shows the QR code and search items and hides
     * Sign Out. This does nothing until optionsMenu is set.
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
}
