/*
 * Supplies chat-app shortcut pictures to a list adapter of call menu items by passing the chat-app
 * info, with the messenger module instance, to the avatar helper.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zphone.zpbx.ui.CallMenuItem

internal class ChatAppPickerAdapter(context: Context) : ActivityListAdapter<CallMenuItem>(context) {
    override fun getChatAppPicture(chatAppInfo: Any?): String {
        return BuddyAvatarHelper.getChatAppShortCutPicture(MessengerModule.getInstance(), chatAppInfo)
    }
}
