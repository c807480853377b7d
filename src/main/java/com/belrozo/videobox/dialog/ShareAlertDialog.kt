package com.belrozo.videobox.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * A share alert: its message and OK. show's last argument says whether Back or a tap outside
 * closes it too, as ZmContainerDialogFragment.show's cancelable does.
 */
class ShareAlertDialog : ZMDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ZMAlertDialogBuilder.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(R.string.zm_btn_ok, null)
            .create()

    companion object {
        private const val ARG_MESSAGE = "message"

        fun show(fragmentManager: FragmentManager, message: String, cancelable: Boolean) {
            val dialog = ShareAlertDialog()
            dialog.arguments = bundleOf(ARG_MESSAGE to message)
            dialog.isCancelable = cancelable
            dialog.show(fragmentManager, ShareAlertDialog::class.java.name)
        }
    }
}
