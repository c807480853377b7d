/*
 * Shows the reminder choices for one message and saves the chosen one through the reminder view
 * model's repository. onCreate copies the message's keys from the arguments into companion fields.
 * onCreateView then builds the view model and fills the list with the engine's preset offsets plus
 * one null entry. onViewCreated closes the sheet at once when reminders are off. Every row tap
 * goes through onTimeSelected, which opens the custom sheet or saves, then dismisses.
 */
package us.zoom.zmsg.view.mm

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmRemindMeActionSheetBinding
import us.zoom.videomeetings.databinding.ZmRemindMeTimeItemBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.repository.RepositoryProvider
import us.zoom.zmsg.repository.statusNote.repoFactory.StatusNoteRepoFactory
import us.zoom.zmsg.viewmodel.ReminderViewModel
import us.zoom.zmsg.viewmodel.factory.ReminderViewModelFactory

/**
 * Bottom sheet for setting a reminder on the message identified by sessionId and serverTime: one
 * row for each reminder time the chat engine offers (picking one saves the reminder), then a row
 * that opens the custom reminder sheet.
 */
abstract class RemindMeSheetFragment : BottomSheetDialogFragment(), DeepLinkHost {

    /** Whether the sheet sets a message's first reminder or changes the one it has. */
    enum class Action { SET, EDIT }

    /**
     * Argument keys that onCreate reads. The caller must store the session id as a String, the
     * server time as a Long and the timeout as an Int.
     */
    companion object {
        const val SESSION_ID_KEY = "session_id"
        const val SERVER_TIME_KEY = "server_time"
        const val TIMEOUT_KEY = "timeout"

        /**
         * The message of the sheet opened last; the custom reminder sheet that it opens takes them
         * on.
         */
        var sessionId: String = ""
        /**
         * Kept in the companion, so the process holds one value. Opening another sheet overwrites
         * it, and it stays 0 until a sheet with arguments is created.
         */
        var serverTime: Long = 0
        var timeout: Int = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its hold on the view
     * tree while the fragment itself may live on.
     */
    private var binding: ZmRemindMeActionSheetBinding? = null

    /**
     * Assigned in onCreateView, which runs before onViewCreated and any row tap. Reading it
     * earlier throws.
     */
    private lateinit var viewModel: ReminderViewModel

    /** Opens this chat module's custom reminder sheet for the same message. */
    abstract fun showCustomReminderSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZMDialog_Material_Transparent)
        // Without arguments, the companion fields keep whatever the previous sheet left in them.
        arguments?.let {
            // From Bundle's defaults, a missing session id becomes an empty string, and a missing
            // time or timeout becomes 0.
            sessionId = it.getString(SESSION_ID_KEY, "")
            serverTime = it.getLong(SERVER_TIME_KEY)
            timeout = it.getInt(TIMEOUT_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmRemindMeActionSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        val listRepo = RepositoryProvider.listRepository(getMessengerInst())
        val notesRepo = StatusNoteRepoFactory.create(getMessengerInst())
        // Scoped to this fragment, so a view recreated within the same fragment gets the same view
        // model. The factory supplies both repositories.
        viewModel = ViewModelProvider(this, ReminderViewModelFactory(listRepo, notesRepo))
            .get(ReminderViewModel::class.java)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.remindMeTimeRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The custom row (null) comes after the engine's preset times.
        binding.remindMeTimeRecyclerview.adapter = TimeAdapter(viewModel.repository.getReminderOptions() + listOf(null))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is already built by this point. When reminders are off, the user gets a long
        // toast and the sheet is dismissed.
        if (!viewModel.repository.isEnabled()) {
            ToastHelper.show(resources.getString(R.string.zm_mm_reminders_disabled_285622), Toast.LENGTH_LONG)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A null offset means the custom row was tapped. Any other value goes to saveReminder with the
     * message's session id and server time, and a nonzero result shows an error toast.
     */
    private fun onTimeSelected(seconds: Int?) {
        if (seconds == null) {
            showCustomReminderSheet()
        } else if (viewModel.repository.saveReminder(sessionId, serverTime, seconds, "") != 0) {
            ToastHelper.show(getString(R.string.zm_mm_reminders_reminder_error_285622), Toast.LENGTH_LONG)
        }
        // Reached on every path, including after a failed save.
        dismiss()
    }

    private fun timeText(seconds: Int?): CharSequence {
        if (seconds == null) {
            return getString(R.string.zm_mm_reminders_custom_s6)
        }
        val now = System.currentTimeMillis()
        // Multiplying by 1000L keeps the product a Long. An Int product would overflow above
        // 2,147,483 seconds, about 24.8 days. For 3600 seconds, the target is now plus 3,600,000
        // ms.
        return DateUtils.getRelativeTimeSpanString(now + seconds * 1000L, now, DateUtils.MINUTE_IN_MILLIS)
    }

    /**
     * Declared inner so rows can call the fragment's timeText and onTimeSelected. The options list
     * is fixed when the adapter is made.
     */
    private inner class TimeAdapter(private val options: List<Int?>) : RecyclerView.Adapter<TimeAdapter.Holder>() {

        inner class Holder(val item: ZmRemindMeTimeItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ZmRemindMeTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null entry shows the custom row's text, and tapping it opens the custom sheet.
            val seconds = options[position]
            holder.item.remindMeTimeText.text = timeText(seconds)
            holder.item.root.setOnClickListener { onTimeSelected(seconds) }
        }
    }
}
