/*
 * Tablet dialog form of the prioritization add screen. show adds one instance under TAG,
 * onCreateDialog builds a dialog through ZmDialogUtils, and onViewCreated pads the inherited
 * view's bottom and puts it into that dialog.
 */
package us.zoom.zphone.zpbx.ui.voicemail.prioritization

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

class PBXVoicemailPrioritizationAddDialogFragment : PBXVoicemailPrioritizationAddFragment() {

    companion object {
        private const val TAG = "PBXVoicemailPrioritizationAddDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Returns without creating a fragment when ZMDialogFragment.shouldShow rejects this
            // tag.
            if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) return
            // showNow commits the transaction at once, so the fragment is added before show
            // returns.
            PBXVoicemailPrioritizationAddDialogFragment().showNow(fragmentManager, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )

        dialog.let { dialog ->
            if (dialog is AlertDialog && showsDialog) {
                dialog.setView(view)
            }
        }
    }
}
