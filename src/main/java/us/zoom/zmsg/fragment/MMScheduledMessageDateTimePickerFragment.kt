package us.zoom.zmsg.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.TimeZone
import us.zoom.uicommon.dialog.ZMTimeZonePickerDialog
import us.zoom.uicommon.dialog.ZmDatePickerDialog
import us.zoom.uicommon.dialog.ZmTimePickerDialog
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.FragmentMmScheduledMessageDateTimePickerBinding
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.repository.DraftRepository
import us.zoom.zmsg.repository.ScheduledMessageRepository
import us.zoom.zmsg.viewmodel.MsgRepositoryProvider

/**
 * Sheet for choosing when the chat message [draftId] is sent: a date, a time and a time zone. In
 * [ScheduleType.SCHEDULE] it turns the draft into a scheduled message; in [ScheduleType.EDIT_TIME]
 * it moves an already scheduled message. The chosen moment must lie in the same window as the SMS
 * form's (SmsScheduledMsgDateTimePickerFragment): from half an hour ahead to about a year ahead.
 */
class MMScheduledMessageDateTimePickerFragment : BottomSheetDialogFragment(), View.OnClickListener {

    enum class ScheduleType {
        /** A draft is scheduled for the first time. */
        SCHEDULE,

        /** The send time of a scheduled message is changed. */
        EDIT_TIME,
    }

    /** Told when the sheet goes away, saved or not, so the drafts pages can reload. */
    interface ScheduleSelectionListener {
        fun onScheduleDismissed()
    }

    private var binding: FragmentMmScheduledMessageDateTimePickerBinding? = null
    private var scheduleType = ScheduleType.SCHEDULE
    private var draftId: String? = null
    private var scheduleSelectionListener: ScheduleSelectionListener? = null

    /**
     * The drafts and scheduled messages of the messenger the sheet is shown for, the repositories
     * the drafts pages read (MsgRepositoryProvider); without them the sheet saves nothing.
     */
    internal var scheduledMessageRepository: ScheduledMessageRepository? = null
    internal var draftRepository: DraftRepository? = null

    private val calendar: Calendar = Calendar.getInstance()

    fun setScheduleType(type: ScheduleType) {
        scheduleType = type
    }

    fun setDraftId(id: String?) {
        draftId = id
    }

    fun setScheduleSelectionListener(listener: ScheduleSelectionListener?) {
        scheduleSelectionListener = listener
    }

    /**
     * Shows the sheet for the messenger [inst] on [fragmentManager] under [tag]; [now] commits the
     * transaction at once (showNow) instead of on the next frame.
     */
    fun show(inst: MessengerInstance, fragmentManager: FragmentManager, tag: String?, now: Boolean) {
        val repository = MsgRepositoryProvider.getInstance(inst).messageRepository()
        scheduledMessageRepository = scheduledMessageRepository ?: repository
        draftRepository = draftRepository ?: repository
        if (now) {
            showNow(fragmentManager, tag)
        } else {
            show(fragmentManager, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentMmScheduledMessageDateTimePickerBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.title.setText(
            if (scheduleType == ScheduleType.EDIT_TIME) R.string.zm_scheduled_message_menu_edit_scheduled_time_479453
            else R.string.zm_btn_schedule
        )
        b.cancelButton.setOnClickListener(this)
        b.saveButton.setOnClickListener(this)
        b.dateLayout.setOnClickListener(this)
        b.timeLayout.setOnClickListener(this)
        b.timezoneLayout.setOnClickListener(this)
        b.progressIndicator.visibility = View.GONE
        b.errorMessageTextview.visibility = View.GONE

        // A scheduled message being moved starts at its stored time; a new schedule at the earliest
        // allowed time, in the device zone.
        val storedTime = if (scheduleType == ScheduleType.EDIT_TIME) {
            draftId?.let { scheduledMessageRepository?.getScheduledMessage(it)?.scheduledTime } ?: 0L
        } else {
            0L
        }
        calendar.timeZone = TimeZone.getDefault()
        calendar.timeInMillis = if (storedTime > 0L) storedTime else minScheduleTime

        refreshTexts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        scheduleSelectionListener?.onScheduleDismissed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> dismiss()
            R.id.save_button -> saveSchedule()
            R.id.date_layout -> {
                val datePickerDialog = ZmDatePickerDialog(
                    requireContext(), { _, year: Int, month: Int, dayOfMonth: Int ->
                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = month
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        clampToWindow()
                        refreshTexts()
                    }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog.setMinDate(minScheduleTime)
                datePickerDialog.setMaxDate(maxScheduleTime)
                datePickerDialog.show()
            }
            R.id.time_layout -> {
                ZmTimePickerDialog(
                    requireContext(), { _, hourOfDay: Int, minute: Int ->
                        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                        calendar[Calendar.MINUTE] = minute
                        clampToWindow()
                        refreshTexts()
                    }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], DateFormat.is24HourFormat(activity)
                ).show()
            }
            R.id.timezone_layout -> {
                ZMTimeZonePickerDialog(requireContext(), 0) { timezoneId ->
                    // The instant stays; the wall-clock date and time shown follow the new zone.
                    calendar.timeZone = TimeZone.getTimeZone(timezoneId)
                    refreshTexts()
                }.show()
            }
        }
    }

    /** A picked date or time keeps the other half and is pulled into the allowed window. */
    private fun clampToWindow() {
        val maxTime = maxScheduleTime
        val minTime = minScheduleTime
        if (calendar.timeInMillis > maxTime) {
            calendar.timeInMillis = maxTime
        } else if (calendar.timeInMillis < minTime) {
            calendar.timeInMillis = minTime
        }
    }

    /**
     * The window is checked again on save, since the clock has moved on while the sheet was open
     * (200 ms of slack below the minimum, as in the SMS form). A moment outside it is refused with
     * the error line; otherwise the message gets the new send time and the sheet closes.
     */
    private fun saveSchedule() {
        val b = binding ?: return
        val dateTime = calendar.timeInMillis
        if (dateTime <= minScheduleTime - 2 * 100) {
            showError(getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_before_current_time_647297))
            return
        }
        if (dateTime > maxScheduleTime) {
            showError(getString(R.string.zm_sip_sms_schedule_msg_send_msg_unable_beyond_one_year_647297))
            return
        }
        b.errorMessageTextview.visibility = View.GONE
        val id = draftId
        val repository = scheduledMessageRepository
        if (id == null || repository == null) {
            dismiss()
            return
        }
        b.progressIndicator.visibility = View.VISIBLE
        val item: ZMsgProtos.DraftItemInfo? = if (scheduleType == ScheduleType.EDIT_TIME) {
            repository.getScheduledMessage(id)
        } else {
            draftRepository?.getDraftItemInfo(id)
        }
        if (item != null) {
            // As the schedule tab's send-now does: the new send time, and no longer an open draft.
            repository.updateScheduledMessage(
                ZMsgProtos.DraftItemInfo.newBuilder(item)
                    .setScheduledTime(dateTime)
                    .setActiveDraft(false)
                    .setIsDraft(false)
                    .build()
            )
        }
        b.progressIndicator.visibility = View.GONE
        dismiss()
    }

    private fun showError(message: String) {
        val b = binding ?: return
        b.errorMessageTextview.text = message
        b.errorMessageTextview.visibility = View.VISIBLE
    }

    /** Half an hour from now, to the minute. */
    private val minScheduleTime: Long
        get() {
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.MINUTE, 30)
            minDate.clear(Calendar.SECOND)
            minDate.clear(Calendar.MILLISECOND)
            return minDate.timeInMillis
        }

    /** One year ahead on the hour, one hour back. */
    private val maxScheduleTime: Long
        get() {
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, 1)
            maxDate.clear(Calendar.HOUR_OF_DAY)
            maxDate.clear(Calendar.MINUTE)
            maxDate.clear(Calendar.SECOND)
            maxDate.clear(Calendar.MILLISECOND)
            maxDate.add(Calendar.HOUR, -1)
            return maxDate.timeInMillis
        }

    /** The zone, date and time rows, then the device-clock line, from the chosen moment. */
    private fun refreshTexts() {
        val b = binding ?: return
        b.timezoneTextview.text = calendar.timeZone.displayName
        val dateFormat = DateFormat.getMediumDateFormat(context)
        dateFormat.timeZone = calendar.timeZone
        b.dateTextview.text = dateFormat.format(calendar.time)
        val timeFormat = DateFormat.getTimeFormat(context)
        timeFormat.timeZone = calendar.timeZone
        b.timeTextview.text = timeFormat.format(calendar.time)
        updateInformationText()
    }

    /**
     * The same instant on the device's clock, shown only when another zone is chosen, so the user
     * can compare it with the chosen zone's time.
     */
    private fun updateInformationText() {
        val b = binding ?: return
        val local = TimeZone.getDefault()
        if (calendar.timeZone.id == local.id) {
            b.informationTextview.visibility = View.GONE
            return
        }
        val dateFormat = DateFormat.getMediumDateFormat(context)
        val timeFormat = DateFormat.getTimeFormat(context)
        dateFormat.timeZone = local
        timeFormat.timeZone = local
        b.informationTextview.text = dateFormat.format(calendar.time) + " " + timeFormat.format(calendar.time)
        b.informationTextview.visibility = View.VISIBLE
    }
}
