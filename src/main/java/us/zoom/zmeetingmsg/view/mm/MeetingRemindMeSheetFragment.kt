/*
 * Points the shared remind-me sheet at meeting chat and, when a custom reminder is requested,
 * opens the meeting version of the custom reminder sheet. Its newInstance writes the same argument
 * keys as MeetingCustomReminderSheetFragment.
 */
package us.zoom.zmeetingmsg.view.mm

import android.os.Bundle
import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.RemindMeSheetFragment

public class MeetingRemindMeSheetFragment : RemindMeSheetFragment() {
    
    override fun getChatOption(): ChatOption {
        return MeetingChatOption.getInstance()
    }
    
    override fun getMessengerInst(): MessengerInstance {
        return MeetingMessengerInst.getInstance()
    }
    
    override fun getNavContext(): NavContext {
        return MeetingNavContext.getInstance()
    }
    
    /**
     * Takes sessionId, serverTime and timeout from RemindMeSheetFragment's companion, not from
     * this instance's arguments. It shows the new sheet on the activity's fragment manager with
     * the tag RemindMeSheetFragment. requireActivity() throws if this fragment is detached.
     */
    override fun showCustomReminderSheet() {
        MeetingCustomReminderSheetFragment.newInstance(
            RemindMeSheetFragment.sessionId,
            RemindMeSheetFragment.serverTime,
            RemindMeSheetFragment.timeout
        ).show(requireActivity().supportFragmentManager, "RemindMeSheetFragment")
    }
    
    public companion object {
        
        fun newInstance(sessionId: String, msgTime: Long, options: Int): RemindMeSheetFragment {
            val fragment = MeetingRemindMeSheetFragment()
            val args = Bundle()
            args.putString("session_id", sessionId)
            args.putLong("server_time", msgTime)
            args.putInt("timeout", options)
            fragment.arguments = args
            return fragment
        }
    }
}
