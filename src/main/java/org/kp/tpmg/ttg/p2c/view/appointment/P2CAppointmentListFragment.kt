/*
 * Shows the signed-in member's appointment list, read from the local database, and routes each tap
 * to booking, health class, referral scheduling, video visits or a detail fragment, with
 * KillSwitch2 feature checks deciding which route is allowed. A refresh shows a blocking progress
 * bar and starts a worker thread that registers for download events and asks DownloadViewModel for
 * referral and appointment data. FrontController then calls onDBEventComplete, which posts
 * successRunnable or failureRunnable to a Handler created on the thread that started the refresh.
 * Those runnables rebuild the list or open a chosen appointment. Many decisions read and reset
 * flags on the RunTimeData singleton, AppConfig2 and AppConstants, which other screens also set.
 * onAttach, onCreate and onCreateView must run first, because most fields are lateinit and
 * assigned there.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.ciam.Viewmodel.CiamLoginViewModel
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentNavigation
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentUtils
import app.common.util.DateUtils
import app.common.util.PermissionUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.utilities.ViewUtils
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity
import org.kp.tpmg.preventivecare.alpha.view.VVSessionEndAlertActivity
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder
import org.kp.tpmg.ttg.p2c.callbacks.AppointmentListCallbacks
import org.kp.tpmg.ttg.p2c.constants.AppConstants
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.view.booking.online.P2COnlineAppointmentBookingActivity
import org.kp.tpmg.ttg.p2c.view.booking.referral.P2CActivityWithoutActionBarNew
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import org.kp.tpmg.ttg.tpmglocalization.callbacks.SignOutCallbackListener

/**
 * Also serves as the FrontController callback that receives download completion in
 * onDBEventComplete, and as the swipe-refresh, click and appointment-list listener for its own
 * views and adapter.
 */
class P2CAppointmentListFragment : Fragment(), FrontController.FrontControllerCallback, AdapterView.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AppointmentListCallbacks,
    KpUserMainActivity.DrawerStateListener {

    /**
     * Scoped to this fragment by ViewModelProvider in onCreate; every rebuild of the list reads
     * appointments from the database through retrieveApptsFromDB.
     */
    private lateinit var viewModel: AppointmentViewModel
    /**
     * Built in onCreate through DownloadViewModelFactory; the worker threads call its referral,
     * IFYD and appointment APIs, and completion comes back through onDBEventComplete.
     */
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Assigned in onAttach and used by nearly every method, so any call before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Set by the success and failure runnables from the single database row that matches the start
     * time and MRN in the arguments; only its emptiness is checked before navigating to the detail
     * screen.
     */
    private var appointmentKey: String? = null

    /**
     * Copy of the fragment's own arguments, taken in onCreateView and null before that; the
     * runnables and navigateToAppointmentDetail read the "appDetailObj" entry from it.
     */
    private var arguments: Bundle? = null

    private lateinit var appointmentRecyclerView: RecyclerView
    /**
     * Indexed by adapter position in onAppointmentItemClick. loadData removes reconciled entries
     * from it, and setupVideoVisitSection replaces it with only the video visit subset when the
     * appointment migration check is on.
     */
    private var appointments: MutableList<AppointmentListWrapperClass>? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Created in onRefresh and refreshReferral on the calling thread, so the runnables posted from
     * onDBEventComplete run on that thread's looper; while it is still null, onDBEventComplete
     * posts nothing.
     */
    private var handler: Handler? = null

    private lateinit var referralLayout: RelativeLayout
    private var referralCard: CardView? = null
    private lateinit var apptListNestedScroll: NestedScrollView

    private lateinit var specialityReferralContent: TextView

    private lateinit var refreshApptButton: Button

    private lateinit var videoVisitText: TextView

    private lateinit var videoVisitJoinText: TextView

    /**
     * current Activity
     */
    private var activity: Activity? = null

    /**
     * The host activity's support fragment manager, set in onCreateView; detail fragments replace
     * R.id.fragment_container through it, and it is also passed to the upgrade checks.
     */
    private lateinit var apptListFragmentManager: FragmentManager

    /**
     * True only while a user-started refresh (onRefresh) is running. The worker thread uses it to
     * choose whether forcedRefresh comes from the last fetch timestamp or from whether the refresh
     * button is visible, then resets it to false.
     */
    private var refreshRequested: Boolean = false

    /**
     * Set when a dirty appointment is tapped; successRunnable then looks that appointment up by
     * the stored start time and MRN instead of rebuilding the list, and failureRunnable or an
     * offline refresh clears it.
     */
    private var dirtyApptClicked: Boolean = false
    /**
     * lateinit, so it is read only on the dirtyApptClicked path, after a click has assigned it
     * together with the MRN.
     */
    private lateinit var dirtyApptClickedTime: String
    private lateinit var dirtyApptClickedMrn: String

    /**
     * Set from FrontController.getInstance() in onCreateView before initUI, because the banner
     * setup and all database lookups go through it.
     */
    lateinit var frontController: FrontController
        private set

    private var alertDialog: GenericDialogFragment? = null

    /**
     * Holds only the most recently created dialog; each new dialog overwrites the reference, so
     * dismissDialogs can dismiss only the latest one.
     */
    private var alertDialogHelper: AlertDialogHelper? = null

    /**
     * Loaded in onCreate and reloaded in onResume when the locale changes; every lookup is wrapped
     * in let, so a null map leaves the texts and titles null.
     */
    var localizedStrings: MutableMap<String?, String?>? = null

    private lateinit var videoVisitLayout: RelativeLayout
    private lateinit var specialityReferralViewButton: Button
    private lateinit var referralNextImageView: ImageView

    private lateinit var scheduleAppointmentButton: Button

    private var pastVisitMenuItem: MenuItem? = null

    /**
     * Makes sure only the first DB event after a refresh posts a result runnable; it is reset to
     * false whenever a new download starts.
     */
    private var dbEventHandled = false
    /**
     * When true, the next DB event starts an appointment download on a new thread instead of
     * posting a result; recallingLoadReferralData resets it to false.
     */
    private var refreshReferral: Boolean = false
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    private var mediumTypeface: Typeface? = null
    private var optionsMenu: Menu? = null

    private var ciamViewModel: CiamLoginViewModel? = null

    private lateinit var signOutCallback: SignOutCallbackListener
    private var emptyText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set after the health class web page is launched, so the next onResume calls refreshReferral
     * once and clears it.
     */
    private var referralPendingRefresh = false
    private var hostActivity: FragmentActivity? = null
    /**
     * Copied from RunTimeData in onResume, which clears the shared flag; with an empty list or a
     * failed appointment call it triggers one onRefresh.
     */
    private var fromApptListWeb = false
    lateinit var rootView: View
    private lateinit var videoVisitSectionTitle: TextView
    /**
     * Key from the "Appointment_Key" argument, compared case-insensitively against each loaded
     * appointment in onCreateView.
     */
    var appointmentKeyFromArgs: String? = null

    /**
     * Used by every offline and network-error dialog; it only closes the dialog.
     */
    private val networkErrorDismissListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    /**
     * Clears the shared permission callback and click flag before closing, so later permission
     * results are no longer routed to this fragment.
     */
    private val permissionDeniedDismissListener = DialogInterface.OnClickListener { dialog, _ ->
        RunTimeData.getInstance().permissionCallback = null
        RunTimeData.getInstance().setClickFlg(false)
        dialog.dismiss()
    }
    /**
     * Builds an app-details settings intent whose data is a "package" URI with this app's package
     * name, after clearing the same permission state as the dismiss listener.
     */
    private val openAppSettingsListener = DialogInterface.OnClickListener { dialog, _ ->
        RunTimeData.getInstance().permissionCallback = null
        RunTimeData.getInstance().setClickFlg(false)
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Button action of the download error dialog; it rebuilds the list from the local database and
     * does not call the network again.
     */
    private val retryDownload = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        loadData()
        refreshMenuAndProgressState()
    }

    private val dismissDialog = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    }

    /**
     * Runs on the handler after a successful download. A pending dirty tap opens that appointment;
     * otherwise the list is rebuilt, or the detail screen opens when the arguments identify
     * exactly one appointment and the IFYD detail flag is set. It then stops the swipe spinner,
     * hides the progress bar and shows the partial-success dialog if that flag is set.
     */
    private val successRunnable = Runnable {
        // The dirty fields are cleared before opening the detail screen, so a repeat event cannot
        // reopen the same appointment.
        if (dirtyApptClicked) {
            dirtyApptClicked = false
            hideProgressBar()
            // When the lookup returns 0, the data comes from the dirty appointment table; any
            // other value means a stored row exists, so the dirty copy is deleted and the stored
            // row is opened.
            if (DatabaseUtils.findAppointmentIsInDatabase(context, dirtyApptClickedTime, dirtyApptClickedMrn) == 0) {
                val dirtyApptData =
                    frontController.getDirtyApptDataForDate(context, dirtyApptClickedTime, dirtyApptClickedMrn)
                dirtyApptClickedMrn = ""
                dirtyApptClickedTime = ""
                openAppointmentDetail(dirtyApptData)
            } else {
                DatabaseUtils.deleteP2CDirtyAppointment(context, dirtyApptClickedTime, dirtyApptClickedMrn)
                val apptData = frontController.getApptDataFromDate(context, dirtyApptClickedTime, dirtyApptClickedMrn)
                dirtyApptClickedMrn = ""
                dirtyApptClickedTime = ""
                openAppointmentDetail(apptData)
            }
        } else {
            // The cast allows null, so missing arguments or a missing entry fall through to a
            // plain list rebuild.
            val apptData = arguments?.getSerializable("appDetailObj") as AppointmentListWrapperClass?
            if (apptData?.start != null && apptData.mrn != null) {
                // Requires exactly one match. For example, two appointments for the same MRN at
                // the same start give a count of 2, and the code only rebuilds the list.
                if (frontController.getCountOfApptsHavingSameDateAndTime(context, apptData.start, apptData.mrn) == 1) {
                    val apptDataFromDate = frontController.getApptDataFromDate(context, apptData.start, apptData.mrn)
                    appointmentKey = apptDataFromDate.appointmentKey
                    // Both conditions are needed; without the IFYD detail flag, even a unique
                    // match just refreshes the list.
                    if (RunTimeData.getInstance().isFromIFYDDetail && !Utils.isEmpty(appointmentKey)) {
                        navigateToAppointmentDetail(createAppointmentDetailBundle(apptDataFromDate))
                    } else {
                        loadData()
                        refreshMenuAndProgressState()
                    }
                } else {
                    loadData()
                    refreshMenuAndProgressState()
                }
            } else {
                loadData()
                refreshMenuAndProgressState()
            }
            // When another screen set the refresh status flag, it is consumed here and the spinner
            // is left alone; otherwise the swipe spinner is stopped.
            if (RunTimeData.getInstance().appointmentRefreshStatus) {
                RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)
            } else {
                swipeRefreshLayout?.isRefreshing = false
            }
            hideProgressBar()
            // showPartialSuccessDialog clears this flag itself, so the message appears once for
            // each partial result.
            if (AppConstants.isP2CAppointmentPartialSuccess) {
                localizedStrings?.let { Utils.getStringOnKey(context, it, "partial_appt_download_error_v_8_2") }
                    ?.let { showPartialSuccessDialog(it) }
            }
        }
    }

    /**
     * Runs on the handler after a failed download. It clears any pending dirty tap, stops the
     * spinners, then branches on the partial-success flag: a partial result shows the message and
     * still rebuilds the list or opens the single matching appointment the same way
     * successRunnable does; a full failure shows the error dialog whose OK reloads local data.
     */
    private val failureRunnable = Runnable {
        dirtyApptClicked = false
        if (RunTimeData.getInstance().appointmentRefreshStatus) {
            RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)
        } else {
            swipeRefreshLayout?.isRefreshing = false
        }
        hideProgressBar()
        // This flag must be read before showPartialSuccessDialog runs, because that call resets it
        // to false.
        if (AppConstants.isP2CAppointmentPartialSuccess) {
            localizedStrings?.let { Utils.getStringOnKey(context, it, "partial_appt_download_error_v_8_2") }
                ?.let { showPartialSuccessDialog(it) }
            val apptData = arguments?.getSerializable("appDetailObj") as AppointmentListWrapperClass?
            if (apptData?.start != null && apptData.mrn != null &&
                frontController.getCountOfApptsHavingSameDateAndTime(context, apptData.start, apptData.mrn) == 1
            ) {
                val apptDataFromDate = frontController.getApptDataFromDate(context, apptData.start, apptData.mrn)
                appointmentKey = apptDataFromDate.appointmentKey
                if (RunTimeData.getInstance().isFromIFYDDetail && !Utils.isEmpty(appointmentKey)) {
                    navigateToAppointmentDetail(createAppointmentDetailBundle(apptDataFromDate))
                } else {
                    loadData()
                    refreshMenuAndProgressState()
                }
            } else {
                loadData()
                refreshMenuAndProgressState()
            }
        } else {
            // The full-failure dialog uses the same localized key as the partial-success message,
            // but its OK button runs retryDownload.
            localizedStrings?.let { Utils.getStringOnKey(context, it, "partial_appt_download_error_v_8_2") }
                ?.let { showDownloadErrorDialog(it) }
        }
    }

    /**
     * Dispatches every view registered with setOnClickListener(this) by view id; the three
     * referral views share one action.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.speciality_referral_view_txtView || id == R.id.appt_referral_relative_layout ||
            id == R.id.speciality_referral_nextIcon
        ) {
            openReferralScheduling()
        } else if (id == R.id.schedule_appointment_btn) {
            logClickEvent("Schedule Appointment")
            // The bottom sheet lets the member choose; without it, the button leads to a single
            // destination.
            if (isHealthClassFlagOn()) {
                if (KillSwitch2.checkFeatureVisibilityStatus("HCBOK").first &&
                    KillSwitch2.checkFeatureVisibilityStatus("PRMBOK").first
                ) {
                    showScheduleBottomSheet()
                    return
                }
            }
            if ((!KillSwitch2.isMyChartMigrationEnabled("PRMBOK") && !KillSwitch2.isFeatureDisabled("PRMBOK")) ||
                (!KillSwitch2.isMyChartMigrationEnabled("HCBOK") && !KillSwitch2.isFeatureDisabled("HCBOK"))
            ) {
                // The upgrade prompt appears only when both module checks return true, and it is
                // shown for "PRMBOK" only.
                if (Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(context, "PRMBOK") &&
                    Utilities.getModuleCodeForCheckIsSoftOrHardUpgrade(context, "HCBOK")
                ) {
                    Utilities.getModuleCodeForFeatureLevelUpgrade(context, "PRMBOK", apptListFragmentManager)
                    return
                }
                // When booking is hidden but the outer check passed, health class is the remaining
                // choice.
                if (!KillSwitch2.checkFeatureVisibilityStatus("PRMBOK").first) {
                    logClickEvent("Health Class")
                    openHealthClass()
                } else {
                    openOnlineBooking()
                }
            } else {
                KillSwitch2.handleMyChartFeatureNavigation("PRMBOK", getActivity() as Activity)
            }
        } else if (id == R.id.rl) {
            onVideoVisitClick()
        } else if (id == R.id.refresh_appt) {
            // Marks the refresh as button-driven, so the worker thread forces a fresh appointment
            // fetch whatever the elapsed time.
            RunTimeData.getInstance().setRefreshButtonInApptListClicked(true)
            onRefresh()
        }
    }

    /**
     * Boolean overload from one of the listener interfaces; true shows sign out and hides past
     * visits, false does the reverse.
     */
    override fun onClick(id: Boolean) {
        updateMenuItemsVisibility(id)
    }

    /**
     * Hides the whole swipe container, list included, until refreshMenuAndProgressState makes it
     * visible again.
     */
    private fun hideSwipeRefresh() {
        swipeRefreshLayout?.visibility = View.GONE
    }

    /**
     * Looks up an announcement for the "APTLST" screen using the member's age derived from the
     * current MRN, then shows or hides the banner. A dismissable banner gets a close icon that
     * hides it, records the dismissal and updates its dismissed status by id; tapping the banner
     * hands its navigate type and data, each defaulting to an empty string, to the shared
     * announcement navigation.
     */
    private fun setupImportantInfoBanner(view: View) {
        val importantInfoBanner = view.findViewById<View>(R.id.importantInfoBanner)
        val bannerTitle = view.findViewById<TextView>(R.id.tv_bannerTitle)
        bannerTitle.setTypeface(mediumTypeface)
        val announcementBanner = Utils.isImportantInformationRequiredForBanner(
            frontController,
            context, "APTLST", "",
            Utils.getMemberAgeFromMrn(context, frontController.getMRN(context)), false
        )

        if (announcementBanner != null) {
            // Boolean.parseBoolean returns true only for "true" in any case, so "yes" or a missing
            // value leaves the banner without a close icon.
            if (announcementBanner.dismissable != null && java.lang.Boolean.parseBoolean(announcementBanner.dismissable)) {
                val dismissBanner = view.findViewById<ImageView>(R.id.dismissBanner)
                dismissBanner.visibility = View.VISIBLE
                dismissBanner.setOnClickListener {
                    importantInfoBanner.visibility = View.GONE
                    FrontController.getInstance().insertDataIntoDismissAnnouncementsTable(
                        context, announcementBanner.actionId, announcementBanner.title, "Banner",
                        announcementBanner.sentDate
                    )
                    // A null id skips the update and leaves the result null, which the next check
                    // logs as a failure.
                    val dismissedStatusUpdated = announcementBanner.id?.let { bannerId ->
                        DatabaseUtils.getInstance(getContext()).updateCardDismissedStatusInDb(bannerId.toLong())
                    }
                    if (dismissedStatusUpdated == true) {
                        AppLogger.info("@P2CAppointmentListFragment page - banner dismissed status updated successfully")
                    } else {
                        AppLogger.info("@P2CAppointmentListFragment - unable to update banner dismissed status")
                    }
                }
            }
            importantInfoBanner.visibility = View.VISIBLE
            importantInfoBanner.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.php_badge_bg_color
                )
            )
            bannerTitle.text = Utils.handleStrNull(announcementBanner.title)
            importantInfoBanner.setOnClickListener {
                ViewUtils.preventMultiClick(it)
                Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(
                    context, requireActivity(), frontController,
                    announcementBanner.navigate?.type ?: "",
                    announcementBanner.navigate?.typeData ?: "",
                    announcementBanner.title ?: "",
                    AppointmentTypeChecker.toGenericAnnouncementBannerDetailsWrapper(announcementBanner)
                )
            }
        } else {
            importantInfoBanner.visibility = View.GONE
        }
    }

    /**
     * Binds the views and listeners and loads the fonts; mediumTypeface must be loaded before
     * setupImportantInfoBanner runs, because the banner title uses it.
     */
    private fun initUI(view: View) {
        (getActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayShowCustomEnabled(false)
        val supportActionBar = (getActivity() as AppCompatActivity?)?.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = localizedStrings?.let { Utils.getStringOnKey(context, it, "actionbar_title_appt") }
        }
        specialityReferralContent = view.findViewById(R.id.speciality_referral_txtView)
        specialityReferralViewButton = view.findViewById(R.id.speciality_referral_view_txtView)
        referralNextImageView = view.findViewById(R.id.speciality_referral_nextIcon)
        videoVisitSectionTitle = view.findViewById(R.id.videoVisitTitle)
        referralLayout = view.findViewById(R.id.appt_referral_relative_layout)
        referralLayout.contentDescription =
            localizedStrings?.let { Utils.getStringOnKey(context, it, "appt_list_speciality_appt") }
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer)
        swipeRefreshLayout?.setOnRefreshListener(this)
        appointmentRecyclerView = view.findViewById(R.id.appointment_recyclerview)
        apptListNestedScroll = view.findViewById(R.id.nestedScroll)
        // Requesting focus for the scroll view and scrolling to (0, 0) makes the screen open at
        // the top.
        apptListNestedScroll.parent.requestChildFocus(apptListNestedScroll, apptListNestedScroll)
        apptListNestedScroll.smoothScrollTo(0, 0)
        referralCard = view.findViewById(R.id.referral_card)
        appointmentRecyclerView.setHasFixedSize(false)
        // The list sits inside a NestedScrollView, which handles the scrolling
        val recyclerViewLinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        appointmentRecyclerView.layoutManager = recyclerViewLinearLayoutManager
        specialityReferralViewButton.setOnClickListener(this)
        referralLayout.setOnClickListener(this)
        // Typefaces are loaded from asset font files through Utils; the fields are null if loading
        // yields nothing, and the views then keep their default font.
        regularTypeface = Utils.setFontStyle(context, "Roboto-Regular.ttf")
        boldTypeface = Utils.setFontStyle(context, "Roboto-Bold.ttf")
        specialityReferralContent.typeface = regularTypeface
        specialityReferralViewButton.typeface = boldTypeface
        specialityReferralViewButton.setOnClickListener(this)
        referralNextImageView.setOnClickListener(this)
        referralLayout.setOnClickListener(this)
        regularTypeface = Utils.setFontStyle(context, "Roboto-Regular.ttf")
        boldTypeface = Utils.setFontStyle(context, "Roboto-Bold.ttf")
        mediumTypeface = Utils.setFontStyle(context, "Roboto-Medium.ttf")
        scheduleAppointmentButton = view.findViewById(R.id.schedule_appointment_btn)
        scheduleAppointmentButton.typeface = boldTypeface
        scheduleAppointmentButton.setOnClickListener(this)
        videoVisitLayout = view.findViewById(R.id.rl)
        videoVisitText = view.findViewById(R.id.rl_video_visit_text)
        videoVisitJoinText = view.findViewById(R.id.rl_video_visit_view_button)
        videoVisitText.typeface = regularTypeface
        videoVisitJoinText.typeface = regularTypeface
        videoVisitLayout.setOnClickListener(this)
        setupImportantInfoBanner(view)
        emptyText = view.findViewById(R.id.empty)
        refreshApptButton = view.findViewById(R.id.refresh_appt)
        refreshApptButton.setOnClickListener(this)
        // Created only once, scoped to this fragment, even if initUI runs again.
        if (ciamViewModel == null) {
            ciamViewModel = ViewModelProvider(this).get(CiamLoginViewModel::class.java)
        }
        progressBar = view.findViewById(R.id.progress_circular)
    }

    /**
     * Detail screens read the appointment from "appDetailObj"; the flag is stored as the string
     * "true", not as a Boolean.
     */
    private fun createAppointmentDetailBundle(appointmentListData: AppointmentListWrapperClass): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("appDetailObj", appointmentListData)
        bundle.putString("appt_detail_fragment", "true")
        return bundle
    }

    /**
     * Rebuilds the list from the database and reconciles it with the shared list of deleted and
     * rescheduled appointments, deleting stale rows both from the database and from the list. It
     * then decides whether the video visit section and the refresh button are shown, and installs
     * a new adapter.
     */
    private fun loadData() {
        updateReferralSection()
        appointments = viewModel.retrieveApptsFromDB(context, false)
        // This replaces the list with only video visit appointments before reconciliation when the
        // appointment migration check is on.
        if (isAppointmentMyChartMigrated()) {
            setupVideoVisitSection(rootView)
        }
        // The loop walks this copy, so removing entries from appointments does not disturb the
        // iteration.
        val appointmentsCopy = ArrayList<AppointmentListWrapperClass>()
        appointmentsCopy.addAll(appointments ?: emptyList())
        var refreshNeeded = false
        val size = RunTimeData.getInstance().deletedAndRescheduledAppointments.size
        for (index in 0 until size) {
            for (appointment in appointmentsCopy) {
                val deletedAppointment =
                    RunTimeData.getInstance().deletedAndRescheduledAppointments[index] as AppointmentListWrapperClass
                // Keys and creation times are compared ignoring case after handleStrNull.
                if (Utils.handleStrNull(appointment.appointmentKey)
                        .equals(Utils.handleStrNull(deletedAppointment.appointmentKey), true)
                ) {
                    // Equal creation strings mean the same booking, so the row is deleted
                    // outright.
                    if (Utils.handleStrNull(appointment.created)
                            .equals(Utils.handleStrNull(deletedAppointment.created), true)
                    ) {
                        DatabaseUtils.deleteP2CAppointment(context, appointment.appointmentKey)
                        appointments?.remove(appointment)
                    } else {
                        // Different creation strings are compared as dates. For example, deleted
                        // 12:00 against stored 11:00 deletes the stored row, while deleted 10:00
                        // against stored 11:00 keeps it as the newer booking.
                        val deletedCreated = if (!Utils.isEmpty(deletedAppointment.created))
                            Utils.handleStrNull(deletedAppointment.created) else ""
                        val created = if (!Utils.isEmpty(appointment.created))
                            Utils.handleStrNull(appointment.created) else ""
                        val deletedCreatedDate = DateUtils.convertStringDate(deletedCreated)
                        val createdDate = DateUtils.convertStringDate(created)
                        if (deletedCreatedDate != null && createdDate != null) {
                            // continue skips the refreshNeeded assignment, so a kept newer booking
                            // does not bring up the refresh button.
                            if (!deletedCreatedDate.after(createdDate)) {
                                continue
                            }
                            DatabaseUtils.deleteP2CAppointment(context, appointment.appointmentKey)
                            appointments?.remove(appointment)
                        } else {
                            // If either date fails to parse, the row is deleted anyway.
                            DatabaseUtils.deleteP2CAppointment(context, appointment.appointmentKey)
                            appointments?.remove(appointment)
                        }
                    }
                    refreshNeeded = true
                }
            }
        }
        appointmentsCopy.clear()
        // A null list leaves the video visit entry visible, because only a non-null empty list
        // hides it.
        if (appointments?.isEmpty() == true) {
            videoVisitLayout.visibility = View.GONE
        } else {
            videoVisitLayout.visibility = View.VISIBLE
        }
        // The button appears when reconciliation removed a row or when unsynced dirty appointments
        // remain in the database.
        if (refreshNeeded) {
            refreshApptButton.visibility = View.VISIBLE
        } else if (DatabaseUtils.getInstance(context).getDirtyAppointmentCount(context) > 0) {
            refreshApptButton.visibility = View.VISIBLE
        } else {
            refreshApptButton.visibility = View.GONE
        }
        // A new adapter is built on every call, receiving this fragment as its item click callback
        // and the fragment manager.
        val adapter = P2CAppointmentListAdapter(context, this, appointments, apptListFragmentManager)
        appointmentRecyclerView.adapter = adapter
    }

    /**
     * Undoes hideSwipeRefresh and updates the referral card after a load or an error.
     */
    private fun refreshMenuAndProgressState() {
        swipeRefreshLayout?.visibility = View.VISIBLE
        updateReferralSection()
        // The past-visit item is shown only when the list is null or empty.
        pastVisitMenuItem?.isVisible = appointments.isNullOrEmpty()
    }

    /**
     * Applies the localized strings to the video visit texts, the empty label and the schedule
     * button; it does nothing when the map is null.
     */
    private fun updateUIDynamicString() {
        if (localizedStrings != null) {
            videoVisitText.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "temp_vv_list_text") }
            videoVisitJoinText.text =
                localizedStrings?.let { Utils.getStringOnKey(context, it, "video_visit_join_button") }
            emptyText?.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "no_appt_scheduled") }
            // The button is hidden when both features are hidden, or when the health class flag is
            // off and booking is hidden. For example, booking hidden, health class visible and the
            // flag on keeps the button with text. This branch never makes a hidden button visible
            // again.
            if ((!KillSwitch2.checkFeatureVisibilityStatus("PRMBOK").first &&
                        !KillSwitch2.checkFeatureVisibilityStatus("HCBOK").first) ||
                (!isHealthClassFlagOn() && !KillSwitch2.checkFeatureVisibilityStatus("PRMBOK").first)
            ) {
                scheduleAppointmentButton.visibility = View.GONE
            } else {
                scheduleAppointmentButton.text =
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "schedule_an_appointment_for") }
            }
        }
    }

    /**
     * Both menu items must be present, so nothing changes before onCreateOptionsMenu has stored
     * the menu.
     */
    private fun updateMenuItemsVisibility(isOpened: Boolean) {
        if (optionsMenu != null) {
            val signOutItem = optionsMenu?.findItem(R.id.appointment_signOut)
            val pastVisitItem = optionsMenu?.findItem(R.id.past_visit_icon)
            if (signOutItem != null && pastVisitItem != null) {
                // When closed, past visits follow the "PSTVST" visibility check and sign out is
                // hidden; when open, only sign out is shown.
                if (!isOpened) {
                    if (!KillSwitch2.checkFeatureVisibilityStatus("PSTVST").first) {
                        pastVisitItem.isVisible = false
                    } else {
                        pastVisitItem.isVisible = true
                    }
                    signOutItem.isVisible = false
                } else {
                    pastVisitItem.isVisible = false
                    signOutItem.isVisible = true
                }
            }
        }
    }

    /// dismiss dialogs
    private fun dismissDialogs() {
        // The local copy lets the smart-cast null check and the isShowing check run on one value.
        val dialog = alertDialog
        if (dialog != null && AppointmentTypeChecker.isShowing(dialog)) {
            alertDialog?.dismiss()
        }
        // Only the latest helper is tracked, so earlier dialogs it replaced are not dismissed
        // here.
        if (alertDialogHelper != null && alertDialogHelper!!.isShowing) {
            alertDialogHelper!!.dismissDialog()
        }
    }

    /**
     * Fills the badge counter, narrows the list to video visits, toggles the section title, shows
     * the banner and wires its link to KillSwitch2 navigation for "APPT".
     */
    private fun setupVideoVisitSection(view: View) {
        val tvAppointmentCounter = view.findViewById<TextView>(R.id.tvAppointmentCounter)
        // The counter text is set only for counts above zero; for zero it keeps whatever it showed
        // before.
        val appntBadgeCount = Utils.getAppntBadgeCount(appointments)
        if (appntBadgeCount > 0 && tvAppointmentCounter != null) {
            tvAppointmentCounter.text = appntBadgeCount.toString()
        }
        // The filtered list is stored back into the field, so later clicks, reconciliation and the
        // adapter see only video visit appointments.
        val appointments = getVideoVisitAppointments()
        this.appointments = appointments
        if (appointments != null) {
            val videoVisitCount = appointments.size
            if (videoVisitCount > 0) {
                videoVisitSectionTitle.visibility = View.VISIBLE
            } else {
                videoVisitSectionTitle.visibility = View.GONE
            }
        }
        val apptListBanner = view.findViewById<ConstraintLayout>(R.id.apptListBanner)
        apptListBanner?.visibility = View.VISIBLE
        val viewAllOnMyChart = view.findViewById<LinearLayout>(R.id.viewAllOnMyChart)
        viewAllOnMyChart?.setOnClickListener {
            KillSwitch2.handleMyChartFeatureNavigation("APPT", getActivity() as Activity, "", "")
        }
    }

    /**
     * Every appointment needs a non-null type, because the cast to String fails on null; a null
     * list also fails at the final cast.
     */
    private fun getVideoVisitAppointments(): MutableList<AppointmentListWrapperClass> {
        val videoVisitAppointments = appointments?.let { appointments ->
            appointments.filter {
                AppointmentTypeChecker.isVVOrVVEAppointment(it.appointmentType as String)
            }
        }
        return videoVisitAppointments?.toMutableList() as MutableList<AppointmentListWrapperClass>
    }

    /**
     * Chooses between the video visit detail fragment and the generic one for a given MRN.
     */
    fun isProxyAccessEnabled(mrn: String?): Boolean {
        return frontController.isProxyAccessEnabled(context, mrn)
    }

    /**
     * Only the tracking name varies; screen, page and module names are fixed for this screen.
     */
    fun logClickEvent(trackingName: String?) {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            context, "click_mart_element",
            onPremAnalyticsId = "",
            screenName = "P2CAppointmentListFragment",
            linkName = "Menu",
            trackingName = trackingName,
            cjaPageName = "Appointments List",
            cjaPageType = "Appointments",
            cjaSubModule = "Homescreen",
            onPremMRN = ""
        )
    }

    /**
     * Returns the referral count from the front controller, or -1 when there are no referrals.
     */
    private fun getReferralCount(): Int {
        // A negative count passes through unchanged, so updateReferralSection skips it the same
        // way it skips -1.
        val referralCount = frontController.getP2CReferralCount(context)
        return if (referralCount == 0) -1 else referralCount
    }

    /**
     * Offline shows the network alert. With runtime checks, this fragment becomes the permission
     * callback and the visit starts at once only when permissions are already granted; otherwise
     * onPermissionReceived starts it for code 109.
     */
    private fun onVideoVisitClick() {
        if (Utils.isNetworkAvailable(context)) {
            if (PermissionUtils.checkVersionCode()) {
                // Registered before the request, so a result arriving later finds this fragment.
                RunTimeData.getInstance().permissionCallback = this
                if (PermissionUtils.checkAndRequestPermissionsForVV(context, getActivity())) {
                    startVideoVisit()
                }
            } else {
                startVideoVisit()
            }
        } else {
            Utils.showNetworkAlertWithLatestString(context)
        }
    }

    /**
     * The sheet cannot be cancelled by touch or back, so it closes only through Cancel, Medical or
     * a successful health class launch.
     */
    private fun showScheduleBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.Theme_NoWiredStrapInNavigationBar)
        bottomSheetDialog?.setCancelable(false)
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.health_class_bottom_sheet, null)
        val labelHeader: TextView = view.findViewById(R.id.labelScheduleAppointmentBs)
        val labelMedical: TextView = view.findViewById(R.id.medicalEmergencyBs)
        val labelHealthClass: TextView = view.findViewById(R.id.healthClassBs)
        val labelCancel: TextView = view.findViewById(R.id.cancelBs)
        labelHeader.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "schedule_an_appointment") }
        labelMedical.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "hc_medical_appointment") }
        labelHealthClass.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "health_class") }
        labelCancel.text = localizedStrings?.let { Utils.getStringOnKey(context, it, "cancel") }
        labelMedical.setOnClickListener {
            logClickEvent("Medical Appointment")
            openOnlineBooking()
            bottomSheetDialog?.dismiss()
        }
        // The sheet stays open here; openHealthClass dismisses it only when a health class URL is
        // configured.
        labelHealthClass.setOnClickListener {
            logClickEvent("Health Class")
            openHealthClass()
        }
        labelCancel.setOnClickListener {
            logClickEvent("Cancel")
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    private fun isAppointmentMyChartMigrated(): Boolean {
        return KillSwitch2.isMyChartMigrationEnabled("APPT")
    }

    /**
     * A migrated or disabled feature goes to KillSwitch2 navigation. Otherwise, when no upgrade is
     * needed and the configured URL is non-empty, it closes the sheet, sets the shared health
     * class flag and opens the page in the in-app web view.
     */
    private fun openHealthClass() {
        if (!(KillSwitch2.isMyChartMigrationEnabled("HCBOK") ||
                    KillSwitch2.isFeatureDisabled("HCBOK"))
        ) {
            if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                    context,
                    "HCBOK",
                    apptListFragmentManager
                )
            ) {
                val url = Utils.getKeyValueFromConFigMapAppProfile("appointmentHealthClassUrl")
                // An empty or missing URL makes the tap do nothing, with no message.
                if (Utils.handleStrNull(url).length > 0) {
                    bottomSheetDialog?.dismiss()
                    RunTimeData.getInstance().setFromAppointmentListingHealthClass(true)
                    Utils.launchAEMPageInAppWebView(
                        context, requireActivity(),
                        localizedStrings?.let { Utils.getStringOnKey(context, it, "health_class") },
                        url, frontController.getMRN(context), false, true, false
                    )
                    // The next onResume refreshes referrals and appointments once, to pick up
                    // anything booked on the web page.
                    referralPendingRefresh = true
                }
            }
        } else {
            KillSwitch2.handleMyChartFeatureNavigation("HCBOK", getActivity() as Activity)
        }
    }

    /**
     * Starts the video visit only when the common config list is non-empty and holds a value for
     * "videoLiteAuthLoginUrl"; in every other case it shows the generic error dialog.
     */
    private fun startVideoVisit() {
        if (ConfigRuntime.commonConfigUrlListParams != null &&
            ConfigRuntime.commonConfigUrlListParams?.isNotEmpty() == true
        ) {
            if (Utils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl") != null) {
                // The running-late message is cleared before each start, so an old message is not
                // carried into the new visit.
                PreferenceHolder.getInstance().setRunningLateMessage("")
                Utils.startTempVideoVisit(context, true)
                return
            }
        }
        Utils.showErrorDialog(context)
    }

    /**
     * Opens the detail fragment only when the kill switch check returns AppointmentDetails. Video
     * and group appointments use the video fragment for MRNs with proxy access enabled and the
     * generic fragment otherwise; all other types get the surgery flag. A dirty flag of "1" is
     * passed as a Boolean.
     */
    fun openAppointmentDetail(apptdata: AppointmentListWrapperClass) {
        if (AppointmentUtils.handleKillSwitchForAppointmentDetails(
                apptdata,
                getActivity()
            ) == AppointmentNavigation.AppointmentDetails
        ) {
            val fragmentTransaction = apptListFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.transition_slide_in,
                R.anim.transition_fade_out,
                R.anim.transition_fade_in,
                R.anim.transition_slide_out
            )

            // Instantiate and configure the appropriate fragment
            val apptDetailBundle = Bundle()
            apptDetailBundle.putSerializable("appDetailObj", apptdata)

            // Instantiate and configure the appropriate fragment with an arguments param
            val appointmentType =
                AppointmentTypeChecker.isVideoAppointment(Utils.handleStrNull(apptdata.appointmentType)) ||
                        AppointmentTypeChecker.isZoomGroupOrClass(Utils.handleStrNull((apptdata.appointmentType)))
            // For example, a video type with proxy access enabled also sets
            // AppConfig2.videoVisitDetailFlag to false before the fragment is created.
            val appointmentDetailsFragment = if (appointmentType) {
                if (isProxyAccessEnabled(apptdata.mrn)) {
                    AppLogger.info("launch Video visit fragment")
                    AppConfig2.videoVisitDetailFlag = false
                    AppointmentDetailsFragmentForVideoVisit()
                } else {
                    AppLogger.info("Launch 1 Appnt detail fragement")
                    AppointmentDetailsFragment()
                }
            } else {
                apptDetailBundle.putBoolean("appt_has_surgery", apptdata.appointmentTypeDetailSurgery == true)
                AppLogger.info("Launch 2 Appnt detail fragement")
                AppointmentDetailsFragment()
            }
            // Only the exact string "1" counts as dirty here; any other value, including null,
            // passes false.
            if (Utils.handleStrNull(apptdata.isDirtyAppointment) == "1") {
                apptDetailBundle.putBoolean("isDirtyAppointment", true)
            } else {
                apptDetailBundle.putBoolean("isDirtyAppointment", false)
            }
            appointmentDetailsFragment.arguments = apptDetailBundle

            // Checking if fragment is already added to fragment container
            if (appointmentDetailsFragment.isAdded) {
                fragmentTransaction.show(appointmentDetailsFragment)
            } else {
                // A newly created fragment is never already added, so this path replaces the
                // container and pushes onto the back stack, which lets back return to the list.
                fragmentTransaction.replace(R.id.fragment_container, appointmentDetailsFragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Acts only when the count is positive; otherwise the card keeps its current visibility. The
     * unmigrated layout shows the Schedule button; the migrated layout keeps the button's space
     * but hides it and shows the arrow icon instead.
     */
    private fun updateReferralSection() {
        if (getReferralCount() > 0) {
            val isAppointmentMyChartMigrated = isAppointmentMyChartMigrated()
            if (!isAppointmentMyChartMigrated) {
                referralLayout.visibility = View.VISIBLE
                referralCard?.visibility = View.VISIBLE
                specialityReferralViewButton.typeface = boldTypeface
                specialityReferralViewButton.visibility = View.VISIBLE
                referralNextImageView.visibility = View.GONE
                // Texts are set only while attached to an activity, so the card can keep stale
                // text after detachment.
                if (getActivity() != null) {
                    specialityReferralContent.text =
                        localizedStrings?.let { Utils.getStringOnKey(context, it, "schedule_referral") }
                    specialityReferralViewButton.text =
                        localizedStrings?.let { Utils.getStringOnKey(context, it, "schedule") }
                }
            } else {
                referralLayout.visibility = View.VISIBLE
                referralCard?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the layout width the same in both variants.
                specialityReferralViewButton.visibility = View.INVISIBLE
                referralNextImageView.visibility = View.VISIBLE
                if (getActivity() != null) {
                    specialityReferralContent.text = localizedStrings?.let {
                        Utils.getStringOnKey(context, it, "schedule_speciality_referral_title")
                    }
                }
            }
        }
    }

    /**
     * Sets the pop transition and returns true while the progress bar is visible, which marks a
     * refresh in progress.
     */
    fun handleOnBackPress(): Boolean {
        requireActivity().overridePendingTransition(
            org.kp.tpmg.ttg.dmc.R.anim.pop_in_entry,
            org.kp.tpmg.ttg.dmc.R.anim.pop_in_exit
        )
        return progressBar != null && progressBar?.visibility == View.VISIBLE
    }

    /**
     * Hide the progress bar
     */
    private fun hideProgressBar() {
        // Also clears the not-touchable flag that showProgressBar set; requireActivity throws when
        // the fragment is detached, and that is caught and logged.
        progressBar?.visibility = View.GONE
        try {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } catch (e: java.lang.Exception) {
            AppLogger.error("P2AppointmentListFragment - Error_message  " + e.message)
        }
    }

    /**
     * Reads the app profile value; String.toBoolean is true only for "true" in any case, so "TRUE"
     * gives true and "yes" gives false.
     */
    private fun isHealthClassFlagOn(): Boolean {
        var check = false
        if (Utils.getKeyValueFromConFigMapAppProfile("IsHealthClassAppointmentFlagOn") != null) {
            try {
                check =
                    Utils.getKeyValueFromConFigMapAppProfile("IsHealthClassAppointmentFlagOn")
                        .toBoolean()
            } catch (e: Exception) {
                AppLogger.exception(e.message)
            }
        }
        return check
    }

    /**
     * The type and MRN come from this fragment's "appDetailObj" argument when present, with the
     * kill switch choosing the navigation. Otherwise they come from the passed bundle's "apptType"
     * and "membermrn", but navigation stays AppointmentList, so that path always ends in
     * onRefresh.
     */
    fun navigateToAppointmentDetail(apptDetailBundle: Bundle) {
        val fragmentTransaction = apptListFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.transition_slide_in,
            R.anim.transition_fade_out,
            R.anim.transition_fade_in,
            R.anim.transition_slide_out
        )

        val appointmentType: String
        val mrn: String
        // The default sends the else branch to a refresh instead of a detail screen.
        var navigation: AppointmentNavigation = AppointmentNavigation.AppointmentList

        if (arguments != null && (arguments as Bundle).containsKey("appDetailObj") &&
            (arguments?.getSerializable("appDetailObj") != null)
        ) {
            val apptdata =
                (arguments?.getSerializable("appDetailObj")) as AppointmentListWrapperClass
            appointmentType = Utils.handleStrNull(apptdata.appointmentType)
            mrn = Utils.handleStrNull(apptdata.mrn)
            navigation = AppointmentUtils.handleKillSwitchForAppointmentDetails(
                apptdata,
                getActivity()
            )
        } else {
            appointmentType =
                Utils.handleStrNull(apptDetailBundle.getString("apptType"))
            mrn = apptDetailBundle.getString("membermrn", "")
        }

        if (navigation == AppointmentNavigation.AppointmentDetails) {
            // Instantiate and configure the appropriate fragment
            val appointmentDetailsFragment =
                if (AppointmentTypeChecker.isVideoAppointment(appointmentType) ||
                    AppointmentTypeChecker.isZoomGroupOrClass(appointmentType)
                ) {
                    if (isProxyAccessEnabled(mrn)) {
                        AppLogger.info("launch Video visit fragment")
                        AppConfig2.videoVisitDetailFlag = false
                        AppointmentDetailsFragmentForVideoVisit()
                    } else {
                        AppLogger.info("Launch 1 Appnt detail fragement")
                        AppointmentDetailsFragment()
                    }
                } else {
                    AppLogger.info("Launch 2 Appnt detail fragement")
                    AppointmentDetailsFragment()
                }
            // The detail fragment receives this fragment's arguments unless the IFYD detail flag
            // is set; then it gets the passed bundle and the shared flag is cleared.
            appointmentDetailsFragment.setArguments(arguments)
            if (RunTimeData.getInstance().isFromIFYDDetail) {
                RunTimeData.getInstance().setFromIFYDDetail(false)
                appointmentDetailsFragment.setArguments(apptDetailBundle)
            }

            // Checking if fragment is already added to fragment container
            if (appointmentDetailsFragment.isAdded) {
                fragmentTransaction.show(appointmentDetailsFragment)
            } else {
                fragmentTransaction.replace(R.id.fragment_container, appointmentDetailsFragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } else {
            // A blocked or unresolvable appointment falls back to a full refresh of the list.
            onRefresh()
        }
    }

    /**
     * Resets the shared flag first, so the same partial result does not show the dialog again on
     * the next resume or callback.
     */
    private fun showPartialSuccessDialog(partialSuccessMessage: String) {
        AppConstants.isP2CAppointmentPartialSuccess = false
        val dialogButton = localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_text") }

        alertDialogHelper = AlertDialogHelper(
            context, "", partialSuccessMessage,
            dialogButton, dismissDialog, null, null
        )
        // The helper was just created, so this check is on the new instance.
        if (!alertDialogHelper!!.isShowing) {
            alertDialogHelper!!.showDialog()
        }
    }

    // UI Based Methods
    override fun onAppointmentItemClick(position: Int) {
        // A null list, position entry or flag gives null, and String?.equals then returns false,
        // so the tap is treated as not dirty.
        val dirty = if (appointments != null) appointments?.get(position)?.isDirtyAppointment else null
        if (dirty.equals("1", true)) {
            // A dirty tap defers opening until the refresh ends; successRunnable then finds the
            // appointment by start time and MRN.
            dirtyApptClicked = true
            dirtyApptClickedMrn = appointments?.get(position)?.mrn.let { Utils.handleStrNull(it) }
            dirtyApptClickedTime = appointments?.get(position)?.start.let { Utils.handleStrNull(it) }
            onRefresh()
        } else {
            // Non-dirty appointments go straight to openAppointmentDetail, which applies the kill
            // switch check itself.
            appointments?.get(position)?.let { openAppointmentDetail(it) }
        }
    }

    /**
     * Stores the context for all later work and requires the host to implement
     * SignOutCallbackListener; any other host makes the cast throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        signOutCallback = context as SignOutCallbackListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and survive configuration changes with it.
        viewModel = ViewModelProvider(this).get(
            AppointmentViewModel::class.java
        )
        // Loaded before the view exists, so initUI and updateUIDynamicString can look up text.
        localizedStrings = Utils.initializeLocale(context)
        val downloadViewModelFactory = DownloadViewModelFactory(this, context)
        downloadViewModel =
            ViewModelProvider(this, downloadViewModelFactory).get(DownloadViewModel::class.java)
    }

    /**
     * Keeps the menu for updateMenuItemsVisibility and localizes both items. Past visits follow
     * the "PSTVST" feature state: migrated goes to KillSwitch2 navigation; otherwise, when no
     * upgrade is needed, an empty URL shows the error dialog and a valid one opens in the external
     * browser or the in-app web view, followed by an analytics event.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        inflater.inflate(R.menu.past_visit_menu, menu)
        val pastVisitMenuItem = menu.findItem(R.id.past_visit_icon)

        pastVisitMenuItem.title = localizedStrings?.let { Utils.getStringOnKey(context, it, "past_visit") }

        val signOutMenuItem = menu.findItem(R.id.appointment_signOut)

        signOutMenuItem.title = localizedStrings?.let { Utils.getStringOnKey(context, it, "sign_off_text") }

        signOutMenuItem.contentDescription =
            localizedStrings?.let { Utils.getStringOnKey(context, it, "sign_off_text") }

        val showPastVisitFlag = KillSwitch2.checkFeatureVisibilityStatus("PSTVST").first
        if (!showPastVisitFlag) {
            pastVisitMenuItem.isVisible = false
        } else {
            pastVisitMenuItem.isVisible = true
            pastVisitMenuItem.setOnMenuItemClickListener { // Handle the menu item click
                // The migration check is made at tap time, not when the menu is built.
                if (KillSwitch2.isMyChartMigrationEnabled("PSTVST")) {
                    KillSwitch2.handleMyChartFeatureNavigation("PSTVST", getActivity() as Activity)
                } else {
                    if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                            context,
                            "PSTVST",
                            apptListFragmentManager
                        )
                    ) {
                        val pastVisitUrl =
                            Utils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl")
                        if (Utils.handleStrNull(pastVisitUrl)
                                .isEmpty()
                        ) Utils.showErrorDialog(
                            context
                        ) else {
                            // When the AEM external browser flag is enabled, past visits open in the external browser;
                            // otherwise they open in the in-app AEM web view.
                            val isLinkExternalBrowserFlagEnabled =
                                Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpPastVisitSummaryAEMExtBrowser", context)
                            if (isLinkExternalBrowserFlagEnabled) {
                                Utils.loadExternalBrowser(context, pastVisitUrl, "")
                            } else {
                                Utils.launchAEMPageInAppWebView(
                                    context, getActivity(),
                                    localizedStrings?.let { Utils.getStringOnKey(context, it, "past_visits") },
                                    pastVisitUrl,
                                    frontController.getMRN(context), true, true, false
                                )
                            }
                            AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                                context, "click_mart_element",
                                onPremAnalyticsId = "",
                                screenName = "P2CAppointmentListFragment",
                                linkName = "Menu",
                                trackingName = "Menu - Past Visits",
                                cjaPageName = "Appointments",
                                cjaPageType = "Appointments",
                                cjaSubModule = "Homescreen",
                                onPremMRN = ""
                            )
                        }
                    }
                }
                // Returning false leaves the item unconsumed, so normal menu handling continues to
                // onOptionsItemSelected.
                false
            }
        }
    }

    /**
     * Order matters: frontController and the fragment manager are set before initUI and any
     * navigation, and the arguments are copied before the branches read them. A
     * "php_detail_fragment" flag of "true" opens a detail screen; otherwise it logs a page view
     * and either loads the list or marks referrals for refresh in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.appt_list_items_fragment_layout, container, false)
        hostActivity = requireActivity()
        frontController = FrontController.getInstance()
        apptListFragmentManager = requireActivity().supportFragmentManager

        // Needed for onCreateOptionsMenu to be called on this fragment.
        setHasOptionsMenu(true)
        initUI(rootView)
        updateUIDynamicString()
        arguments = this.getArguments()
        // First read of the list; loadData reads it again when it runs.
        appointments = viewModel.retrieveApptsFromDB(context, false)

        // video visit migration
        if (isAppointmentMyChartMigrated()) {
            setupVideoVisitSection(rootView)
        }

        // This branch needs a loaded list to search for the key; a null list falls to the next
        // branch, which navigates without searching.
        if (appointments != null && arguments != null && arguments?.getString("php_detail_fragment") != null &&
            arguments?.getString("php_detail_fragment").equals("true", true)
        ) {
            // The flag is stored back as "false", so re-creating the view does not navigate a
            // second time.
            arguments?.putString("php_detail_fragment", "false")
            appointmentKeyFromArgs = arguments?.getString("Appointment_Key")
            if (arguments?.getString("Appointment_Key") != null) {
                var matchingAppointment: AppointmentListWrapperClass? = null
                for (appWrapperClass in appointments ?: emptyList()) {
                    // The first case-insensitive match wins; a null key matches nothing.
                    if (appointmentKeyFromArgs.equals(appWrapperClass.appointmentKey, true)) {
                        matchingAppointment = appWrapperClass
                        break
                    }
                }
                if (matchingAppointment != null) {
                    arguments?.putSerializable("appDetailObj", matchingAppointment)
                    // The matched appointment is placed under "appDetailObj", so
                    // navigateToAppointmentDetail takes its argument path and applies the kill
                    // switch check.
                    navigateToAppointmentDetail(arguments ?: Bundle())
                } else {
                    AnalyticsTracker.getInstance()?.logCJAEvent(
                        getContext(), "page_view", Utils.getLanguageCDGA4(), "",
                        "P2CAppointmentListFragment", "Menu", "Signed In", "",
                        "Appointments List", "Appointments", "Homescreen", ""
                    )
                    // check for Referral data eligibility
                    if (RunTimeData.getInstance().isReferralReqRespCompleted) {
                        // Starting from false, it is set true only when a forced referral refresh
                        // is pending or the appointment refresh status flag is set; onResume then
                        // starts the download.
                        RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
                        // The force flag is consumed once here.
                        if (RunTimeData.getInstance().forceReferralsRefresh) {
                            RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
                            RunTimeData.getInstance().forceReferralsRefresh = false
                        } else if (RunTimeData.getInstance().appointmentRefreshStatus) {
                            RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
                        } else {
                            // Referrals are current and nothing is pending, so the list is built
                            // from local data with no download.
                            loadData()
                        }
                    } else {
                        // Referral data is not ready, so onResume starts the download.
                        RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
                    }
                }
            } else {
                // Without a key, navigateToAppointmentDetail relies on whatever "appDetailObj" the
                // arguments already hold.
                navigateToAppointmentDetail(arguments ?: Bundle())
            }
        } else if (arguments != null && arguments?.getString("php_detail_fragment") != null &&
            arguments?.getString("php_detail_fragment").equals("true", true)
        ) {
            arguments?.putString("php_detail_fragment", "false")
            navigateToAppointmentDetail(arguments ?: Bundle())
        } else {
            // Plain entry to the list: logs the page view, then applies the same referral
            // eligibility rules as the branch above.
            AnalyticsTracker.getInstance()?.logCJAEvent(
                context, "page_view",
                onPremAnalyticsId = "",
                screenName = "P2CAppointmentListFragment",
                linkName = "Menu",
                trackingName = "",
                cjaPageName = "Appointments List",
                cjaPageType = "Appointments",
                cjaSubModule = "Homescreen",
                onPremMRN = ""
            )
            // check for Referral data eligibility
            if (RunTimeData.getInstance().isReferralReqRespCompleted) {
                // Same rules as above: a pending force or the refresh status flag defers to
                // onResume, and anything else loads local data now.
                RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
                if (RunTimeData.getInstance().forceReferralsRefresh) {
                    RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
                    RunTimeData.getInstance().forceReferralsRefresh = false
                } else if (RunTimeData.getInstance().appointmentRefreshStatus)
                    RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
                else {
                    loadData()
                }
            } else {
                RunTimeData.getInstance().setNeedReferralsReqInAppt(true)
            }
        }

        // Unlock the navigation drawer
        RunTimeData.getInstance().drawerLayout.setDrawerLockMode(0)
        return rootView
    }

    /**
     * Called when a download finishes. In referral mode it starts the appointment download on a
     * new thread, or shows the network dialog when offline. Otherwise the first event after a
     * refresh unregisters, then posts the success or failure runnable. Every call also sends an
     * app-internal "BROADCAST_APPT_DATA_REFRESHED" broadcast, whatever the outcome.
     */
    override fun onDBEventComplete(eventStatus: Boolean) {
        if (refreshReferral) {
            refreshReferral = false
            // Unregistered before the next download re-registers in
            // refreshReferralAndAppointments, so one download is not reported twice.
            frontController.unRegisterBroadcastEvents(context)
            if (Utils.isNetworkAvailable(context)) {
                // Reset so the appointment download's event is handled by the else branch.
                dbEventHandled = false
                RunTimeData.getInstance().phpBannerDismissed = true
                val referralThread =
                    Thread(Runnable { refreshReferralAndAppointments() })
                referralThread.start()
            } else {
                // Offline: the progress bar is hidden and the list shown again before the network
                // error dialog appears.
                hideProgressBar()
                refreshMenuAndProgressState()
                alertDialogHelper = AlertDialogHelper(
                    context, "",
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "latest_network_error_string") },
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_not_caps") },
                    networkErrorDismissListener, null, null
                )
                alertDialogHelper?.showDialog()
            }
        } else {
            // Repeated events for the same refresh are ignored once one runnable has been posted.
            if (!dbEventHandled) {
                this.frontController.unRegisterBroadcastEvents(context)
                if (eventStatus) {
                    handler?.post(successRunnable)
                } else {
                    handler?.post(failureRunnable)
                }
                dbEventHandled = true
            }
        }
        // Notify that the appointment data was refreshed
        val downloadCompleteIntent = Intent("BROADCAST_APPT_DATA_REFRESHED")
        // Setting the package limits delivery to receivers inside this app.
        downloadCompleteIntent.setPackage(context.packageName)
        context.sendBroadcast(downloadCompleteIntent)
    }

    /**
     * Runs on a worker thread, registering for the download event before calling the appointments
     * API; forcedRefresh is computed as in recallingLoadReferralData, without the refresh-button
     * override.
     */
    private fun refreshReferralAndAppointments() {
        frontController.registerDownloadEvent(context)
        if (refreshRequested) {
            val appointmentFetchedTimestamp =
                FrontController.getInstance().getAppointmentFetchedTimestamp(getContext())
            AppLogger.error("Appointment -> Saved Time : $appointmentFetchedTimestamp")
            // A stored timestamp of 0 leaves forcedRefresh at its previous value.
            if (appointmentFetchedTimestamp != 0L) {
                AppLogger.error("Appointment -> Time Difference : " + (System.currentTimeMillis() - appointmentFetchedTimestamp))
                if (Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context) != null) {
                    // The config value must be numeric text; toInt and toLong throw on anything
                    // else, and zero or less skips the comparison.
                    if (Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context).toInt() > 0) {
                        val timeDifference = System.currentTimeMillis() - appointmentFetchedTimestamp
                        // Seconds are multiplied by 1000 and compared with elapsed milliseconds.
                        // For example, 300 seconds and 400,000 ms elapsed gives 400,000 >=
                        // 300,000, so "true".
                        AppConfig2.forcedRefresh = (timeDifference >=
                                Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context).toLong() * 1000)
                            .toString()
                        // A forced refresh resets the stored timestamp to 0.
                        if (AppConfig2.forcedRefresh.equals("true", true)) {
                            FrontController.getInstance().setAppointmentFetchedTimestamp(context, 0L)
                        }
                    }
                }
                AppLogger.error("Appointment -> Is Forced Refresh : " + AppConfig2.forcedRefresh)
            }
            refreshRequested = false
        } else {
            // Without a user refresh, a visible refresh button (dirty or removed appointments)
            // forces the fetch.
            if (refreshApptButton.visibility == View.VISIBLE) {
                AppConfig2.forcedRefresh = "true"
            } else {
                AppConfig2.forcedRefresh = "false"
            }
        }
        downloadViewModel.callAppointmentsAPI(context, false)
    }

    /**
     * Runs on the worker thread started by refreshReferral. It resets the referral-needed,
     * referral-mode and handled flags, registers for download events, requests referral and IFYD
     * data, sets AppConfig2.forcedRefresh, then requests appointments.
     */
    private fun recallingLoadReferralData() {
        RunTimeData.getInstance().setNeedReferralsReqInAppt(false)
        refreshReferral = false
        dbEventHandled = false
        RunTimeData.getInstance().phpBannerDismissed = true
        // Registration must come before the API calls, so their completion reaches
        // onDBEventComplete.
        frontController.registerDownloadEvent(context)
        downloadViewModel.callReferralAPI(context, true)
        downloadViewModel.callIFYDApi(context, true)
        // A user refresh derives forcedRefresh from the age of the last fetch. For example, with
        // "600" seconds configured, 700,000 ms elapsed gives "true"; 500,000 ms gives "false".
        if (refreshRequested) {
            val appointmentFetchedTimestamp =
                FrontController.getInstance().getAppointmentFetchedTimestamp(getContext())
            AppLogger.error("Appointment -> Saved Time : $appointmentFetchedTimestamp")
            if (appointmentFetchedTimestamp != 0L) {
                AppLogger.error("Appointment -> Time Difference : " + (System.currentTimeMillis() - appointmentFetchedTimestamp))
                if (Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context) != null) {
                    if (Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context).toInt() > 0) {
                        val timeDifference = System.currentTimeMillis() - appointmentFetchedTimestamp
                        AppConfig2.forcedRefresh = (timeDifference >=
                                Utils.getConfigValueForKey("APPRTG", "apptRefreshInSeconds", context).toLong() * 1000)
                            .toString()
                        // A press of the refresh button always forces the fetch and consumes the
                        // shared button flag; this applies only when the timestamp is non-zero and
                        // the config value is positive.
                        if (RunTimeData.getInstance().isRefreshButtonInApptListClicked) {
                            AppConfig2.forcedRefresh = "true"
                            RunTimeData.getInstance().setRefreshButtonInApptListClicked(false)
                        }
                        // A forced fetch resets the stored timestamp, so the next check treats the
                        // data as never fetched.
                        if (AppConfig2.forcedRefresh.equals("true", true)) {
                            FrontController.getInstance().setAppointmentFetchedTimestamp(context, 0L)
                        }
                    }
                }
                AppLogger.error("Appointment -> Is Forced Refresh : " + AppConfig2.forcedRefresh)
            }
            refreshRequested = false
        } else {
            // For refreshes not started by the user, a visible refresh button forces the fetch; a
            // hidden one does not.
            if (refreshApptButton.visibility == View.VISIBLE) {
                AppConfig2.forcedRefresh = "true"
            } else {
                AppConfig2.forcedRefresh = "false"
            }
        }
        // Every path ends in this call; the same forcedRefresh value then reaches the download
        // code through AppConfig2.
        downloadViewModel.callAppointmentsAPI(context, false)
    }

    /**
     * Calls the terminate-search service once if the shared flag asks for it, resets the target
     * MRN and session context, dismisses the tracked dialogs and clears the IFYD and health class
     * flags.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RunTimeData.getInstance().isTriggerTerminateSearch) {
            Utils.callTerminateSearchWebService(context)
            RunTimeData.getInstance().setTriggerTerminateSearch(false)
            Utils.resetParametersForTerminateSearch()
        }
        Utils.resetTgtMrnAndSessionContextId()
        dismissDialogs()
        RunTimeData.getInstance().setFromIFYDDetail(false)
        RunTimeData.getInstance().setFromAppointmentListingHealthClass(false)
    }

    /**
     * AdapterView path to the detail screen. The kill switch check comes first; a dirty item then
     * starts a refresh instead. It checks only isVideoAppointment and passes only "appDetailObj",
     * without the surgery or dirty flags openAppointmentDetail adds.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.transition_slide_in, R.anim.transition_fade_out,
            R.anim.transition_fade_in, R.anim.transition_slide_out
        )

        // Instantiate and configure the appropriate fragment
        val apptDetailBundle = Bundle()

        // The adapter's item must be an AppointmentListWrapperClass, or the cast throws.
        val apptdata = parent.getItemAtPosition(position) as AppointmentListWrapperClass
        if (AppointmentUtils.handleKillSwitchForAppointmentDetails(
                apptdata,
                getActivity()
            ) == AppointmentNavigation.AppointmentDetails
        ) {
            // A dirty item stores its MRN and start time, and successRunnable opens it after the
            // refresh.
            if (apptdata.isDirtyAppointment.equals("1", true)) {
                dirtyApptClicked = true
                dirtyApptClickedMrn = Utils.handleStrNull(apptdata.mrn)
                dirtyApptClickedTime = Utils.handleStrNull(apptdata.start)
                onRefresh()
            } else {
                apptDetailBundle.putSerializable("appDetailObj", apptdata)

                // Instantiate and configure the appropriate fragment with an arguments param
                val appointmentDetailsFragment: Fragment =
                    if (AppointmentTypeChecker.isVideoAppointment(apptdata.appointmentType)) {
                        // Proxy access picks the video fragment; unlike openAppointmentDetail, the
                        // video detail flag is not changed here.
                        if (isProxyAccessEnabled(apptdata.mrn)) {
                            AppLogger.info("launch Video visit fragment")
                            AppointmentDetailsFragmentForVideoVisit()
                        } else {
                            AppLogger.info("Launch 1 Appnt detail fragement")
                            AppointmentDetailsFragment()
                        }
                    } else {
                        AppLogger.info("Launch 2 Appnt detail fragement")
                        AppointmentDetailsFragment()
                    }
                appointmentDetailsFragment.setArguments(apptDetailBundle)

                // Checking if fragment is already added to fragment container
                if (appointmentDetailsFragment.isAdded()) {
                    fragmentTransaction.show(appointmentDetailsFragment)
                } else {
                    fragmentTransaction.replace(
                        R.id.fragment_container,
                        appointmentDetailsFragment
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
    }

    /**
     * Sign out is handed to the host through SignOutCallbackListener, then logged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.appointment_signOut -> {
                signOutCallback.shouldShowSignout(true)
                AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
                    context, "click_mart_element", Utils.getLanguageCDGA4(), "",
                    "P2CAppointmentListFragment", "Menu", Utils.getSignedInStatusGA4(context),
                    "Sign Out", "Menu", "Appointments", "Homescreen", ""
                )
            }
        }
        // Returns true for every item, including ones not handled here.
        return true
    }

    /**
     * Clears the permission callback. Codes other than 109 and 115 go to the shared
     * never-ask-again dialog; those two codes build a local dialog whose OK clears the callback
     * and click flag.
     */
    fun onPermissionCheckWithNeverAskAgain(
        permissionsCode: Int,
        isGone: Boolean
    ) {
        RunTimeData.getInstance().permissionCallback = null
        val permissionDeniedCase = PermissionUtils.permissionDeniedMessage(
            permissionsCode, context
        )
        // Only codes 109 and 115 get the camera-specific wording below.
        if (permissionsCode != 109 && permissionsCode != 115) {
            PermissionUtils.permissionDeniedDailogueForNeverAskAgain(
                context,
                permissionDeniedCase
            )
        } else {
            val permissionDeniedMessage = PermissionUtils.permissionDeniedMessage(permissionsCode, context)
            var permissionDeniedTitle: String? =
                localizedStrings?.let { Utils.getStringOnKey(context, it, "permission_denied") }
            val permissionDeniedSettings =
                localizedStrings?.let { Utils.getStringOnKey(context, it, "permission_denied_settings") }
            var permissionDeniedMsg: String = "$permissionDeniedMessage $permissionDeniedSettings"
            // Camera-specific text is used only when the camera is denied but the microphone is
            // granted, and on Android 12 or later Bluetooth connect is also granted. For example,
            // camera denied, microphone granted and Bluetooth connect denied on API 31 keep the
            // generic message.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionDeniedTitle = localizedStrings?.let {
                                Utils.getStringOnKey(context, it, "camera_permission_denied_title")
                            } ?: ""
                            permissionDeniedMsg = localizedStrings?.let {
                                Utils.getStringOnKey(context, it, "camera_permission_denied_message")
                            } ?: ""
                        }
                    } else {
                        permissionDeniedTitle = localizedStrings?.let {
                            Utils.getStringOnKey(context, it, "camera_permission_denied_title")
                        } ?: ""
                        permissionDeniedMsg = localizedStrings?.let {
                            Utils.getStringOnKey(context, it, "camera_permission_denied_message")
                        } ?: ""
                    }
                }
            }

            // The dismiss listener clears the shared permission state, so a later tap can register
            // a fresh callback.
            alertDialogHelper = AlertDialogHelper(
                context,
                permissionDeniedTitle,
                permissionDeniedMsg,
                localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_text") },
                permissionDeniedDismissListener,
                null,
                null
            )
            alertDialogHelper?.showDialog()
        }
    }

    /**
     * Result from the permission request started in onVideoVisitClick. A grant starts the visit
     * only for code 109; a denial shows the same camera-aware dialog as the never-ask-again path.
     */
    fun onPermissionReceived(
        permissionCode: Int,
        isGranted: Boolean
    ) {
        // Cleared first, so one result is handled only once.
        RunTimeData.getInstance().permissionCallback = null
        if (isGranted) {
            if (permissionCode == 109) {
                startVideoVisit()
            }
        } else {
            val permissionDeniedCase =
                PermissionUtils.permissionDeniedMessage(permissionCode, context)
            var permissionDeniedTitle: String? =
                localizedStrings?.let { Utils.getStringOnKey(context, it, "permission_denied") }
            val permissionDeniedSettings =
                localizedStrings?.let { Utils.getStringOnKey(context, it, "permission_denied_settings") }
            // The default message joins the code-specific text with the settings hint, separated
            // by a space.
            var permissionDeniedMsg: String = "$permissionDeniedCase $permissionDeniedSettings"
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionDeniedTitle = localizedStrings?.let {
                                Utils.getStringOnKey(context, it, "camera_permission_denied_title")
                            } ?: ""
                            permissionDeniedMsg = localizedStrings?.let {
                                Utils.getStringOnKey(context, it, "camera_permission_denied_message")
                            } ?: ""
                        }
                    } else {
                        permissionDeniedTitle = localizedStrings?.let {
                            Utils.getStringOnKey(context, it, "camera_permission_denied_title")
                        } ?: ""
                        permissionDeniedMsg = localizedStrings?.let {
                            Utils.getStringOnKey(context, it, "camera_permission_denied_message")
                        }.toString()
                    }
                }
            }
            alertDialogHelper = AlertDialogHelper(
                context,
                permissionDeniedTitle,
                permissionDeniedMsg,
                localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_text") },
                permissionDeniedDismissListener,
                null,
                null
            )
            alertDialogHelper?.showDialog()
        }
    }

    /**
     * Online: the swipe spinner is stopped because the blocking progress bar takes over;
     * refreshRequested is set so the worker thread applies the elapsed-time rule. Offline: any
     * pending dirty tap is dropped and the network dialog is shown.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(context)) {
            swipeRefreshLayout?.isEnabled = true
            swipeRefreshLayout?.isRefreshing = false
            RunTimeData.getInstance().phpBannerDismissed = true
            // A new handler on the calling thread receives the runnables posted after the
            // download.
            handler = Handler()
            refreshRequested = true
            refreshReferral()
        } else {
            // Cleared so a later successful refresh does not open an appointment the member tapped
            // while offline.
            dirtyApptClicked = false
            try {
                // A short pause before the spinner is stopped and the dialog is shown; an
                // interrupt skips both and is only logged.
                Thread.sleep(100)
                swipeRefreshLayout?.isRefreshing = false
                alertDialogHelper = AlertDialogHelper(
                    context, "",
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "latest_network_error_string") },
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_not_caps") },
                    networkErrorDismissListener, null, null
                )
                alertDialogHelper?.showDialog()
            } catch (ie: InterruptedException) {
                AppLogger.exception(ie.message)
            }
        }
    }

    /**
     * Consumes the shared web-list flag, resets the joined-meeting flag, checks for an ended video
     * session, and reloads strings if the locale changed. It then handles, in order, a partial
     * result, a pending health class refresh, a requested referral download, or an alert card
     * return. Finally it clears the confirmation flag, may show the rating prompt, restores touch,
     * and refreshes after a web list visit.
     */
    override fun onResume() {
        super.onResume()
        // Read and cleared at once, so only this resume sees it.
        fromApptListWeb = RunTimeData.getInstance().isFromApptListWeb
        RunTimeData.getInstance().setFromApptListWeb(false)
        RunTimeData.getInstance().setUserAlreadyJoinedVVMeeting(false)
        checkVvSessionEnd()

        // Reload the localized strings when the locale has changed
        val localeChanged = Utils.isLocaleChanged()
        if (localeChanged) {
            localizedStrings = Utils.initializeLocale(context)
            updateUIDynamicString()
        }
        // A partial result shows the message and rebuilds from local data, whether or not an
        // appointment was just confirmed.
        if (RunTimeData.getInstance().isApptConfirmed && AppConstants.isP2CAppointmentPartialSuccess) {
            localizedStrings?.let { Utils.getStringOnKey(context, it, "partial_appt_download_error_v_8_2") }
                ?.let { showPartialSuccessDialog(it) }
            loadData()
            refreshMenuAndProgressState()
        } else if (AppConstants.isP2CAppointmentPartialSuccess) {
            localizedStrings?.let { Utils.getStringOnKey(context, it, "partial_appt_download_error_v_8_2") }
                ?.let { showPartialSuccessDialog(it) }
            loadData()
            refreshMenuAndProgressState()
        } else if (referralPendingRefresh) {
            referralPendingRefresh = false
            refreshReferral()
        } else {
            // Set in onCreateView when referral data is missing or stale.
            if (RunTimeData.getInstance().isNeedReferralsReqInAppt) {
                // The list stays hidden until the download finishes or the offline path shows it
                // again.
                hideSwipeRefresh()
                // The skip flag is consumed once, so the following resume refreshes as usual.
                if (!AppConfig2.skipReferralRefresh) {
                    if (Utils.isNetworkAvailable(context)) {
                        // Not a user refresh, so forcedRefresh follows the refresh button's
                        // visibility.
                        refreshRequested = false
                        refreshReferral()
                    } else {
                        refreshMenuAndProgressState()
                        alertDialogHelper = AlertDialogHelper(
                            context, "",
                            localizedStrings?.let { Utils.getStringOnKey(context, it, "latest_network_error_string") },
                            localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_not_caps") },
                            networkErrorDismissListener, null, null
                        )
                        alertDialogHelper?.showDialog()
                    }
                } else {
                    AppConfig2.skipReferralRefresh = false
                }
            } else if (RunTimeData.getInstance().alertCardItemClicked) {
                // Coming back from an alert card restores the normal status bar color and flags,
                // then clears the shared flag.
                val window = requireActivity().window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(context, R.color.colorPrimaryDark)
                RunTimeData.getInstance().alertCardItemClicked = false
            }
            val supportActionBar =
                (getActivity() as AppCompatActivity?)?.supportActionBar
            supportActionBar?.show()
            // Setting title in Action Bar
            if ((getActivity() as AppCompatActivity?)?.supportActionBar != null) {
                (getActivity() as AppCompatActivity?)?.supportActionBar?.title =
                    localizedStrings?.let { Utils.getStringOnKey(context, it, "actionbar_title_appt") }
            }
        }
        // Cleared after every resume, so a confirmation affects only the next resume.
        RunTimeData.getInstance().setApptConfirmed(false)

        if (AppConfig2.showInAppRating) {
            Utils.showInAppRatingPrompt(context, "appointment")
        }
        // Touch stays blocked only while a refresh shows the progress bar.
        if (progressBar == null || progressBar?.visibility != View.VISIBLE) {
            getActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        // Refresh when coming back from the web appointment list with no appointments or a failed appointment call
        if ((appointments?.isEmpty() == true ||
                    RunTimeData.getInstance().isAppointmentApiFailed)
            && fromApptListWeb
        ) {
            // Both flags are consumed before the refresh, so it runs once.
            RunTimeData.getInstance().setAppointmentApiFailed(false)
            fromApptListWeb = false
            onRefresh()
        }
    }

    /**
     * Its OK button runs retryDownload, which reloads local data instead of downloading again.
     */
    private fun showDownloadErrorDialog(errorMessage: String) {
        alertDialogHelper = AlertDialogHelper(
            context, "", errorMessage,
            localizedStrings?.let { Utils.getStringOnKey(context, it, "ok_text") },
            retryDownload, null, null
        )
        // isShowing is read with !!, so the helper must exist, which it does because it was just
        // assigned.
        if (!alertDialogHelper?.isShowing!!) {
            alertDialogHelper?.showDialog()
        }
    }

    /**
     * Must run on a thread with a looper, because the Handler is created here; onResume and
     * onRefresh call it on the main thread. It then blocks touch and starts the download on a
     * worker thread.
     */
    private fun refreshReferral() {
        activity = getActivity()
        // With this flag cleared, the result runnables stop the swipe spinner themselves.
        RunTimeData.getInstance().setAppointmentRefreshStatusFlg(false)
        handler = Handler()
        showProgressBar()
        val referralThread = Thread(Runnable {
            recallingLoadReferralData()
        })
        referralThread.start()
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches on the window until hideProgressBar or onResume clears
     * it; a detached fragment makes requireActivity throw, which is caught and logged.
     */
    private fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
        try {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } catch (e: java.lang.Exception) {
            AppLogger.error("P2AppointmentListFragment - Error_message  " + e.message)
        }
    }

    /**
     * An ended session already handled elsewhere just resets both flags; an unhandled one opens
     * VVSessionEndAlertActivity once and clears the session flag.
     */
    private fun checkVvSessionEnd() {
        if (RunTimeData.getInstance().isVVSessionEnd && AppConfig2.vvSessionEndHandled) {
            AppConfig2.vvSessionEndHandled = false
            RunTimeData.getInstance().isVVSessionEnd = false
        } else if (RunTimeData.getInstance().isVVSessionEnd) {
            RunTimeData.getInstance().isVVSessionEnd = false
            val intent = Intent()
            intent.setClass(context, VVSessionEndAlertActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * A migrated or disabled feature goes to KillSwitch2 navigation. Otherwise, when no upgrade is
     * needed, it records Online as the scheduling source and starts the booking activity with the
     * tracking source and fragment code 110, then runs the entry animation.
     */
    private fun openOnlineBooking() {
        if (KillSwitch2.isMyChartMigrationEnabled("PRMBOK") || KillSwitch2.isFeatureDisabled("PRMBOK")) {
            KillSwitch2.handleMyChartFeatureNavigation("PRMBOK", getActivity() as Activity)
        } else {
            // check from soft/hard upgrade in general
            val isUpgradeNeeded = Utilities.getModuleCodeForFeatureLevelUpgrade(
                context,
                "PRMBOK",
                getActivity()?.supportFragmentManager
            )
            if (!isUpgradeNeeded) {
                // Filled here when no refresh has stored the activity yet, so the entry animation
                // has an activity.
                if (activity == null) {
                    activity = getActivity()
                }
                val bundle = Bundle()
                val intent = Intent(getActivity(), P2COnlineAppointmentBookingActivity::class.java)
                bundle.putString("TRACKING_SOURCE", "Appointments List")
                RunTimeData.getInstance()
                    .setAppointmentSchedulingSource(AppointmentSchedulingSource.Online)
                bundle.putInt("fragment", 110)
                intent.putExtras(bundle)
                requireActivity().startActivity(intent)
                Utils.doEntryScreenAnimation(activity)
            }
        }
    }

    /**
     * Required by the FrontController callback; the value is ignored because this screen shows
     * only the indeterminate progress bar.
     */
    override fun updateMaxProgress(maxProgress: Int) {
    }

    /**
     * Logs the Schedule click, records Referral as the scheduling source, clears the shared click
     * flag and opens the referral activity with fragment code 105.
     */
    private fun openReferralScheduling() {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            context, "click_mart_element",
            onPremAnalyticsId = "",
            screenName = "P2CAppointmentListFragment",
            linkName = "Menu",
            trackingName = "Schedule",
            cjaPageName = "Appointments List",
            cjaPageType = "Appointments",
            cjaSubModule = "Homescreen",
            onPremMRN = ""
        )
        RunTimeData.getInstance()
            .setAppointmentSchedulingSource(AppointmentSchedulingSource.Referral)
        val mBundle = Bundle()
        val intent = Intent(getActivity(), P2CActivityWithoutActionBarNew::class.java)
        // Cleared before launching, so the next screen starts with no click recorded.
        RunTimeData.getInstance().setClickFlg(false)
        mBundle.putInt("fragment", 105)
        intent.putExtras(mBundle)
        requireActivity().startActivity(intent)
        Utils.doEntryScreenAnimation(requireActivity())
    }
}
