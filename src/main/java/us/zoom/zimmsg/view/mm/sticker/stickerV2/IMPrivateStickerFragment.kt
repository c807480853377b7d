/*
 * Binds the shared private sticker fragment to this module: its three overrides return the
 * MessengerModule, ChatNavigationProvider and ChatOptionModule singletons, from which the base
 * class takes messenger state, navigation and chat options.
 */
package us.zoom.zimmsg.view.mm.sticker.stickerV2

import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.sticker.stickerV2.PrivateStickerFragment

class IMPrivateStickerFragment : PrivateStickerFragment() {

    override fun getMessengerInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

    override fun getNavContext(): NavContext {
       return ChatNavigationProvider.getInstance()
    }

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

}
