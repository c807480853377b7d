/*
 * Shows the online-booking step where the member picks a facility, then hands the choice to the
 * booking scripts screen. onCreateView reads the arguments, resolves the patient deployment URI
 * and logs page views. It then binds views in initUi and calls loadData, which fetches facilities
 * through AppointmentViewModel LiveData, or reuses the list already held by this instance.
 * setupFacilities picks a preferred facility, either from the server's default facility id or from
 * a default provider matched by configured linkage values, and fills the list of other facilities.
 * A tap on the preferred section or on an adapter row goes through onPreferredFacilityClicked or
 * onFacilityClick. These either open BookingScriptFragment at once or first load bookings with
 * loadBookingsAndNavigate. Shared state lives in the AppConstants and RunTimeData singletons;
 * mContext must be set in onAttach before any other method runs.
 */
package org.kp.tpmg.ttg.p2c.view.booking.online

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.viewmodel.BookingViewModel
import org.kp.tpmg.ttg.dmc.R as DmcR
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.p2c.callbacks.FacilityClickListener
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.models.TerminateDataClass
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacility
import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingProviders
import org.kp.tpmg.ttg.p2c.utils.TerminateDataManager
import org.kp.tpmg.ttg.p2c.view.booking.scripts.BookingScriptFragment
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

/**
 * Implements View.OnClickListener for the preferred facility name and container, and
 * FacilityClickListener so FacilitiesAdapter rows can call back into onFacilityClick with a
 * facility id.
 */
class P2CApptOnlineBookingFaciltiesFragment : Fragment(), View.OnClickListener,
    FacilityClickListener {
    /**
     * Comes from the "appt_item_bookingcode" argument and is "" when it is missing. It is used in
     * the facility request and the analytics page name, and loadBookingsAndNavigate replaces an
     * empty value with the default online booking type.
     */
    internal lateinit var bookingCode: String
    /**
     * Resolved once in onCreateView, then passed to getFacilities and forwarded to the script
     * fragment.
     */
    private lateinit var patientDeploymentUri: String
    internal lateinit var viewModel: BookingViewModel
    /**
     * Locale string table from Utils.initializeLocale; every label is looked up through it with
     * getStringOnKey. onResume reloads it when the locale changes.
     */
    private lateinit var resourceMap: Map<String, String>
    /**
     * Starts empty, so the first loadData sends a request. It is replaced only by a non-empty
     * server list. The field lives with the fragment instance, so when the view is rebuilt after a
     * back-stack return, a non-empty list makes loadData take the cached path.
     */
    private var facilities: List<BookingFacility> = emptyList()
    internal lateinit var frontController: FrontController
    /**
     * The fragment's required arguments. They supply member and dependent details and several
     * values that gotoScriptFragment copies forward.
     */
    private lateinit var bundle: Bundle
    private lateinit var adapter: FacilitiesAdapter
    private lateinit var p2cViewModel: AppointmentViewModel
    private lateinit var memberMrn: String
    /**
     * Provider list from the facilities response. setupFacilities reads it only when there is no
     * default facility id.
     */
    private var providers: List<BookingProviders>? = null
    /**
     * Taken from the facilities response and forwarded unchanged to the script fragment.
     */
    private var pcpServiceState: String? = null
    private lateinit var fragmentManager: FragmentManager
    /**
     * Read from the "book_for_someone" argument. It decides where the displayed name comes from
     * and whether dependent details are forwarded.
     */
    private var bookForSomeoneElse: Boolean = false
    /**
     * Filled in setupFacilities. A non-empty value is what makes the preferred facility section
     * show through updatePreferredFacility.
     */
    private var facilityName: String? = null
    /**
     * Set in onAttach. Every string, dialog and controller call reads it, so these methods can
     * only run once the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Guards loadBookingsAndNavigate so repeated taps start only one bookings request. The flag is
     * cleared when the observer fires and again in onCreateView.
     */
    private var bookingsLoading = false

    /**
     * Looked up in the host activity's layout, not this fragment's view.
     */
    private lateinit var closeButton: ImageView

    private lateinit var scheduleTitleView: TextView
    private lateinit var preferredFacilityLabel: TextView
    private lateinit var otherFacilityLabel: TextView
    private lateinit var preferredFacilityNameView: TextView

    private lateinit var preferredFacilityLayout: LinearLayout
    private lateinit var otherFacilityLayout: LinearLayout
    private lateinit var mainFooterLayout: RelativeLayout
    private lateinit var filterFooterLayout: LinearLayout
    /**
     * Assigned in setupFacilities, from the default facility id or from the default provider's
     * facility id. The preferred-section click path reads it.
     */
    private lateinit var preferredFacilityId: String
    private lateinit var otherFacilityRecycler: RecyclerView

    private lateinit var memberLayout: RelativeLayout
    private lateinit var memberNameView: TextView
    private lateinit var memberImageView: ImageView
    private lateinit var memberInitialsView: TextView
    private lateinit var makeSelectionLabel: TextView

    private lateinit var memberLayoutDivider: View
    private lateinit var makeSelectionDivider: View
    private lateinit var preferredFacilityContainer: ConstraintLayout
    /**
     * Nullable. Its visibility also acts as the loading state that handleOnBackPress reports.
     */
    private var progressBar: ProgressBar? = null

    /**
     * Loaded in initUi before populateMemberInfo, which applies regularTypeface to the initials.
     */
    private lateinit var regularTypeface: Typeface
    private lateinit var mediumTypeface: Typeface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeping the context here lets later lifecycle methods and dialogs use it without calling
        // requireContext.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes this view model to the fragment instance, so it lasts
        // across configuration changes but not past the fragment's removal.
        viewModel = ViewModelProvider(this)[BookingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RunTimeData.getInstance().setIsCallingReasonsFirstTime(true)
        // The bookings observer is bound to the old view's lifecycle. If the view was destroyed
        // before that observer fired, the flag would stay true, so it is reset whenever a new view
        // is built.
        bookingsLoading = false
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.online_booking_fac_picker, container, false)
        // The controller, the fragment manager and resourceMap must be ready before initUi,
        // because initUi reads labels and member data through them.
        frontController = FrontController.getInstance()
        fragmentManager = requireActivity().supportFragmentManager
        resourceMap = Utils.initializeLocale(mContext)

        //getdata from passed arguments
        bundle = requireArguments()
        bookForSomeoneElse = bundle.getBoolean("book_for_someone", false)
        memberMrn = bundle.getString("memeber_mrn", "")
        bookingCode = bundle.getString("appt_item_bookingcode", "")
        // Prefers the patient id FrontController holds for this member. If that is empty, a
        // page_view is logged with null language and signed-in status, and the shared
        // bookingData's patientDeploymentURI is used after handleStrNull.
        patientDeploymentUri = if (!Utils.isEmpty(
                frontController.getPatientDevelopmentId(
                    mContext, memberMrn
                )
            )
        ) {
            frontController.getPatientDevelopmentId(mContext, memberMrn)!!
        } else {
            val providedInstance = AnalyticsTracker.getInstance()
            providedInstance?.logCJAEvent(
                this.context,
                "page_view",
                null,
                "",
                "P2CApptOnlineBookingFacilitiesFragment",
                "P2COnlineAppointmentBookingActivity",
                null,
                "",
                "Schedule Appointment",
                "Appointments",
                "Booking flow",
                ""
            )
            Utils.handleStrNull(AppConstants.INSTANCE.bookingData?.patientDeploymentURI)!!
        }
        p2cViewModel = ViewModelProvider(this)[AppointmentViewModel::class.java]
        // This second page_view carries language and signed-in status, and its page name ends in "
        // Booking", so a bookingCode of "ABC" gives "ABC Booking". When the fallback branch above
        // ran, two page_view events are logged.
        val providedInstance = AnalyticsTracker.getInstance()
        if (providedInstance != null) {
            val analyticsConstantValueLanguage = Utils.getLanguageCDGA4()
            val analyticsConstantValueSignedInStatus =
                Utils.getSignedInStatusGA4(this.context)
            providedInstance.logCJAEvent(
                this.context,
                "page_view",
                analyticsConstantValueLanguage,
                "",
                "P2CApptOnlineBookingFacilitiesFragment",
                "P2COnlineAppointmentBookingActivity",
                analyticsConstantValueSignedInStatus,
                "",
                "Schedule Appointment",
                bookingCode + " Booking",
                "Booking flow",
                ""
            )
        }

        // initUi must run before loadData, because the cached path calls setupFacilities at once,
        // and that touches views bound in initUi.
        initUi(view)
        loadData()

        //set up tap to close to be visual equivalent
        closeButton.contentDescription = Utils.getStringOnKey(
            mContext, resourceMap, "appt_tap_to_go_out_of_booking_flow"
        )
        closeButton.setOnClickListener {
            showClosingDialog(this, it)
        }
        return view
    }

    /**
     * Runs after a successful fetch or from the cached list. It picks the preferred facility, sets
     * which sections are visible, attaches the adapter, and only then reveals the member header
     * and the selection label.
     */
    private fun setupFacilities() {
        // Also clears FLAG_NOT_TOUCHABLE, so the window accepts touches again on both the fetched
        // and the cached path.
        hideProgressBar()

        // Only if we get a default facility ID
        if (!Utils.isEmpty(AppConstants.INSTANCE.bookingFacilities?.defaultFacilityId)) {
            preferredFacilityId =
                AppConstants.INSTANCE.bookingFacilities?.defaultFacilityId.orEmpty()
            //get facilities names
            for (i in facilities.indices) {
                val check = facilities[i].id
                if (check.equals(preferredFacilityId, ignoreCase = true)) {
                    // The name is read from the shared bookingFacilities list at the same index i,
                    // not from facilities[i].
                    facilityName = AppConstants.INSTANCE.bookingFacilities?.facilities?.get(i)?.name
                    break
                }
            }
        } else if (!providers.isNullOrEmpty()) { //get on provider default facility
            // Uses the linkage-value priority in findDefaultProvider. A null provider name becomes
            // "", which keeps the preferred section hidden below.
            val defaultProvider = findDefaultProvider(providers ?: emptyList())
            if (defaultProvider != null) {
                facilityName = defaultProvider.facilityName ?: ""
                preferredFacilityId = defaultProvider.facilityId.orEmpty()
            }
        }
        // A name alone does not guarantee the section shows: updatePreferredFacility still hides
        // both sections when the id is not in facilities.
        if (!facilityName.isNullOrEmpty()) { // values ready display lists
            otherFacilityLayout.visibility = View.VISIBLE
            updatePreferredFacility(preferredFacilityId)
        } else {
            preferredFacilityLayout.visibility = View.GONE
            otherFacilityLayout.visibility = View.VISIBLE
        }
        // The adapter is only created for a non-empty list. It receives this fragment as its click
        // listener, plus the fragment manager and the arguments.
        if (!facilities.isNullOrEmpty()) {
            adapter = FacilitiesAdapter(
                requireActivity(), facilities, fragmentManager, bundle, this
            )
            otherFacilityRecycler.adapter = adapter
        }
        memberLayout.visibility = View.VISIBLE
        memberLayoutDivider.visibility = View.VISIBLE
        makeSelectionLabel.visibility = View.VISIBLE
        makeSelectionDivider.visibility = View.VISIBLE
    }

    private fun initUi(view: View) {
        // Both footers belong to the host activity and are hidden while this picker is shown;
        // nothing in this class shows them again.
        mainFooterLayout = requireActivity().findViewById(R.id.main_footer_layout)
        mainFooterLayout.visibility = View.GONE
        filterFooterLayout = requireActivity().findViewById(R.id.main_footer_layout_filter)
        filterFooterLayout.visibility = View.GONE
        //facility views
        preferredFacilityLayout = view.findViewById(R.id.preferred_facility)
        preferredFacilityLabel = view.findViewById(R.id.txt_preferred_facility)
        preferredFacilityNameView = view.findViewById(R.id.txt_preferred_facility_name)
        preferredFacilityContainer = view.findViewById(R.id.preferred_facility_container)
        // Placeholder text; updatePreferredFacility overwrites it with the matched facility's
        // name.
        preferredFacilityNameView.text =
            Utils.getStringOnKey(mContext, resourceMap, "preferred_faciltiy")
        // Both views go to onClick, which treats them the same way.
        preferredFacilityNameView.setOnClickListener(this)
        preferredFacilityContainer.setOnClickListener(this)
        otherFacilityLabel = view.findViewById(R.id.txt_other_facility)
        otherFacilityLabel.text = Utils.getStringOnKey(mContext, resourceMap, "other_faciltiy")
        otherFacilityLayout = view.findViewById(R.id.other_facility)
        otherFacilityRecycler = view.findViewById(R.id.recycler_view_other_facility)

        // Avoid nested scrolling.
        otherFacilityRecycler.layoutManager = object : LinearLayoutManager(activity) {
            // Returning false stops the list from scrolling on its own. Every row is laid out, and
            // vertical scrolling is left to whatever view contains it.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Title View
        closeButton = requireActivity().findViewById(R.id.appt_dismiss_imageview)
        scheduleTitleView = requireActivity().findViewById(R.id.txt_appt_title)
        // Chooses the title from the RunTimeData bookForSomeoneElse flag, not from this fragment's
        // "book_for_someone" argument.
        scheduleTitleView.text =
            if (RunTimeData.getInstance().bookForSomeoneElse) Utils.getStringOnKey(
                mContext, resourceMap, "schedule_an_appointment_for_someone_else"
            ) else Utils.getStringOnKey(mContext, resourceMap, "schedule_appt_title")

        //setup typefaces
        mediumTypeface = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
        regularTypeface = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")

        preferredFacilityLabel.typeface = mediumTypeface
        preferredFacilityNameView.typeface = regularTypeface

        otherFacilityLabel.typeface = mediumTypeface

        // member layout views
        memberLayout = view.findViewById(R.id.member_layout)
        memberNameView = view.findViewById(R.id.member_name)
        memberImageView = view.findViewById(R.id.member_profile_img)
        memberInitialsView = view.findViewById(R.id.empty_img_txt)
        makeSelectionLabel = view.findViewById(R.id.tv_make_a_selection)
        memberLayoutDivider = view.findViewById(R.id.member_layout_divider)
        makeSelectionDivider = view.findViewById(R.id.make_a_selection_divider)
        makeSelectionLabel = view.findViewById(R.id.tv_make_a_selection)

        //update labels for divider
        makeSelectionLabel.text =
            Utils.getStringOnKey(mContext, resourceMap, "make_a_selection")

        //setting preferred facility headline default
        preferredFacilityLabel.text =
            Utils.getStringOnKey(mContext, resourceMap, "preferred_facilities")

        // Bound here so that showProgressBar and hideProgressBar in loadData have a target.
        progressBar = view.findViewById(R.id.progress_circular)

        // Runs last because it needs regularTypeface, bundle and frontController, all set before
        // this call.
        populateMemberInfo()
    }

    /**
     * For a dependent booking the names come from the arguments; otherwise they come from
     * FrontController for memberMrn. The photo is always looked up by memberMrn.
     */
    private fun populateMemberInfo() {
        val firstName: String
        val lastName: String
        if (bookForSomeoneElse) {
            firstName = Utils.handleStrNull(bundle.getString("first_name", ""))
            lastName = Utils.handleStrNull(bundle.getString("last_name", ""))
        } else {
            firstName =
                frontController.getMemberFirstName(mContext, Utils.handleStrNull(memberMrn))
            lastName = frontController.getMemberLastName(mContext, Utils.handleStrNull(memberMrn))
        }

        // Only the first name is shown; the last name is used only to build initials.
        memberNameView.text = firstName
        val userProfileImage: Bitmap? =
            frontController.getUserPhoto(mContext, Utils.handleStrNull(memberMrn))
        // With no stored photo the initials view replaces the image view; otherwise the photo is
        // shown as a rounded bitmap and the initials are hidden.
        if (userProfileImage == null) {
            //can not find user image in local store show default initials image
            memberInitialsView.visibility = View.VISIBLE
            memberImageView.visibility = View.GONE
            val initials = Utils.getInitialsToDisplay(firstName, lastName)
            memberInitialsView.text = initials
            //update font
            memberInitialsView.typeface = regularTypeface
        } else {
            //user images is present in local store render on image view
            memberInitialsView.visibility = View.GONE
            memberImageView.visibility = View.VISIBLE
            val bitmap: Bitmap? = Utils.getRoundedRectBitmap(userProfileImage)
            memberImageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Error dialog with an empty title and a single OK button. OK dismisses it, clears the shared
     * booking-flow contents, and then pops the back stack to return to the previous screen.
     */
    private fun showFacilityError() {
        val title = ""
        val message = Utils.getStringOnKey(mContext, resourceMap, "booking_facility_error")
        val stringOnKey = Utils.getStringOnKey(mContext, resourceMap, "ok_text")
        AlertDialogHelper(
            mContext,
            title,
            message,
            stringOnKey,
            { dialog, _ ->
                dialog.dismiss()
                AppConstants.resetBookingFlowContents()
                requireActivity().supportFragmentManager.popBackStack()
            },
            null as String?,
            null
        ).showDialog()
    }

    /**
     * An empty facilities list means nothing is cached. In that case the shared facilities data is
     * reset and a network request is sent, or a blocking offline dialog is shown when there is no
     * network.
     */
    private fun loadData() {
        //fetch current data if it's not cached already
        if (facilities.isEmpty()) {
            AppConstants.resetFacilitiesData()
            if (Utils.isNetworkAvailable(activity)) {
                // Blocks all window touches until the observer calls hideProgressBar.
                showProgressBar()
                // The relationship JSON is built from memberMrn, but chartId is looked up from the
                // signed-in account's own MRN from getMRN.
                val relationshipIdOnMrnInJsonFormat =
                    Utils.getRelationshipIdOnMrnInJsonFormat(mContext, memberMrn)

                val chartId: String = frontController.getChartId(
                    mContext,
                    frontController.getMRN(mContext)
                )
                val facilitiesLiveData = p2cViewModel.getFacilities(
                    mContext,
                    bookingCode,
                    patientDeploymentUri,
                    relationshipIdOnMrnInJsonFormat,
                    chartId,
                    bookForSomeoneElse,
                    memberMrn
                )
                // The observer is bound to viewLifecycleOwner, so it stops when the view is
                // destroyed. Each further emission runs this block again and can rebuild the
                // lists.
                facilitiesLiveData.observe(viewLifecycleOwner) { bookingFacilities ->
                    if (bookingFacilities == null) {
                        hideProgressBar()
                        showFacilityError()
                        return@observe
                    }
                    hideProgressBar()
                    if (bookingFacilities.facilities.isNullOrEmpty()) {
                        showFacilityError()
                    } else {
                        // The fields are updated before setupFacilities because it reads
                        // facilities, providers and pcpServiceState.
                        facilities = bookingFacilities.facilities ?: emptyList()
                        providers = bookingFacilities.providersList
                        pcpServiceState = bookingFacilities.pcpServiceState
                        setupFacilities()
                        if (facilities.size == 0) {
                            GenericDialogFragment(requireContext(),
                                object : GenericDialogListener {
                                    override fun onPositiveButtonOfNetworkErrorClick() {
                                        AppConstants.resetBookingFlowContents()
                                        requireActivity().finish()
                                    }

                                    override fun onNegativeButtonOfNetworkErrorClick() {

                                    }
                                },
                                Utils.getStringOnKey(mContext, resourceMap, "error_title"),
                                Utils.getStringOnKey(
                                    mContext,
                                    resourceMap,
                                    "facilities_empty_error_msg_v_8_2"
                                ),
                                Utils.getStringOnKey(mContext, resourceMap, "ok_text"),
                                "",
                                Utils.setFontStyle(mContext, "Roboto-Bold.ttf"),
                                Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
                                Utils.setFontStyle(mContext, "Roboto-Medium.ttf"),
                                R.drawable.ic_alert_yellow,
                                true
                            ).show(
                                requireActivity().supportFragmentManager, AppConfig2.DIALOG_TAG
                            )
                        }
                    }
                }
            } else {
                // Offline: the progress bar is hidden, which also restores touches. The dialog's
                // OK clears RunTimeData.clickFlg and then finishes the whole activity.
                hideProgressBar()
                AlertDialogHelper(
                    mContext,
                    "",
                    Utils.getStringOnKey(mContext, resourceMap, "latest_network_error_string"),
                    Utils.getStringOnKey(mContext, resourceMap, "ok_text"),
                    { dialogInterface, _ ->
                        RunTimeData.getInstance().clickFlg = false
                        dialogInterface.dismiss()
                        requireActivity().finish()
                    },
                    null as String?,
                    null
                ).showDialog()
            }
        } else {
            // Cached path: the list was kept on this instance, for example after returning from
            // the script fragment through the back stack, so no request is sent.
            AppLogger.info("Fetching facs from cache")
            setupFacilities()
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the activity window's status bar is reset: translucency off, system bar
        // backgrounds drawn, and the color set to colorPrimaryDark.
        val window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =
            ContextCompat.getColor(mContext, R.color.colorPrimaryDark)

        // After a locale change only the string table and these two section labels are refreshed;
        // other texts keep what they showed before.
        if (Utils.isLocaleChanged()) {
            resourceMap = Utils.initializeLocale(mContext)
            otherFacilityLabel.text = Utils.getStringOnKey(mContext, resourceMap, "other_faciltiy")
            preferredFacilityLabel.text =
                Utils.getStringOnKey(mContext, resourceMap, "preferred_facilities")

        }
    }

    companion object {
        /**
         * The stay button is the positive action and only dismisses the dialog. The leave button
         * dismisses it and calls exitBooking. Being inside the class, this can read the fragment's
         * private fields.
         */
        private fun showClosingDialog(fragment: P2CApptOnlineBookingFaciltiesFragment, view: View) {
            val title =
                Utils.getStringOnKey(
                    fragment.mContext, fragment.resourceMap, "appointment_closing_popup_title"
                )
            val stayButton =
                Utils.getStringOnKey(
                    fragment.mContext, fragment.resourceMap, "appointment_closing_popup_button_stay"
                )
            val leaveButton =
                Utils.getStringOnKey(
                    fragment.mContext, fragment.resourceMap, "appointment_closing_popup_button_leave"
                )
            val description =
                Utils.getStringOnKey(
                    fragment.mContext,
                    fragment.resourceMap,
                    "appointment_closing_popup_description_v_8_2"
                )
            val alertDialogHelper =
                AlertDialogHelper(fragment.mContext, title, description, stayButton,
                    { dialog, _ -> dialog.dismiss() }, leaveButton,
                    { dialog, _ ->
                        dialog.dismiss()
                        fragment.exitBooking()
                    })
            alertDialogHelper.showDialog()
            // Button styling is applied after showDialog is called.
            alertDialogHelper.disableAllCapsTextForButtons()
            alertDialogHelper.setBoldFontForPositiveButton()
            alertDialogHelper.setRegularFontForNegativeButton()
        }
    }

    /**
     * Ends the booking flow from the close dialog. It calls the terminate API when terminate data
     * is stored in shared preferences, resets the shared booking and search state, and finishes
     * the activity with the exit animation.
     */
    fun exitBooking() {
        val terminateDataManager = TerminateDataManager
        // When no terminate data is stored, the API call is skipped. Null fields go through
        // handleStrNull, and a null someone-else flag counts as false.
        if (terminateDataManager.retrieveTerminateDateFromSharedPref(mContext) != null) {
            val terminateDataClass: TerminateDataClass? =
                terminateDataManager.retrieveTerminateDateFromSharedPref(mContext)
            terminateDataManager.callTerminateApi(
                mContext,
                Utils.handleStrNull(terminateDataClass?.bookingType),
                Utils.handleStrNull(terminateDataClass?.mrn),
                Utils.handleStrNull(terminateDataClass?.facilityID),
                terminateDataClass?.terminateReferral,
                terminateDataClass?.stateHolderObj,
                (terminateDataClass?.isBookForSomeoneElse) == true,
                Utils.handleStrNull(terminateDataClass?.bookForSomeoneMrn),
                Utils.handleStrNull(terminateDataClass?.eConsultJsessionId),
                Utils.handleStrNull(terminateDataClass?.contextId),
                Utils.handleStrNull(terminateDataClass?.slotState)
            )
        }
        Utils.resetTgtMrnAndSessionContextId()
        AppConstants.INSTANCE.resetBookingFlowContents()
        RunTimeData.getInstance().resetSearchFilterDays()
        RunTimeData.getInstance().redirectToApptList = false
        // The terminate search runs only when flagged. The flag is then cleared so it does not
        // repeat, and the days filter is reset a second time after the search parameters.
        if (RunTimeData.getInstance().isTriggerTerminateSearch) {
            Utils.callTerminateSearchWebService(mContext)
            RunTimeData.getInstance().isTriggerTerminateSearch = false
            Utils.resetParametersForTerminateSearch()
            // Resetting the global variable 'days filter'
            RunTimeData.getInstance().resetSearchFilterDays()
        }
        // Set before finishing so that code reading RunTimeData afterwards can see that the flow
        // was closed from here.
        RunTimeData.getInstance().appointmentCloseButtonClicked = true
        requireActivity().finish()
        Utils.doExitScreenAnimation(requireActivity())
    }

    /**
     * The outer loop walks the values in priority order and the inner loop walks the providers, so
     * value order beats list order. Both checks also require the provider's facility id to be
     * present in facilities.
     */
    fun findMatchingProvider(
        linakgeValues: Array<String>,
        providers: List<BookingProviders>
    ): BookingProviders? {
        for (value in linakgeValues) {
            for (j in providers.indices) {
                //Assign default provider to resource list by checking the PCP type
                if (!value.equals(
                        Utils.getConfigValueForKey("HLTRMD", "gyn", mContext),
                        ignoreCase = true) &&
                    !value.equals(
                        Utils.getConfigValueForKey("HLTRMD", "med", mContext), ignoreCase = true)
                    && providers[j].pcpType.equals(value, ignoreCase = true)
                    && Utils.isFacIdPresentInFacList(facilities, providers[j].facilityId)
                ) {
                    return providers[j]
                }
                //Check if provider PCP Type exists in the array of linkage keys
                if (providers[j].pcpType != null) {
                    val pcpType = providers[j].pcpType?.lowercase(Utils.getLocale(mContext))
                    if (pcpType != null
                        && pcpType.contains(value.lowercase(Utils.getLocale(mContext)))
                        && Utils.isFacIdPresentInFacList(facilities, providers[j].facilityId)
                    ) {
                        return providers[j]
                    }
                }
            }
        }
        // Returns null when no pair matches; setupFacilities then leaves facilityName unchanged.
        return null
    }

    /**
     * Reads nine linkage values from config group "HLTRMD" in the order medmd, mednp, med, gynmd,
     * gynnp, gyn, ped_md, ped_np, ped. For example, a provider matching the med value wins over
     * one matching only the gyn value.
     */
    fun findDefaultProvider(bookApptDoctorDetailsForScheduling: List<BookingProviders>): BookingProviders? {
        val linkageMedMD = Utils.getConfigValueForKey("HLTRMD", "medmd", mContext)
        val linkageMedNP = Utils.getConfigValueForKey("HLTRMD", "mednp", mContext)
        val linkageMED = Utils.getConfigValueForKey("HLTRMD", "med", mContext)
        val linkageGynMD = Utils.getConfigValueForKey("HLTRMD", "gynmd", mContext)
        val linkageGynNP = Utils.getConfigValueForKey("HLTRMD", "gynnp", mContext)
        val linkageGyn = Utils.getConfigValueForKey("HLTRMD", "gyn", mContext)
        val linkageMedPedMD = Utils.getConfigValueForKey("HLTRMD", "ped_md", mContext)
        val linkageMedPedNP = Utils.getConfigValueForKey("HLTRMD", "ped_np", mContext)
        val linkageMedPed = Utils.getConfigValueForKey("HLTRMD", "ped", mContext)
        val linkageKeys = arrayOf(
            linkageMedMD, linkageMedNP, linkageMED,
            linkageGynMD, linkageGynNP, linkageGyn,
            linkageMedPedMD, linkageMedPedNP, linkageMedPed
        )

        return findMatchingProvider(linkageKeys, bookApptDoctorDetailsForScheduling)
    }

    /**
     * When the first cached booking already has a booking type, the script screen opens at once;
     * otherwise bookings are loaded first.
     */
    fun onPreferredFacilityClicked() {
        // Go straight to the scripts when the first cached booking has a booking type
        if (AppConstants.bookingData != null
            && AppConstants.INSTANCE.bookingData?.bookings != null
            && !AppConstants.INSTANCE.bookingData?.bookings.isNullOrEmpty()
            && AppConstants.bookingData?.bookings?.get(0) != null
            && AppConstants.bookingData?.bookings?.get(0)?.bookingType != null
        ) {
            gotoScriptFragment(preferredFacilityId)
            return
        }
        loadBookingsAndNavigate(preferredFacilityId)
    }

    /**
     * Ignores taps while a request is pending. The relationship JSON uses the "php_member_mrn"
     * argument, while chartId and the last argument use the account's own MRN. An empty
     * bookingCode is replaced by the default online booking type.
     */
    fun loadBookingsAndNavigate(facilityId: String) {
        if (bookingsLoading) return
        bookingsLoading = true
        val relationshipIdOnMrnInJsonFormat =
            Utils.getRelationshipIdOnMrnInJsonFormat(
                mContext,
                bundle.getString("php_member_mrn")
            )

        val chartId: String? = frontController.getChartId(
            mContext,
            frontController.getMRN(mContext)
        )

        val bookingPcpLiveData = p2cViewModel.getBookings(
            mContext,
            if (Utils.isEmpty(bookingCode)) {
                Utilities.getDefaultOnlineBookingType(mContext, resourceMap)
            } else {
                bookingCode
            },
            "",
            relationshipIdOnMrnInJsonFormat,
            chartId!!,
            false,
            frontController.getMRN(mContext)
        )
        // The emitted value is not read. The shared AppConstants.bookingData decides whether the
        // app navigates or shows the facility error, and the first emission clears the loading
        // guard.
        bookingPcpLiveData.observe(viewLifecycleOwner) {
            bookingsLoading = false
            if (AppConstants.bookingData != null
                && AppConstants.INSTANCE.bookingData?.bookings != null
                && !AppConstants.INSTANCE.bookingData?.bookings.isNullOrEmpty()
                && AppConstants.bookingData?.bookings?.get(0) != null
                && AppConstants.bookingData?.bookings?.get(0)?.bookingType != null
            ) {
                gotoScriptFragment(facilityId)
            } else {
                showFacilityError()
            }
        }
    }

    /**
     * Makes the preferred section visible, then shows the name of the facility whose id matches
     * facID, ignoring case. If facID is not in facilities, for example "F9" when only "F1" and
     * "F2" are loaded, both facility sections are hidden.
     */
    fun updatePreferredFacility(facID: String) {
        // We always display the PFL, even if there are no facilities
        preferredFacilityLayout.visibility = View.VISIBLE

        // Match the FacID with a facility in our list to show its name
        var matched = false
        for (i in facilities.indices) {
            if (facilities[i].id.equals(facID, ignoreCase = true)) {
                matched = true

                // Preferred facility name:
                // Label
                preferredFacilityNameView.text = facilities[i].name

                break
            }
        }

        // We could not find that facility in our list:
        // hide the preferred and the other facility sections
        if (!matched) {
            preferredFacilityLayout.visibility = View.GONE
            otherFacilityLayout.visibility = View.GONE
        }
    }

    /**
     * Builds a new argument bundle for BookingScriptFragment. The local bundle shadows the field,
     * so this.bundle refers to this fragment's own arguments.
     */
    fun gotoScriptFragment(facID: String) {
        val fragment2 = BookingScriptFragment()
        val fm: FragmentManager = fragmentManager
        val fragmentTransaction = fm.beginTransaction()
        val bundle = Bundle()
        bundle.putBoolean("book_for_someone", bookForSomeoneElse)
        // Dependent date of birth, names and gender are forwarded only for someone-else bookings.
        if (bookForSomeoneElse) {
            bundle.putString(
                "book_for_someone_dob",
                this.bundle.getString("book_for_someone_dob", "")
            )
            bundle.putString("last_name", this.bundle.getString("last_name", ""))
            bundle.putString("first_name", this.bundle.getString("first_name", ""))
            bundle.putString(
                "book_for_someone_gender",
                this.bundle.getString("book_for_someone_gender", "")
            )
        }
        // Read without a default, so a missing MRN is forwarded as null.
        bundle.putString("memeber_mrn", this.bundle.getString("memeber_mrn"))
        bundle.putString("FACILITY_ID", facID)
        // The preferred flag is computed from the shared providersList for the chosen facId. Its
        // key "isPreferredFaqcilitySelected" must be read with this exact spelling.
        val preferredFacilityFlag: Boolean =
            AppointmentUtils.isFacilityPreferredFacility(AppConstants.bookingFacilities?.providersList, facID)
        bundle.putBoolean("isPreferredFaqcilitySelected", preferredFacilityFlag)
        bundle.putString("pcpServiceState", pcpServiceState)
        bundle.putString(
            "bookingClassificationId",
            this.bundle
                .getString("bookingClassificationId", "")
        )
        bundle.putString("bookingRespCd", this.bundle.getString("bookingRespCd", ""))
        bundle.putString("patientDeploymentUri", Utils.handleStrNull(patientDeploymentUri))
        var facilityDeploymentUri: String = ""
        // Finds the chosen facility to get its home deployment URI, and sets the global booking
        // source as a side effect. If nothing matches, the URI stays "" and the booking source is
        // left unchanged.
        for (facility in facilities) {
            if (facID.equals(facility.id, ignoreCase = true)) {
                facilityDeploymentUri = Utils.handleStrNull(facility.homeDeploymentURI)
                AppConstants.setBookingSource(Utils.handleStrNull(facility.source))
                break
            }
        }
        bundle.putString("facilityDeploymentUri", facilityDeploymentUri)
        bundle.putString("bookingScriptId", this.bundle.getString("bookingScriptId", ""))
        fragment2.arguments = bundle
        // replace plus addToBackStack lets Back return here. This view is destroyed but the
        // instance keeps facilities, so the list comes back from the cache.
        fragmentTransaction.replace(R.id.fragment_container, fragment2, "schedule")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Called by FacilitiesAdapter rows and follows the same rule as the preferred section: go
     * straight to the scripts when the first cached booking has a booking type, otherwise load
     * bookings first.
     */
    override fun onFacilityClick(facId: String) {
        // Go straight to the scripts when the first cached booking has a booking type
        if (AppConstants.bookingData != null
            && AppConstants.INSTANCE.bookingData?.bookings != null
            && !AppConstants.INSTANCE.bookingData?.bookings.isNullOrEmpty()
            && AppConstants.bookingData?.bookings?.get(0) != null
            && AppConstants.bookingData?.bookings?.get(0)?.bookingType != null
        ) {
            gotoScriptFragment(facId)
            return
        }
        loadBookingsAndNavigate(facId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the preferred name and its container are handled; clicks on other views are
            // ignored.
            R.id.txt_preferred_facility_name, R.id.preferred_facility_container -> {
                onPreferredFacilityClicked()
            }
        }
    }

    /**
     * Sets the pop transition in every case. Returns true only while the progress bar exists and
     * is visible, and false when it is null or hidden.
     */
    fun handleOnBackPress(): Boolean {
        requireActivity().overridePendingTransition(DmcR.anim.pop_in_entry, DmcR.anim.pop_in_exit)
        return progressBar != null && progressBar!!.visibility == View.VISIBLE
    }

    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE blocks touches for the whole window, including the activity's close
        // button, until hideProgressBar clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
        // Safe to call when nothing is showing; clearing a flag that is not set has no effect.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
