/*
 * Presents the voicemail transcription settings of the parent class as a tablet dialog, built and
 * padded the same way as the emergency calling dialog. show writes a result target id and request
 * code into the arguments bundle. setTabletFragmentResult passes each non-null result bundle to
 * FragmentResultHelper.sendResult together with this fragment.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

/**
 * 语音信箱转录设置Dialog
 */
class SettingVoicemailTranscriptionDialogFragment : SettingVoicemailTranscriptionFragment() {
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
        // setView runs only when the dialog built above is an AlertDialog and the fragment is
        // shown as a dialog; otherwise the view is left where the parent placed it.
        if (dialog is AlertDialog && showsDialog) {
            dialog.setView(view)
        }
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        args ?: return
        FragmentResultHelper.sendResult(this, args)
    }

    companion object {
        private const val TAG = "SettingVoicemailTranscriptionDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager?, requestCode : Int, resultTargetId : String) {
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                val dialog = SettingVoicemailTranscriptionDialogFragment()
                val args = Bundle()
                // The result target is written into args before they are set on the dialog, so the
                // fragment holds the target id and request code from the moment it is created.
                FragmentResultHelper.putResultTarget(
                    args,
                    resultTargetId,
                    requestCode
                )
                dialog.arguments = args
                dialog.showNow(fragmentManager!!, TAG)
            }
        }
    }
}
