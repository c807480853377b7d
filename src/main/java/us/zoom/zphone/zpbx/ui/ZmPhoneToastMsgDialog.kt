/*
 * Passes a message and an error flag through the fragment's arguments Bundle: newInstance writes
 * both, and onCreateView reads them back to set the text and to show or hide the error icon.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.databinding.ZmPhoneToastMsgDialogBinding

/**
 * A small dialog that tells the user a phone screen's message, with the error icon when [isError]
 * was given.
 */
class ZmPhoneToastMsgDialog : ZMDialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_IS_ERROR = "arg_is_error"

        @JvmStatic
        fun newInstance(message: String?, isError: Boolean): ZmPhoneToastMsgDialog {
            val dialog = ZmPhoneToastMsgDialog()
            // The values are stored in arguments rather than fields because a fragment the system
            // recreates gets its arguments Bundle back, so the dialog still shows the same message
            // afterwards.
            dialog.arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_IS_ERROR, isError)
            }
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmPhoneToastMsgDialogBinding.inflate(inflater, container, false)
        binding.txtErrorMsg.text = arguments?.getString(ARG_MESSAGE)
        // The icon shows only for an explicit true; a false flag, or a missing arguments Bundle,
        // makes the comparison false and hides it.
        binding.imgErrorIcon.visibility =
            if (arguments?.getBoolean(ARG_IS_ERROR) == true) View.VISIBLE else View.GONE
        return binding.root
    }
}
