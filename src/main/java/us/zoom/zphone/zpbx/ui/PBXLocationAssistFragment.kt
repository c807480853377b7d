package us.zoom.zphone.zpbx.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * Asks the user to confirm the emergency location when the engine could not place a call for
 * want of one.
 */
class PBXLocationAssistFragment : ZMDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.zm_pbx_location_assist_title)
            .setMessage(R.string.zm_pbx_location_assist_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val TAG = "PBXLocationAssistFragment"

        /** Shows the prompt over the front activity, once. */
        @JvmStatic
        fun show() {
            val fm = ZMActivity.getFrontActivity()?.supportFragmentManager ?: return
            if (shouldShow(fm, TAG, null)) {
                PBXLocationAssistFragment().show(fm, TAG)
            }
        }
    }
}
