/*
 * Full-screen dialog fragment where the user picks the date, time and time zone for a scheduled
 * SMS and then submits it. openEditor passes a ScheduleMessageInfo in the arguments, and
 * onViewCreated seeds the shared calendar from it. Each picker writes back into that calendar,
 * clamps it between minScheduleTime and maxScheduleTime and refreshes the labels. submitSchedule
 * checks the calendar, stamps the time and zone into the info, then updates an existing schedule,
 * creates one directly, or first converts attached images on a background thread. Create requests
 * set pendingRequestId and show a waiting dialog until the listener registered in onViewCreated
 * reports the outcome.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrozo.cmmlib.AppUtil
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PhoneProtos
import java.util.Calendar
import java.util.TimeZone
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.ContentFileUtils
import us.zoom.libtools.utils.FileCopyUtils
import us.zoom.libtools.utils.FileUtils
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.TimeZoneUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZmDatePickerDialog
import us.zoom.uicommon.dialog.ZmTimePickerDialog
import us.zoom.uicommon.dialog.ZMTimeZonePickerDialog
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zphone.eventbus.SessionEvent
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI
import us.zoom.zphone.zpbx.ui.ZmPhoneToastMsgDialog
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

class SmsScheduledMsgDateTimePickerFragment : ZMDialogFragment(), View.OnClickListener {
    companion object {
        private const val LOG_TAG = "SmsScheduledMsgDateTimePickerFragment"
        /**
         * Byte limit passed to both image compressors: 2 * 1024 * 1024 = 2,097,152 bytes per
         * non-GIF image.
         */
        private const val MAX_IMAGE_SIZE = 2 * 1024 * 1024

        /**
         * Bundle key shared by openEditor, which writes the info, and onViewCreated, which reads
         * it back.
         */
        private const val ARG_KEY_SCHEDULE_DATA = "arg_key_smsDraftScheduleData"

        /**
         * Opens this fragment through SimpleActivity with the info serialized into its arguments;
         * does nothing for a null info or when the host is not a ZMActivity.
         */
        @JvmStatic
        fun openEditor(
            activity: FragmentActivity,
            scheduleMessageInfo: SmsScheduleMessageItem.ScheduleMessageInfo?
        ) {
            if (scheduleMessageInfo == null) return
            if (activity is ZMActivity) {
                val bundle = Bundle()
                bundle.putSerializable(ARG_KEY_SCHEDULE_DATA, scheduleMessageInfo)
                SimpleActivity.show(
                    activity,
                    SmsScheduledMsgDateTimePickerFragment::class.java.name,
                    bundle, 0, false, false, 1
                )
            }
        }

    }

    /**
     * Each dialog reference is cleared inside its own callback once a value is chosen.
     */
    private var timezonePickerDialog: ZMTimeZonePickerDialog? = null
    private var datePickerDialog: ZmDatePickerDialog? = null
    private var timePickerDialog: ZmTimePickerDialog? = null
    private var backButton: ImageButton? = null
    private var sendButton: Button? = null
    private var timezoneText: TextView? = null
    private var dateText: TextView? = null
    private var timeText: TextView? = null
    private var timezoneLayout: LinearLayout? = null
    private var dateLayout: LinearLayout? = null
    private var timeLayout: LinearLayout? = null
    private var userTimeText: TextView? = null
    private var yourTimeLayout: LinearLayout? = null
    private var yourTimeText: TextView? = null

    private var pendingFilePath: String? = null
    private var pendingMsgId: String? = null
    private var pendingTextStash: String = ""
    private var pendingTitle: String = ""

    /**
     * Read from the arguments in onViewCreated, then filled in by submitSchedule and
     * ImagePathListConsumer before being handed to CmmSIPMessageManager.
     */
    private var scheduleInfo: SmsScheduleMessageItem.ScheduleMessageInfo? = null
    /**
     * Id of the create request in flight; listener callbacks return early when their id does not
     * match it, and it is cleared once a final outcome is handled.
     */
    private var pendingRequestId: String? = null

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.btnBack -> {
                finishFragment(false)
            }
            R.id.viewRight -> {
                submitSchedule()
            }
            R.id.date_layout -> {
                datePickerDialog = ZmDatePickerDialog(
                    requireContext(), { _, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        datePickerDialog = null
                        // The chosen day is written over the calendar while its hour and minute
                        // stay, then the result is clamped. Example: with the minimum at 14:37
                        // today and the calendar at 09:00 tomorrow, picking today gives 09:00
                        // today, which is raised to 14:37.
                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = monthOfYear
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        var maxDate = maxScheduleTime
                        var minDate = minScheduleTime
                        if (calendar.timeInMillis > maxDate) {
                            calendar.timeInMillis = maxDate
                        } else if (calendar.timeInMillis < minDate) {
                            calendar.timeInMillis = minDate
                        }
                        // Both labels are refreshed because clamping can change the hour as well
                        // as the day.
                        updateDateText()
                        updateTimeText()
                    }, calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

                // The dialog bounds are widened so they always include the calendar's current day:
                // if that day lies after maxScheduleTime's day, for example for a stored schedule,
                // the maximum becomes that day.
                val maxDate = maxScheduleTime.takeIf {  TimeUtils.truncateToDate(it) >= TimeUtils.truncateToDate(calendar.getTimeInMillis()) } ?: TimeUtils.truncateToDate(calendar.getTimeInMillis())
                // Example: a calendar at 14:37 today truncates to today's start, which
                // minScheduleTime exceeds, so the dialog minimum becomes today's start; earlier
                // days are blocked, and earlier times today are caught by the clamp in the
                // callback.
                val minDate = minScheduleTime.takeIf {  it<= TimeUtils.truncateToDate(calendar.getTimeInMillis()) } ?: TimeUtils.truncateToDate(calendar.getTimeInMillis())

                datePickerDialog?.setMaxDate(maxDate)
                datePickerDialog?.setMinDate(minDate)
                datePickerDialog?.show()
            }
            R.id.time_layout -> {
                timePickerDialog = ZmTimePickerDialog(
                    requireContext(), { _, hourOfDay: Int, minute: Int ->
                        timePickerDialog = null
                        // The time dialog has no bounds of its own, so the picked hour and minute
                        // are clamped afterwards. Example: with today selected and the minimum at
                        // 14:37, picking 10:00 yields 14:37.
                        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                        calendar[Calendar.MINUTE] = minute
                        var maxDate = maxScheduleTime
                        var minDate = minScheduleTime
                        if (calendar.timeInMillis > maxDate) {
                            calendar.timeInMillis = maxDate
                        } else if (calendar.timeInMillis < minDate) {
                            calendar.timeInMillis = minDate
                        }
                        updateDateText()
                        updateTimeText()
                    }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], DateFormat.is24HourFormat(
                        activity
                    )
                )
                timePickerDialog?.show()

            }
            R.id.timezone_layout -> {
                timezonePickerDialog = ZMTimeZonePickerDialog(requireContext(), 0) { timezoneId ->
                    timezonePickerDialog = null
                    // Only the zone changes; Calendar keeps the instant and recomputes its fields,
                    // so the shown date and time shift. Example: 09:00 in a UTC-5 zone shows as
                    // 16:00 after switching to UTC+2. No clamping is needed because the instant is
                    // unchanged.
                    calendar.timeZone = TimeZone.getTimeZone(timezoneId)
                    updateTimeZoneText()
                    updateDateText()
                    updateTimeText()
                }

                timezonePickerDialog?.show()

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_pbx_sms_schedule_msg_date_time_picker_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a running image conversion from reaching ImagePathListConsumer after the
        // fragment is gone; a disposed CompositeDisposable also disposes anything added to it
        // later.
        disposeSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the listener is registered once per
        // view.
        CmmSIPMessageManager.getInstance().removeScheduleMessageListener(sipMessageScheduleEventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = view.findViewById(R.id.btnBack)
        sendButton = view.findViewById(R.id.viewRight)
        timezoneText = view.findViewById(R.id.timezone_textview)
        dateText = view.findViewById(R.id.date_textview)
        timeText = view.findViewById(R.id.time_textview)
        timezoneLayout = view.findViewById(R.id.timezone_layout)
        dateLayout = view.findViewById(R.id.date_layout)
        timeLayout = view.findViewById(R.id.time_layout)
        userTimeText = view.findViewById(R.id.text_view_user_time)
        yourTimeLayout = view.findViewById(R.id.your_time_layout)
        yourTimeText = view.findViewById(R.id.your_time_textview)

        backButton?.setOnClickListener(this)
        sendButton?.setOnClickListener(this)
        dateLayout?.setOnClickListener(this)
        timeLayout?.setOnClickListener(this)
        timezoneLayout?.setOnClickListener(this)

        // Null when the key is missing or holds another type; the pickers still work, but
        // submitSchedule then returns without sending.
        scheduleInfo = arguments?.getSerializable(ARG_KEY_SCHEDULE_DATA) as? SmsScheduleMessageItem.ScheduleMessageInfo

        // The stored zone is used only for an existing schedule, meaning both scheduleId and
        // scheduleTimeZone are non-empty; otherwise the device default zone.
        val timeZone = scheduleInfo?.takeIf {
            !StringUtils2.isEmptyOrNull(it.scheduleId) && !StringUtils2.isEmptyOrNull(it.scheduleTimeZone)
        }?.run {
            TimeZoneUtils.getTimeZone(scheduleTimeZone)
        } ?: TimeZone.getDefault()

        // An existing schedule likewise keeps its stored UTC time when positive, otherwise the
        // earliest allowed time. The stored time is not clamped here, so a time already past shows
        // as is and submitSchedule rejects it until it is changed.
        val validTime = scheduleInfo?.takeIf {
            !StringUtils2.isEmptyOrNull(it.scheduleId) && it.scheduleUTCTime > 0L
        }?.scheduleUTCTime?.run{
            this
        } ?: minScheduleTime

        calendar.timeZone = timeZone
        calendar.timeInMillis = validTime

        // Registered before the send button can be used, so outcomes of requests made here reach
        // the listener.
        CmmSIPMessageManager.getInstance().addScheduleMessageListener(sipMessageScheduleEventListener)

        updateTimeZoneText()
        updateDateText()
        updateTimeText()

    }
    /**
     * Receives create and file-upload outcomes from CmmSIPMessageManager. Each callback first
     * compares an id from the event with pendingRequestId and returns on a mismatch.
     */
    private val sipMessageScheduleEventListener = object : IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListener {
        override fun onRequestDoneForCreateScheduleMessage(result: Int, reqId: String?, scheduleId: String?, sessionId: String?) {
            if (!StringUtils2.isSameString(pendingRequestId, scheduleId)) return
            pendingRequestId = null
            dismissWaitingDialog()
            // Success launches SmsScheduleMsgListFragment for the session, posts a successful
            // SessionEvent on the EventBus and closes this picker.
            if (result == 0) {
                SmsScheduleMsgListFragment.launcher.open(this@SmsScheduledMsgDateTimePickerFragment, sessionId)
                val eventBus = EventBus.getInstance()
                val sessionEvent = SessionEvent()
                sessionEvent.setSuccess(true)
                eventBus.post(sessionEvent)
                finishFragment(false)
            } else {
                activity?.apply {
                    // Result code 7613 gets its own message; any other non-zero code is inserted
                    // into the generic error text.
                    val errorMessage = if (result == 7613) {
                        this.getString(R.string.zm_sip_sms_schedule_msg_error_due_to_restrict_647297)
                    } else {
                        this.getString(R.string.zm_sip_sms_schedule_msg_error_647297, result)
                    }
                    showToast(
                        errorMessage!!,
                        "OnRequestDoneForCreateScheduleMessage"
                    )
                }
            }
        }

        override fun onScheduleFileTransferUploadTimeout(webFileIndex: PhoneProtos.WebFileIndex?) {
            // isAdded guards getString below, which needs an attached fragment.
            if (!isAdded) return
            if (!StringUtils2.isSameString(pendingRequestId, webFileIndex?.scheduleId)) return
            pendingRequestId = null
            dismissWaitingDialog()
            // The pending id and waiting dialog are cleared either way, but the failure toast
            // appears only when creating, that is when scheduleInfo has no scheduleId.
            val scheduleId: CharSequence? = scheduleInfo?.scheduleId
            if (scheduleId == null || scheduleId.isEmpty()) {
                showToast(
                    getString(R.string.zm_sip_sms_schedule_msg_create_fail_647297),
                    "OnScheduleFileTransferUploadTimeout"
                )
            }
        }

        override fun onScheduleFileTransferResult(webFileIndex: PhoneProtos.WebFileIndex?, result: Int) {
            if (!isAdded) return
            if (!StringUtils2.isSameString(pendingRequestId, webFileIndex?.scheduleId)) return
            // A zero result returns before anything else, leaving pendingRequestId and the waiting
            // dialog in place for the create callback.
            if(result == 0) return
            val scheduleId: CharSequence? = scheduleInfo?.scheduleId
            // A failed upload during creation ends the request: pending id cleared, dialog
            // dismissed and a failure toast shown. When editing, nothing happens.
            if (scheduleId == null || scheduleId.isEmpty()) {
                pendingRequestId = null
                dismissWaitingDialog()
                showToast(
                    getString(R.string.zm_sip_sms_schedule_msg_create_fail_647297),
                    "OnScheduleFileTransferUploadTimeout"
                )
            }
        }
    }

    /**
     * Latest schedulable instant, recomputed from the current clock in the device default zone on
     * every read, not from calendar; both pickers clamp to it and submitSchedule rejects anything
     * after it.
     */
    private val maxScheduleTime: Long
        private get() {
            val maxDate = Calendar.getInstance()
            maxDate.apply {
                add(Calendar.YEAR, 1)
                // Clear minutes, hour, second, millisecond.
                clear(Calendar.HOUR_OF_DAY)
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                // Set one hour back.
                add(Calendar.HOUR, -1)
            }
            return maxDate.timeInMillis
        }

    /**
     * Earliest schedulable instant: now plus 30 minutes with seconds and milliseconds cleared, in
     * the default zone, recomputed on every read. Example: 14:07:42.500 gives 14:37:00.000, and
     * the value stays the same for the rest of that minute.
     */
    private val minScheduleTime: Long
        private get() {
            val minDate = Calendar.getInstance()
            minDate.apply {
                add(Calendar.MINUTE, 30)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
            }
            return minDate.timeInMillis
        }
    /**
     * Holds the chosen instant and zone; the pickers write to it, the labels read it and
     * submitSchedule sends it.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * Holds the image conversion subscription until onDestroy.
     */
    private var disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    /**
     * Finds the dialog from showWaitingDialog by the same tag and returns whether one was found.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state is
     * saved.
     */
    private fun dismissWaitingDialog(): Boolean {
        val fm = getFragmentManagerByType(1) ?: return false
        val f = fm.findFragmentByTag("WaitingDialog")
        if (f is ZMDialogFragment) {
            f.dismissAllowingStateLoss()
            return true
        }
        return false
    }

    /**
     * Returns with no feedback when there is no info, no image list or no application context.
     */
    private fun uploadImagesThenSchedule() {
        val info = scheduleInfo ?: return
        val imagePathList = info.imagePathList ?: return
        val context = ZmBaseApplication.getAppContext() ?: return

        // concatMap converts images one at a time in list order. Failures come out as empty
        // strings that NonBlankFilter drops, and toList gathers the rest into one list. The work
        // runs on the io scheduler and the list is delivered on the main looper. If every
        // conversion fails, the list is empty and the create request still goes out.
        val subscriber =
            io.reactivex.rxjava3.core.Observable.fromIterable(imagePathList)
                .concatMap(PickedImageConverter(context))
                .filter(NonBlankFilter)
                .toList()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from { command ->
                    Handler(Looper.getMainLooper()).post(command)
                })
                .subscribe(ImagePathListConsumer(info.text, this@SmsScheduledMsgDateTimePickerFragment))

        disposables.add(subscriber)

    }

    private fun submitSchedule() {
        // getString below needs an attached fragment.
        if (!isAdded) return
        val dateTime = calendar.timeInMillis

        // Allows 200 ms of slack below a freshly computed minScheduleTime, which steps once a
        // minute. A time clamped to it passes within that minute: 14:37:00 passes while the clock
        // reads 14:07:xx, but at 14:08:05 the minimum is 14:38:00 and the time is rejected.
        if (dateTime <= minScheduleTime - 2 * 100) {
            showToast(
                getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_before_current_time_647297),
                "scheduleMessage"
            )
            return
        }
        if (dateTime > maxScheduleTime) {
            showToast(
                getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_beyond_one_year_647297),
                "scheduleMessage"
            )
            return
        }

        val info = scheduleInfo ?: return

        // Returns silently when there is neither text nor any image to send.
        if (StringUtils2.isEmptyOrNull(info.text) && CollectionUtils.isEmpty(info.imagePathList)) return

        // The zone id and standard time string are stored in the info before any request, so both
        // create and update carry the chosen zone.
        val scheduleTimeZone = calendar.timeZone.id
        val scheduleStr = SmsPolicyUtils.getScheduleStandardTime(scheduleTimeZone, calendar.timeInMillis)

        Logger2.info(
            LOG_TAG, "scheduleMessage: time:%s, format time:%s, timeZone:%s",
            calendar.timeInMillis,
            scheduleStr,
            scheduleTimeZone
        )

        info.scheduleTimeString = scheduleStr
        info.scheduleTimeZone = scheduleTimeZone

        // An empty scheduleId means a new schedule. Without images, the create request goes out
        // now and completes through the listener; with images, it is sent only after the
        // asynchronous conversion.
        if (StringUtils2.isEmptyOrNull(info.scheduleId)) {
            if (CollectionUtils.isEmpty(info.imagePathList)) {
                val requestId = CmmSIPMessageManager.getInstance().requestCreateScheduleMessage(info)
                if (!StringUtils2.isEmptyOrNull(requestId)) {
                    pendingRequestId = requestId
                    showWaitingDialog()
                } else {
                    showToast(
                        getString(R.string.zm_sip_sms_schedule_msg_create_fail_647297),
                        "requestCreateScheduleMessage"
                    )
                }
            } else {
                uploadImagesThenSchedule()
            }
        } else {
            // For an existing schedule, ignoreFileUpdate is set, and a non-empty request id closes
            // the picker at once, without a waiting dialog or a callback.
            Logger2.info(
                LOG_TAG, "scheduleMessage RequestUpdateScheduleMessage : id:%s",
                info.scheduleId
            )
            info.ignoreFileUpdate = true
            val id: String? = CmmSIPMessageManager.getInstance().requestUpdateScheduleMessage(info)

            if (!StringUtils2.isEmptyOrNull(id)) {
                finishFragment(false)
            } else {
                showToast(
                    getString(R.string.zm_sip_sms_schedule_msg_update_fail_647297),
                    "requestUpdateScheduleMessage"
                )
            }
        }
    }

    /**
     * The tag must match the one dismissWaitingDialog looks up. The dialog can be cancelled by the
     * user while pendingRequestId stays set.
     */
    private fun showWaitingDialog() {
        val fm = getFragmentManagerByType(1) ?: return
        val waitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
        waitingDialog.isCancelable = true
        waitingDialog.show(fm, "WaitingDialog")
    }

    private fun updateDateText() {
        dateText?.text = TimeUtils.formatDate(context, calendar)
        updateYourTimeText()
    }

    private fun updateTimeText() {
        timeText?.text = TimeUtils.formatTime(context, calendar)
        updateYourTimeText()
    }

    /**
     * Shows calendar's instant, passed as epoch millis, in the your-time row, and hides that row
     * and its label when the formatter returns empty. All three update methods call this, so one
     * change can run it several times. isAdded guards requireContext, which throws when the
     * fragment is detached.
     */
    private fun updateYourTimeText() {
        if (!isAdded) return
        val localCalendar = Calendar.getInstance()
        localCalendar.timeZone = TimeZone.getDefault()
        localCalendar.timeInMillis = calendar.timeInMillis
        val yourTimeStr: String = SmsPolicyUtils.getScheduleMsgFormatDateTime(
            requireContext(),
            localCalendar.timeInMillis,
            true,
            true
        )
        if (!StringUtils2.isEmptyOrNull(yourTimeStr)) {
            yourTimeText?.text = yourTimeStr
            yourTimeLayout?.visibility = View.VISIBLE
            userTimeText?.visibility = View.VISIBLE
        } else {
            yourTimeLayout?.visibility = View.GONE
            userTimeText?.visibility = View.GONE
        }
    }

    private fun updateTimeZoneText() {
        // Shows the display name of the zone looked up again from calendar's zone id through
        // TimeZoneUtils.
        timezoneText?.text = calendar.timeZone.id.run {
            TimeZoneUtils.getTimeZone(this).displayName
        }
        updateYourTimeText()
    }

    /**
     * Queues a ToastMsgEventTask on eventTaskManager instead of showing the dialog directly; empty
     * messages and a null manager are dropped. The action string labels the task and any crash
     * report.
     */
    private fun showToast(msg: String, action: String) {
        if (msg.isNullOrEmpty()) return
        val manager = eventTaskManager
        manager?.push(ToastMsgEventTask(action, msg, this))
    }

    /**
     * Shows a ZmPhoneToastMsgDialog on the captured fragment's activity when run against this
     * fragment type; any other UI is sent to CrashReporter with the action. Nothing is shown when
     * that activity is null.
     */
    private class ToastMsgEventTask(
        private val action: String,
        private val msg: String?,
        private val fragment: SmsScheduledMsgDateTimePickerFragment
    ) : EventAction(action) {

        override fun run(ui: EventUi) {
            if (ui is SmsScheduledMsgDateTimePickerFragment) {
                val fragment =
                    ZmPhoneToastMsgDialog.newInstance(msg, true)
                fragment.show(
                    this.fragment.activity?.supportFragmentManager ?: return,
                    ZmPhoneToastMsgDialog::class.java.name
                )
            } else {
                CrashReporter.report("SmsScheduledMsgDateTimePickerFragment $action")
            }
        }
    }

    /**
     * Maps one picked path to a one-item source holding the path of a new temp file, or an empty
     * string on failure. Each call creates a new file in SmsPolicyUtils.getTempFileDir().
     */
    private class PickedImageConverter(private val context: Context): io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.ObservableSource<out String>> {

        override fun apply(filePath: String): io.reactivex.rxjava3.core.ObservableSource<out String> {
            return convertImage(filePath)
        }

        private fun convertImage(origFile: String): io.reactivex.rxjava3.core.ObservableSource<out String> {

            Logger2.info(
                "SmsScheduledMsgDateTimePickerFragment",
                "sendPbxMMSImages, concatMap apply, filePath=%s",
                origFile
            )
            // content: and file: strings are typed by OfflineFileUtils through the URI; other
            // strings by FileUtils from the path. In both branches, GIFs are copied unchanged,
            // while other images are compressed with MAX_IMAGE_SIZE as the limit and named png for
            // PNG and jpg otherwise.
            if (origFile.startsWith("content:") || origFile.startsWith("file:")) {
                val uri = Uri.parse(origFile)
                val mimeType = OfflineFileUtils.getMimeType(context, uri)
                val ext: String
                if (!StringUtils2.isEmptyOrNull(mimeType) && "image/gif" == mimeType) {
                    ext = "gif"
                    val file = AppUtil.createTempFile("pic", SmsPolicyUtils.getTempFileDir(), ext)
                    if (ContentFileUtils.copyFileFromUri(context, uri, file)) {
                        return io.reactivex.rxjava3.core.Observable.just(file)
                    }
                } else {
                    ext = if ("image/png" == mimeType) "png" else "jpg"
                    val file = AppUtil.createTempFile("pic", SmsPolicyUtils.getTempFileDir(), ext)
                    val isCompressSuc: Boolean = FileUtils.compressImageFromUri(
                        context, uri, file, MAX_IMAGE_SIZE
                    )
                    return if (isCompressSuc) {
                        io.reactivex.rxjava3.core.Observable.just(file)
                    } else {
                        Logger2.info(
                            "SmsScheduledMsgDateTimePickerFragment",
                            "sendPbxMMSImages, compressImageFromUri failed!"
                        )
                        io.reactivex.rxjava3.core.Observable.just("")

                    }
                }
            } else {
                val mimeType = FileUtils.getImageMimeType(origFile)
                val ext: String
                if ("image/gif" == mimeType) {
                    ext = "gif"
                    val file = AppUtil.createTempFile("pic", SmsPolicyUtils.getTempFileDir(), ext)
                    if (FileCopyUtils.copyFile(origFile, file)) {
                        return io.reactivex.rxjava3.core.Observable.just(file)
                    }
                } else {
                    ext = if ("image/png" == mimeType) "png" else "jpg"
                    val file = AppUtil.createTempFile("pic", SmsPolicyUtils.getTempFileDir(), ext)

                    if (FileUtils.compressImage(origFile, file, MAX_IMAGE_SIZE)) {
                        return io.reactivex.rxjava3.core.Observable.just(file)
                    }
                }

            }
            // Reached when a GIF copy fails in either branch or a plain-path compression fails;
            // NonBlankFilter removes the empty string.
            return io.reactivex.rxjava3.core.Observable.just("")
        }

    }

    /**
     * Runs on the main thread with the converted paths. It replaces the info's image list with
     * them, then makes the same create request as the no-image branch of submitSchedule: pending
     * id and waiting dialog on success, failure toast otherwise.
     */
    private class ImagePathListConsumer(private val text: String?, private val fragment: SmsScheduledMsgDateTimePickerFragment): io.reactivex.rxjava3.functions.Consumer<MutableList<String>> {

        override fun accept(fileList: MutableList<String>) {
            onFilesReady(fileList)
        }

        private fun onFilesReady(fileList: MutableList<String>) {
            Logger2.info("SmsScheduledMsgDateTimePickerFragment", "sendPbxMMSImages accept, text:${this.text}")
            for (filePath in fileList) {
                Logger2.info(
                    "SmsScheduledMsgDateTimePickerFragment",
                    "sendPbxMMSImages accept, filePath:$filePath"
                )
            }
            fragment.apply {
                val info = scheduleInfo ?: return
                info.imagePathList = fileList
                val requestId = CmmSIPMessageManager.getInstance().requestCreateScheduleMessage(info)
                if (!StringUtils2.isEmptyOrNull(requestId)) {
                    pendingRequestId = requestId
                    showWaitingDialog()
                } else {
                    showToast(
                        getString(R.string.zm_sip_sms_schedule_msg_create_fail_647297),
                        "requestCreateScheduleMessage"
                    )
                }
            }
        }
    }
}
