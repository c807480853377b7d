/*
 * Binds the shared translation action bottom sheet to meeting chat by returning the meeting chat
 * option, messenger and navigation singletons from its three lookups. It adds no other behavior of
 * its own.
 */
package us.zoom.zmeetingmsg.fragment

import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.translation.MMTranslationActionBottomSheetFragment

class MeetingTranslationActionBottomSheetFragment : MMTranslationActionBottomSheetFragment() {
    override fun getChatOption(): ChatOption = MeetingChatOption.getInstance()
    
    override fun getMessengerInst(): MessengerInstance = MeetingMessengerInst.getInstance()
    
    override fun getNavContext(): NavContext = MeetingNavContext.getInstance()
}
