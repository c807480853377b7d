/*
 * Channel-invite management sheet whose factory stores the session id, link id and ttl in its
 * arguments, and whose overrides supply the base class with the messenger instance, chat options
 * and navigation context singletons.
 */
package us.zoom.zimmsg.view.mm

import android.os.Bundle
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.ManageChannelInvitesSheetFragment

class IMManageChannelInvitesSheetFragment : ManageChannelInvitesSheetFragment() {

    companion object {
        /**
         * Matches the simple class name.
         */
        const val TAG = "IMManageChannelInvitesSheetFragment"

        /**
         * Both ids may be null; putString stores null under its key as-is, so a reader's getString
         * yields null for them.
         */
        fun newInstance(
                sessionId: String?,
                linkId: String?,
                ttl: Long
        ): IMManageChannelInvitesSheetFragment {
            return IMManageChannelInvitesSheetFragment().apply {
                val args = Bundle()
                args.putString("session_id", sessionId)
                args.putString("link_id", linkId)
                args.putLong("ttl", ttl)
                arguments = args
            }
        }
    }

    override fun getMessengerInst(): MessengerInstance = MessengerModule.getInstance()

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

    override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
}
