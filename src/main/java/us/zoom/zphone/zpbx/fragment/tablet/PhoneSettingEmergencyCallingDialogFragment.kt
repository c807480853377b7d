/*
 * Presents the emergency calling settings of the parent class as a tablet dialog. onCreateDialog
 * builds the dialog through ZmDialogUtils with 0.7f, and onViewCreated adds bottom padding to the
 * view and sets it as the dialog's content when the dialog is an AlertDialog shown as a dialog.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

/**
 * 紧急呼叫设置Dialog
 */
class PhoneSettingEmergencyCallingDialogFragment : PhoneSettingEmergencyCallingFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = ZmDialogUtils.createDialogForTablet(
           requireContext(),
            0.7f
        )
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0, 0,
            0, resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )
        val dialog = dialog
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
        }
    }

    companion object {
        private const val TAG = "PhoneSettingEmergencyCallingDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager?) {
            // The dialog is created only when shouldShow allows it for this tag; showNow adds it
            // at once, and fragmentManager must be non-null here for the !! to pass.
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                val dialog = PhoneSettingEmergencyCallingDialogFragment()
                dialog.showNow(fragmentManager!!, TAG)
            }
        }
    }
}
