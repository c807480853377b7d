package us.zoom.zmsg.dataflow

import androidx.fragment.app.DialogFragment

/**
 * What a chat view model asks its screen to do (IZMViewModel.reactions): show a toast, show or
 * dismiss a dialog, or open a chat page. A reaction posted to run in background is carried out
 * even while the screen is not in front.
 */
sealed class ChatAlert : BackgroundAwareEvent {

    private var doInBackground = false

    fun setDoInBackground(doInBackground: Boolean) {
        this.doInBackground = doInBackground
    }

    override fun canRunInBackground(): Boolean = doInBackground

    /** A toast of [message]; [duration] is the Toast length (0 short, 1 long). */
    class ShowToast(val message: CharSequence, val duration: Int) : ChatAlert()

    /** Shows [dialog] under [tag]. */
    class ShowDialog(val dialog: DialogFragment, val tag: String) : ChatAlert()

    /** Closes the dialog shown under [tag], if it is there. */
    class DismissDialog(val tag: String) : ChatAlert()

    /** Opens the chat page [action] for [id] (a chat, a contact's jid). */
    class Jump(val action: CommJumpAction, val id: String?) : ChatAlert()
}
