package com.belrozo.videobox.dialog

import android.app.Dialog
import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * The simulive host's reminder, opened from the simulive sheet's start button: the recorded
 * webinar starts by itself when its countdown ends; OK closes the reminder.
 */
class ZmSimuliveStartReminderDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmSimuliveStartReminderDialog"

        @JvmStatic
        fun show(activity: ZMActivity) {
            val fm = activity.supportFragmentManager
            if (shouldShow(fm, TAG, null)) {
                ZmSimuliveStartReminderDialog().showNow(fm, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        return ZMAlertDialogBuilder.Builder(context)
            .setTitle(R.string.zm_simulive_start_reminder_title_s26)
            .setMessage(R.string.zm_simulive_start_reminder_message_s26)
            .setPositiveButton(R.string.zm_btn_ok, null)
            .create()
    }
}
