package us.zoom.zmsg

import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * What the lists of people and chat apps show for an entry: a chat app's name and shortcut picture.
 */
object BuddyAvatarHelper {

    /** The shortcut picture (path or address) that a chat app entry carries; empty for anything else. */
    @JvmStatic
    fun getChatAppShortCutPicture(inst: MessengerInstance, chatAppInfo: Any?): String =
        (chatAppInfo as? ChatAppInfo)?.picture.orEmpty()

    /** The name a chat app entry shows; empty for anything else. */
    @JvmStatic
    fun getChatAppName(inst: MessengerInstance, chatAppInfo: Any?): String =
        (chatAppInfo as? ChatAppInfo)?.label.orEmpty()
}
