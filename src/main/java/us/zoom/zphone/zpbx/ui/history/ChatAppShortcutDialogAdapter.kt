/*
 * Supplies chat-app shortcut pictures to a titled menu adapter of call menu items through the
 * avatar helper and the messenger module instance.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Context
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zphone.zpbx.ui.CallMenuItem
import us.zoom.zphone.zpbx.ui.MenuAdapter

internal class ChatAppShortcutDialogAdapter(
    context: Context,
    title: String
) : MenuAdapter<CallMenuItem>(context, title) {
    override fun getChatAppPicture(chatAppInfo: Any?): String {
        return BuddyAvatarHelper.getChatAppShortCutPicture(MessengerModule.getInstance(), chatAppInfo)
    }
}
