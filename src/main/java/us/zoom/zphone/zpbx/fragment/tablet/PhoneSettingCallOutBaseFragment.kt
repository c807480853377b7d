package us.zoom.zphone.zpbx.fragment.tablet

import android.view.View
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * The base of the call-out number's verification pages: each handles its own clicks and shows a
 * waiting dialog while a request is out.
 */
abstract class PhoneSettingCallOutBaseFragment : ZMDialogFragment(), View.OnClickListener {

    open fun showWaitingDialog(isCancelable: Boolean) {
        if (!isAdded) {
            return
        }
        val fragmentManager = parentFragmentManager
        val dialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
        dialog.isCancelable = isCancelable
        dialog.show(fragmentManager, WAITING_DIALOG_TAG)
    }

    /**
     * Allows state loss: a request's answer may come after the page's state was saved. A dialog
     * whose showing is still pending is shown first, so that it is found and closed.
     */
    open fun dismissWaitingDialog() {
        if (!isAdded) {
            return
        }
        parentFragmentManager.executePendingTransactions()
        val waitingDialog = parentFragmentManager.findFragmentByTag(WAITING_DIALOG_TAG)
        if (waitingDialog is ZMDialogFragment) {
            waitingDialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val WAITING_DIALOG_TAG = "WaitingDialog"
    }
}
