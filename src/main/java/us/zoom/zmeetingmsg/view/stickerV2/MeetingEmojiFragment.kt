/*
 * Supplies the meeting version of the emoji picker. initialize prepares a ViewStub whose layout
 * depends on isSelectedChat, and onViewInflated then wires up the view that stub produced before
 * calling show(). Both methods branch on the same flag, so the view is cast or searched to match
 * the layout that was chosen.
 */
package us.zoom.zmeetingmsg.view.stickerV2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import us.zoom.videomeetings.R
import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView
import us.zoom.zmsg.view.mm.sticker.stickerV2.EmojiFragment

class MeetingEmojiFragment : EmojiFragment() {
    override fun getChatOption(): ChatOption = MeetingChatOption.getInstance()
    
    override fun getMessengerInst(): MessengerInstance = MeetingMessengerInst.getInstance()
    
    override fun getNavContext(): NavContext = MeetingNavContext.getInstance()
    
    override fun initialize(context: Context) {
        val layoutResId = R.layout.zm_meet_emoji_panel_view
        val resId = when (isSelectedChat) {
            true -> R.layout.zm_reaction_emoji_sample_view_stub
            false -> layoutResId
        }
        // A width of -1 is MATCH_PARENT, and the height is taken from panelType unchanged.
        viewStub = ViewStub(context, resId).apply {
            layoutParams = ViewGroup.LayoutParams(-1, panelType)
        }
    }
    
    override fun onViewInflated(view: View) {
        when (isSelectedChat) {
            true -> {
                // The cast expects the inflated root to be a ReactionEmojiSampleView, which holds
                // when initialize chose the sample layout for the same isSelectedChat value.
                // Otherwise it throws ClassCastException.
                reactionEmojiSampleView = view as ReactionEmojiSampleView
                reactionEmojiSampleView?.setup(this.getMessengerInst(), this.getNavContext().getReactionNavigator())
            }
            false -> {
                // The panel is found by id and this fragment registers as its click listener. If
                // the id is missing, the field stays null and the ?. call skips registration.
                commonEmojiPanelView = view.findViewById(R.id.panelEmojiPanelView)
                commonEmojiPanelView?.setOnCommonEmojiClickListener(this)
            }
        }
        // Runs in both branches once the inflated view has been wired.
        show()
    }
}
