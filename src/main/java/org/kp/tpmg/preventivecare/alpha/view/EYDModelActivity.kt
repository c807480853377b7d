/*
 * Hosts one of three screens picked by the SCREEN_TYPE extra: the appointment list, the facilities
 * list, or email (the inbox fragment or a MyChart hand-off). onCreate reads localized labels and
 * matches the extra against them. installFragment then sets per-fragment arguments and RunTimeData
 * values and swaps the fragment into fragment_container. Back presses and toolbar home both go
 * through onBackPressed, which lets the appointment and email fragments consume the press before
 * navigateBack pops the stack or finishes. The activity also answers callbacks from the facility
 * screens (banner clicks, banner dismissals, phone taps) and sets RunTimeData.isFromEYDModel,
 * which onDestroy clears.
 */
package org.kp.tpmg.preventivecare.alpha.view

import app.appointment.booking.ui.EmailInboxFragment
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brilavo.mdo.epicmychart.feature.EpicFeatureCallback
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.facility.listeners.FacilityBannerClickListener
import org.kp.tpmg.ttg.facility.listeners.FacilityDbMigrationListener
import org.kp.tpmg.ttg.facility.listeners.FacilityPhoneClickListener
import org.kp.tpmg.ttg.facility.listeners.FavoriteFacilityListener
import org.kp.tpmg.ttg.facility.view.BaseFragmentForFacilities
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.p2c.view.appointment.P2CAppointmentListFragment
import org.kp.tpmg.ttg.tpmglocalization.callbacks.LocalizationCallback
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

class EYDModelActivity : KPBaseActivity(), FacilityBannerClickListener, FacilityPhoneClickListener,
    LocalizationCallback, FavoriteFacilityListener, FacilityDbMigrationListener, EpicFeatureCallback {
    /**
     * These lateinit fields are assigned only in onCreate, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mToolbar: Toolbar
    lateinit var title: String
    lateinit var mContext: Context
    /**
     * Set true by the toolbar home path in onOptionsItemSelected and cleared in onBackPressed, but
     * only when the appointment list fragment is showing.
     */
    private var homeUpPressed = false
    lateinit var appointments: String
    lateinit var facilities: String
    lateinit var emailYourDoc: String
    private lateinit var mFrontController: FrontController

    override fun shouldShowSignout(showSignOut: Boolean) {
    }
    /**
     * Locale string map used by getStringOnKey here and in the phone dialog, so it must be filled
     * (in onCreate) before any callback that builds dialog text.
     */
    private lateinit var mResourceMap: Map<String, String>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FontScaleHelper.adjustFontScale(this, resources.configuration)
        // FLAG_SECURE is applied before the layout is inflated and again in onResume.
        if (AppConfig2.isSecureScreen) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(R.layout.activity_eydmodel)

        val actionType = intent.getStringExtra("SCREEN_TYPE")
        // The map must be loaded before the three label lookups below, because they read from it.
        mResourceMap = Utils.initializeLocale(this)
        // The application context, not the activity, is used for the permission check and for the
        // banner data saved in installFragment.
        mContext = applicationContext
        mToolbar = findViewById(R.id.app_bar)
        mToolbar.visibility = View.VISIBLE
        appointments = Utils.getStringOnKey(this, mResourceMap, "nav_appointments")
        facilities =  Utils.getStringOnKey(this, mResourceMap, "title_facilities")
        emailYourDoc =  Utils.getStringOnKey(this, mResourceMap, "menu_eyd_new")
        mFrontController = FrontController.getInstance()

        // SCREEN_TYPE is matched against the localized labels read just above, so the caller must
        // pass the label text for the current locale. `title` is assigned in every branch (empty
        // when none of the three labels match) and is read right after the `when`.
        when (actionType) {
            appointments -> {
                title = appointments
                installFragment(P2CAppointmentListFragment())
            }

            facilities -> {
                title = facilities
                // Every facilities path installs the same fragment and differs only in the
                // location-alert flag. With permission granted the flag is cleared. Without it the
                // flag is set to true, written only when it is currently false. When
                // checkVersionCode is false the flag is left untouched.
                if (PermissionUtils.checkVersionCode()) {
                    if (PermissionUtils.checkPermissionForFacility(mContext)) {
                        Utils.setLocationAlertDisplayFlag(false, mContext)
                        installFragment(BaseFragmentForFacilities())
                    } else {
                        if (!Utils.getLocationAlertDisplayFlag(this))
                            Utils.setLocationAlertDisplayFlag(true, this)
                        installFragment(BaseFragmentForFacilities())
                    }
                } else {
                    installFragment(BaseFragmentForFacilities())
                }
            }

            emailYourDoc -> {
                title = emailYourDoc
                // The email branch has three outcomes. The kill switch route hands navigation to
                // KillSwitch2, the MyChart route launches the external flow, and only the last one
                // installs a fragment. In the first two the container stays empty.
                if(KillSwitch2.isMyChartMigrationEnabled("EMAIL")){
                    KillSwitch2.handleMyChartFeatureNavigation("EMAIL", this)
                } else {
                    if (MDOMyChartLauncher.getInstance().isMyChartFeatureEnabled(this)) {
                        MDOMyChartLauncher.getInstance()
                            .launchEpicMyChart(this, null, this.application)
                    } else {
                        // Marks that the inbox was opened from this activity. onDestroy resets it
                        // to false.
                        RunTimeData.getInstance().isFromEYDModel = true
                        installFragment(EmailInboxFragment())
                    }
                }
            }

            else -> title = ""
        }
        // Runs after the when, so an unmatched SCREEN_TYPE gives an empty toolbar title and no
        // fragment.
        mToolbar.title = title
        setSupportActionBar(mToolbar)
        // The action bar exists only after setSupportActionBar, so the safe call skips these
        // settings if it is still null.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * installFragment never adds a back-stack entry. With a count of 0, the first back press
     * finishes the activity with the exit animation rather than popping a fragment.
     */
    private fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
            Utils.doExitScreenAnimation(this)
        }
    }

    /**
     * The banner arrives as a JSON string. If parsing yields null, the click does nothing. The
     * context must be an Activity, because it is cast directly.
     */
    override fun onBannerClick(context: Context, appAlertsBanner: String) {
        val banner: AppAlertsBanner? =
            GsonParser().parseJsonWithGSON(appAlertsBanner, AppAlertsBanner::class.java)

        banner?.let {
            val activity : Activity = context as Activity
            Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(
                context,
                activity,
                mFrontController,
                it.navigateType,
                it.navigateTypeData,
                it.nullHandledTitle,
                AppointmentTypeChecker.toGenericAnnouncementBannerDetailsWrapper(it)

            )
        }
    }

    override fun onPhoneNumberClicked(phoneNumber: String?) {
        Utils.showCallDialog(this, phoneNumber)
    }

    /**
     * Acts only when call permission is held. The dialog is built only when a call option exists.
     * callLabel is cleared before the dialog, and eventLabel is cleared afterwards whether or not
     * a dialog was shown.
     */
    override fun onMyChartPhoneNumberClicked(phoneNumber: String?, context: Context) {
        if (PermissionUtils.checkCallPermission(context)) {
            RunTimeData.getInstance().callLabel = null
            if (Utils.isCallOptionAvailable(context)) {
                val title = Utils.getStringOnKey(context, mResourceMap, "call_kp")
                val posBtnTxt =  Utils.getStringOnKey(context, mResourceMap, "call")
                val posListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Call availability and CALL_PHONE are checked again at click time, since
                    // either can change while the dialog is open. If permission is missing, the
                    // click only dismisses the dialog.
                    if (Utils.isCallOptionAvailable(context)) {
                        val callIntent = Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:$phoneNumber")
                        )
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CALL_PHONE
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            return@OnClickListener
                        }
                        context.startActivity(callIntent)
                    }
                }
                val negBtnTxt =  Utils.getStringOnKey(context, mResourceMap, "cancel_text")
                val negListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }

                val alertDialog = AlertDialogHelper(
                    context, title,
                    phoneNumber, posBtnTxt,
                    posListener, negBtnTxt ,negListener
                )
                // The dialog is stored in the inherited mAlertDialog field and removedByAndroid is
                // reset before it is shown.
                mAlertDialog = alertDialog
                removedByAndroid = false
                alertDialog.showDialog()
            }
            RunTimeData.getInstance().eventLabel = null
        }
    }

    /**
     * A dismissal is first recorded in the dismiss-announcements table under the type "Banner".
     * The stored card's status is then updated by id, and the facility banner data is saved again
     * so the change is picked up.
     */
    override fun onDismissedBannerClick(context: Context, appAlertsBanner: String) {
        val banner: AppAlertsBanner? =
            GsonParser().parseJsonWithGSON(appAlertsBanner, AppAlertsBanner::class.java)
        banner?.let {
            FrontController.getInstance()
                .insertDataIntoDismissAnnouncementsTable(
                    context,
                    it.actionId,
                    it.title,
                    "Banner",
                    it.sentDate
                )

            // Null when the banner has no id, so no database update happens in that case.
            val isBannerDismissedStatusUpdated =
                it.id?.toLong()?.let { it1 ->
                    DatabaseUtils.getInstance(context)
                        .updateCardDismissedStatusInDb(it1)
                }
            // Compared with true because the result is a nullable Boolean. A null id therefore
            // logs the failure message.
            if (isBannerDismissedStatusUpdated == true) {
                AppLogger.info("@EYDModelActivity page - banner dismissed status updated successfully")
            } else {
                AppLogger.info("@EYDModelActivity - unable to update banner dismissed status")
            }

            Utils.saveFacilityBannerData(context, mFrontController)

        }

    }

    @SuppressLint("CommitTransaction")
    fun installFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        // Each fragment type gets its own arguments and RunTimeData setup before the commit.
        // EmailInboxFragment gets no arguments, only a reset lastPosition.
        if (fragment is BaseFragmentForFacilities) {
            // Banner data is saved before the facilities fragment is attached, and the
            // favourite-facility download flag is raised so the fragment loads its data.
            Utils.saveFacilityBannerData(mContext, mFrontController)
            bundle.putInt("loaddata", 1)
            RunTimeData.getInstance().setmDownloadFavFacitlity(true)
            fragment.setArguments(bundle)
        } else if (fragment is P2CAppointmentListFragment) {
            // The appointment list is always opened as list type 1 with view 1. The P2C refresh
            // status is reset to false each time.
            RunTimeData.getInstance().apptListType = 1
            AppConfig2.setP2CRefreshStatus = false
            bundle.putInt("view", 1)
            fragment.setArguments(bundle)
        } else if (fragment is EmailInboxFragment)
            RunTimeData.getInstance().lastPosition = 0
        // replace removes whatever fragment held the container, and no addToBackStack is called,
        // so back cannot return to it.
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
        ft.replace(R.id.fragment_container, fragment)
        // commit is asynchronous, so findFragmentById can still return the old fragment until the
        // transaction runs.
        ft.commit()
    }


    override fun favoriteSavedDataLoaded() {
        Utilities.clearFavFacilitySavedData(this)
    }

    override fun dbSuccessfullyMigrated() {
        // Persists "dbmigrated" as true in the "authcodePref" store once the facility database
        // migration reports success.
        PreferenceStore.getInstance(applicationContext, "authcodePref").putBoolean("dbmigrated", true, true)
    }


    /**
     * The appointment and email fragments get the first chance to handle back. A true return
     * consumes the press and skips the transition override. Every other path ends in navigateBack
     * followed by the bottom slide animation, even when the activity finishes.
     */
    override fun onBackPressed() {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)

        if (currentFragment is P2CAppointmentListFragment) {
            if (currentFragment.handleOnBackPress()) {
                return
            }
            // This is the only place the home-up flag is cleared.
            if (homeUpPressed) {
                homeUpPressed = false
            }
            navigateBack()
        } else if (currentFragment is EmailInboxFragment) {
            if (currentFragment.handleOnBackPress()) {
                return
            }
            navigateBack()
        }else {
            navigateBack()
        }
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig2.isSecureScreen) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in the email branch so later screens do not see it as still true.
        RunTimeData.getInstance().isFromEYDModel = false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        AppLogger.info("EYDMODELACTIVITY")

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The three fragment types this activity installs show a close icon. Anything else,
        // including an empty container after a MyChart hand-off, shows the back arrow.
        if (currentFragment is BaseFragmentForFacilities || currentFragment is P2CAppointmentListFragment || currentFragment is EmailInboxFragment) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.close_white)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_diabetes)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)
            // The facilities screen finishes immediately, bypassing the back stack and fragment
            // handlers. Every other case is routed through onBackPressed with homeUpPressed set.
            when (currentFragment) {
                is BaseFragmentForFacilities -> {
                    finish()
                    Utils.doExitScreenAnimation(this)
                }

                else -> {
                    homeUpPressed = true
                    onBackPressed()
                }
            }
            return true
        }
        // Items other than home are passed to super, but false is returned regardless of super's
        // result.
        super.onOptionsItemSelected(item)
        return false
    }

    /**
     * Both event-logging overrides ignore their arguments and do nothing in this activity.
     */
    override fun logCJAEvent(
        context: Context?,
        eventName: String?,
        page: String?,
        pageLocation: String?,
        pageSource: String?,
        buttonName: String?,
        pageTitle: String,
        productName: String?,
        pagePath: String?,
        linkUrl: String?
    ) {
    }

    override fun logCJAClickMartEvent(
        context: Context?,
        eventName: String?,
        page: String?,
        pageLocation: String?,
        pageSource: String?,
        buttonName: String?,
        pageTitle: String,
        productName: String?,
        pagePath: String?,
        linkUrl: String?
    ) {
    }

}
