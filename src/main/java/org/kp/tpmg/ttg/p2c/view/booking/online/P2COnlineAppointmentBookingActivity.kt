/*
 * Hosts an online appointment-booking flow: one fragment container, a toolbar with close and back
 * buttons, and two footers that are shown or hidden depending on the screen. If the launch extras
 * carry a non-empty "wprid", loadProfiles watches the profile list and calls bookForMember for
 * each member whose id matches. bookForMember checks access and the network, fetches bookings and,
 * from the first booking, opens either the facilities fragment, the scripts fragment (after a
 * facilities request) or an error dialog. Without a "wprid", openInitialFragment shows a
 * ScheduleFragment when the "fragment" extra is 110. mBundle is shared state: it is written to and
 * handed as arguments to each fragment this activity shows. showProgressBar and hideProgressBar
 * must be called in pairs, because the window ignores touches in between.
 */
package org.kp.tpmg.ttg.p2c.view.booking.online

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper as ConfirmationDialog
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import app.appointment.booking.ui.EmergencyFragment as MedicalEmergencyFragment
import org.kp.tpmg.preventivecare.alpha.viewmodel.ProfileViewModel
import org.kp.tpmg.ttg.p2c.callbacks.P2CCallbacks
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.models.json.bookings.BookingBaseClass
import org.kp.tpmg.ttg.p2c.utils.TerminateDataManager
import org.kp.tpmg.ttg.p2c.view.booking.php.SlotFragment
import org.kp.tpmg.ttg.p2c.view.booking.scripts.ScriptsFragment
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * Clicks on the toolbar and footer views are handled in onClick. onErrorCode99CallBack and
 * onPermissionDenied are overrides from its supertypes and pass their work on to the slot fragment
 * or to PermissionUtils.
 */
class P2COnlineAppointmentBookingActivity : KPBaseActivity(), View.OnClickListener, P2CCallbacks {
    /**
     * All lateinit fields are assigned in onCreate, so reading them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFontBoldTypeFace: Typeface
    lateinit var mFontMediumTypeFace: Typeface
    lateinit var mToolbar: Toolbar
    lateinit var mImgCloseButton: ImageView
    lateinit var mImgBackButton: ImageView
    lateinit var mScheduleApptTxt: TextView
    /**
     * Localized strings keyed by name and read through Utils.getStringOnKey. It is built in
     * onCreate and rebuilt in onResume when Utils.isLocaleChanged reports a change.
     */
    lateinit var mResourceMap: Map<String, String>
    lateinit var mHelpSchedulingTxt: TextView
    lateinit var mImgFooterIcn: ImageView
    lateinit var mMainFooterLayout: RelativeLayout
    /**
     * Footer with the "need help" and Filters buttons. onBackPressed slides it up through the slot
     * fragment, or hides it.
     */
    lateinit var mFilterFooterLayout: LinearLayout
    lateinit var  mNeedHelpSchFilter: Button
    lateinit var mFilterButton: Button
    lateinit var mViewModel: AppointmentViewModel
    lateinit var mProgressBar: ProgressBar
    /**
     * Set only when the launch extras hold a non-empty "wprid". It is the string that profile ids
     * are matched against in loadProfiles. launchScriptsFragment also uses it to decide whether to
     * add a back-stack entry.
     */
    var wprId: String? =null

    /**
     * Launch extras, or an empty Bundle. The same instance is given as arguments to the schedule,
     * facilities and scripts fragments, so a key written for one screen stays visible to the
     * screens after it.
     */
    lateinit var  mBundle: Bundle

    /**
     * The order matters: the locale map must be loaded before any getStringOnKey call, and every
     * view must be found before listeners or fonts are set on it. The route chosen at the end
     * depends on mBundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is applied before the content view is set. onResume applies it again, so it
        // is in force whenever the screen is visible.
        if (AppConfig2.isScreenSecureEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(R.layout.appt_online_booking_activity)
        // Scoped to this activity, so the ViewModelProvider(this) lookup in bookForMember returns
        // this same instance.
        mViewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)
        // Every getStringOnKey call below reads this map, so this line has to run first.
        mResourceMap = Utils.initializeLocale(this)
        // Logs a page_view analytics event for this screen once per onCreate.
        AnalyticsTracker.getInstance()?.logCJAEvent(applicationContext, "page_view", null, "","P2COnlineAppointmentBookingActivity", "Php List Screen" , null,"", "Schedule Appointment", "Appointments", "Appointments List","")
        mFontBoldTypeFace = Utils.setFontStyle(this, "Roboto-Bold.ttf")
        mFontMediumTypeFace = Utils.setFontStyle(this, "Roboto-Medium.ttf")
        mProgressBar = findViewById(R.id.loading_progressBar)
        mToolbar = findViewById(R.id.tool_bar)
        mScheduleApptTxt = findViewById(R.id.txt_appt_title)
        // The toolbar becomes the support action bar so that supportActionBar is not null. It is
        // hidden a few lines below and shown again only in the medical-emergency case of
        // openInitialFragment.
        setSupportActionBar(mToolbar)
        mImgCloseButton = findViewById(R.id.appt_dismiss_imageview)
        mImgCloseButton.setOnClickListener(this)
        mImgBackButton = findViewById(R.id.appt_go_back_imageview)
        mImgBackButton.setOnClickListener(this)
        mImgFooterIcn = findViewById(R.id.footer_call_icn)
        mHelpSchedulingTxt = findViewById(R.id.txt_need_help_sch)
        mHelpSchedulingTxt.typeface = mFontMediumTypeFace
        // The visible text and the accessibility description use different resource keys.
        mHelpSchedulingTxt.text = Utils.getStringOnKey(this, mResourceMap, "need_help_scheduling")

        mHelpSchedulingTxt.contentDescription = Utils.getStringOnKey(this, mResourceMap, "appt_need_help_scheduling")

        //Call now icon and text callbacks
        mImgFooterIcn.setOnClickListener(this)
        // Both the call icon and the help text lead to the same call dialog in onClick.
        mHelpSchedulingTxt.setOnClickListener(this)


        //Bottom Filter Layout
        mMainFooterLayout = findViewById(R.id.main_footer_layout)
        // Both footers start in their layout's default state. openInitialFragment and
        // onBackPressed hide them on the screens handled there.
        mFilterFooterLayout = findViewById(R.id.main_footer_layout_filter)

        mNeedHelpSchFilter = findViewById(R.id.txt_need_help_sch_filter)

        // The filter footer shows the shorter "need_help" text but shares its content description
        // with the main help text.
        mNeedHelpSchFilter.text = Utils.getStringOnKey(this, mResourceMap, "need_help")
        mNeedHelpSchFilter.contentDescription = Utils.getStringOnKey(this,
            mResourceMap, "appt_need_help_scheduling"
        )

        //changing font to Roboto-bold for filter button
        mNeedHelpSchFilter.typeface = mFontBoldTypeFace


        mFilterButton = findViewById(R.id.filters)
        mFilterButton.typeface = mFontMediumTypeFace

        // Filters passes the click to the SlotFragment tagged "slot_fragment" through onClick. It
        // does nothing if that fragment is missing.
        mFilterButton.text = Utils.getStringOnKey(this, mResourceMap, "filters")
        mFilterButton.setOnClickListener(this)

        mNeedHelpSchFilter.setOnClickListener(this)
        //Bottom Filter Layout : END



        mBundle = if (intent.extras != null) intent.extras!! else  Bundle()

        // Turns off the translucent status bar so the color set on the next lines shows.
        // loadProfiles later switches to a different color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark_appt_referral)
        val actionBar = supportActionBar
        // The !! relies on setSupportActionBar above having installed the toolbar.
        actionBar!!.hide()
        mScheduleApptTxt.typeface = mFontMediumTypeFace
        mImgBackButton.contentDescription = Utils.getStringOnKey(this, mResourceMap, "tap_to_go_back")
        mImgCloseButton.contentDescription = Utils.getStringOnKey(this, mResourceMap, "appt_tap_to_go_out_of_booking_flow")
        // Example: the extra "wprid" = "A1" goes through loadProfiles and the member match. A
        // missing or empty "wprid" opens the initial fragment from the extras instead.
        if(mBundle.getString("wprid")!=null && (!Utils.isEmpty(mBundle.getString("wprid")))) {
            wprId = mBundle.getString("wprid");
            loadProfiles()
        } else {
            openInitialFragment(mBundle)
        }


    }
    /**
     * Switches the status bar color and title for the deep-link route, then observes the profile
     * list. Any member that matches wprId starts bookForMember.
     */
    fun loadProfiles() {

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        val apptTitle = findViewById<TextView>(R.id.txt_appt_title)
        // A Boolean flag compared with true, so false and null both give the standard title.
        if (RunTimeData.getInstance().bookForSomeoneElse == true) {
            apptTitle.text = Utils.getStringOnKey(
                this,
                mResourceMap,
                "schedule_an_appointment_for_someone_else"
            )
        } else {
            apptTitle.text = Utils.getStringOnKey(
                this,
                mResourceMap,
                "schedule_appt_title"
            )
        }

        // For "fragment" = 110 both footers are hidden, the same as openInitialFragment does for
        // the schedule screen.
        if (mBundle.getInt("fragment") == 110) {
            mMainFooterLayout.visibility = View.GONE
            mFilterFooterLayout.visibility = View.GONE
            val fragment = ScheduleFragment()
            fragment.arguments = mBundle
        }

        // The profile LiveData can emit more than once. Each emission rescans every profile and
        // can start another bookForMember request.
        val  profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        var  profiles : List<Members> = listOf()
        val profileListLiveData =  profileViewModel.getProfileListData(this)
        profileListLiveData.observe(this,  Observer { listOfProfiles ->
            profiles = listOfProfiles as List<Members>
            if(profiles.isEmpty()) {
                profiles = ArrayList()
            }
            // Logs the profile count and, for each profile, its ids. This helps trace why a wprId
            // did or did not match.
            AppLogger.info("MDOMyChartEvents.handleDeepLink : "+profiles?.size)
            for (itProfiles in profiles!!){
                AppLogger.info("MDOMyChartEvents.handleDeepLink : wprInternalId "+itProfiles?.wprInternalId)
                AppLogger.info("MDOMyChartEvents.handleDeepLink : mrn "+ itProfiles?.mrn)
                AppLogger.info("MDOMyChartEvents.handleDeepLink : myChartId "+itProfiles?.myChartId)
                // Null ids become empty strings. The isNotEmpty checks below stop an empty id from
                // matching, because every string contains the empty string.
                var wpr_internal_id =  itProfiles.wprInternalId ?: ""
                var window_id =  itProfiles.myChartId ?: ""
                // The match is a substring test, not equality. Example: wprId "X99-7" and
                // wprInternalId "99" match. Each matching profile calls bookForMember, so two
                // matches start two booking requests.
                if( wprId!=null && !Utils.isEmpty(wprId) && ((wpr_internal_id.isNotEmpty() && wprId!!.toString().contains(wpr_internal_id)) || (window_id.isNotEmpty() && wprId!!.toString().contains(window_id)))) {
                    bookForMember(itProfiles)
                }
            }
        })
    }
    /**
     * Access check, then network check, then the bookings request. The first booking decides what
     * comes next: the facilities fragment when location selection is wanted, a facilities request
     * then the scripts fragment when script selection is wanted, or an error dialog. Each route
     * ends by hiding the progress bar.
     */
    fun bookForMember(members : Members) {
        val viewModel = ViewModelProvider( this).get(AppointmentViewModel::class.java)
        val mrn = members.mrn
        val frontController =  FrontController.getInstance()

        // Access denied validation
        val userCanAccessOnlineBooking = frontController.isUserCanAccessOnlineBooking(this@P2COnlineAppointmentBookingActivity, mrn)
        if (userCanAccessOnlineBooking) {
            // When offline, no progress bar is shown and only the network alert appears.
            if (Utils.isNetworkAvailable(this@P2COnlineAppointmentBookingActivity)) {
                // Blocks touches until one of the observer branches below calls hideProgressBar.
                showProgressBar()
                // relationId is derived from the member's mrn. chartId and the last argument of
                // getBookings come from frontController.getMRN instead.
                val relationId = Utils.getRelationshipIdOnMrnInJsonFormat(this@P2COnlineAppointmentBookingActivity,mrn)

                val chartId = FrontController.getInstance().getChartId(this@P2COnlineAppointmentBookingActivity, frontController.getMRN(this@P2COnlineAppointmentBookingActivity))

                // The request uses the default online booking type and an empty second argument.
                // The observer below runs once for each value the LiveData emits.
                var bookingLiveData: LiveData<BookingBaseClass> =  viewModel.getBookings(this@P2COnlineAppointmentBookingActivity, Utilities.getDefaultOnlineBookingType(this@P2COnlineAppointmentBookingActivity, mResourceMap), "", relationId, chartId, false, frontController.getMRN(this@P2COnlineAppointmentBookingActivity))
                bookingLiveData.observe(this@P2COnlineAppointmentBookingActivity, Observer { bookingBasedClass ->
                    if (bookingBasedClass == null) {
                        hideProgressBar()
                        showBookingApiErrorAlert()
                    } else {
                        // A null or empty bookings list goes to the booking error alert. After
                        // this point only bookings[0] is read.
                        if (bookingBasedClass.bookings != null && !bookingBasedClass.bookings!!.isEmpty() ) {
                            // Continues only when the first booking asks for location selection or
                            // already has a non-blank facilityId. Otherwise it shows the booking
                            // error alert.
                            if ((bookingBasedClass.bookings?.get(0)?.showLocationSelection == true) || !bookingBasedClass.bookings?.get(0)?.facilityId.isNullOrBlank()) {
                                AppLogger.info("Booking "+bookingBasedClass.bookings?.get(0)?.showLocationSelection.toString())
                                // Resolves the patient deployment URI in order:
                                // frontController.getPatientDevelopmentId for the member's mrn,
                                // then the patientDeploymentURI of
                                // AppConstants.INSTANCE.bookingData, then the empty string.
                                var firstScreenFacilityDeploymentUri = "";
                                if(!Utils.isEmpty(frontController.getPatientDevelopmentId(this, members.mrn))) {
                                    firstScreenFacilityDeploymentUri = frontController.getPatientDevelopmentId(this, members.mrn)
                                } else if(AppConstants.INSTANCE.bookingData != null ) {
                                    if (!Utils.isEmpty(AppConstants.INSTANCE.bookingData?.patientDeploymentURI))
                                        firstScreenFacilityDeploymentUri = Utils.handleStrNull(AppConstants.INSTANCE.bookingData?.patientDeploymentURI)
                                }
                                // Location selection is checked before script selection, so a
                                // booking with both flags true goes to the facilities screen.
                                if(bookingBasedClass.bookings?.get(0)?.showLocationSelection == true) {
                                    hideProgressBar()
                                    // Copies the member and the first booking's fields into the
                                    // shared mBundle, which becomes the facilities fragment's
                                    // arguments. Keys such as "memeber_mrn" are spelled as written
                                    // here, and readers must use the same spelling.
                                    mBundle.putBoolean("book_for_someone", false)
                                    mBundle.putString("memeber_mrn",members.mrn)
                                    mBundle.putString("patientDeploymentUri",  Utils.handleStrNull(firstScreenFacilityDeploymentUri))
                                    mBundle.putString("bookingClassificationId",  bookingBasedClass.bookings?.get(0)?.classificationId)
                                    mBundle.putString("bookingRespCd",  bookingBasedClass.bookings?.get(0)?.bookingRespCd)
                                    mBundle.putString("facilityDeploymentUri",  bookingBasedClass.bookings?.get(0)?.facilityDeploymentURI )
                                    mBundle.putString("bookingScriptId",  bookingBasedClass.bookings?.get(0)?.bookingScriptId)
                                    mBundle.putString("appt_item_bookingcode",  bookingBasedClass.bookings?.get(0)?.bookingType)
                                    mBundle.putBoolean("showScriptSelection", bookingBasedClass.bookings?.get(0)?.showScriptSelection ?: false)
                                    mBundle.putString("php_item_facID",  bookingBasedClass.bookings?.get(0)?.facilityId)
                                    mBundle.putString("bookingRespCd",  bookingBasedClass.bookings?.get(0)?.bookingRespCd)
                                    val facilitScreenFragmentTransaction: FragmentTransaction =
                                        supportFragmentManager.beginTransaction()
                                    val apptOnlineBookingFacilitFrag =
                                        P2CApptOnlineBookingFaciltiesFragment()
                                    apptOnlineBookingFacilitFrag.arguments = mBundle
                                    facilitScreenFragmentTransaction.replace(
                                        R.id.fragment_container,
                                        apptOnlineBookingFacilitFrag,
                                        "facility_tag"
                                    )
                                    // Replaces the container under tag "facility_tag" without a
                                    // back-stack entry.
                                    facilitScreenFragmentTransaction.commit()
                                } else if(bookingBasedClass.bookings?.get(0)?.showScriptSelection == true) {

                                    // The deployment URI resolved above is passed as the
                                    // pcpServiceState argument of the facilities request.
                                    val pcpServiceState = Utils.handleStrNull(firstScreenFacilityDeploymentUri)
                                    // A second request. The progress bar from above stays on until
                                    // this observer gets a value.
                                    viewModel.getFacilities(this@P2COnlineAppointmentBookingActivity, Utilities.getDefaultOnlineBookingType(this@P2COnlineAppointmentBookingActivity, mResourceMap), pcpServiceState, relationId, chartId, false, frontController.getMRN(this@P2COnlineAppointmentBookingActivity)).observe( this@P2COnlineAppointmentBookingActivity, Observer { bookingFacility ->
                                        if (bookingFacility == null) {
                                            hideProgressBar()
                                            // A null facilities response shows the facility error
                                            // message and resets the booking flow contents. Unlike
                                            // showFacilityErrorAlert, it leaves
                                            // oldFacilitySelected unchanged.
                                            val errorMessage = Utils.getStringOnKey(this@P2COnlineAppointmentBookingActivity, mResourceMap, "booking_facility_error")
                                            val ok_text = Utils.getStringOnKey(this@P2COnlineAppointmentBookingActivity, mResourceMap, "ok_text")
                                            val dialog  = ConfirmationDialog(this@P2COnlineAppointmentBookingActivity, "", errorMessage, ok_text, DialogInterface.OnClickListener { dialog, which ->
                                                dialog.dismiss()
                                                AppConstants.resetBookingFlowContents()
                                            },null, null)
                                            dialog.showDialog()
                                        } else {
                                            // Facilities that are null or empty give the shared
                                            // facility error alert.
                                            if (bookingFacility == null || bookingFacility.facilities.isNullOrEmpty()) {
                                                hideProgressBar()
                                                showFacilityErrorAlert()
                                            } else {
                                                hideProgressBar()
                                                val memberMrn = members.mrn
                                                // When the member's mrn is null, the progress bar is
                                                // hidden but no fragment is launched.
                                                if (memberMrn != null) {
                                                    // The pcpServiceState from the facilities response,
                                                    // or "" when it is null, goes to the scripts
                                                    // fragment. The URI resolved above is passed too.
                                                    launchScriptsFragment(
                                                        memberMrn,
                                                        bookingBasedClass,
                                                        bookingFacility.pcpServiceState ?: "",
                                                        firstScreenFacilityDeploymentUri
                                                    )
                                                }
                                            }
                                        }
                                    })
                                } else {
                                    // The activity is finished once the user closes the dialog.
                                    hideProgressBar()
                                    // Uses the same message as showBookingApiErrorAlert. Its OK
                                    // handler also clears oldFacilitySelected before the flow
                                    // reset.
                                    val errorMessage = Utils.getStringOnKey(this@P2COnlineAppointmentBookingActivity, mResourceMap, "slots_error_msg_other_than_200_to_299")
                                    val ok_text = Utils.getStringOnKey(this@P2COnlineAppointmentBookingActivity, mResourceMap, "ok_text")
                                    ConfirmationDialog(this@P2COnlineAppointmentBookingActivity, "", errorMessage, ok_text, DialogInterface.OnClickListener { dialog, which ->
                                        dialog.dismiss()
                                        RunTimeData.getInstance().oldFacilitySelected = ""
                                        AppConstants.resetBookingFlowContents()
                                        finish()
                                    },null, null).showDialog()
                                }
                            } else {
                                // Reached when the first booking neither asks for a location nor
                                // carries a facilityId.
                                hideProgressBar()
                                showBookingApiErrorAlert()
                            }
                        } else {
                            hideProgressBar()
                            showBookingApiErrorAlert()
                        }
                    }
                })
            } else {
                Utils.showNetworkAlertWithLatestString(this@P2COnlineAppointmentBookingActivity)
            }
        } else {
            // Titles and message come from the locale map, so they follow the current language.
            val accessDeniedTitle = Utils.getStringOnKey(this, mResourceMap, "access_denied_title")
            val accessDeniedMsg = Utils.getStringOnKey(this, mResourceMap, "access_denied_msg")
            showAccessDeniedAlert(accessDeniedTitle, accessDeniedMsg)
        }
    }
    /**
     * The dialog cannot be cancelled, so the user has to choose Call or Cancel to close it.
     */
    fun showAccessDeniedAlert(title: String, msg: String) {

        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this@P2COnlineAppointmentBookingActivity, R.style.AppCompatAlertDialogStyle)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setCancelable(false)
        val phoneCall = Utils.getStringOnKey(this, mResourceMap, "call");
        val cancel = Utils.getStringOnKey(this, mResourceMap, "cancel_text");
        // Call goes to onCallConfirmed, which dials only if call permission is already granted.
        alertDialogBuilder.setPositiveButton(phoneCall, onCallConfirmed(this@P2COnlineAppointmentBookingActivity))
        alertDialogBuilder.setNegativeButton(cancel, onCancelCallClicked())
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
    /**
     * Used by onRequestPermissionsResult when a request is denied and the system will not show a
     * rationale.
     */
    private  fun onPermissionDeniedNeverAskAgain(currentRequestCode: Int) {
        val msg = PermissionUtils.permissionDeniedMessage(currentRequestCode, this@P2COnlineAppointmentBookingActivity)
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
            this@P2COnlineAppointmentBookingActivity,
            msg
        )
    }

    /**
     * Cancel resets the RunTimeData click flag to false before closing the dialog.
     */
    private fun onCancelCallClicked(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            RunTimeData.getInstance().setClickFlg(false)
            dialog.dismiss()
        }
    }

    /**
     * Stores the number as pendingCallNumber before the permission check. It is cleared only when
     * the check passes, so if permission is missing the number stays stored in RunTimeData.
     */
    private fun onCallConfirmed( context: P2COnlineAppointmentBookingActivity): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            RunTimeData.getInstance().pendingCallNumber = Utils.getStringOnKey(context, mResourceMap, "call_18004644000")
            if (PermissionUtils.checkCallPermission(context) ) {
                RunTimeData.getInstance().pendingCallNumber = null
                if(Utils.isCallOptionAvailable(context)) {
                    // The dial string is the "tel" value followed by the number value, both read
                    // from the locale map.
                    val dial = Utils.getStringOnKey(context, mResourceMap, "tel") + Utils.getStringOnKey(context, mResourceMap, "call_18004644000")
                    // ACTION_CALL starts the call at once and needs the call permission checked
                    // above.
                    val intent = Intent(Intent.ACTION_CALL, Uri.parse(dial))
                    context.startActivity(intent)
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Acts only when args has "fragment" = 110. In every other case it commits a transaction with
     * no operations. If a ScheduleFragment already has the tag "TAG_SCHEDULE", it only adjusts the
     * chrome and returns without committing.
     */
    private fun openInitialFragment(args: Bundle) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (args.getInt("fragment") == 110) {
            val scheduleFragment =
                fragmentManager.findFragmentByTag("TAG_SCHEDULE")
            // A fragment with this tag that is not a ScheduleFragment fails both tests below, so
            // nothing is added.
            if (scheduleFragment != null && scheduleFragment is ScheduleFragment) {
                mMainFooterLayout.visibility = View.GONE
                mFilterFooterLayout.visibility = View.GONE
                // The medical-emergency flag is used once: the action bar is shown, the header
                // layout hidden, the status bar recolored, and the flag cleared.
                if (RunTimeData.getInstance().isFromMedicalEmergency) {
                    val actionBar = supportActionBar
                    actionBar?.show()
                    val dateHeaderTextView = findViewById<RelativeLayout>(R.id.appt_layout)
                    dateHeaderTextView.visibility = View.GONE
                    val window = window
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
                    RunTimeData.getInstance().isFromMedicalEmergency = false
                } else {
                    val actionBar = supportActionBar
                    actionBar?.hide()
                }
                return
            } else if (scheduleFragment == null) {
                mMainFooterLayout.visibility = View.GONE
                mFilterFooterLayout.visibility = View.GONE
                // The new ScheduleFragment receives the same args Bundle, which in onCreate is
                // mBundle itself.
                val fragment = ScheduleFragment()
                fragment.arguments = args
                var isGetCareAppointmentBookingConfirmationC6: Boolean = false;
                // Compares "comingFrom" with the get_care string resource, ignoring case. A
                // missing "comingFrom" leaves the flag false.
                if(mBundle.getString("comingFrom") != null) {
                    val POS_OF_LOGIN : String = getString(R.string.get_care)
                    isGetCareAppointmentBookingConfirmationC6 = (POS_OF_LOGIN.equals(mBundle.getString("comingFrom"),true))
                }
                // Always written, so a false value clears any flag left over from an earlier flow.
                RunTimeData.getInstance().setGetCareApptBookingConfirmed(isGetCareAppointmentBookingConfirmationC6)

                fragmentTransaction.replace(R.id.fragment_container, fragment, "TAG_SCHEDULE")
            }
        }
        // Runs in both the 110 case and the other cases. Only the early return above skips it.
        fragmentTransaction.commit()
    }

    /**
     * Undoes showProgressBar. Without it the window stays untouchable.
     */
    fun hideProgressBar() {
        mProgressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
    fun showProgressBar() {
        mProgressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stops the window from receiving any touch while a request is pending.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
    /**
     * Its OK handler clears oldFacilitySelected and resets the booking flow contents. It leaves
     * the activity open.
     */
    fun showFacilityErrorAlert() {
        val errorMessage = Utils.getStringOnKey(
            this@P2COnlineAppointmentBookingActivity, mResourceMap,
            "booking_facility_error"
        )
        val ok_text = Utils.getStringOnKey(
            this@P2COnlineAppointmentBookingActivity, mResourceMap,
            "ok_text"
        )
        val dialog = ConfirmationDialog(
            this@P2COnlineAppointmentBookingActivity, "", errorMessage, ok_text,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                RunTimeData.getInstance().oldFacilitySelected = ""
                AppConstants.resetBookingFlowContents()
            },null, null
        )
        dialog.showDialog()
    }
    /**
     * Its OK handler only resets the booking flow contents. Unlike the unsupported-booking dialog
     * in bookForMember, it neither finishes the activity nor clears oldFacilitySelected.
     */
    fun showBookingApiErrorAlert() {
        val errorMessage = Utils.getStringOnKey(
            this@P2COnlineAppointmentBookingActivity, mResourceMap,
            "slots_error_msg_other_than_200_to_299"
        )
        val ok_text = Utils.getStringOnKey(
            this@P2COnlineAppointmentBookingActivity, mResourceMap,
            "ok_text"
        )
        val dialog = ConfirmationDialog(
            this@P2COnlineAppointmentBookingActivity, "", errorMessage, ok_text,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                AppConstants.resetBookingFlowContents()
            },null, null
        )
        dialog.showDialog()
    }
    /**
     * Writes the first booking's fields, the member mrn and the two state strings into mBundle,
     * then shows ScriptsFragment under tag "schedule". onBackPressed uses that tag to refresh the
     * fragment's title.
     */
    fun launchScriptsFragment(mrn: String, bookingBaseClass: BookingBaseClass, pcpState: String, patientDeploymentURI : String) {
        val scriptsFragment = ScriptsFragment()
        val fm: FragmentManager = supportFragmentManager
        val fragTransaction =
            fm.beginTransaction()
        mBundle.putBoolean("book_for_someone", false)
        mBundle.putString("FACILITY_ID", bookingBaseClass?.bookings?.get(0)?.facilityId )
        // True when the first booking's facilityId belongs to
        // AppConstants.getBookingFacilities().providersList. That list may be null.
        mBundle.putBoolean("isPreferredFaqcilitySelected",
            AppointmentUtils.isFacilityPreferredFacility(AppConstants.getBookingFacilities()?.providersList, bookingBaseClass?.bookings?.get(0)?.facilityId))
        mBundle.putString("pcpServiceState", pcpState)

        mBundle.putString("bookingClassificationId",  bookingBaseClass?.bookings?.get(0)?.classificationId)
        mBundle.putString("bookingRespCd",  bookingBaseClass?.bookings?.get(0)?.bookingRespCd)
        mBundle.putString("patientDeploymentUri",  patientDeploymentURI)
        mBundle.putString("facilityDeploymentUri",  bookingBaseClass?.bookings?.get(0)?.facilityDeploymentURI )
        mBundle.putString("bookingScriptId",  bookingBaseClass?.bookings?.get(0)?.bookingScriptId)

        mBundle.putString("memeber_mrn",mrn)
        scriptsFragment.arguments = mBundle
        fragTransaction.replace(
            R.id.fragment_container,
            scriptsFragment, "schedule"
        )
        // When wprId is null or empty, the scripts screen gets a back-stack entry so that back
        // returns to the previous fragment. When wprId is set, it replaces the container without
        // an entry.
        if(Utils.isEmpty(wprId)) {
            fragTransaction.addToBackStack(null)
        }
        fragTransaction.commit()
    }
    /**
     * Counterpart of enableNavigationClicks. The toolbar stays inert until the two are called in
     * pairs.
     */
    fun disableNavigationClicks() {
        mImgCloseButton.isEnabled = false
        mImgBackButton.isEnabled = false
    }

    fun enableNavigationClicks() {
        mImgCloseButton.isEnabled = true
        mImgBackButton.isEnabled = true
    }

    /**
     * Clears the shared calendar, then asks the slot fragment to refresh its slots. It does
     * nothing if no fragment has the tag "slot_fragment".
     */
    override fun onErrorCode99CallBack(isFromLockApi: Boolean) {
        AppointmentUtils.calendar = null
        val slotFragment = supportFragmentManager.findFragmentByTag(
            "slot_fragment"
         ) as SlotFragment?
        slotFragment?.errorRefereshSlots(isFromLockApi)
    }

    /**
     * Dispatches by view id. Ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Stay only dismisses. Leave dismisses, runs dismissAppointment and plays the exit
            // animation. The button styling calls come after showDialog.
            R.id.appt_dismiss_imageview -> {
                val title = Utils.getStringOnKey(applicationContext, mResourceMap, "appointment_closing_popup_title")
                val desc = Utils.getStringOnKey(applicationContext, mResourceMap,  "appointment_closing_popup_description_v_8_2")
                val stay = Utils.getStringOnKey(applicationContext, mResourceMap, "appointment_closing_popup_button_stay")
                val leave = Utils.getStringOnKey(applicationContext, mResourceMap, "appointment_closing_popup_button_leave")
                val closePopup = ConfirmationDialog(this, title, desc, stay, DialogInterface.OnClickListener { dialog, which -> dialog?.dismiss() }, leave, DialogInterface.OnClickListener { dialog, which -> dialog?.dismiss()
                    dismissAppointment()
                    Utils.doExitScreenAnimation(this)
                })
                closePopup.showDialog()
                closePopup.disableAllCapsTextForButtons()
                closePopup.setBoldFontForPositiveButton()
                closePopup.setRegularFontForNegativeButton()
            }
            // Runs the same logic as the system back button, with the keyboard hidden first.
            R.id.appt_go_back_imageview -> {
                Utils.hideSoftKeyboard(this)
                onBackPressed()
                Utils.doExitScreenAnimation(this)
            }
            // Both views show the same advice call dialog.
            R.id.txt_need_help_sch, R.id.footer_call_icn-> {
                val adviceTitle = Utils.getStringOnKey(this, mResourceMap, "appt_advice_title")
                val numAdvice = Utils.getStringOnKey(this, mResourceMap, "please_call_need_help_sch_v_8_2")
                val apptAdvicePhoneNumber = Utils.getStringOnKey(this, mResourceMap, "appt_advice_number")
                Utils.showCallAlertDialogForAppointmentFlow(this, adviceTitle, numAdvice, apptAdvicePhoneNumber, supportFragmentManager)
            }
            // Logs a click event first, then shows the advice dialog with a different message key
            // from the main footer's.
            R.id.txt_need_help_sch_filter ->{

                logClickEvent("Need Help?")

                val adviceTitle = Utils.getStringOnKey(this, mResourceMap, "appt_advice_title")
                val numAdvice = Utils.getStringOnKey(this, mResourceMap, "call_to_get_advice_and_schedule_appointments")
                val apptAdvicePhoneNumber = Utils.getStringOnKey(this, mResourceMap, "appt_advice_number")
                Utils.showCallAlertDialogForAppointmentFlow(this, adviceTitle, numAdvice, apptAdvicePhoneNumber, supportFragmentManager)
            }
            // Clears the shared calendar before the slot fragment handles the filter click.
            R.id.filters -> {

                logClickEvent("Filters")

                AppointmentUtils.calendar = null
                val slotFragment = supportFragmentManager.findFragmentByTag(
                    "slot_fragment"
                ) as SlotFragment?
                slotFragment?.callFilterButtonClick()
            }
        }
    }


    /**
     * Sends a click_mart_element event with the same screen fields as the page_view in onCreate.
     * btnName names the button.
     */
    fun logClickEvent(btnName: String?){
        AnalyticsTracker.getInstance()?.logCJAEvent(applicationContext, "click_mart_element", null, "","P2COnlineAppointmentBookingActivity", "Php List Screen" , null,btnName, "Schedule Appointment", "Appointments", "Appointments List","")
    }

    /**
     * Clears the target mrn and session context, hides the keyboard and runs the view model's
     * dismissal. It then records that close was tapped.
     */
    fun dismissAppointment() {
        Utils.resetTgtMrnAndSessionContextId()
        Utils.hideSoftKeyboard(this)
        mViewModel.apptDismissFunctionality(this)
        RunTimeData.getInstance().setAppointmentCloseButtonClicked(true)
    }

    /**
     * Shown when the user denied the request but the system will still show a rationale.
     */
    override fun onPermissionDenied(currentRequestCode: Int) {
        val msg =
            PermissionUtils.permissionDeniedMessage(currentRequestCode, this@P2COnlineAppointmentBookingActivity)
        PermissionUtils.permissionDeniedDailogue(
            this@P2COnlineAppointmentBookingActivity,
            msg
        )
    }
    /**
     * Computed on each read. It is null when the container holds no fragment.
     */
    val currentFragment: Fragment?
        get() {
            val fragmentManager: FragmentManager = supportFragmentManager
            return fragmentManager.findFragmentById(R.id.fragment_container)
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A cancelled request, with empty arrays, gets no reaction. Only request code 106 gets a
        // reaction in any branch.
        if (!(grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            && permissions.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            // Example: permissions ["CALL_PHONE"], grants [DENIED], rationale true, code 106 leads
            // to onPermissionDenied. With rationale false, the next branch shows the
            // never-ask-again dialog instead.
            if (requestCode == 106) {
                onPermissionDenied(requestCode)
            }
        } else if (permissions.isNotEmpty() && !(grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) ) {
            if (requestCode == 106) {
                onPermissionDeniedNeverAskAgain(requestCode)
            }
        } else {
            // Reached on a grant, or when permissions is empty. An empty grants array does nothing
            // here.
            if (grantResults.isNotEmpty() && requestCode == 106) {
                if(Utils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this)
                }
            }
        }
    }
    /**
     * The current fragment may consume back first. After that, shared state is cleaned up and
     * footers adjusted while the fragments are still in place, and the default back runs last,
     * followed by the exit animation.
     */
    override fun onBackPressed() {
        val currentFrag = currentFragment
        if (currentFrag is ScheduleFragment) {
            if (currentFrag.handleOnBackPress()) {
                return
            }
        } else if (currentFrag is SlotFragment) {
            if (currentFrag.handleOnBackPress()) {
                return
            }
        } else if (currentFrag is P2CApptOnlineBookingFaciltiesFragment) {
            if (currentFrag.handleOnBackPress()) {
                return
            }
        }  else if (currentFrag is BookingFragment) {
            if (currentFrag.handleOnBackPress()) {
                return
            }
        }
        val manager = supportFragmentManager
        // With one back-stack entry, a stored terminate record is sent to the terminate API, and
        // the target mrn and session context are then reset.
        if(manager.backStackEntryCount == 1 ) {
            if(TerminateDataManager.retrieveTerminateDateFromSharedPref(this) != null) {
                val terminateDataObj = TerminateDataManager.retrieveTerminateDateFromSharedPref(this)
                TerminateDataManager.callTerminateApi(this@P2COnlineAppointmentBookingActivity, Utils.handleStrNull(terminateDataObj?.bookingType), Utils.handleStrNull(terminateDataObj?.mrn), Utils.handleStrNull(terminateDataObj?.facilityID),terminateDataObj?.terminateReferral, terminateDataObj?.stateHolderObj, terminateDataObj?.isBookForSomeoneElse ?: false, Utils.handleStrNull(terminateDataObj?.bookForSomeoneMrn), Utils.handleStrNull(terminateDataObj?.eConsultJsessionId), Utils.handleStrNull(terminateDataObj?.contextId), Utils.handleStrNull(terminateDataObj?.slotState))
            }
            Utils.resetTgtMrnAndSessionContextId()
        }

        // Leaving the medical-emergency screen clears its flag, so openInitialFragment will not
        // treat the next schedule screen as that case.
        if (supportFragmentManager.findFragmentByTag("TAG_MEDICAL_EMERGENCY") is MedicalEmergencyFragment) {
            RunTimeData.getInstance().isFromMedicalEmergency = false
        }

        // A search filter that was applied but not saved is reset through the view model.
        if (RunTimeData.getInstance().isSearchFilterApplied && !RunTimeData.getInstance().isSearchFilterSaved)
            mViewModel.resetSearchFilterDays()
        val earlyMorningFragment =
            supportFragmentManager.findFragmentByTag("slot_fragment")
        // When a slot fragment is present, the filter footer slides back in and the slot
        // fragment's back button is made clickable again. Otherwise both footers are hidden and
        // the search is terminated.
        if (earlyMorningFragment != null && earlyMorningFragment is SlotFragment) {
            AppointmentUtils.calendar = null
            mMainFooterLayout.visibility = View.GONE
            earlyMorningFragment.slideUp(mFilterFooterLayout)
            val backButton = earlyMorningFragment.backButtonView
            backButton?.isClickable = true
        } else {
            mMainFooterLayout.visibility = View.GONE
            mFilterFooterLayout.visibility = View.GONE
            mViewModel.callTerminateSearch(this)
        }
        val scriptsFragmentVisibleFragment =
            supportFragmentManager.findFragmentByTag("schedule")
        // A ScriptsFragment under tag "schedule" refreshes its title before the back action
        // completes.
        if (scriptsFragmentVisibleFragment != null && scriptsFragmentVisibleFragment is ScriptsFragment) {
            scriptsFragmentVisibleFragment.setTitle()
        }
        super.onBackPressed()
        Utils.doExitScreenAnimation(this)
    }
    /**
     * FLAG_SECURE is set again on each resume. The locale map is rebuilt only after a language
     * change, so later lookups return strings in the new language.
     */
    override fun onResume() {
        super.onResume()
        if (AppConfig2.isScreenSecureEnabled) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        if(Utils.isLocaleChanged()) {
            mResourceMap = Utils.initializeLocale(this)
        }
    }
    /**
     * Home runs the same path as back, after clearing the medical-emergency flag. Other items
     * return false even though super handles them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            RunTimeData.getInstance().isFromMedicalEmergency = false
            onBackPressed()
            Utils.doExitScreenAnimation(this)
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

    /**
     * Clears the shared calendar, the stored terminate data and the booking flow contents before
     * super, so the next booking starts from empty state.
     */
    override fun onDestroy() {
        AppointmentUtils.calendar = null
        TerminateDataManager.clearTerminateDateFromSharedPref(this)
        AppConstants.resetBookingFlowContents()
        super.onDestroy()
    }
    companion object
}
