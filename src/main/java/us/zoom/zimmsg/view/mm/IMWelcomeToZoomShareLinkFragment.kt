package us.zoom.zimmsg.view.mm

import android.os.Bundle
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.WelcomeToZoomShareLinkFragment

/**
 * Points the shared invite-link join sheet at the chat module's singletons.
 */
class IMWelcomeToZoomShareLinkFragment : WelcomeToZoomShareLinkFragment() {

    companion object {

        /**
         * The sheet asking to join the chat [sessionId] through its link [linkId]; [messageId], the
         * message the link points at, is not shown by the sheet.
         */
        fun newInstance(sessionId: String?, messageId: String?, linkId: String): IMWelcomeToZoomShareLinkFragment {
            val fragment = IMWelcomeToZoomShareLinkFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_SESSION_ID, sessionId)
                putString(KEY_LINK_ID, linkId)
            }
            return fragment
        }
    }

    override fun getMessengerInst(): MessengerInstance = MessengerModule.getInstance()

    override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()

    override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
}
