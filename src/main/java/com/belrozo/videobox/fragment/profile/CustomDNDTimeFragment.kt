/*
 * Edits a daily quiet period held as two Calendar objects plus an on/off switch, and hands all
 * three to PresenceViewModel.setScheduledDnd after every change. Start and end come from the
 * arguments written by show, while the switch state comes from the view model. A tap on a time row
 * opens a picker that changes that Calendar in place and then saves; a tap on the switch row saves
 * too. Each save ends in refreshViews, which shows or hides the time rows and formats both times
 * again.
 */
package com.belrozo.videobox.fragment.profile

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.viewmodel.PresenceViewModel
import java.util.Calendar
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.dialog.ZmTimePickerDialog
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.databinding.ZmProfileCustomDndTimeBinding

/**
 * The daily do-not-disturb period page: a switch turns the period on or off, and while it is on
 * the from and to rows show its times and open a time picker. Each change goes to the engine at
 * once.
 */
class CustomDNDTimeFragment : ZMFragment() {

    private lateinit var binding: ZmProfileCustomDndTimeBinding

    private lateinit var viewModel: PresenceViewModel

    /**
     * Changed in place by pickTime; only the hour and minute are set, and the date part stays as
     * it arrived.
     */
    private lateinit var start: Calendar

    private lateinit var end: Calendar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZmProfileCustomDndTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it is created with this page and is not the host activity's
        // instance.
        viewModel = ViewModelProvider(this)[PresenceViewModel::class.java]
        // A missing or non-Calendar argument falls back to now. For example, show(fragment, 0,
        // null, null) opens with both ends at the current time.
        start = (arguments?.getSerializable(ARG_START) as? Calendar) ?: Calendar.getInstance()
        end = (arguments?.getSerializable(ARG_END) as? Calendar) ?: Calendar.getInstance()

        binding.panelTitleBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                activity?.finish()
            }
        })
        // The switch starts from the view model's state, not from the arguments.
        binding.chkPsDndScheduled.isChecked = viewModel.isScheduledDndEnabled()
        binding.panelPsDndScheduled.setOnClickListener {
            // The row flips the box itself before saving, so save reads the new state.
            binding.chkPsDndScheduled.isChecked = !binding.chkPsDndScheduled.isChecked
            save()
        }
        binding.panelDndFrom.setOnClickListener { pickTime(start) }
        binding.panelDndTo.setOnClickListener { pickTime(end) }
        refreshViews()
    }

    private fun pickTime(time: Calendar) {
        // No picker is shown once the fragment is detached.
        val context = context ?: return
        ZmTimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                time.set(Calendar.HOUR_OF_DAY, hourOfDay)
                // The picker writes into the very Calendar it was opened with. save passes both
                // times on as they stand, so a period such as 22:00 to 07:00 reaches the view
                // model unchanged.
                time.set(Calendar.MINUTE, minute)
                save()
            },
            time.get(Calendar.HOUR_OF_DAY),
            time.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context)
        ).show()
    }

    private fun save() {
        // The whole state is sent every time, including the times while the switch is off.
        viewModel.setScheduledDnd(binding.chkPsDndScheduled.isChecked, start, end)
        refreshViews()
    }

    private fun refreshViews() {
        // While the switch is off the time rows are hidden, but start and end keep their values
        // for the next time it is turned on.
        binding.recuringTimeLayout.visibility = if (binding.chkPsDndScheduled.isChecked) View.VISIBLE else View.GONE
        showTime(binding.txtScheduledDndFrom, start)
        showTime(binding.txtScheduledDndTo, end)
    }

    private fun showTime(view: TextView, time: Calendar) {
        // context may be null here and is handed to TimeUtils as it is.
        view.text = TimeUtils.formatTime(context, time)
    }

    companion object {
        private const val ARG_START = "start"
        private const val ARG_END = "end"

        /** Opens the page from [fragment], starting from the period [start] to [end] (now when absent). */
        @JvmStatic
        fun show(fragment: Fragment, requestCode: Int, start: Calendar?, end: Calendar?) {
            val args = Bundle()
            // A null start or end is stored as null, which onViewCreated's safe cast turns into
            // now.
            args.putSerializable(ARG_START, start)
            args.putSerializable(ARG_END, end)
            SimpleActivity.show(fragment, CustomDNDTimeFragment::class.java.name, args, requestCode)
        }
    }
}
