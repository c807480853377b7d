/*
 * Points the shared custom-reminder sheet at meeting chat by returning the meeting singletons from
 * its three lookups. Instances come from newInstance, which MeetingRemindMeSheetFragment calls
 * from showCustomReminderSheet.
 */
package us.zoom.zmeetingmsg.view.mm

import android.os.Bundle
import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.CustomReminderSheetFragment

public class MeetingCustomReminderSheetFragment :CustomReminderSheetFragment() {
    override fun getChatOption(): ChatOption {
        return MeetingChatOption.getInstance()
    }
    
    override fun getMessengerInst(): MessengerInstance {
        return MeetingMessengerInst.getInstance()
    }
    
    override fun getNavContext(): NavContext {
        return MeetingNavContext.getInstance()
    }
    
    public companion object {
        
        /**
         * msgTime is stored under server_time and options under timeout, so the keys differ from
         * the parameter names. These are the same three keys that
         * MeetingRemindMeSheetFragment.newInstance writes.
         */
        fun newInstance(sessionId: String, msgTime: Long, options: Int): CustomReminderSheetFragment {
            val args = Bundle()
            args.putString("session_id", sessionId)
            args.putLong("server_time", msgTime)
            args.putInt("timeout", options)
            val fragment = MeetingCustomReminderSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
