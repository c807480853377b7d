/*
 * Gives the shared Giphy picker its meeting context. Each of the three lookups returns the meeting
 * singleton for chat options, messenger or navigation, and the class adds nothing else.
 */
package us.zoom.zmeetingmsg.view.stickerV2

import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.sticker.stickerV2.GiphyFragment

class MeetingGiphyFragment : GiphyFragment() {
    override fun getChatOption(): ChatOption = MeetingChatOption.getInstance()
    
    override fun getMessengerInst(): MessengerInstance = MeetingMessengerInst.getInstance()
    
    override fun getNavContext(): NavContext = MeetingNavContext.getInstance()
}
