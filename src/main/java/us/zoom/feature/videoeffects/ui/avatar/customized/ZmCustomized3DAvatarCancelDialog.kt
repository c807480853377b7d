/*
 * Asks whether the user wants to leave creating a customized 3D avatar. showDialog and
 * dismissDialog find the dialog through one fixed fragment tag. Choosing exit dismisses the dialog
 * and then closes the host activity when it is a ZmCreateCustomized3DAvatarActivity. Choosing keep
 * editing only logs. setCancelable is not called here, so the dialog keeps the fragment's default
 * cancelable setting.
 */
package us.zoom.feature.videoeffects.ui.avatar.customized

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZmCustomized3DAvatarCancelDialog : ZMDialogFragment() {

    companion object {
        private const val TAG = "ZmCustomized3DAvatarCancelDialog"

        const val ZERO_CODE = 0

        fun dismissDialog(fragmentMgr: FragmentManager) {
            val dialog = fragmentMgr.findFragmentByTag(TAG)
            // Only an instance of this class is dismissed, and nothing happens when the tag finds
            // no fragment.
            if (dialog is ZmCustomized3DAvatarCancelDialog) {
                dialog.dismiss()
            }
        }

        fun showDialog(fragmentMgr: FragmentManager) {
            if (shouldShow(fragmentMgr, TAG, null)) {
                ZmCustomized3DAvatarCancelDialog().showNow(fragmentMgr, TAG)
            }
        }
    }

    /**
     * Nothing is closed here, so the creation screen stays open for further editing.
     */
    private fun onClickNo() {
        Logger2.d(TAG, "onClickNo() called")
    }

    private fun onClickYes() {
        Logger2.d(TAG, "onClickYes() called")
        dismiss()
        val activity = activity
        // This check also covers a detached fragment, where activity is null, so close runs only
        // on the creation activity.
        if (activity is ZmCreateCustomized3DAvatarActivity) {
            activity.close()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context, an empty dialog is returned in place of the confirmation alert.
        val context = context ?: return createEmptyDialog()

        val builder = ZMAlertDialogBuilder.Builder(context)
            .setTitle(R.string.zm_alert_create_avatar_cancel_creation_title_371962)
            .setMessage(R.string.zm_alert_create_avatar_cancel_creation_message_371962)
            .setPositiveButton(R.string.zm_alert_create_avatar_cancel_creation_btn_exit_371962) { _, _ ->
                onClickYes()
            }
            .setNegativeButton(R.string.zm_alert_create_avatar_cancel_creation_btn_keep_editing_371962) { _, _ ->
                onClickNo()
            }
            .setVerticalOptionStyle(true)
        return builder.create()
    }
}
