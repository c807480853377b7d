/*
 * Lists ChatAppInfo entries for the note's context menu. Its one override gives each entry its
 * picture string, taken from BuddyAvatarHelper with the MessengerModule instance.
 */
package us.zoom.zimmsg.teamchat.biz

import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.BuddyAvatarHelper

class ChatAppAdapter(activity: ZMActivity?) :
    ActivityListAdapter<ChatAppInfo>(activity) {
    override fun getChatAppPicture(chatAppInfo: Any?): String {
        return BuddyAvatarHelper.getChatAppShortCutPicture(MessengerModule.getInstance(), chatAppInfo)
    }
}
