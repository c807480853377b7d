/*
 * Specializes the activity list adapter for the fragment's MenuItem2 entries. It resolves a chat
 * app's shortcut picture through BuddyAvatarHelper using the MessengerModule instance.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zimmsg.module.MessengerModule

class ShortcutPictureAdapter(context: Context?) : ActivityListAdapter<PBXFaxCreateFragment.MenuItem2>(context) {
    override fun getChatAppPicture(chatAppInfo: Any?): String? {
        return BuddyAvatarHelper.getChatAppShortCutPicture(MessengerModule.getInstance(), chatAppInfo)
    }
}
