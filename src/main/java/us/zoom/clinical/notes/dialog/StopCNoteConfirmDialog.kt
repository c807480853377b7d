/*
 * A non-cancelable confirmation dialog with Stop and Continue choices that reports the choice to
 * an optional listener. Stop first asks IMainService to leave the sessions of all hybrid
 * businesses, then calls onPositiveClick. Continue only calls onNegativeClick. The listener is a
 * plain field, so a fragment re-created by the system starts with it null, and clicks then only
 * log and, for Stop, leave sessions.
 */
package us.zoom.clinical.notes.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.module.api.IMainService
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class StopCNoteConfirmDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "StopCNoteConfirmDialog"
    }

    /**
     * Set in init so it applies from construction, before any dialog exists. The builder
     * separately sets setCancelable(false) on the dialog itself.
     */
    init {
        isCancelable = false
    }

    /**
     * Told which button the user chose; set by whoever shows the dialog.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws if the fragment is not attached when the dialog is built.
        val activity = requireActivity()
        Logger2.e(TAG,"onCreateDialog")
        val builder = ZMAlertDialogBuilder.Builder(activity)
            .setVerticalOptionStyle(true)
            .setCancelable(false)
            .setTitle(R.string.zm_clinical_notes_running_dialog_title_771655)
            .setMessage(R.string.zm_clinical_notes_running_dialog_message_771655)
            .setPositiveButton(R.string.zm_clinical_notes_running_dialog_stop_771655,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    Logger2.e(TAG,"onClickPositiveButton")
                    // Sessions are left even when no listener is set, and always before the
                    // listener runs.
                    ServiceBridge.getInstance().getService(IMainService::class.java)?.leaveSessionsOfAllHybridBusinesses()
                    onButtonClickListener?.onPositiveClick()
                }
            })
            .setNegativeButton(R.string.zm_clinical_notes_running_dialog_continue_771655,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Logger2.e(TAG,"onClickNegativeButton")
                        onButtonClickListener?.onNegativeClick()
                    }
                })
        return builder.create()
    }
}
