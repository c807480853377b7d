package us.zoom.zphone.zpbx.voicemail.external.chat

import android.content.Context
import androidx.appcompat.app.AlertDialog
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.CallHistoryItem

/**
 * The more menu of a voicemail shown in a chat: it offers to delete the voicemail, which goes to
 * the delete listener its owner set.
 */
class PBXChatVoicemailMenuHelper(private val context: Context) {

    private var onDelete: (() -> Unit)? = null
    private var menu: AlertDialog? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        onDelete = listener
    }

    fun showMenu(item: CallHistoryItem) {
        dismiss()
        menu = AlertDialog.Builder(context)
            .setTitle(if (item.displayName.isNullOrEmpty()) item.number else item.displayName)
            .setItems(arrayOf(context.getString(R.string.zm_btn_delete))) { _, _ -> onDelete?.invoke() }
            .show()
    }

    fun dismiss() {
        menu?.dismiss()
        menu = null
    }
}
