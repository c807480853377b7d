/*
 * Shows one video visit, Zoom group or class and lets the member join it, put it in the device
 * calendar, share it and open its questionnaires. onAttach keeps the context, and onCreateView
 * binds the views and then calls loadData. loadData fills the texts from mAppntDetailsInfo, reads
 * the questionnaires from the local database and picks the visit label. A join click is routed by
 * network state and appointment type, and a one-button dialog shows when the join can't go on.
 * Adding to the calendar records the newest event id before the calendar opens, and opening a
 * questionnaire sets isLoadingDetails so the next onResume starts the reload.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.booking.ui.QuestionnaireAdapter
import app.common.util.AppUtils
import app.common.util.DateUtils
import kotlinx.coroutines.launch
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass
import org.kp.tpmg.ttg.p2c.viewmodel.AppointmentViewModel
import java.text.DateFormat
import java.util.Date

/**
 * The detail of a video visit or of a group visit or class on Zoom, for the appointment handed in
 * as "appDetailObj": when and with whom, the join button, adding it to the calendar, sharing it,
 * and its questionnaires. Returning from a questionnaire reloads the stored appointment.
 */
class AppointmentDetailsFragmentForVideoVisit : Fragment(), QuestionnaireAdapter.QuestionnaireItemListener,
    QuestionnaireAdapter.IfydCardListener {

    /**
     * Set in onAttach, so every use from onCreateView on has a context; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var mContext: Context
    /**
     * The appointment from the "appDetailObj" argument; loadData and the join, calendar and share
     * code all read it, and it is assigned in onCreateView before loadData runs.
     */
    lateinit var mAppntDetailsInfo: AppointmentListWrapperClass
    lateinit var mViewModel: AppointmentViewModel
    lateinit var mFrontController: FrontController
    lateinit var mContentResolver: ContentResolver
    /**
     * Locale strings from Utils.initializeLocale, or an empty map when that gives null; the dialog
     * texts are looked up in it by key.
     */
    lateinit var mResourceMap: MutableMap<String?, String?>

    /** Set while a questionnaire is open; the next resume reloads the appointment. */
    var isLoadingDetails = false
    var mAppointmentId: Long = 0
    var genericDialog: GenericDialogFragment? = null
    /**
     * The appointment's encCSN passed through handleStrNull; it is refreshed each time loadData
     * runs.
     */
    var csnIdentifier: String = ""

    /** Newest calendar event id before the calendar opened; a larger one afterwards is this visit's. */
    var lastCalendarEventId: Long = 0

    private lateinit var typeText: TextView
    private lateinit var dateText: TextView
    private lateinit var providerText: TextView
    private lateinit var memberText: TextView
    private lateinit var joinButton: Button
    private lateinit var questionnaireRecycler: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * Rebuilt on each loadData. The adapter is handed this same list, so the click positions it
     * reports index into it.
     */
    private var questionnaireList: MutableList<QuestionnaireData> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.p2c_appointment_detail_video_visit, container, false)
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment.
        mViewModel = ViewModelProvider(this).get(AppointmentViewModel::class.java)
        mFrontController = FrontController.getInstance()
        mContentResolver = mContext.contentResolver
        mResourceMap = Utils.initializeLocale(mContext) ?: HashMap()
        // A missing or mistyped argument makes this cast throw, so the caller must always pass the
        // appointment.
        mAppntDetailsInfo = requireArguments().getSerializable("appDetailObj") as AppointmentListWrapperClass

        typeText = rootView.findViewById(R.id.vvDetailType)
        dateText = rootView.findViewById(R.id.vvDetailDate)
        providerText = rootView.findViewById(R.id.vvDetailProvider)
        memberText = rootView.findViewById(R.id.vvDetailMember)
        joinButton = rootView.findViewById(R.id.vvDetailJoin)
        progressBar = rootView.findViewById(R.id.vvDetailProgress)
        questionnaireRecycler = rootView.findViewById(R.id.vvDetailQuestionnaires)
        questionnaireRecycler.layoutManager = LinearLayoutManager(mContext)
        joinButton.setOnClickListener { onJoinClick() }
        rootView.findViewById<View>(R.id.vvDetailAddToCalendar).setOnClickListener { addToCalendar() }
        rootView.findViewById<View>(R.id.vvDetailShare).setOnClickListener {
            // Invoked with the appointment's index widened to Long.
            PastAppointmentAlertAction(this)(mAppntDetailsInfo.appointmentIndex.toLong())
        }
        // Must come after all the findViewById calls above, because loadData writes into those
        // views.
        loadData()
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HideKeyboardCoroutine(this@AppointmentDetailsFragmentForVideoVisit).run() }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // True only after openIfydQuestionnaire, so a plain resume, such as the first one after
        // creation, does nothing here.
        if (isLoadingDetails) {
            showHideProgressBar(true)
            LaunchTermsAndConditionsCoroutine(this)()
        }
    }

    /** Shows the appointment in [mAppntDetailsInfo] and its questionnaires. */
    fun loadData() {
        val appointment = mAppntDetailsInfo
        csnIdentifier = Utils.handleStrNull(appointment.encCSN)
        // Zero means the start couldn't be read, and the date is then left blank instead of
        // showing the epoch.
        val start = getApptDateTimeInLong()
        dateText.text = if (start == 0L) "" else
            DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(Date(start))
        providerText.text = Utils.handleStrNull(appointment.providers)
        // Dropping empty or null name parts means one missing name leaves no stray space, and both
        // missing leave an empty line.
        memberText.text = listOf(appointment.memberFName, appointment.memberLName)
            .filter { !it.isNullOrEmpty() }.joinToString(" ")
        // Read from the local database on the calling thread, keyed by the appointment key, the
        // MRN and the activity code.
        questionnaireList = DatabaseUtils.getInstance(mContext).getQuestionnaireList(
            mContext, appointment.appointmentKey, appointment.mrn, appointment.showCheckinBtn,
            "actionId", appointment.activityCode
        )
        // Both listeners are this fragment. Questionnaire taps come back in
        // onViewQuestionnaireItemClick and card taps in onIfydCardItemClick, each with a position
        // in questionnaireList.
        questionnaireRecycler.adapter = QuestionnaireAdapter(
            mContext, questionnaireList, appointment.showCheckinBtn, appointment.mrn, "", this, this
        )
        // Zoom groups and classes get their own label; any other type is treated as a one-on-one
        // video visit.
        if (AppointmentTypeChecker.isZoomGroupOrClass(appointment.appointmentType)) {
            typeText.text = getString(R.string.vv_detail_group_or_class)
            updateJoinButtonState()
        } else {
            setupVisitViews()
        }
    }

    /** A one-on-one video visit: its label and the join button. */
    fun setupVisitViews() {
        typeText.text = getString(R.string.vv_detail_video_visit)
        updateJoinButtonState()
    }

    /** The join button is on while the visit says it may be joined now. */
    fun updateJoinButtonState() {
        // Comparing with true turns a null flag into a disabled button.
        joinButton.isEnabled = mAppntDetailsInfo.videoVisitShowJoinNow == true
    }

    fun showHideProgressBar(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The appointment's start in epoch milliseconds, 0 when it can't be read. */
    fun getApptDateTimeInLong(): Long = DateUtils.convertDateStringToLong(mAppntDetailsInfo.start)

    /** The text that a share sends: what, when, with whom and for whom. */
    fun returnSharingContent(): String {
        // Reads the texts that loadData put into the views, so it is only meaningful after
        // loadData, and empty lines are dropped. For example, a visit with no provider text gives
        // three lines: type, date and member.
        val typeLine = typeText.text.toString()
        return listOf(typeLine, dateText.text.toString(), providerText.text.toString(), memberText.text.toString())
            .filter { it.isNotEmpty() }.joinToString("\n")
    }

    /** Hands the sharing text to the system's share sheet. */
    fun handleShareClick() {
        // The intent is built inside the coroutine because the body text exists only after
        // FetchEmailContentCoroutine returns; the subject is the visit label.
        viewLifecycleOwner.lifecycleScope.launch {
            val text = FetchEmailContentCoroutine(this@AppointmentDetailsFragmentForVideoVisit).run()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, typeText.text.toString())
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // createChooser always shows the picker, titled with the share string.
            startActivity(Intent.createChooser(intent, getString(R.string.vv_detail_share)))
        }
    }

    fun openIfydQuestionnaire(questionnaire: QuestionnaireData) {
        RunTimeData.getInstance().setFromApptDetail(true)
        // Makes the next onResume show the progress bar and reload the appointment once the
        // questionnaire closes.
        isLoadingDetails = true
        // indexOf gives the first equal item, so the position sent is that of the first match in
        // questionnaireList.
        AppUtils.launchIFYDDetail(mContext, questionnaireList.indexOf(questionnaire), questionnaireList)
    }

    override fun onViewQuestionnaireItemClick(position: Int) {
        // The adapter's position must lie within questionnaireList; an index outside it throws.
        QuestionnaireStatusAction(questionnaireList[position], this)()
    }

    override fun onIfydCardItemClick(position: Int) {
        openIfydQuestionnaire(questionnaireList[position])
    }

    private fun onJoinClick() {
        val appointment = mAppntDetailsInfo
        // The network is checked first, so an offline member sees the network error whatever the
        // visit type.
        if (!Utils.isNetworkAvailable(mContext)) {
            showRouteDialog(Utils.getStringOnKey(mContext, mResourceMap, "alert_network_error"), false)
        } else if (AppointmentTypeChecker.isZoomGroupOrClass(appointment.appointmentType)) {
            // A Zoom group or class needs its join URL; without one, the no-link dialog shows
            // instead of a launch.
            if (Utils.isEmpty(appointment.videoVisitRoomJoinUrl)) {
                showRouteDialog(Utils.getStringOnKey(mContext, mResourceMap, "vv_detail_no_link"), true)
            } else {
                // The non-null assertion relies on the emptiness check just above.
                AppointmentTypeChecker.launchZoomUrl(mContext, appointment.videoVisitRoomJoinUrl!!)
            }
        } else {
            // One-on-one visits start the in-app video visit rather than a Zoom link.
            Utils.startTempVideoVisit(mContext, false)
        }
    }

    /**
     * A one-button notice; its OK sets the join views up again. [noLink] tells a visit without a
     * meeting link from an offline device.
     */
    private fun showRouteDialog(message: String, noLink: Boolean) {
        // Offline (noLink false) gets ZoomOrClassRouteListener, and a missing link gets
        // ZoomOrClassRouteDialogListener.
        val listener = if (noLink) ZoomOrClassRouteDialogListener(this) else ZoomOrClassRouteListener(this)
        genericDialog = GenericDialogFragment(
            mContext, listener, Utils.getStringOnKey(mContext, mResourceMap, "data_unavailable_title"), message, Utils.getStringOnKey(mContext, mResourceMap, "ok_text"), "",
            Utils.setFontStyle(mContext, "Roboto-Bold.ttf"), Utils.setFontStyle(mContext, "Roboto-Regular.ttf"),
            Utils.setFontStyle(mContext, "Roboto-Medium.ttf"), R.drawable.ic_alert_yellow, true
        )
        // Shown on the activity's fragment manager under the shared dialog tag.
        genericDialog?.show(requireActivity().supportFragmentManager, AppConfig2.DIALOG_TAG)
    }

    private fun addToCalendar() {
        // Taken before the calendar opens, so SaveCalendarEventCoroutine can tell the new event
        // apart by a larger id.
        lastCalendarEventId = Utils.getLastCalendarEventId(mContext, mContentResolver)
        val start = getApptDateTimeInLong()
        // An end that can't be read, or that isn't after the start, falls back to one hour later.
        // For example, a start of 1,000,000 with an end of 0 gives an end of 4,600,000.
        val end = DateUtils.convertDateStringToLong(mAppntDetailsInfo.end).takeIf { it > start } ?: (start + 3600000L)
        // The result comes back in onActivityResult under CALENDAR_REQUEST.
        startActivityForResult(
            Utils.addAppointmentToCalendar(typeText.text.toString(), providerText.text.toString(), start, end,
                Utils.handleStrNull(mAppntDetailsInfo.locationFacilityName), false), CALENDAR_REQUEST
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code isn't checked; the save coroutine is started on any return from the
        // calendar.
        if (requestCode == CALENDAR_REQUEST) {
            viewLifecycleOwner.lifecycleScope.launch { SaveCalendarEventCoroutine(this@AppointmentDetailsFragmentForVideoVisit).run() }
        }
    }

    private companion object {
        /**
         * The request code that onActivityResult matches to recognise the calendar's return.
         */
        const val CALENDAR_REQUEST = 1
    }
}
