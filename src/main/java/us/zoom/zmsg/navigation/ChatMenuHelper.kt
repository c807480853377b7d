package us.zoom.zmsg.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.view.mm.FileMenuItem
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem

/**
 * The rows of a message's and a file's menus in the chat module. The tree tells no row of either,
 * so both menus are empty (a list's policy may still add its extra rows).
 */
open class ChatMenuHelper {
    open fun getFileMenuItems(message: MMMessageItem, activity: FragmentActivity?, file: MMZoomFile): List<FileMenuItem> =
        emptyList()

    open fun getMessageMenuItems(
        activity: FragmentActivity,
        message: MMMessageItem?,
        fromDeepLink: Boolean?,
        jump: (MMMessageItem) -> Unit,
        context: Context?
    ): ArrayList<ContextMenuItem> = ArrayList()
}
