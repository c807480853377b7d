/*
 * Shows a cancelable alert that offers to end another meeting through the personal meeting
 * manager's dependency. The positive button calls closeOtherMeeting, while the negative button and
 * any cancel call leaveMeetingCausedByOtherMeeting; when the dependency is null, each choice only
 * dismisses the dialog.
 */
package us.zoom.meeting.inperson.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class CloseOtherMeetingDialog : ZMDialogFragment() {

    init {
        // Cancelable, so a back press or outside tap reaches onCancel and leaves the meeting, just
        // as the negative button does.
        isCancelable = true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ZmPersonalMeetingMgr.getDependency()?.leaveMeetingCausedByOtherMeeting()
    }

    companion object {

        const val DEFAULT_VALUE = 0

        fun show(fragmentMgr: FragmentManager) {
            CloseOtherMeetingDialog().apply {
                arguments = Bundle()
            }.show(fragmentMgr, CloseOtherMeetingDialog::class.java.name)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached context, an empty dialog is returned instead of the alert.
        val context = context ?: return createEmptyDialog()
        return ZMAlertDialogBuilder.Builder(context)
            .apply {
                setTitle(R.string.zm_alert_meeting_alert)
                setMessage(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
                setPositiveButton(R.string.zm_btn_end_other_meeting) { dialog: DialogInterface, which: Int ->
                    ZmPersonalMeetingMgr.getDependency()?.closeOtherMeeting()
                }
                setNegativeButton(R.string.zm_btn_cancel) { dialog: DialogInterface, which: Int ->
                    ZmPersonalMeetingMgr.getDependency()?.leaveMeetingCausedByOtherMeeting()
                }
            }.create()
    }
}
