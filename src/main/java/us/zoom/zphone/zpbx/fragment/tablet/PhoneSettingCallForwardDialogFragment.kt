/*
 * Shows the call forward settings screen as a tablet dialog by reusing
 * PhoneSettingCallForwardFragment and changing only how the dialog is created and how the view is
 * set up.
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

class PhoneSettingCallForwardDialogFragment : PhoneSettingCallForwardFragment() {
    companion object {
        const val NONE = 0
        private const val TAG = "PhoneSettingCallControlDialogFragment"

        /**
         * Shows the fragment synchronously with showNow, but only when ZMDialogFragment.shouldShow
         * approves it for this TAG.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                PhoneSettingCallForwardDialogFragment().showNow(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the base dialog with the tablet dialog that ZmDialogUtils builds with 0.7f.
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds only bottom padding; the other three sides are set to zero.
        view.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
        )
        // The view is placed in the dialog only when the dialog is an AlertDialog and the fragment
        // shows as a dialog; a null dialog fails the is check and is skipped.
        dialog.let {
            if (it is AlertDialog && showsDialog) {
                it.setView(view)
            }
        }
    }

}
