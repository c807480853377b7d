/*
 * Hosts the booking flow screen. onCreate copies intent extras into RunTimeData, wires the header
 * and footer views, then loadBookings asks the view model for bookings and, when the first booking
 * is usable, fills the shared bundle and shows a BookingScheduleFragment tagged "schedule". The
 * `bundle` field carries values from the intent through to the fragment arguments, and
 * mResourceMap supplies every localized string. Back presses, the close dialog and the error
 * dialog all end by resetting RunTimeData, Utils and AppConstants state before finishing.
 * onDestroy clears the calendar and the saved terminate data.
 */
package org.kp.tpmg.ttg.p2c.view.booking.php

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.ttg.p2c.callbacks.P2CCallbacks
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacilities
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingProviders
import org.kp.tpmg.ttg.p2c.utils.BumpBookingValidator
import org.kp.tpmg.ttg.p2c.utils.TerminateDataManager
import org.kp.tpmg.ttg.p2c.view.booking.scripts.BookingScheduleFragment
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * Acts as click listener for the close and back images and the footer help, call and filter
 * controls. As P2CCallbacks it forwards the error code 99 callback to the php schedule fragment.
 */
class P2CPhpAndCustomBookingActivity : KPBaseActivity(), View.OnClickListener, P2CCallbacks {
    lateinit var mTxtCarePathTitle: TextView
    /**
     * Holds the intent extras from onCreate. loadBookings adds booking fields to it and copies it
     * into the fragment arguments. It is null when the activity starts without extras, and then no
     * bookings are requested.
     */
    var bundle: Bundle? = null

    lateinit var mTxtNeedHelpSch: TextView

    lateinit var mFilterFooterLayout: LinearLayout

    lateinit var mNeedHelpSchFilter: Button

    lateinit var mFilterButton: Button

    /**
     * Set to this activity in onCreate. BumpBookingValidationListener reads it together with
     * mResourceMap.
     */
    lateinit var mContext: Context

    /**
     * Localized string table from Utils.initializeLocale. onResume replaces it when the locale
     * changes, and applyResourceText checks isInitialized before reading it.
     */
    lateinit var mResourceMap: Map<String, String>

    private lateinit var mFragmentManager: FragmentManager
    private lateinit var mFrontController: FrontController
    private lateinit var mImgCloseButton: ImageView

    lateinit var mFooterCallIcn: ImageView

    /**
     * When true, onResume finishes the activity as soon as it comes back to the foreground.
     */
    private var finishOnResume = false
    private var loadingProgressBar: ProgressBar? = null

    @JvmField
    var fragmentContainer: FrameLayout? = null

    lateinit var mCallFooterLayout: RelativeLayout

    @JvmField
    var fragmentContainerFrame: FrameLayout? = null

    @JvmField
    var handler: Handler? = null

    lateinit var mP2CViewModel: AppointmentViewModel

    var fontRegularTypeface: Typeface? = null
    lateinit var mFontBoldTypeFac: Typeface

    lateinit var mFontMediumTypeFace: Typeface

    /**
     * Defaults to true. onCreate sets it to false when the extra from_member_selection_screen is
     * true, and onDestroy then leaves the scheduling source in RunTimeData in place.
     */
    var clearAppointmentSource = true
    private lateinit var mGoBackBtn: ImageView

    /**
     * Clears the app-visible flag, which onResume sets again.
     */
    public override fun onPause() {
        super.onPause()
        RunTimeData.getInstance().setAppVisibleFlg(false)
    }

    /**
     * Used when the user denied the permission but the rationale may still be shown. The dialog
     * text is chosen from the request code.
     */
    public override fun onPermissionDenied(requestCode: Int) {
        PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(requestCode, this))
    }

    /**
     * Used after a denial when no rationale may be shown, which is the "don't ask again" case. It
     * shows a different dialog with the same message.
     */
    private fun onPermissionDeniedNeverAskAgain(requestCode: Int) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
            this,
            PermissionUtils.permissionDeniedMessage(requestCode, this)
        )
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only request code 106 is handled. A granted first permission places the call, but only
        // when Utils reports that a call option is available. Otherwise, with a non-empty
        // permissions array, the rationale check picks between the two denial dialogs. An empty
        // grantResults also falls through to those branches.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && requestCode == 106
        ) {
            // we have the permission
            if (Utils.isCallOptionAvailable(this)) {
                PermissionUtils.invokeCall(this)
            }
        } else if (requestCode == 106 && permissions.isNotEmpty() &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permissions[0]
            )
        ) {
            // Permission denied but the rationale can still be shown
            onPermissionDenied(requestCode)
        } else if (requestCode == 106 && permissions.isNotEmpty()) {
            // status is denied forever
            // Case: When the user select the Don't ask me again option
            onPermissionDeniedNeverAskAgain(requestCode)
        }
    }

    /**
     * Runs however the screen was closed, so the calendar and saved terminate data are always
     * cleared and isBookingFlowActive is set to false, matching the true set in onCreate.
     */
    public override fun onDestroy() {
        super.onDestroy()
        AppointmentUtils.calendar = null
        TerminateDataManager.clearTerminateDateFromSharedPref(this)
        AppConfig2.isBookingFlowActive = false
        if (clearAppointmentSource) {
            RunTimeData.getInstance().clearAppointmentSchedulingSource()
        }
    }

    public override fun onResume() {
        super.onResume()
        RunTimeData.getInstance().setAppVisibleFlg(true)
        // The visible flag is set before this check, so it stays true when the activity finishes
        // here.
        if (finishOnResume) {
            finish()
        }
        // securing the booking flow by disabling the screenshot feature on Android phones
        if (AppConfig2.isSecureFlagEnabled) {
            // FLAG_SECURE is applied again on every resume, as well as in onCreate.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // After a locale change, the map is reloaded and applyResourceText refreshes the help text
        // and the close and back content descriptions. The "need_help" and "filters" labels are
        // set only in onCreate.
        if (Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(mContext)
            applyResourceText()
        }
    }

    fun disableNavigationClicks() {
        // Changes only the close and back images. enableNavigationClicks restores both.
        mImgCloseButton.isEnabled = false
        mGoBackBtn.isEnabled = false
    }

    fun enableNavigationClicks() {
        mImgCloseButton.isEnabled = true
        mGoBackBtn.isEnabled = true
    }

    /**
     * This method launches landing page and appointments tab.
     */
    fun refreshAppts() {
        // The refresh flag and list type 1 go into RunTimeData before the activities start. The
        // landing page intent uses CLEAR_TASK to clear the current task, and KpUserMainActivity is
        // placed on top with tab position 3 and row 0. This activity then finishes.
        RunTimeData.getInstance().setAppointmentRefreshStatusFlg(true)
        val mainPage = Intent(this, LandingPageActivity::class.java)
        mainPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val intent = Intent(this, KpUserMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("KPLandingPageTabPosition", 3)
        intent.putExtra("KPLandingPageRowPosition", 0)
        RunTimeData.getInstance().setApptListType(1)
        val myIntents = arrayOf(mainPage, intent)
        startActivities(myIntents)
        finish()
    }

    fun initNeedHelpViews() {
        // Must run after mFilterButton and mNeedHelpSchFilter are assigned, because it sets their
        // click listeners. The help text starts invisible, and onBackPressed shows it again when
        // it pops the schedule fragment.
        mTxtNeedHelpSch = findViewById<View>(R.id.txt_need_help_sch) as TextView
        mFooterCallIcn = findViewById(R.id.footer_call_icn)
        mTxtNeedHelpSch.typeface = mFontMediumTypeFace
        mTxtNeedHelpSch.setOnClickListener(this)
        mFooterCallIcn.setOnClickListener(this)
        mFilterButton.setOnClickListener(this)
        mNeedHelpSchFilter.setOnClickListener(this)
        mTxtNeedHelpSch.visibility = View.INVISIBLE
    }

    fun getCurrentFragment(): Fragment? {
        // Returns whatever fragment occupies fragment_container, or null when none has been added.
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment != null) return currentFragment
        return null
    }

    /**
     * Applies the care path title from the given bundle.
     */
    fun restoreCarePathTitle(mBundle: Bundle) {
        mTxtCarePathTitle.typeface = mFontBoldTypeFac
        // If php_care_path_title is missing, the text is set to null, which shows an empty title.
        // handleTerminateSearch and loadBookings later read this text.
        mTxtCarePathTitle.text = mBundle.getString("php_care_path_title")
    }

    /**
     * This method is used to apply resources to Views.
     */
    fun applyResourceText() {
        // The guard only protects the map. The views are lateinit and must already be found, which
        // is why onCreate calls this after initNeedHelpViews.
        if (this::mResourceMap.isInitialized) {
            mTxtNeedHelpSch.text = Utils.getStringOnKey(mContext, mResourceMap,
                        "need_help_scheduling")
            mTxtNeedHelpSch.contentDescription = Utils.getStringOnKey(mContext, mResourceMap,
                        "appt_need_help_scheduling")
            mImgCloseButton.contentDescription = Utils.getStringOnKey(
                    this, mResourceMap, "appt_tap_to_go_out_of_booking_flow")
            mGoBackBtn.contentDescription = Utils.getStringOnKey(this, mResourceMap, "tap_to_go_back")
        }
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        var isConsumed = false
        // A PhpScheduleFragment in the container gets the first chance to handle the press. If it
        // returns true, nothing else happens.
        if (currentFragment is PhpScheduleFragment) {
            isConsumed = currentFragment.handleOnBackPress()
        }
        if (isConsumed) {
            return
        }
        // Set on every back press that the fragment did not consume, before the back stack is
        // inspected.
        RunTimeData.getInstance().setDestroyed(true)
        // Check if the backStack is popped when user clicks on the Phone Back-Press button.
        if (supportFragmentManager.backStackEntryCount == 1) {
            // With exactly one back-stack entry, the "schedule" fragment is popped and the call
            // footer restored. The one exception is reasonsLaunchedDirectly: then the press leaves
            // the flow instead.
            val bookingsFrag = supportFragmentManager.findFragmentByTag("schedule")
            // reasonsLaunchedDirectly is a companion flag shared by all instances. When it is set,
            // the single entry counts as the start of the flow.
            if (bookingsFrag is BookingScheduleFragment && !reasonsLaunchedDirectly) {
                RunTimeData.getInstance().resetSearchFilterDays()
                supportFragmentManager.popBackStack()
                mCallFooterLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.getcarebackground_color))
                mCallFooterLayout.visibility = View.VISIBLE
                mTxtNeedHelpSch.visibility = View.VISIBLE
                mFilterFooterLayout.visibility = View.GONE
            } else {
                // Exit path. terminateBooking runs first and reads the terminate data saved in
                // shared preferences. The search and booking state is reset after it.
                // reasonsLaunchedDirectly is cleared so the next launch starts from false.
                terminateBooking()
                reasonsLaunchedDirectly = false
                clearSearchState()
                RunTimeData.getInstance().setTriggerTerminateSearch(false)
                Utils.resetParametersForTerminateSearch()
                RunTimeData.getInstance().resetSearchFilterDays()
                AppConstants.resetBookingFlowContents()
                finish()
                Utils.doExitScreenAnimation(this)
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // With more than one entry, if the php schedule fragment is present, its filter footer
            // slides up, its overlay becomes clickable again and the call footer is hidden.
            // Exactly one entry is popped either way.
            val searchFilterFragment = supportFragmentManager.findFragmentByTag("php_schedule")
            if (searchFilterFragment is PhpScheduleFragment) {
                searchFilterFragment.slideUp(mFilterFooterLayout)
                searchFilterFragment.overlayView?.isClickable = true
                mCallFooterLayout.visibility = View.GONE
                AppointmentUtils.calendar = null;
                mCallFooterLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.getcarebackground_color
                    )
                )
            }
            supportFragmentManager.popBackStack()
        } else { // handling back press for booking activity stack
            /* This condition will execute back press operation from
            booking activity. */
            terminateBooking()
            Utils.resetTgtMrnAndSessionContextId()
            clearSearchState()
            RunTimeData.getInstance().setTriggerTerminateSearch(false)
            Utils.resetParametersForTerminateSearch()
            RunTimeData.getInstance().resetSearchFilterDays()
            AppConstants.resetBookingFlowContents()
            super.onBackPressed()
        }
    }

    private fun exitBookingFlow() {
        // Used to reset the navigation flow when the user leaves the booking flow
        if(RunTimeData.getInstance().isComingFromCovidVaccineOptions()){
            RunTimeData.getInstance().setBookingCloseButtonClicked(true);
            RunTimeData.getInstance().setComingFromCovidVaccineOptions(false);
        }
        // Runs after the user picks Leave in the close dialog. It terminates the booking, hides
        // the keyboard, resets the search through handleTerminateSearch, marks the appointment
        // close button as clicked, then finishes with the exit animation.
        terminateBooking()
        Utils.resetTgtMrnAndSessionContextId()
        Utils.hideSoftKeyboard(this)
        handleTerminateSearch()
        RunTimeData.getInstance().resetSearchFilterDays()
        AppConstants.resetBookingFlowContents()
        RunTimeData.getInstance().setAppointmentCloseButtonClicked(true)
        finish()
        Utils.doExitScreenAnimation(this)
    }

    /**
     * Handles the terminate search parameters for different scenarios.
     */
    fun handleTerminateSearch() {
        // The search state is cleared whenever RunTimeData's trigger flag is set. Each of the
        // three checks resets the flag, so at most one of them acts. For example, with title
        // "mammogram", two back-stack entries and the flag true, the first two checks skip and the
        // last one clears.
        val currentTitle = mTxtCarePathTitle.text.toString()
        // Reset the saved search parameters with default values
        if (!currentTitle.equals(getString(R.string.mammogram), ignoreCase = true)) {
            if (supportFragmentManager.backStackEntryCount == 1 &&
                RunTimeData.getInstance().isTriggerTerminateSearch()
            ) {
                clearSearchState()
                RunTimeData.getInstance().setTriggerTerminateSearch(false)
                Utils.resetParametersForTerminateSearch()
            }
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount == 1) {
                if (RunTimeData.getInstance().isTriggerTerminateSearch()) {
                    clearSearchState()
                    RunTimeData.getInstance().setTriggerTerminateSearch(false)
                    Utils.resetParametersForTerminateSearch()
                }
            }
        }
        if (RunTimeData.getInstance().isTriggerTerminateSearch()) {
            clearSearchState()
            RunTimeData.getInstance().setTriggerTerminateSearch(false)
            Utils.resetParametersForTerminateSearch()
        }
    }

    fun clearSearchState() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset to false in onDestroy.
        AppConfig2.isBookingFlowActive = true
        // securing the booking flow by disabling the screenshot feature on Android phones
        if (AppConfig2.isSecureFlagEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // The layout must be set before any findViewById below.
        setContentView(R.layout.appt_schedule_activity_layout)
        mContext = this
        // Loaded before any Utils.getStringOnKey call in this method.
        mResourceMap = Utils.initializeLocale(this)
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        handler = Handler(Looper.getMainLooper())

        // Set the Font for Text
        fontRegularTypeface = Utils.setFontStyle(this,
            "Roboto-Regular.ttf"
        )
        mFontBoldTypeFac = Utils.setFontStyle(this, "Roboto-Bold.ttf")
        // mFontMediumTypeFace is what the help text, the "need help" filter text and the filters
        // button use.
        mFontMediumTypeFace = Utils.setFontStyle(this, "Roboto-Bold.ttf")
        mTxtCarePathTitle = findViewById(R.id.txt_appt_carepath_title)
        mImgCloseButton = findViewById(R.id.appt_dismiss_imageview)
        mGoBackBtn = findViewById(R.id.appt_go_back_imageview)
        loadingProgressBar = findViewById(R.id.loading_progressBar)
        fragmentContainer = findViewById(R.id.fragment_container)
        mImgCloseButton.setOnClickListener(this)
        mGoBackBtn.setOnClickListener(this)
        mFragmentManager = supportFragmentManager
        mFrontController = FrontController.getInstance()
        bundle = intent.extras
        if (bundle != null) {
            // Each facility extra is copied into RunTimeData only when its key exists and its
            // value is non-null. A missing key leaves the earlier RunTimeData value as it was.
            if (bundle!!.containsKey("oldFac") && bundle!!.getString("oldFac") != null){
                RunTimeData.getInstance().setOldFacilitySelected(bundle!!.getString("oldFac"))
            }
            if (bundle!!.containsKey("selectedFac") && bundle!!.getString("selectedFac") != null){
                RunTimeData.getInstance().setSelectedFacFromApptSlotsScreen(bundle!!.getString("selectedFac"))
            }
            if (bundle!!.containsKey("selectedFacId") && bundle!!.getString("selectedFacId") != null){
                RunTimeData.getInstance().setSelectedFacIdStrFromApptSlotsScreen(
                    bundle!!.getString("selectedFacId"))
            }
            if (bundle!!.containsKey("from_member_selection_screen")) {
                clearAppointmentSource = !bundle!!.getBoolean("from_member_selection_screen")
            }
        }
        if (bundle != null) {
            // Runs before loadBookings, which copies the title text back into the bundle as
            // php_care_path_title.
            restoreCarePathTitle(bundle!!)
        }
        mFilterFooterLayout = findViewById(R.id.main_footer_layout_filter)
        mCallFooterLayout = findViewById(R.id.footer_layout)
        mNeedHelpSchFilter = findViewById(R.id.txt_need_help_sch_filter)
        mNeedHelpSchFilter.text = Utils.getStringOnKey(this, mResourceMap,
                "need_help")
        mNeedHelpSchFilter.typeface = mFontMediumTypeFace
        mFilterButton = findViewById(R.id.filters)
        mFilterButton.typeface = mFontMediumTypeFace
        mFilterButton.text = Utils.getStringOnKey(this, mResourceMap, "filters")
        fragmentContainerFrame = findViewById(R.id.fragment_container)
        // Called after mNeedHelpSchFilter and mFilterButton are assigned, because it attaches
        // their click listeners.
        initNeedHelpViews()
        applyResourceText()

        // ViewModel providing the bookings LiveData.
        mP2CViewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)

        //Load the appropriate fragment initially
        loadBookings()
    }

    /**
     * Loads the bookings and shows the schedule fragment for them.
     */
    fun loadBookings() {
        // The relationship id and chart id are computed before the null check. A null bundle
        // passes a null MRN here. spid must be non-null, because the call below unwraps it with
        // !!.
        val phpSelectedMRN = Utils.getRelationshipIdOnMrnInJsonFormat(
            mContext, bundle
                ?.getString("php_member_mrn")
        )
        val spid = mFrontController.getChartId(mContext,
            mFrontController.getMRN(mContext))
        // Without intent extras, nothing is requested and the fragment container stays empty.
        if (bundle == null) {
            return
        }
        // Both values default to an empty string when the extra is missing.
        val phpBookingCr = bundle!!.getString("php_bookingcode", "")
        val phpSelectedMember = bundle!!.getString("php_member_mrn", "")
        val mLiveDataBookings = mP2CViewModel.getBookings(
            mContext, phpBookingCr, "", phpSelectedMRN,
            spid!!, false, phpSelectedMember
        )
        // The observer runs while the activity is at least started. Each emission with a non-empty
        // list builds and replaces the fragment again.
        mLiveDataBookings.observe(this) { mBookings ->
            if (mBookings == null) {
                showBookingApiErrorAlert()
                return@observe
            }
            // Only the first booking is used. If it does not ask for location selection, it must
            // already carry a facility id; otherwise the error alert is shown.
            if (mBookings.bookings != null && mBookings.bookings!!.isNotEmpty()) {
                if (mBookings.bookings?.get(0) != null && !mBookings.bookings!!.get(0)!!.showLocationSelection){
                    val phpItemFaci = mBookings.bookings?.get(0)?.facilityId
                    if (Utils.isEmpty(phpItemFaci)) {
                        showBookingApiErrorAlert()
                        return@observe
                    }
                }
                AppLogger.info("Booking " + mBookings.bookings?.get(0)?.showLocationSelection)
                val ft = mFragmentManager.beginTransaction()
                val fragment: Fragment = BookingScheduleFragment()
                // These values are written into the activity's own bundle, so they stay there
                // after this call. php_bookingcode is replaced by the returned bookingType,
                // overwriting the code read above.
                bundle!!.putBoolean("book_for_someone", false)
                bundle!!.putString("php_care_path_title", mTxtCarePathTitle.text.toString())
                bundle!!.putString("php_bookingcode", mBookings.bookings?.get(0)?.bookingType)
                bundle!!.putString("patientDeploymentUri", mFrontController.getDeploymentURI(mContext))
                bundle!!.putString("bookingClassificationId", mBookings.bookings?.get(0)?.classificationId)
                bundle!!.putString("bookingRespCd", mBookings.bookings?.get(0)?.bookingRespCd)
                if (mBookings.bookings!=null && mBookings.bookings!!.get(0)!=null) bundle!!.putBoolean("showLocationSelection", mBookings.bookings!!.get(0)!!.showLocationSelection)
                bundle!!.putString("bookingScriptId", mBookings.bookings?.get(0)?.bookingScriptId)
                bundle!!.putString("sessionId", "")
                bundle!!.putString("apptType", "")
                // Facility fields are added in two cases. First: the booking skips location
                // selection and the extras mark the facility as both fixed and enforced. Second:
                // the booking type equals the configured bump_booking_code, ignoring case.
                // Example: has_fixed_fac true, facEnforce false and a type other than bump adds no
                // facility fields.
                if (((mBookings.bookings?.get(0) != null && !mBookings.bookings!!.get(0)!!.showLocationSelection && (bundle!!.getBoolean("has_fixed_fac")) && (bundle!!.getBoolean("facEnforce")))) || (mBookings.bookings?.get(0)?.bookingType != null) && mBookings.bookings?.get(0)?.bookingType.equals(
                        Utils.getConfigValueForKey("APPT", "bump_booking_code", mContext), ignoreCase = true)) {
                    val phpItemFaci = mBookings.bookings?.get(0)?.facilityId
                    // The provider list is empty when AppConstants has no booking facilities or
                    // providers. The preferred-facility check then runs against that empty list.
                    val providerList = ArrayList<BookingProviders?>()
                    val bookingFacilities: BookingFacilities? = AppConstants.getBookingFacilities()
                    if (bookingFacilities != null && bookingFacilities.providersList != null) {
                        bookingFacilities.providersList?.let { providerList.addAll(it) }
                    }
                    bundle!!.putString("php_item_facID", phpItemFaci)
                    val isPreferredFac: Boolean =
                        AppointmentUtils.isFacilityPreferredFacility(providerList, phpItemFaci)
                    bundle!!.putBoolean("isPreferredFaqcilitySelected", isPreferredFac)
                    bundle!!.putString(
                        "facilityDeploymentUri",
                        mBookings.bookings?.get(0)?.facilityDeploymentURI
                    )
                }
                AppConstants.setPhpBookingReasonCalledFirstTime(true)
                val data = Bundle()
                // data is a separate copy of bundle. Anything the bump listener writes into data
                // reaches the fragment arguments but not the activity's bundle.
                data.putAll(bundle)
                if (mBookings.bookings?.get(0)?.bookingType != null && mBookings.bookings?.get(
                        0
                    )?.bookingType.equals(
                        Utils.getConfigValueForKey("APPT", "bump_booking_code", mContext),
                        ignoreCase = true
                    )) {
                    // For a bump booking, the member given by the php_member_mrn extra is
                    // validated. On failure, the listener puts an error message into data under
                    // bump_booking_error.
                    val bumpBookingValidator = BumpBookingValidator(bundle!!.getString("php_member_mrn"))
                    bumpBookingValidator.validateUser(mContext, BumpBookingValidationListener(data, this))
                }
                fragment.arguments = data
                // The transaction is skipped once the activity is finishing.
                if (!isFinishing) {
                    ft.setCustomAnimations(
                        R.anim.transition_slide_in,
                        R.anim.transition_fade_out,
                        R.anim.transition_fade_in,
                        R.anim.transition_slide_out
                    )
                    // The tag "schedule" is what onBackPressed looks up. This transaction does not
                    // call addToBackStack, so the replace adds no back-stack entry.
                    ft.replace(R.id.fragment_container, fragment, "schedule")
                    ft.commit()
                }
            } else {
                // A null or empty bookings list also shows the error alert.
                showBookingApiErrorAlert()
            }
        }
    }

    /**
     * The confirm listener relaunches the landing page through refreshAppts. The dismiss listener
     * resets the booking contents and finishes, and showBookingApiErrorAlert passes it to its
     * dialog.
     */
    val onConfirmListener = DialogInterface.OnClickListener { dialog, which -> refreshApptsOnConfirm(dialog, which) }
    val onDismissListener = DialogInterface.OnClickListener { dialog, which -> finishOnDismiss(dialog, which) }
    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * The Leave action of the close dialog. The dialog is dismissed before the flow exits.
     */
    private fun leaveAndExit(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        exitBookingFlow()
    }

    private fun refreshApptsOnConfirm(dialog: DialogInterface, which: Int) {
        refreshAppts()
    }

    private fun finishOnDismiss(dialog: DialogInterface, which: Int) {
        // This ends the screen without calling terminateBooking or resetting the search state.
        dialog.dismiss()
        AppConstants.resetBookingFlowContents()
        finish()
    }

    /**
     * Displays the booking api error alert.
     */
    private fun showBookingApiErrorAlert() {
        // Single-button alert with an empty title. onDismissListener is passed with the OK label,
        // so acknowledging the error resets the booking contents and closes the activity.
        val errorMessage = Utils.getStringOnKey(mContext, mResourceMap, "slots_error_msg_other_than_200_to_299")
        val ok = Utils.getStringOnKey(mContext, mResourceMap, "ok_text")
        val alert = AlertDialogHelper(
            this, "", errorMessage, ok, onDismissListener,
            null, null
        )
        alert.showDialog()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The close image asks for confirmation first. Stay only dismisses the dialog; Leave
            // runs exitBookingFlow. The caps and font changes to the buttons are applied after
            // showDialog.
            R.id.appt_dismiss_imageview -> {
                val exitTitle = Utils.getStringOnKey(mContext, mResourceMap, "appointment_closing_popup_title")
                val exitMessage = Utils.getStringOnKey(mContext, mResourceMap, "appointment_closing_popup_description_v_8_2")
                val btnLabelNo = Utils.getStringOnKey(mContext, mResourceMap, "appointment_closing_popup_button_stay")
                val btnLabelYes = Utils.getStringOnKey(mContext, mResourceMap, "appointment_closing_popup_button_leave")
                val alertDialogHelperExit = AlertDialogHelper(this, exitTitle, exitMessage, btnLabelNo,
                        { dialog, which -> dismissDialog(dialog, which) }, btnLabelYes, { dialog, which ->
                    leaveAndExit(
                        dialog,
                        which
                    )
                })
                alertDialogHelperExit.showDialog()
                alertDialogHelperExit.disableAllCapsTextForButtons()
                alertDialogHelperExit.setBoldFontForPositiveButton()
                alertDialogHelperExit.setRegularFontForNegativeButton()
            }
            R.id.appt_go_back_imageview -> {
                // The back image follows the same onBackPressed logic as the hardware back button,
                // after hiding the keyboard.
                Utils.hideSoftKeyboard(this)
                onBackPressed()
            }
            // The call icon and both help texts open the same advice call dialog.
            R.id.footer_call_icn, R.id.txt_need_help_sch, R.id.txt_need_help_sch_filter -> {
                val callDialogTitle = Utils.getStringOnKey(mContext, mResourceMap, "appt_advice_title")
                val callDialogMessage = Utils.getStringOnKey(mContext, mResourceMap, "call_to_get_advice_and_schedule_appointments")
                val callUs = Utils.getStringOnKey(mContext, mResourceMap, "appt_advice_number")
                Utils.showCallAlertDialogForAppointmentFlow(
                    mContext, callDialogTitle, callDialogMessage,
                    callUs, supportFragmentManager
                )
            }
            R.id.filters -> {
                // The calendar is cleared even when no php schedule fragment is present. Only an
                // existing fragment receives the filter click.
                val phpScheduleFragment = supportFragmentManager.findFragmentByTag("php_schedule") as PhpScheduleFragment?
                AppointmentUtils.calendar = null
                phpScheduleFragment?.callFilterButtonClick()
            }
        }
    }

    fun terminateBooking() {
        // Does nothing unless TerminateDataManager has saved terminate data. The string fields
        // pass through Utils.handleStrNull, and the object fields are passed as stored to the
        // terminate API.
        if (TerminateDataManager.retrieveTerminateDateFromSharedPref(this) != null) {
            val tdc = TerminateDataManager.retrieveTerminateDateFromSharedPref(this)
            if (tdc != null) {
                val bookingEventType = Utils.handleStrNull(tdc.bookingType)
                val mrn = Utils.handleStrNull(tdc.mrn)
                val facId = Utils.handleStrNull(tdc.facilityID)
                var terminateReferralObj = tdc.terminateReferral
                val stateHolderObj = tdc.stateHolderObj
                var bookForSomeoneElse = tdc.isBookForSomeoneElse
                var bookForSomeoneMrn = Utils.handleStrNull(tdc.bookForSomeoneMrn)
                var eConsultJessionId = Utils.handleStrNull(tdc.eConsultJsessionId)
                var contextId = Utils.handleStrNull(
                    tdc.contextId
                )
                var slotState = Utils.handleStrNull(
                    tdc.slotState
                )
                TerminateDataManager.callTerminateApi(
                    this, bookingEventType, mrn, facId,
                    terminateReferralObj, stateHolderObj, bookForSomeoneElse,
                    bookForSomeoneMrn, eConsultJessionId, contextId,
                    slotState
                )
            }
        }
    }

    override fun onErrorCode99CallBack(isFromLockApi: Boolean) {
        // Forwards to the php schedule fragment, if present, so it can refresh its slots, along
        // with whether the error came from the lock API. The calendar is cleared first.
        val phpScheduleFragment = supportFragmentManager.findFragmentByTag("php_schedule") as PhpScheduleFragment?
        AppointmentUtils.calendar = null
        phpScheduleFragment?.errorRefereshSlots(isFromLockApi)
    }

    companion object {
        /**
         * A companion field, so it is shared by every instance and keeps its value across launches
         * while the process lives. onBackPressed reads it and clears it on its single-entry exit
         * path.
         */
        var reasonsLaunchedDirectly = false
    }
}
