/*
 * Supplies the chat-panel version of the custom-order screen. The base fragment asks these
 * overrides for its view model, chat option, messenger instance, navigation context, list adapter,
 * and default title and description. Each answer comes from a module singleton or a string
 * resource. The list adapter is a ShortcutAdapter, which loads chat app pictures through the
 * messenger module.
 */
package us.zoom.zimmsg.chatlist.panel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chatlist.panel.data.MMChatPanelOptDef
import us.zoom.zimmsg.chatlist.panel.viewmodel.MMCLPanelCustomViewModel
import us.zoom.zimmsg.chatlist.panel.viewmodel.MMCLPanelCustomViewModelFactory
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.reorder.MMCustomOrderFragment
import us.zoom.zmsg.reorder.MMCustomOrderViewModel

class MMCLPanelCustomFragment : MMCustomOrderFragment<MMChatPanelOptDef>() {

    override fun createViewModel(): MMCustomOrderViewModel<MMChatPanelOptDef> {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes, and the factory is used only when none exists yet.
        return ViewModelProvider(
            this,
            MMCLPanelCustomViewModelFactory()
        ).get(MMCLPanelCustomViewModel::class.java)
    }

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
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // adapter can only be built while it is attached.
        return ShortcutAdapter(requireContext()).apply {
            setData(data)
        }
    }

    override fun getDefaultTitle(): String {
        return getString(R.string.zm_custom_order_default_title_516881)
    }

    override fun getDefaultDescription(): String {
        return getString(R.string.zm_custom_order_default_desc_516881)
    }

    class ShortcutAdapter(context: Context) : ActivityListAdapter<ChatAppInfo>(context) {

        override fun getChatAppPicture(item: Any?): String {
            // Passes the messenger module instance together with the raw list item, so the helper
            // resolves the picture from that instance.
            return BuddyAvatarHelper.getChatAppShortCutPicture(
                    MessengerModule.getInstance(), item)
        }
    }

}
