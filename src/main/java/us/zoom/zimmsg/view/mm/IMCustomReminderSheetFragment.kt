/*
 * Reminder sheet fragment whose factory packs a session id, server time and timeout into its
 * argument bundle, and whose overrides hand the base class the messenger, chat option and
 * navigation singletons.
 */
package us.zoom.zimmsg.view.mm

import android.os.Bundle
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.CustomReminderSheetFragment

class IMCustomReminderSheetFragment: CustomReminderSheetFragment() {

    companion object {

        /**
         * Keys are plain strings; IMRemindMeSheetFragment.showCustomReminderSheet builds this
         * sheet through here with its own session id, server time and timeout.
         */
        fun newInstance(
                sessionId: String,
                serverTime: Long,
                timeout: Int
        ): CustomReminderSheetFragment {
            return IMCustomReminderSheetFragment().apply {
                val args = Bundle()
                args.putString("session_id", sessionId)
                args.putLong("server_time", serverTime)
                args.putInt("timeout", timeout)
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
