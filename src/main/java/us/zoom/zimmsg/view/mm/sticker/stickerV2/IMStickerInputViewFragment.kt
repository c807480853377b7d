/*
 * Binds the shared sticker input fragment to this module by returning the MessengerModule,
 * ChatOptionModule and ChatNavigationProvider singletons from its overrides; the class is open, so
 * subclasses may replace these providers again.
 */
package us.zoom.zimmsg.view.mm.sticker.stickerV2

import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.sticker.stickerV2.StickerInputViewFragment

open class IMStickerInputViewFragment : StickerInputViewFragment() {

    override fun getMessengerInst(): MessengerInstance {
        return MessengerModule.getInstance()
    }

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

    override fun getNavContext(): NavContext {
        return ChatNavigationProvider.getInstance()
    }

}
