package us.zoom.zmsg.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens the chat's forward picker for a message. No forward picker is in the tree, and no list
 * handles the forward action yet, so nothing opens.
 */
object ChatForwardLauncher {
    fun showForwardDialog(
        fragment: Fragment, args: Bundle, forwardOption: Int, isFromMeeting: Boolean, enableMyNotes: Boolean,
        forwardEnabled: Boolean, titleRes: Int, showSelf: Boolean, requestCode: Int, isFile: Boolean,
        multipleFiles: Boolean, sessionId: String?, messageId: String?, extra: Bundle?
    ) {
    }
}
