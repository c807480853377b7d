/*
 * Fills the compose-shortcuts screen with meeting data. The three lookups return the meeting
 * singletons, and createAdapter supplies an adapter whose row labels are resolved against the
 * meeting messenger.
 */
package us.zoom.zmeetingmsg.fragment

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.fragment.MMCustomizeComposeShortcutsFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext

public class MeetingCustomizeComposeShortcutsFragment : MMCustomizeComposeShortcutsFragment() {
    
    override fun getChatOption(): ChatOption = MeetingChatOption.getInstance()
    
    override fun getMessengerInst(): MessengerInstance = MeetingMessengerInst.getInstance()
    
    override fun getNavContext(): NavContext = MeetingNavContext.getInstance()
    
    /**
     * Creates a new adapter on each call using requireContext(), so it must run while the fragment
     * is attached or it throws IllegalStateException.
     */
    override fun createAdapter(appInfos: List<ChatAppInfo>): ActivityListAdapter<ChatAppInfo>? =
        ComposeShortcutsAdapter(requireContext())
    
    private class ComposeShortcutsAdapter(context: Context) : ActivityListAdapter<ChatAppInfo>(context) {
        // Labels each row with the name BuddyAvatarHelper finds for the item, always resolved
        // against the meeting messenger singleton.
        override fun getItemText(data: Any?): String? = BuddyAvatarHelper.getChatAppName(MeetingMessengerInst.getInstance(), data)
    }
}
