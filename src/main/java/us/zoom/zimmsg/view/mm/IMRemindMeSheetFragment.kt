/*
 * Remind-me sheet fragment that puts the session, message id, server time, timeout, group flag and
 * reminder action into its arguments, supplies the messenger, chat option and navigation
 * singletons, and opens IMCustomReminderSheetFragment from showCustomReminderSheet.
 */
package us.zoom.zimmsg.view.mm

import android.os.Bundle
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.RemindMeSheetFragment

class IMRemindMeSheetFragment: RemindMeSheetFragment() {

    companion object {

        fun newInstance(sessionId: String, msgId: String?, serverTime: Long, timeout: Int, isFromGroup: Boolean, reminderAction: RemindMeSheetFragment.Action): RemindMeSheetFragment {
            val fragment = IMRemindMeSheetFragment()
            val args = Bundle()
            args.putString("session_id", sessionId)
            args.putString("message_id", msgId)
            args.putLong("server_time", serverTime)
            args.putInt("timeout", timeout)
            args.putBoolean("isMsgFromGroup", isFromGroup)
            // putSerializable only accepts a Serializable, so the Action type must implement it
            // for this to compile.
            args.putSerializable("reminderAction", reminderAction)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getMessengerInst(): MessengerInstance = MessengerModule.getInstance()

    override fun getChatOption(): ChatOption {
        return ChatOptionModule.getInstance()
    }

    override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()

    override fun showCustomReminderSheet() {
        // Inside with, sessionId, serverTime and timeout are looked up first on the
        // RemindMeSheetFragment companion object, the innermost receiver, and only then on this
        // fragment.
        with(RemindMeSheetFragment) {
            // requireActivity throws if this sheet is detached; the new sheet is added to the
            // activity's fragment manager, not this fragment's child manager.
            IMCustomReminderSheetFragment.newInstance(sessionId, serverTime, timeout).show(requireActivity().supportFragmentManager, "RemindMeSheetFragment")
        }
    }

}
