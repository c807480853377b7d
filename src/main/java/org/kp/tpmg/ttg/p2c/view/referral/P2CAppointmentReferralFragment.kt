/*
 * Lists the member's referrals with a header row above each run of rows that share an MRN, shows
 * an optional important-information banner, and opens the booking screen for a chosen referral.
 * onAttach stores the context that onCreate (analytics), onCreateView (views, fonts, locale
 * strings, window styling, banner) and every later step rely on. Each onResume refreshes the
 * locale strings if the locale changed, then rebuilds the list and a new ReferralsAdapter. The
 * adapter reports a chosen referral through onScheduleClick, which packs its details into an
 * Intent. Flags in the RunTimeData singleton, such as isReferralFromLanding, isReferralListShown
 * and the scheduling source, are shared with other screens.
 */
package org.kp.tpmg.ttg.p2c.view.referral

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.utilities.ViewUtils
import org.kp.tpmg.ttg.p2c.callbacks.P2CCallbacks
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass
import org.kp.tpmg.ttg.p2c.view.booking.referral.P2CActivityWithoutActionBarNew
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel

class P2CAppointmentReferralFragment : Fragment(), View.OnClickListener, P2CCallbacks {
    private lateinit var frontController: FrontController
    private lateinit var context: Context
    lateinit var window : Window
    /**
     * Holds the referral rows from FrontController plus the header rows that loadData inserts
     * among them; the adapter is given this same list.
     */
    private lateinit var referralsList: MutableList<ReferralsListWrapperClass>
    private lateinit var recyclerView: RecyclerView
    private lateinit var dismissImageView: ImageView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var specRefContent: TextView
    private lateinit var adapter: ReferralsAdapter
    private lateinit var boldTypeface: Typeface
    private lateinit var mediumTypeface: Typeface
    /**
     * Stays null when no banner applies to this screen; setupImportantInfoBanner sets it and its
     * click handlers read it.
     */
    private var banner: AppAlertsBanner? = null
    private lateinit var viewModel: AppointmentViewModel
    private lateinit var resourceMap: Map<String, String>

    /**
     * Both branches go back through the activity; the landing-page flag is cleared first only when
     * it is set, so it cannot carry over to a later visit.
     */
    private fun handleBackPress() {
        if (RunTimeData.getInstance().isReferralFromLanding) {
            RunTimeData.getInstance().isReferralFromLanding = false
            requireActivity().onBackPressed()
    } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Looks up a banner for this screen's key, passing the member's age derived from the MRN, and
     * either shows it with its title and handlers or hides the container. mediumTypeface must
     * already be set, because a lateinit field throws if read first.
     */
    private fun setupImportantInfoBanner(view: View) {
        val importantInfoBanner = view.findViewById<View>(R.id.importantInfoBanner)
        val tv_bannerTitle = view.findViewById<TextView>(R.id.tv_bannerTitle)
        tv_bannerTitle.typeface = mediumTypeface
        banner = Utils.isImportantInformationRequiredForBanner(
            frontController,
            context,
            "RFLLST",
            "",
            Utils.getMemberAgeFromMrn(context, frontController.getMRN(context)),
            false
        )
        if (banner != null) {
            // The dismiss icon is shown only for banners that allow dismissal; otherwise it keeps
            // its layout visibility.
            if (banner?.canBeDismissed() == true) {
                val dismissBanner = view.findViewById<ImageView>(R.id.dismissBanner)
                dismissBanner.visibility = View.VISIBLE
                dismissBanner.setOnClickListener {
                    importantInfoBanner.visibility = View.GONE
                    if (banner != null) {
                        FrontController.getInstance()
                            .insertDataIntoDismissAnnouncementsTable(
                                context,
                                banner?.actionId,
                                banner?.title,
                                "Banner",
                                banner?.sentDate
                            )
                    }
                    // Marks the card as dismissed in the database by banner id; with no id the
                    // result is false and only the failure message is logged.
                    val isSuccess: Boolean = banner?.id?.let { DatabaseUtils.getInstance(getContext()).updateCardDismissedStatusInDb(it.toLong()) } ?: false
                    if (isSuccess) {
                        AppLogger.info("@P2CAppointmentReferralFragment page - banner dismissed status updated successfully")
                    } else {
                        AppLogger.info("@P2CAppointmentReferralFragment - unable to update banner dismissed status")
                    }
                }
            }
            importantInfoBanner.visibility = View.VISIBLE
            importantInfoBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.php_badge_bg_color))
            tv_bannerTitle.text = Utils.handleStrNull(banner?.title)
            importantInfoBanner.setOnClickListener {
                ViewUtils.preventMultiClick(it)
                // Missing navigate type, type data or title are passed as empty strings, and the
                // banner is converted to the generic details wrapper for the navigation helper.
                Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(context, requireActivity(), frontController, banner?.navigate?.type?:"", banner?.navigate?.typeData?:"", banner?.title?:"", banner?.let { alertsBanner -> AppointmentTypeChecker.toGenericAnnouncementBannerDetailsWrapper(alertsBanner) })
            }
        } else {
            importantInfoBanner.visibility = View.GONE
    }
    }

    /**
     * The context is kept here because onCreate logs analytics with it, and onCreate runs after
     * onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onClick(v: View) {
        if (v.id == R.id.appt_dismiss_imageview) {
            handleBackPress()
        }
    }

    /**
     * A page_view event is logged once per fragment creation, not on each resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)
        val analytics = AnalyticsTracker.getInstance()
        analytics?.logCJAEvent(
            context,
            "page_view",
            null,
            "",
            "P2CAppointmentReferralFragment",
            "P2CReferralSlotsFragment",
            null,
            "",
            "Schedule Appointment",
            "Appointments",
            "P2CReferralSlotsFragment",
            ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The boldTypeface and mediumTypeface fields are set before initUI and
        // setupImportantInfoBanner, which read them.
        val specialityView = inflater.inflate(R.layout.appt_speciality_referral, container, false)
        frontController = FrontController.getInstance()
        recyclerView = specialityView.findViewById(R.id.referral_list)
        dismissImageView = specialityView.findViewById(R.id.appt_dismiss_imageview)
        // Vertical scrolling is turned off in the list and nested scrolling is disabled, so the
        // outer NestedScrollView scrolls the whole page as one unit.
        recyclerView.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.isNestedScrollingEnabled = false
        nestedScrollView = specialityView.findViewById(R.id.ns_view)
        // Posting the scroll runs it after the first layout, so the page opens at the top and not
        // at a focused child.
        nestedScrollView.post { nestedScrollView.scrollTo(0, 0) }
        dismissImageView.setOnClickListener(this)
        resourceMap = Utils.initializeLocale(context)
        specRefContent = specialityView.findViewById(R.id.appt_title_textview)
        boldTypeface = Utils.setFontStyle(context, "Roboto-Bold.ttf")
        mediumTypeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        initUI()
        setupImportantInfoBanner(specialityView)
        return specialityView
    }

    /**
     * Styles the status bar, sets the localized title and marks the referral list as shown in
     * RunTimeData.
     */
    private fun initUI() {
        window = requireActivity().window
        // Clearing the translucent flag and adding the system-bar-backgrounds flag is what lets
        // the statusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
        specRefContent.typeface = boldTypeface
        specRefContent.text = Utils.getStringOnKey(context, resourceMap, "speciality_referral")
        RunTimeData.getInstance().isReferralListShown = true
        // A tap first goes back and then runs the exit animation on the same activity.
        dismissImageView.setOnClickListener {
            handleBackPress()
            Utils.doExitScreenAnimation(requireActivity())
        }
    }

    /**
     * The data is reloaded on every resume, so changes made on the booking screen appear when the
     * user returns here.
     */
    override fun onResume() {
        super.onResume()
        if (Utils.isLocaleChanged()) {
            resourceMap = Utils.initializeLocale(context)
            specRefContent.text = Utils.getStringOnKey(context, resourceMap, "speciality_referral")
        }
        loadData()
    }

    /**
     * Method to load the data.
     */
    private fun loadData() {
        // The grouping below relies on rows of one member arriving next to each other; otherwise
        // the member gets several header rows.
        referralsList = frontController.getReferralData(context)

        if (referralsList.isEmpty()) {
            // An empty result is replaced with a fresh list, so no header is added and the adapter
            // gets zero rows.
            referralsList = arrayListOf()
        }
        val referralsListSize = referralsList.size

        // One header is counted for each run of adjacent rows with the same mrn, so the loop below
        // can visit the headers it is about to insert. Example: [A1, A2, B1] gives n=3, two runs,
        // more=5; the list becomes [hA, A1, A2, hB, B1], which is exactly 5 rows. Rows of the same
        // mrn that are not adjacent start separate runs and are counted as such.
        val more = referralsListSize + referralsList.indices.count { idx -> idx == 0 || !referralsList[idx].mrn.equals(referralsList[idx - 1].mrn, ignoreCase = true) }

        if (referralsList.isNotEmpty()) {
            // The first header is inserted before the loop, and mrn holds the MRN of the current
            // run, starting with the first row's.
            var mrn = if (referralsList.isNotEmpty()) {
                val rlwc = ReferralsListWrapperClass()
                rlwc.mrn = referralsList[0].mrn
                rlwc.isHeader = true
                rlwc.memberFName = referralsList[0].memberFName
                rlwc.memberLName = referralsList[0].memberLName
                referralsList.add(0, rlwc)
                referralsList[0].mrn ?: ""
            } else {
                ""
            }
            // Headers inserted during the loop shift later rows right, which is why the bound is
            // the final size more and not the original count. Trace for [A1, A2, B1]: after the
            // first insert the list is [hA, A1, A2, B1]; i=1 and i=2 match A; i=3 does not, so hB
            // goes in at 3 and mrn becomes B; i=4 is B1.
            for (i in 0 until more) {
                if (mrn.equals(referralsList[i].mrn, ignoreCase = true)) {
                    // The header at index 0 keeps its flag; every other row matching the current
                    // run is marked as a data row.
                    if(i != 0){
                        referralsList[i].isHeader = false
                    }
                } else {
                    val rlwc = ReferralsListWrapperClass()
                    rlwc.mrn = referralsList[i].mrn
                    rlwc.isHeader = true
                    rlwc.memberFName = referralsList[i].memberFName
                    rlwc.memberLName = referralsList[i].memberLName
                    // The new header takes index i, pushing the current row to i+1, where the next
                    // pass will visit it as part of the new run.
                    referralsList.add(i, rlwc)
                    mrn = referralsList[i].mrn ?: ""
                }
            }
        }
        // A new adapter is built on each load instead of updating the old one.
        adapter = ReferralsAdapter(context, referralsList, this)
        recyclerView.adapter = adapter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `as` cast throws if the host activity is not an AppCompatActivity; the bar is hidden
        // because this screen draws its own title.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.hide()
    }

    /**
     * Called by the adapter when the user chooses to schedule a referral; logs the click and then
     * opens P2CActivityWithoutActionBarNew with the referral's details.
     */
    override fun onScheduleClick(referralsListWrapperClass: ReferralsListWrapperClass) {
        val analytics = AnalyticsTracker.getInstance()
        analytics?.logCJAClickMartEvent(
            context,
            "click_mart_element",
            null,
            "",
            "P2CAppointmentReferralFragment",
            "P2CReferralSlotsFragment",
            null,
            "Schedule",
            "Schedule Appointment",
            "Appointments",
            "P2CReferralSlotsFragment",
            ""
        )
        // The shared scheduling source and booking source tell later booking steps that this flow
        // started from a referral.
        RunTimeData.getInstance().appointmentSchedulingSource = AppointmentSchedulingSource.Referral
        val bundle = Bundle()
        val intentToPlaceHolderActivtiy = Intent(activity,
            P2CActivityWithoutActionBarNew::class.java)
        RunTimeData.getInstance().clickFlg = false
        var source = Utils.handleStrNull(referralsListWrapperClass.source)
        AppConstants.INSTANCE.bookingSource = source
        bundle.putInt(
            "fragment",
            107
        )
        // The whole referral object is passed as a Serializable, and its facility, phone number,
        // referral id and MRN are also passed under separate string keys.
        bundle.putSerializable("referralsListWrapperClass", referralsListWrapperClass)
        bundle.putInt("slotCount", 4)
        bundle.putString("referral_provider_fac_id", referralsListWrapperClass.facilityCode)
        bundle.putString(
            "rebook_phone_number",referralsListWrapperClass.rebookPhoneNumber
        )
        bundle.putString(
            "referralrequestid",
            referralsListWrapperClass.referralId
        )
        bundle.putString(
            "referral_provider_fac_fullname",
            referralsListWrapperClass.facilityName
        )
        bundle.putString(
            "referralmrn",
            referralsListWrapperClass.mrn
        )
        intentToPlaceHolderActivtiy.putExtras(bundle)
        // The activity is started from the host activity, and the entry animation runs right after
        // the start request.
        requireActivity().startActivity(intentToPlaceHolderActivtiy)
        Utils.doEntryScreenAnimation(requireActivity())
    }
}
