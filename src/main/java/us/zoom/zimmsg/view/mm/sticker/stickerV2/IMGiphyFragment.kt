/*
 * Binds the shared Giphy fragment to this module: each of its three overrides returns a module
 * singleton (ChatOptionModule, ChatNavigationProvider, MessengerModule), so the base class reads
 * chat settings, navigation and messenger state from them.
 */
package us.zoom.zimmsg.view.mm.sticker.stickerV2

import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.sticker.stickerV2.GiphyFragment

class IMGiphyFragment : GiphyFragment() {

    override fun getChatOption(): ChatOption {
       return ChatOptionModule.getInstance()
    }

    override fun getNavContext(): NavContext {
        return ChatNavigationProvider.getInstance()
    }

    override fun getMessengerInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

}
