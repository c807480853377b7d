/*
 * Shows a full-height bottom sheet where the user picks a date and time and edits a note for a
 * reminder on the message identified by the session id and server time passed in the arguments.
 * onCreateView builds the view model first, then wires the views, then loads the arguments,
 * because the later two steps read limits and the stored note from viewModel.repository. A single
 * Calendar field holds the chosen moment. The argument defaults, both pickers and the save path
 * all read or write it. On save it becomes a count of seconds from now and is passed to the
 * repository.
 */
package us.zoom.zmsg.view.mm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.uicommon.dialog.ZmDatePickerDialog
import us.zoom.uicommon.dialog.ZmTimePickerDialog
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmCustomReminderBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.ptapp.ZoomLogEventTracking
import us.zoom.zmsg.reminder.ReminderCalculator
import us.zoom.zmsg.repository.RepositoryProvider
import us.zoom.zmsg.repository.statusNote.repoFactory.StatusNoteRepoFactory
import us.zoom.zmsg.viewmodel.ReminderViewModel
import us.zoom.zmsg.viewmodel.factory.ReminderViewModelFactory

/**
 * Abstract because getMessengerInst() is not defined here, so a subclass or the DeepLinkHost side
 * must supply the messenger instance that both repositories are built from.
 */
abstract class CustomReminderSheetFragment : BottomSheetDialogFragment(), View.OnClickListener,
    DeepLinkHost {

    companion object {
        const val TAG = "CustomReminderSheetFragment"
        const val SESSION_ID_KEY = "session_id"
        const val SERVER_TIME_KEY = "server_time"
        const val TIMEOUT_KEY = "timeout"

        /**
         * Value 0, the same as DialogFragment.STYLE_NORMAL, passed to setStyle in onCreate
         * together with the transparent theme.
         */
        private const val STYLE_NORMAL = 0

    }

    /**
     * Set in onCreateView and cleared in onDestroy. getBinding() throws if it is called outside
     * that window.
     */
    private var binding: ZmCustomReminderBinding? = null

    private lateinit var viewModel: ReminderViewModel

    private var datePickerDialog: ZmDatePickerDialog?=null

    private var timePickerDialog: ZmTimePickerDialog?=null

    /**
     * The reminder moment being edited. onDateSet only changes year, month and day, and onTimeSet
     * only changes hour and minute, so each picker keeps the other's choice.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private lateinit var sessionId: String
    private var serverTime: Long = 0
    private var timeout = 0

    private fun getBinding(): ZmCustomReminderBinding {
        return binding!!
    }

    /**
     * Runs when the dialog is shown. It forces the sheet to full height and to the expanded state,
     * so the sheet opens fully rather than at its peek height.
     */
    private fun onSheetShow(di: DialogInterface) {
        val bottomSheet: View? = (di as BottomSheetDialog).findViewById(MaterialR.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            matchSheetHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun matchSheetHeight(bottomSheet: View?) {
        // Safe to unwrap only because onSheetShow calls this after its own null check.
        val layoutParams = bottomSheet!!.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun loadArguments() {
        val arguments = this.arguments
        if (arguments != null) {
            this.serverTime = arguments.getLong(SERVER_TIME_KEY)
            this.sessionId = arguments.getString(SESSION_ID_KEY, "")
            timeout = arguments.getInt(TIMEOUT_KEY)
        }

        // A missing or non-positive timeout defaults to tomorrow at 09:00. Calendar is lenient, so
        // day 31 plus one rolls into the next month (Jan 31 becomes Feb 1).
        if (timeout <= 0) {
            calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
            calendar[Calendar.HOUR_OF_DAY] = 9
            calendar[Calendar.MINUTE] = 0
        } else {
            // Otherwise the reminder starts timeout seconds from now. Multiplying by 1000L makes
            // the product a Long, so a large timeout such as 3,000,000 s does not overflow Int.
            calendar.timeInMillis = calendar.timeInMillis + timeout * 1000L
        }


        // Pre-fills any note already stored for this message, or an empty string when the
        // repository has none.
        val note = getReminderNote(sessionId, serverTime)
        getBinding().reminderNotes.setText(note)

        updateDateText()
        updateTimeText()
    }

    /**
     * Must run before setupViews and loadArguments, which both dereference the lateinit viewModel.
     */
    fun initViewModel() {

        val listRepo = RepositoryProvider.listRepository(getMessengerInst())
        val notesRepo = StatusNoteRepoFactory.create(getMessengerInst())

        val viewModelFactory = ReminderViewModelFactory(listRepo, notesRepo)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ReminderViewModel::class.java)

    }

    fun setupViews() {
        // Caps the typed note at the repository's maximum length, so the text passed to
        // saveReminder never exceeds it.
        getBinding().reminderNotes.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(viewModel.repository.maxNoteLength())
        )
        getBinding().cancelBtn.setOnClickListener(this)
        getBinding().dateLayout.setOnClickListener(this)
        getBinding().timeLayout.setOnClickListener(this)
        getBinding().saveEditReminder.setOnClickListener(this)

    }

    private fun getReminderNote(sessionId: String?, serverTime: Long): String {
        val info = viewModel.repository.getReminderInfo(sessionId, serverTime)
        return if (info != null) info!!.getNote() else ""
    }


    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        datePickerDialog = null
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        updateDateText()
    }

    private fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timePickerDialog = null
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute

        updateTimeText()
    }

    private fun setupDatePickerLimits(dialog: ZmDatePickerDialog) {
        // Minimum date is one second before now, so today stays selectable while past days are
        // blocked.
        dialog.setMinDate(Calendar.getInstance().timeInMillis-1000) // one second back so today stays selectable
        val maxDate = Calendar.getInstance()
        // Whole days of the maximum reminder span plus one, truncated to that day's start (down to
        // the second). For example, 604800 s gives 7 + 1 = 8, so the limit is midnight eight days
        // ahead.
        maxDate.add(Calendar.DAY_OF_YEAR, (viewModel.repository.maxReminderSeconds() / 3600 / 24) + 1)
        maxDate[Calendar.HOUR_OF_DAY] = 0
        maxDate[Calendar.MINUTE] = 0
        maxDate[Calendar.SECOND] = 0
        dialog.setMaxDate(maxDate.timeInMillis)
    }

    /**
     * Zeroes seconds and milliseconds on both now and the shared calendar, which mutates it, so
     * only whole minutes count. Example: now 10:12:45, reminder 10:30 gives (10:30 − 10:12) = 1080
     * s. A past moment yields a negative number.
     */
    private val secondsUntilReminder: Int
        private get() {
            val now = Calendar.getInstance()
            now[Calendar.SECOND] = 0
            now[Calendar.MILLISECOND] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return ((calendar.timeInMillis - now.timeInMillis) / 1000).toInt()
        }

    private fun saveReminder(sessionId: String, serverTime: Long, seconds: Int, note: String): Int {
        return viewModel.repository.saveReminder(sessionId, serverTime, seconds, note)
    }

    fun updateDateText() {
        val dateFomrat = DateFormat.getMediumDateFormat(context)
        getBinding().reminderDateHolder.setText(dateFomrat.format(calendar.time))
    }

    fun updateTimeText() {
        val timeFormat = DateFormat.getTimeFormat(context)
        getBinding().reminderTimeHolder.setText(timeFormat.format(calendar.time))
    }

    /**
     * Dispatches on view id. Cancel dismisses, the date and time rows open their pickers seeded
     * from calendar, and save validates and stores the reminder.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.cancelBtn) {
            dismiss()
        } else if (id == R.id.date_layout) {
            datePickerDialog =
                ZmDatePickerDialog(
                    this@CustomReminderSheetFragment.requireContext(),
                    { view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int -> onDateSet(view, year, month, dayOfMonth) },
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
                )
            (datePickerDialog as ZmDatePickerDialog).let {
                setupDatePickerLimits(it)
                it.show()
            }


        } else if (id == R.id.time_layout) {
            timePickerDialog = ZmTimePickerDialog(
                this@CustomReminderSheetFragment.requireContext(),
                { view: TimePicker, hourOfDay: Int, minute: Int ->
                    onTimeSet(view, hourOfDay, minute)
                },
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], DateFormat.is24HourFormat(
                    this@CustomReminderSheetFragment.activity
                )
            )
            (timePickerDialog as ZmTimePickerDialog).show()

        } else if (id == R.id.save_edit_reminder) {
            val secondsUntil = secondsUntilReminder
            val note = getBinding().reminderNotes.getText().toString()
            val minInterval = viewModel.repository.minIntervalSeconds()

            // A reminder at or within the minimum interval is rejected, and the sheet stays open.
            // The toast shows the interval in minutes, for example 300 s becomes 5.
            if (secondsUntil <= minInterval) {
                ToastHelper.show(getString(R.string.zm_mm_reminders_custom_reminder_reminder_needs_to_be_minutes_apart_285622, viewModel.repository.minIntervalSeconds() / 60), Toast.LENGTH_LONG)
            } else {
                val reminderData = viewModel.repository.getReminderData(sessionId, serverTime)
                // Derives a preset-minutes value from the stored reminder data and the incoming
                // timeout, used only for the event log on the next line.
                val presetMinutes = ReminderCalculator.calculate(reminderData, timeout)
                ZoomLogEventTracking.eventTrackRemindMeCustom(presetMinutes, sessionId, serverTime, timeout, secondsUntil, note.length)
                val code = saveReminder(sessionId, serverTime, secondsUntil, note)
                // A nonzero result code shows an error toast. The keyboard is still hidden and the
                // sheet still dismissed either way.
                if (code != 0) {
                    ToastHelper.show(getString(R.string.zm_mm_reminders_reminder_error_285622), Toast.LENGTH_LONG)
                }
                KeyboardUtils.hideKeyboard(context, getBinding().reminderNotes)
                dismiss()
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZMDialog_Material_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { d -> onSheetShow(d) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmCustomReminderBinding.inflate(inflater, container, false)
        initViewModel()
        setupViews()
        loadArguments()

        return getBinding().getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked after the view exists. When reminders are disabled the sheet shows a toast and
        // closes immediately.
        if (!viewModel.repository.isEnabled()) {
            ToastHelper.show(resources.getString(R.string.zm_mm_reminders_disabled_285622), Toast.LENGTH_LONG)
            dismiss()
            return
        }
    }
}
