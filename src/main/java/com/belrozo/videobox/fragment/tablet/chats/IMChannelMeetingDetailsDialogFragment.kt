/*
 * Wraps the inherited channel meeting details screen in a tablet dialog. The companion show builds
 * the arguments (a result target, a request code and a session id) and adds the fragment at once
 * under TAG. onCreateDialog supplies the dialog. onViewCreated then places the inherited content
 * view into that dialog and keeps resizing it as layout changes. Results leave through
 * FragmentResultHelper, and dismissal goes through finishFragment(true) rather than the default
 * dismiss.
 */
package com.belrozo.videobox.fragment.tablet.chats

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.channelmeeting.IMChannelMeetingDetailsFragment
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R

class IMChannelMeetingDetailsDialogFragment : IMChannelMeetingDetailsFragment() {

    companion object {
        private const val TAG = "IMChannelMeetingDetailsDialogFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            requestCode: Int,
            resultTargetId: String?,
            sessionId: String?,
        ) {
            // Nothing is shown when shouldShow returns false for TAG; the same TAG is then given
            // to showNow, so the check and the added fragment use one tag.
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                IMChannelMeetingDetailsDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The target id and request code go into the arguments;
                        // setTabletFragmentResult later passes only this fragment and the result
                        // bundle to sendResult.
                        FragmentResultHelper.putResultTarget(
                            this,
                            resultTargetId,
                            requestCode,
                        )
                        // A null sessionId is stored as a null value under this key rather than
                        // being left out.
                        putString("sessionID", sessionId)
                    }
                }.showNow(fragmentManager, TAG)
            }
        }
    }

    override fun dismiss() {
        finishFragment(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog comes from the tablet helper with 0.7f; onViewCreated only uses it as a
        // container if it is an AlertDialog.
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            // Only the bottom padding is set, read through the application instance's resources.
            setPadding(
                0,
                0,
                0,
                VideoBoxApplication.getNonNullInstance().resources
                    .getDimensionPixelSize(R.dimen.zm_padding_small_size)
            )
            val dialog = dialog
            // When the dialog is not an AlertDialog, or the fragment is not shown as a dialog, the
            // view stays ordinary fragment content.
            if (dialog is AlertDialog && showsDialog) {
                dialog.setView(this)
                // Every layout change of the view calls adjustDialogSize, so the dialog's size
                // follows the content after each relayout.
                addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    adjustDialogSize(dialog)
                }
            }
        }
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        // A null args bundle sends no result at all.
        args?.let {
            FragmentResultHelper.sendResult(this, it)
        }
    }
}
