/*
 * Adapts the shared invite dialog to meeting chat. Its three lookups hand the base class the
 * meeting singletons for chat options, messenger and navigation. It also inflates a
 * meeting-specific emoji panel and builds a reaction menu only while attached. Callers create it
 * through newInstance, which stores the arguments under the keys session_id, link_id and ttl.
 */
package us.zoom.zmeetingmsg.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.CrashReporter
import us.zoom.videomeetings.R
import us.zoom.zmeetingmsg.model.msg.MeetingChatOption
import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst
import us.zoom.zmeetingmsg.navigation.MeetingNavContext
import us.zoom.zmsg.fragment.ShareInviteDialog
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.view.mm.message.ReactionContextMenuDialog

public class MeetShareInviteDialog : ShareInviteDialog() {
    
    /**
     * Returns a plain reaction menu builder only while the fragment is added to an activity, and
     * returns null once it is detached.
     */
    override fun createContextMenu(context: Context, ttl: Long?): ReactionContextMenuDialog.Builder? =
        when(isAdded) {
            true -> ReactionContextMenuDialog.Builder(context)
            false -> null
        }
    
    // Keeps the emoji panel that was inflated from the view stub.
    private fun bindEmojiPanelView(viewStub: ViewStub?, view: View) {
        emojiPanelView = view.findViewById(R.id.reaction_emoji_panel_view)
    }
    
    override fun inflateEmojiPanel(view: View) {
        val viewStub = view.findViewById<ViewStub>(R.id.emoji_panel_view_stub)
        if (DensityUtils.canInflate(viewStub)) {
            // Sets the meeting layout before inflating, because changing layoutResource has no
            // effect once the stub has been inflated.
            viewStub.layoutResource = R.layout.zm_meet_reaction_emoji_panel_view
            // The listener must be set before inflate(), since inflate() calls it with the new
            // view, and that call is what assigns emojiPanelView.
            viewStub.setOnInflateListener { stub, view ->
                bindEmojiPanelView(stub, view)
            }
            viewStub.inflate()
        } else {
            // A stub that cannot be inflated is reported to CrashReporter rather than thrown, so
            // no exception leaves this method and emojiPanelView is not assigned by this call.
            CrashReporter.report(RuntimeException("can not Inflate"))
        }
    }
    
    override fun getChatOption(): ChatOption = MeetingChatOption.getInstance()
    
    override fun getMessengerInst(): MessengerInstance = MeetingMessengerInst.getInstance()
    
    override fun getNavContext(): NavContext = MeetingNavContext.getInstance()
    
    /**
     * Overridden as a no-op, so menu refresh requests do nothing in this dialog.
     */
    override fun refreshMenu() {}
    
    public companion object {
        
        /**
         * Arguments are attached before the fragment is returned. Null session or link ids are
         * stored as null values under their keys.
         */
        fun newInstance(sessionId: String?, linkId: String?, ttl: Long): ShareInviteDialog {
            val args = Bundle()
            args.putString("session_id", sessionId)
            args.putString("link_id", linkId)
            args.putLong("ttl", ttl)
            val fragment = MeetShareInviteDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
