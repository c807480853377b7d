/*
 * Plugs the messenger-specific pieces into the shared compose-shortcut customization screen. Each
 * getter hands the base fragment a singleton from ChatOptionModule, MessengerModule or
 * ChatNavigationProvider. createAdapter builds a ShortcutsAdapter filled with the given
 * ChatAppInfo list, and that adapter labels each row with BuddyAvatarHelper.getChatAppName using
 * the same MessengerModule instance.
 */
package us.zoom.zimmsg.chats

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.fragment.MMCustomizeComposeShortcutsFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext

class IMCustomizeComposeShortcutsFragment : MMCustomizeComposeShortcutsFragment() {

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

    override fun getMessengerInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

    override fun getNavContext(): NavContext {
        return ChatNavigationProvider.getInstance()
    }

    override fun createAdapter(data: List<ChatAppInfo>): ActivityListAdapter<ChatAppInfo> {
        // requireContext throws when the fragment is not attached, so the adapter can only be
        // created while attached.
        return ShortcutsAdapter(requireContext()).apply {
            setData(data)
        }
    }

    class ShortcutsAdapter(context: Context) : ActivityListAdapter<ChatAppInfo>(context) {
        override fun getItemText(chatAppInfo: Any?): String {
            return BuddyAvatarHelper.getChatAppName(MessengerModule.getInstance(), chatAppInfo)
        }
    }
}
