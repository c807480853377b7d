package us.zoom.zmsg.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.fragment.DeleteMessageConfirmDialog

/**
 * The chat module's screens that a message list opens. None of them (the suspicious-link warning,
 * the group preview sheet, the channel link page) is in the tree, so nothing opens.
 */
open class ChatNavigator {
    open fun showSuspiciousLinkDialog(fm: FragmentManager, text: String?, realLink: String?) {}

    open fun createGroupPreviewSheet(sessionId: String, linkId: String, info: IMProtos.PrevewGroupInfo): DialogFragment? = null

    open fun openChannelLink(fragment: Fragment, sessionId: String?, link: String?) {}

    open fun createDeleteMessageConfirmDialog(messageId: String?, sessionId: String?): DeleteMessageConfirmDialog =
        DeleteMessageConfirmDialog()

    /**
     * The page a list opens for a message whose emoji this app cannot show (the pin history's
     * sender notice); it is not in the tree, so it never shows and nothing opens.
     */
    open fun isShowing(activity: FragmentActivity): Boolean = false

    open fun navigate(activity: FragmentActivity) {}
}
