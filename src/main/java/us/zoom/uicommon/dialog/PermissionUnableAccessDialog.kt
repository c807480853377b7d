package us.zoom.uicommon.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

/**
 * Tells the user that a permission was denied for good (the system asks no more), with the title
 * and message for that permission and an OK button that closes it.
 */
class PermissionUnableAccessDialog : ZMDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val (titleId, messageId) = textsFor(arguments?.getString(ARG_PERMISSION))
        val builder = ZMAlertDialog.Builder(requireActivity())
        if (titleId != 0) {
            builder.setTitle(titleId).setMessage(messageId)
        }
        return builder.setPositiveButton(R.string.zm_btn_ok, null).create()
    }

    companion object {
        private const val TAG = "PermissionUnableAccessDialog"
        private const val ARG_PERMISSION = "permission"

        /** Shows the dialog for [permission] unless one is showing already. */
        fun show(fragmentManager: FragmentManager?, permission: String) {
            if (fragmentManager == null || !shouldShow(fragmentManager, TAG, null)) {
                return
            }
            val dialog = PermissionUnableAccessDialog()
            dialog.arguments = Bundle().apply { putString(ARG_PERMISSION, permission) }
            dialog.show(fragmentManager, TAG)
        }

        /** The title and message of [permission]; 0 and 0 for one the app has no text for. */
        private fun textsFor(permission: String?): Pair<Int, Int> = when (permission) {
            Manifest.permission.CAMERA -> R.string.zm_title_unable_access_camera to R.string.zm_msg_unable_access_camera
            Manifest.permission.RECORD_AUDIO -> R.string.zm_title_unable_access_mic to R.string.zm_msg_unable_access_mic
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.zm_title_unable_access_storage to R.string.zm_msg_unable_access_storage
            Manifest.permission.READ_PHONE_STATE -> R.string.zm_title_unable_access_phone_311356 to R.string.zm_msg_unable_access_phone_311356
            Manifest.permission.POST_NOTIFICATIONS -> R.string.zm_title_unable_access_notifications_437508 to R.string.zm_msg_unable_access_notifications_437508
            Manifest.permission.BLUETOOTH_CONNECT -> R.string.zm_title_unable_access_notifications_516165 to R.string.zm_msg_unable_access_notifications_516165
            Manifest.permission.READ_CONTACTS -> R.string.zm_title_unable_access_contacts_s28 to R.string.zm_msg_unable_access_contacts_s28
            else -> 0 to 0
        }
    }
}
